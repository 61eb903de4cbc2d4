/*
 * Edits a publication search request passed in through navigation arguments, then hands it back to
 * the previous screen. The text inputs are filled from the request at once; the dropdown inputs
 * are filled only after the view model delivers the filter options, and each dropdown then selects
 * the request's stored value. Filtering or clearing writes into that same request object, resets
 * paging, posts it as a fragment result and pops the back stack. A swipe-refresh layout is used
 * only as a loading spinner for the options request.
 */
package lt.quararo.publications.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlinx.coroutines.Job
import lt.brisarex.extension.dismissKeyboard
import lt.brisarex.extension.localize
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.extension.visible
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.input.SelectInput
import lt.quararo.publications.R
import lt.quararo.publications.databinding.FragmentPublicationsFilterBinding
import lt.quararo.publications.view.model.FiltersState
import lt.quararo.publications.view.model.PublicationsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PublicationsFilterFragment : Fragment(R.layout.fragment_publications_filter) {

    companion object {

        /**
         * Key under which the edited request is posted; the receiving screen must listen on this
         * key and read the request from the "filter" entry of the bundle.
         */
        val FILTER_REQUEST = "FILTER_REQUEST"
    }

    private val viewBinding by viewBinding(FragmentPublicationsFilterBinding::bind)

    private val publicationsViewModel by viewModel<PublicationsViewModel>()

    protected val typefaceResolver by inject<TypefaceResolver>()

    private val args: PublicationsFilterFragmentArgs by navArgs()

    private var authorsSearchJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarView.setIsProfileVisible(false)

        viewBinding.apply {
            tvTitle.setTypeface(typefaceResolver)
            buttonClear.setTypeface(typefaceResolver)

            // Prefills the text inputs from the incoming request; orEmpty shows an empty field
            // when a value is null.
            textInputTitle.text = args.request.title.orEmpty()
            textInputSubtitle.text = args.request.subtitle.orEmpty()
            textInputAuthor.text = args.request.author.orEmpty()

            textInputQuery.text = args.request.query.orEmpty()

            filterBtn.setOnClickListener {
                requireView().dismissKeyboard()

                // Writes into the request object held by the navigation arguments rather than a
                // copy. Text fields go through getNotBlankTextOrNull and most dropdowns give
                // intValue. Release publisher uses stringValue because its options are keyed by
                // title.
                args.request.apply {
                    query = viewBinding.textInputQuery.getNotBlankTextOrNull()
                    title = viewBinding.textInputTitle.getNotBlankTextOrNull()
                    subtitle = viewBinding.textInputSubtitle.getNotBlankTextOrNull()
                    author = viewBinding.textInputAuthor.getNotBlankTextOrNull()
                    speaker = viewBinding.selectSpeaker.intValue
                    language = viewBinding.selectLanguage.intValue
                    status = viewBinding.selectStatus.intValue
                    genre = viewBinding.selectGenre.intValue
                    format = viewBinding.selectFormat.intValue
                    type = viewBinding.selectType.intValue
                    publicationGroup = viewBinding.selectPublicationGroup.intValue
                    userGroup = viewBinding.selectUserGroup.intValue
                    releasePublisher = viewBinding.selectReleasePublisher.stringValue
                    originalPublisher = viewBinding.selectOriginalPublisher.intValue
                    releaseYear = viewBinding.selectReleaseYear.intValue
                    originalYear = viewBinding.selectOriginalYear.intValue
                    // A changed filter starts results again from the first page.
                    page = 1
                }

                // The result is set before popping, so the previous destination can receive it
                // when it becomes active again.
                setFragmentResult(FILTER_REQUEST, bundleOf("filter" to args.request))
                findNavController().popBackStack()
            }

            buttonClear.setOnClickListener {
                requireView().dismissKeyboard()

                args.request.apply {
                    // Clearing also resets the page, then posts the same request object just as
                    // the filter button does.
                    clearFilters()
                    page = 1
                }

                setFragmentResult(FILTER_REQUEST, bundleOf("filter" to args.request))
                findNavController().popBackStack()
            }

            // The swipe gesture is turned off; the layout only shows progress through isRefreshing
            // in observe.
            swipeToRefreshLayout.isEnabled = false
            // Resolves the theme attribute swipeToRefreshTint, following references, and uses the
            // resolved data as the spinner color.
            swipeToRefreshLayout.setColorSchemeColors(
                TypedValue().apply {
                    requireContext().theme.resolveAttribute(
                        lt.brisarex.R.attr.swipeToRefreshTint,
                        this,
                        true
                    )
                }.data
            )
        }

        // The observer is registered before the options are requested. A null authorId is passed
        // on as null through the safe call.
        observe()
        publicationsViewModel.getFilters(args.request.authorId?.toString())
    }

    private fun observe() {
        // Every state first stops the spinner, and only Loading turns it back on, so the spinner
        // is shown just while Loading is the current state.
        publicationsViewModel.filtersState.observe(viewLifecycleOwner) {
            viewBinding.swipeToRefreshLayout.isRefreshing = false

            when (it) {
                is FiltersState.Success -> {
                    // For each dropdown the options are assigned before setValueById, so the
                    // request's stored value is looked up among the freshly built options. A null
                    // list becomes an empty option list.
                    with(it.filters) {
                        viewBinding.selectSpeaker.options = speakers?.map { SelectInput.Option(it.id, it.title) }.orEmpty()
                        viewBinding.selectSpeaker.setValueById(args.request.speaker)
                        // Languages, formats and publication groups are keyed by id_2, genres by
                        // intId, and speakers, types, user groups and original publishers by id.
                        viewBinding.selectLanguage.options = languages?.map { SelectInput.Option(it.id_2, it.title) }.orEmpty()
                        viewBinding.selectLanguage.setValueById(args.request.language)
                        // Null years are dropped, and each year serves as both key and label, so
                        // 2019 becomes Option(2019, "2019").
                        viewBinding.selectReleaseYear.options = publishYears?.filterNotNull()?.map { SelectInput.Option(it, it.toString()) }.orEmpty()
                        viewBinding.selectReleaseYear.setValueById(args.request.releaseYear)
                        // Status options are keyed by the map value, and their label is localized
                        // from the map key: the key "x" looks up "publication.filter.status.x".
                        viewBinding.selectStatus.options = status?.map { SelectInput.Option(it.value, "publication.filter.status.${it.key}".localize(requireContext())) }.orEmpty()
                        viewBinding.selectStatus.setValueById(args.request.status)
                        viewBinding.selectGenre.options = genres?.map { SelectInput.Option(it.intId, it.title) }.orEmpty()
                        viewBinding.selectGenre.setValueById(args.request.genre)
                        viewBinding.selectFormat.options = formats?.map { SelectInput.Option(it.id_2, it.title) }.orEmpty()
                        viewBinding.selectFormat.setValueById(args.request.format)
                        viewBinding.selectType.options = types?.map { SelectInput.Option(it.id, it.title) }.orEmpty()
                        viewBinding.selectType.setValueById(args.request.type)
                        viewBinding.selectPublicationGroup.options = publicationGroups?.map { SelectInput.Option(it.id_2, it.title) }.orEmpty()
                        viewBinding.selectPublicationGroup.setValueById(args.request.publicationGroup)
                        viewBinding.selectUserGroup.options = userGroups?.map { SelectInput.Option(it.id, it.title) }.orEmpty()
                        viewBinding.selectUserGroup.setValueById(args.request.userGroup)
                        // The title is both key and label, which is why this input is read back
                        // with stringValue.
                        viewBinding.selectReleasePublisher.options = releasePublishers?.map { SelectInput.Option(it.title, it.title) }.orEmpty()
                        viewBinding.selectReleasePublisher.setValueById(args.request.releasePublisher)
                        viewBinding.selectOriginalPublisher.options = originalPublishers?.map { SelectInput.Option(it.id, it.title) }.orEmpty()
                        viewBinding.selectOriginalPublisher.setValueById(args.request.originalPublisher)
                        viewBinding.selectOriginalYear.options = originalYears?.filterNotNull()?.map { SelectInput.Option(it, it.toString()) }.orEmpty()
                        viewBinding.selectOriginalYear.setValueById(args.request.originalYear)
                    }

                    // The filter inputs become visible only once options have loaded successfully.
                    viewBinding.filtersWrap.visible()
                }
                is FiltersState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing = true
                is FiltersState.Failure -> showMessage(getString(lt.brisarex.R.string.general_network_failure))
            }
        }
    }
}
