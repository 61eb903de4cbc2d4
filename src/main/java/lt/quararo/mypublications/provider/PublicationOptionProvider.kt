package lt.quararo.mypublications.provider

import lt.brisarex.R
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.option.OptionType
import lt.brisarex.data.model.option.PublicationOptionType
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.provider.OptionProviderInterface

class PublicationOptionProvider: OptionProviderInterface {

    /**
     * List order is display order: the header entry comes first, then History, Favorites and
     * Downloaded. The header entry sets only its view type. Among the options, only Downloaded
     * sets hasDivider to true.
     */
    override fun getItems() = listOf(
        Option(
            viewType = BindableViewType.Header
        ),
        Option(
            option = OptionType.Publication(
                PublicationOptionType.History
            ),
            icon = R.drawable.ic_book_open,
            text = R.string.mypublications_readings,
            hasDivider = false
        ),
        Option(
            option = OptionType.Publication(
                PublicationOptionType.Favorites
            ),
            icon = R.drawable.ic_heart,
            text = R.string.mypublications_favorites,
            hasDivider = false
        ),
        Option(
            option = OptionType.Publication(
                PublicationOptionType.Downloaded
            ),
            icon = R.drawable.ic_download,
            text = R.string.mypublications_downloaded,
            hasDivider = true
        ),
    )
}
