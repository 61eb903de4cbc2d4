/*
 * Names the keys for publication bundle arguments, read through value.
 */
package lt.brisarex.data.model

enum class PublicationsBundleArgs(
    val value: String
) {
    PublicationId("publicationId"),
    IsDownloadVisible("isDownloadVisible")
}
