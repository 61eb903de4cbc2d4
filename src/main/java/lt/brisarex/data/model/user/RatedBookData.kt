/*
 * Pairs a rated-book category with its publication, which may be null.
 */
package lt.brisarex.data.model.user

import lt.brisarex.data.model.publication.Publication

data class RatedBookData(
    val type: RatedBookType,
    val publication: Publication?
)
