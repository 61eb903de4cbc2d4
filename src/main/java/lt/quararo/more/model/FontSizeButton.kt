/*
 * Font-size option; isActive defaults to false, so only fontSize is required.
 */
package lt.quararo.more.model

data class FontSizeButton(
    val isActive: Boolean = false,
    val fontSize: Float
)
