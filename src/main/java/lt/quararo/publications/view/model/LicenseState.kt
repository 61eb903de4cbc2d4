/*
 * Models a license result: failure carries an optional message, while success carries a
 * publication plus an optional message.
 */
package lt.quararo.publications.view.model

import lt.brisarex.data.model.publication.Publication

sealed class LicenseState {
    data class Failure(val message: String? = null) : LicenseState()
    object Loading : LicenseState()
    data class Success(val publication: Publication, val message: String? = null) : LicenseState()
}
