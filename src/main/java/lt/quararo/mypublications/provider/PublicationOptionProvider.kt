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
     * sets isLast to true.
     */
    override val items get() = listOf(
        Option(
            viewType = BindableViewType.Header
        ),
        Option(
            optionType = OptionType.Publication(
                PublicationOptionType.History
            ),
            iconId = R.drawable.ic_book_open,
            titleId = R.string.mypublications_readings,
            isLast = false
        ),
        Option(
            optionType = OptionType.Publication(
                PublicationOptionType.Favorites
            ),
            iconId = R.drawable.ic_heart,
            titleId = R.string.mypublications_favorites,
            isLast = false
        ),
        Option(
            optionType = OptionType.Publication(
                PublicationOptionType.Downloaded
            ),
            iconId = R.drawable.ic_download,
            titleId = R.string.mypublications_downloaded,
            isLast = true
        ),
    )
}
