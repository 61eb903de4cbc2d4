/*
 * Holds two string keys for kinds of publication content, each equal to its own name.
 */
package lt.brisarex.ui.enums

object PublicationContentType {
    const val INFO = "INFO"
    const val DESCRIPTION = "DESCRIPTION"
}
