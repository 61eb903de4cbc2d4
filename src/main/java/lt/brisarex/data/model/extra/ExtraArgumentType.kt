/*
 * An enum with one constant, IsAuthorized, whose string value equals its name.
 */
package lt.brisarex.data.model.extra

enum class ExtraArgumentType(val value: String) {
    IsAuthorized("IsAuthorized")
}
