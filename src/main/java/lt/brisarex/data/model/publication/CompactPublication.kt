/*
 * Holds a publication's id and optional title, both mutable.
 */
package lt.brisarex.data.model.publication

data class CompactPublication(
    var id: Int = 0,
    var title: String? = null
)
