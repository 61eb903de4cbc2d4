/*
 * Lists publications from followed speakers on the shared MyPublicationsFragment screen, supplying
 * only the SpeakersFollowed type and its header text.
 */
package lt.quararo.mypublications.ui.fragment

import lt.brisarex.data.model.publication.PublicationsType
import lt.brisarex.ui.fragment.MyPublicationsFragment

class MyFavoriteSpeakersPubllicationsFragment : MyPublicationsFragment() {

    override val publicationType: PublicationsType
        get() = PublicationsType.SpeakersFollowed

    override val headerTitle: String get() = getString(lt.brisarex.R.string.mypublications_favorite_speakers_publications)
}
