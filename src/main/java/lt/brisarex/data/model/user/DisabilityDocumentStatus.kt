/*
 * Maps each document status to an integer code from 1 to 3.
 */
package lt.brisarex.data.model.user

enum class DisabilityDocumentStatus(val value: Int) {
    UNKNOWN(1), CONFIRMED(2), REJECTED(3)
}
