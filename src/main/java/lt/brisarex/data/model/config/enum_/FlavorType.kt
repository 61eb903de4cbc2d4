/*
 * Lists the three flavor kinds, each carrying its lowercase string value.
 */
package lt.brisarex.data.model.config.enum_

enum class FlavorType(val value: String) {
    Dev("dev"),
    Stage("stage"),
    Prod("prod"),
}
