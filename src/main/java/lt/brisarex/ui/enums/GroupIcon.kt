/*
 * Holds two integer group codes, 9 and 10, as compile-time constants.
 */
package lt.brisarex.ui.enums

object GroupIcon {
    const val GROZINE_LITERATURA = 9
    const val DALYKINE_LITERATURA = 10
}
