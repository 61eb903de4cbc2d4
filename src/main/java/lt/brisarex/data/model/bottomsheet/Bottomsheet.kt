/*
 * Bottom sheet entry pairing a title with an untyped value; both nullable flags default to false.
 */
package lt.brisarex.data.model.bottomsheet

data class Bottomsheet(
    val isActive: Boolean? = false,
    val isFirst: Boolean? = false,
    val title: String,
    val value: Any,
    val contentDescription: String? = null
)
