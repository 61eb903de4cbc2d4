/*
 * Groups string constants naming content kinds. Because they are const vals, they are inlined at
 * compile time wherever they are used.
 */
package lt.brisarex.data.model.content

object ContentType {
    const val about: String = "about"
    const val contacts: String = "contacts"
    const val cookies: String = "cookies"
    const val faq: String = "faq"
    const val privacy: String = "privacy"
    const val terms: String = "terms"
    const val userGuide: String = "user_guide"
}
