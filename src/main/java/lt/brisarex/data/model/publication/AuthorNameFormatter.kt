/*
 * Formats an author as the name, a space, then the surname.
 */
package lt.brisarex.data.model.publication

internal object AuthorNameFormatter : (Author) -> CharSequence {
    override fun invoke(author: Author) = author.run { "$name $surname" }
}
