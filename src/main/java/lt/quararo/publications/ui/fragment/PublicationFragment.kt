/*
 * Shows the detail screen for one publication and sends the user's actions on it to the view
 * models and to navigation. onCreate resets the publication view model and reads the id.
 * onViewCreated wires the click handlers, attaches the LiveData observers and requests the
 * publication. Each Success state rebinds the whole screen through updatePublication, which also
 * stores the publication in the field that every click handler reads, so handlers do nothing until
 * the first load. Saving a SAVE-type file goes picker result, then saveToUri, then getFileContent,
 * then the fileContentState observer writing the bytes.
 */
package lt.quararo.publications.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException
import kotlin.math.roundToInt
import lt.brisarex.BuildConfig
import lt.brisarex.R
import lt.brisarex.data.model.PublicationsBundleArgs
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.repository.user.UserRepository
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.data.storage.user.CredentialsStorage
import lt.brisarex.databinding.ViewTagItemBinding
import lt.brisarex.drawable.factory.IndeterminateDrawableFactory
import lt.brisarex.extension.gone
import lt.brisarex.extension.isVisible
import lt.brisarex.extension.load
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.extension.visible
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.resolver.FormatTypeResolver
import lt.brisarex.resolver.FormatTypeResolver.PlayerType
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.ui.view.FollowableItem
import lt.brisarex.view.model.DownloadState
import lt.brisarex.view.model.DownloadViewModel
import lt.brisarex.view.model.EvaluationState
import lt.brisarex.view.model.FavoriteState
import lt.brisarex.view.model.FileContentState
import lt.brisarex.view.model.FollowState
import lt.brisarex.view.model.MediaViewModel
import lt.brisarex.view.model.PublicationState
import lt.brisarex.view.model.PublicationViewModel
import lt.quararo.publications.databinding.FragmentPublicationBinding

class PublicationFragment : Fragment(lt.quararo.publications.R.layout.fragment_publication) {

    /**
     * At most one of the two panels is expanded at a time; a null value in the expanded field
     * means both are collapsed.
     */
    enum class ExpandedContent { INFO, DESCRIPTION }

    private val viewBinding by viewBinding(FragmentPublicationBinding::bind)
    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()
    private val credentialsStorage: CredentialsStorage by inject()
    private val typefaceResolver: TypefaceResolver by inject()
    /**
     * publicationViewModel and downloadViewModel are scoped to this fragment, while mediaViewModel
     * is scoped to the host activity, so the publication set on it in playPublication outlives
     * this screen.
     */
    private val publicationViewModel: PublicationViewModel by viewModel()
    private val mediaViewModel: MediaViewModel by activityViewModel()
    private val downloadViewModel: DownloadViewModel by viewModel()
    private val alertDialogFactory: AlertDialogFactory by inject()
    private val moduleNavigator: ModuleNavigatorInterface by inject()
    private val userRepository: UserRepository by inject()
    private val config: ConfigInterface by inject()

    /**
     * Null until the first PublicationState.Success arrives. It is internal rather than private,
     * so other code in the module can reach it.
     */
    internal var publication: Publication? = null
    /**
     * Stays 0 when the argument is missing. It is also the id passed to the player in
     * playPublication.
     */
    private var publicationId: Int = 0
    private var expanded: ExpandedContent? = null
    /**
     * Holds only the most recently picked destination. It is written by
     * requestPublicationFileContent and read when file content arrives, so a second pick before
     * the first content arrives redirects that write.
     */
    private var saveToUri: Uri? = null

    /**
     * Registered in a property initializer so registration happens before the fragment reaches
     * STARTED, as the Activity Result API requires. It is launched with the file name as the
     * suggested title.
     */
    private val saveLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("*/*")) { uri: Uri? ->
            uri ?: return@registerForActivityResult
            // A cancelled picker yields a null URI and returns above. An unloaded publication also
            // ends the flow here.
            publication?.let { requestPublicationFileContent(it, uri) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs again after recreation while the fragment-scoped view model survives, so
        // the reset comes before the id is read and loaded.
        publicationViewModel.reset()
        // A missing argument gives 0, which is still passed to getPublication in onViewCreated.
        publicationId = arguments?.getInt(PublicationsBundleArgs.PublicationId.value) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            buttonPublicationFavorite.setOnClickListener {
                publication?.let { publication ->
                    val favorite = publication.hasFavorite == true
                    // The argument sent is the desired new state: false removes an existing
                    // favorite, true adds one.
                    if (favorite) {
                        publicationViewModel.toggleFavorite(publication, false)
                    } else {
                        publicationViewModel.toggleFavorite(publication, true)
                    }
                    // The local flag is flipped right away, without waiting for the result.
                    // On failure favoriteState flips it back.
                    publication.hasFavorite = publication.hasFavorite != true

                    // Refreshes the icon from the already flipped flag, so the UI changes before
                    // the request finishes.
                    updateFavoriteStatus(publication)
                }
            }
            // Anonymous users never see the favorite button.
            buttonPublicationFavorite.setIsVisible(!credentialsStorage.getIsAnon())

            buttonDownload.setOnClickListener {
                publication?.let { downloadPublication(it) }
            }

            // ORDER
            buttonOrder.setOnClickListener {
                publication?.let { publication ->
                    val action = PublicationFragmentDirections
                        .actionPublicationFragmentToPublicationLicenseFragment(publication)
                    // The whole publication is passed as a navigation argument to the license
                    // screen through the generated directions.
                    findNavController().navigate(action)
                }
            }

            // INFO / DESCRIPTION toggle content
            contentPublicationInfo.onTouchCallback {
                // Tapping the open panel collapses it, and tapping the closed one opens it and
                // closes the other. Example: with INFO expanded, a tap on info sets null and both
                // panels go inactive. The second setActive argument is true only for the panel
                // that was touched.
                expanded = if (expanded == ExpandedContent.INFO) null else ExpandedContent.INFO
                contentPublicationInfo.setActive(expanded == ExpandedContent.INFO, true)
                contentPublicationDescription.setActive(expanded == ExpandedContent.DESCRIPTION, false)
            }
            contentPublicationDescription.onTouchCallback {
                // Mirrors the info handler with the roles swapped.
                expanded =
                    if (expanded == ExpandedContent.DESCRIPTION) null else ExpandedContent.DESCRIPTION
                contentPublicationInfo.setActive(expanded == ExpandedContent.INFO, false)
                contentPublicationDescription.setActive(expanded == ExpandedContent.DESCRIPTION, true)
            }

            // RATING
            ratingWrap.onEvaluate = { rating: Float ->
                publication?.let { publicationViewModel.evaluatePublication(it, rating) }
            }

            // SHARE
            buttonShare.setOnClickListener {
                publication?.let {
                    // The shared text is the configured web base URL followed by a fixed path and
                    // the publication's id, sent as plain text through the system chooser.
                    ShareCompat.IntentBuilder(requireContext())
                        .setChooserTitle(lt.brisarex.R.string.publication_share)
                        .setType("text/plain")
                        .setText("${config.urlWeb}/leidiniai/${it.requireId()}")
                        .startChooser()

                    Intent(Intent.ACTION_SEND)
                }
            }

            // Both sections get the binding and this fragment, and are attached as the toggles'
            // callbacks.
            toggleRelations.onToggle = RelatedItemsSection(this, this@PublicationFragment)
            toggleComments.onToggle = CommentsSection(this, this@PublicationFragment)

            contentPublicationInfo.onFilterClick = { key, value ->
                navigateToSearch(key, value)
            }

            // Lite builds hide comments, share and related items. updateTags also makes tags
            // non-clickable in this case.
            if (BuildConfig.IS_LITE) {
                commentsWrap.gone()
                buttonShare.gone()
                relatedWrap.gone()
            }
        }

        // Observers use viewLifecycleOwner, so they are removed with the view and attached again
        // when a new view is created, before the publication is requested.
        observe()

        publicationViewModel.getPublication(publicationId)
    }

    private fun observe() {
        // Only Success is handled. Loading and Failure leave the screen unchanged, including the
        // progress overlay, which only updatePublication hides in this flow.
        publicationViewModel.publicationState.observe(viewLifecycleOwner) {
            when (it) {
                is PublicationState.Success -> {
                    updatePublication(it.publication)
                }

                else -> {}
            }
        }

        // Every download state is passed through; updateDownload picks the handling by subtype.
        downloadViewModel.downloadState.observe(viewLifecycleOwner) {
            updateDownload(it)
        }

        // Add and delete only show a message, because the flag was already flipped in the click
        // handler.
        publicationViewModel.favoriteState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FavoriteState.Added -> showMessage(getString(R.string.favorite_add_success))
                is FavoriteState.Deleted -> showMessage(getString(R.string.favorite_delete_success))
                is FavoriteState.Failure -> {
                    publication?.let {
                        // Flipping a second time restores the value from before the tap. Example:
                        // false becomes true on tap, then false again here.
                        it.hasFavorite = it.hasFavorite != true
                        updateFavoriteStatus(it)
                    }
                    // A cause from the server is preferred, with the generic failure text as the
                    // fallback.
                    showMessage(
                        state.cause ?: getString(R.string.favorite_update_failure)
                    )
                }
                is FavoriteState.Loading -> {}
            }
        }

        // progressWrap is shared by the follow, evaluate and file-content observers. Any state
        // other than Loading hides it, whichever request showed it.
        publicationViewModel.followState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FollowState.Success -> {
                    viewBinding.progressWrap.gone()
                    showMessage(state.message)
                }
                is FollowState.Loading -> {
                    viewBinding.progressWrap.visible()
                }
                is FollowState.Failure -> {
                    viewBinding.progressWrap.gone()
                    showMessage(state.cause)
                }
                else -> {
                    viewBinding.progressWrap.gone()
                }
            }
        }

        publicationViewModel.evaluateState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is EvaluationState.Success -> {
                    viewBinding.progressWrap.gone()
                    // The rating is rebound from the publication carried in the state, not from
                    // the field, so the field keeps its older rating data.
                    viewBinding.ratingWrap.bind(state.publication)
                    state.message?.let { showMessage(it) }
                }
                is EvaluationState.Loading -> {
                    viewBinding.progressWrap.visible()
                }
                is EvaluationState.Failure -> {
                    viewBinding.progressWrap.gone()
                    showMessage(state.cause)
                }
                else -> {
                    viewBinding.progressWrap.gone()
                }
            }
        }

        // Success carries text, converted with Kotlin's default UTF-8 toByteArray. SuccessIO
        // carries raw bytes. Both are written to the URI picked last.
        publicationViewModel.fileContentState.observe(viewLifecycleOwner) {
            if (it is FileContentState.Loading) {
                viewBinding.progressWrap.visible()
            } else if (it is FileContentState.Failure) {
                viewBinding.progressWrap.gone()
                showMessage(it.message)
            } else if (it is FileContentState.Success) {
                viewBinding.progressWrap.gone()
                val bytes = it.content.toByteArray()
                saveToExternalStorage(bytes, saveToUri)
            } else if (it is FileContentState.SuccessIO) {
                viewBinding.progressWrap.gone()
                saveToExternalStorage(it.content, saveToUri)
            }
        }
    }

    /**
     * Maps each download state onto the download button. Most states end in
     * updateDownloadBtnStatus, which reads the queue rather than the state itself.
     */
    private fun updateDownload(downloadState: DownloadState) {
        if (downloadState is DownloadState.Started) {
            updateDownloadBtnStatus()
        } else if (downloadState is DownloadState.Deleting) {
            // While files are deleted the button is disabled and shows a spinner. It is enabled
            // again only by a later call that takes the not-queued path or has a progress value.
            viewBinding.buttonDownload.apply {
                isEnabled = false
                text = getString(R.string.publication_download_delete_progress)
                // The spinner style follows the high-contrast accessibility setting.
                icon = IndeterminateDrawableFactory.create(
                    requireContext(),
                    if (accessibilitySettingsStorage.isHighContrast())
                        lt.brisarex.R.style.CircularProgressIndicatorBack
                    else
                        lt.brisarex.R.style.CircularProgressIndicator
                )
            }
        } else if (downloadState is DownloadState.Ended) {
            updateDownloadBtnStatus()
            showMessage(getString(R.string.download_publication_success))
        } else if (downloadState is DownloadState.Failure) {
            updateDownloadBtnStatus()
            showMessage(getString(R.string.download_publication_failure))
        } else if (downloadState is DownloadState.StorageFailure) {
            // A storage failure only shows a dialog and leaves the button as it was.
            AlertDialog.Builder(requireActivity())
                .setMessage(requireActivity().getString(R.string.download_space_failure))
                .setPositiveButton(requireActivity().getString(R.string.action_close), null)
                .show()
        } else if (downloadState is DownloadState.Deleted) {
            updateDownloadBtnStatus()
            showMessage(getString(R.string.download_publication_delete_success))
        } else if (downloadState is DownloadState.Canceled) {
            updateDownloadBtnStatus()
            showMessage(getString(R.string.download_publication_cancel_success))
        } else if (downloadState is DownloadState.Progress) {
            // The progress value is a fraction that updateDownloadBtnStatus turns into a
            // percentage.
            updateDownloadBtnStatus(downloadState.progress)
        }
    }

    /**
     * Rebinds every view from the given publication and stores it as the current one. It runs on
     * each Success, so every step must clear or overwrite what an earlier bind left behind.
     */
    private fun updatePublication(publication: Publication) {
        viewBinding.progressWrap.gone()
        this.publication = publication

        val hasMedia = publication.hasMedia()
        // Reconciles the stored downloaded flag with the files. No downloadable files left and
        // flag unset sets the flag. Downloadable files remain, flag set and nothing queued clears
        // it. Any other combination keeps the flag.
        if (downloadViewModel.hasAnyFiles(publication)) {
            val isDownloading = downloadViewModel.hasDownloadableFiles(publication)
            val isDownloaded = publication.hasDownloaded ?: false
            if (!isDownloading && !isDownloaded) {
                downloadViewModel.markAsDownloaded(publication)
            } else if (isDownloading && isDownloaded && !downloadViewModel.isInDownloadQueue(
                    publication
                )
            ) {
                downloadViewModel.markAsNotDownloaded(publication)
            }
        }

        viewBinding.apply {
            publicationTitle.requestFocus()

            buttonPlay.apply {
                setOnClickListener { playPublication(publication) }
                setTypeface(typefaceResolver)
                // Play needs media, a license to play and a playable format. Download below uses
                // the same rule with a downloadable format.
                setIsVisible(
                    hasMedia &&
                            publication.hasLicenseToPlay() &&
                            FormatTypeResolver.canBePlayed(publication.format)
                )
            }

            buttonDownload.apply {
                // Re-attaches progress watching for a download queued before this screen was
                // shown.
                if (downloadViewModel.isInDownloadQueue(publication)) {
                    downloadViewModel.watchDownloadProgress(publication)
                }
                setTypeface(typefaceResolver)
                setIsVisible(
                    hasMedia &&
                            publication.hasLicenseToPlay() &&
                            FormatTypeResolver.canBeDownloaded(publication.format)
                )
            }
            // Called after the field is set, because updateDownloadBtnStatus returns early while
            // the publication is null.
            updateDownloadBtnStatus()

            buttonLogin.apply {
                setOnClickListener {
                    moduleNavigator.navigateToAuthorization(requireActivity() as AppCompatActivity)
                }
                setTypeface(typefaceResolver)
                // Login is offered only when there is no media and no stored credentials.
                setIsVisible(!hasMedia && credentialsStorage.getCredentials() == null)
            }

            // With no loaded user the actions area keeps whatever visibility it had before.
            userRepository.getLoadedUser()?.let { user ->
                actionsWrap.setIsVisible(
                    publication.canUserDoSomething(user)
                )
            }

            buttonOrder.setTypeface(typefaceResolver)
            // Ordering needs a licensible publication and a loaded user whose disability document
            // is confirmed. A missing user hides the button.
            buttonOrder.setIsVisible(
                publication.isLicensible() && (userRepository.getLoadedUser()
                    ?.isDisabilityDocumentConfirmed() == true)
            )
            // An active reservation or an existing license switches the label to managing the
            // license instead of ordering.
            if (publication.activeUserReservation == true || publication.activeUserLicense != null) {
                buttonOrder.text = getString(R.string.publication_license_manage)
            } else {
                buttonOrder.text = getString(R.string.publication_order_action)
            }

            // Without a photo URI the image falls back to the drawable resolved from the theme's
            // placeholder attribute.
            publication.photo?.getUri(requireContext(), publication)
                ?.let { publicationImage.load(it, DownsampleStrategy.FIT_CENTER) }
                ?: run {
                    val typedValue = TypedValue()
                    val theme = requireContext().theme
                    theme.resolveAttribute(R.attr.placeholder, typedValue, true)
                    publicationImage.setImageResource(typedValue.resourceId)
                }

            // A missing format resolves as id 0 for both the icon and its description.
            val formatType = FormatTypeResolver.resolveIcon(publication.format?.id ?: 0)
            publicationFormatImage.setImageResource(formatType)
            publicationFormatImage.contentDescription = getString(
                R.string.publication_format_desc,
                FormatTypeResolver.resolveName(publication.format?.id ?: 0)
            )

            // The author chips are rebuilt from scratch, and removeAllViews keeps a rebind from
            // appending duplicates.
            publicationAuthorsWrap.setIsVisible(publication.authors.isNullOrEmpty().not())
            publication.authors?.let { authors ->
                viewBinding.publicationAuthorsWrap.removeAllViews()
                // Each chip searches by author title on click and sends follow toggles to the view
                // model.
                authors.forEach { author ->
                    val item =
                        FollowableItem(
                            requireContext(),
                            author,
                            null,
                            null,
                            { navigateToSearch("author", it.title) },
                            { item, isChecked ->
                                publicationViewModel.toggleAuthor(item, isChecked)
                            },
                        )
                    // A null hasFollowed shows as not followed.
                    item.isChecked = author.hasFollowed ?: false
                    item.viewBinding.tvTitle.apply {
                        setTextColor(requireContext().getColor(R.color.white))
                        setTypeface(typefaceResolver, Typeface.BOLD)
                    }
                    item.viewBinding.tvTitle.text = author.title
                    item.viewBinding.followBtn.imageTintList =
                        ColorStateList.valueOf(item.context.getColor(R.color.white))
                    viewBinding.publicationAuthorsWrap.addView(item)
                }
            }

            updateFavoriteStatus(publication)

            publicationTitle.apply {
                text = publication.title
                // Read out as the title label, a colon and the title text.
                contentDescription =
                    getString(R.string.publication_title) + ": ${this@apply.text}"
                setTypeface(typefaceResolver)
            }

            contentPublicationInfo.bind(publication)
            // The follow callbacks are assigned after bind, and the same instances are replaced on
            // each rebind.
            contentPublicationInfo.onFollowSpeakerToggle = { speaker, show ->
                publicationViewModel.toggleSpeaker(speaker, show)
            }
            contentPublicationInfo.onFollowAuthorToggle = { author, show ->
                publicationViewModel.toggleAuthor(author, show)
            }
            contentPublicationDescription.bind(publication)
            publicationTitle.requestFocus()

            ratingWrap.bind(publication)

            // Counts come as strings and are null when the lists are null.
            toggleComments.count = publication.comments?.size?.toString()
            toggleRelations.count = publication.related?.size?.toString()
            toggleRelations.setIsVisible(publication.related.isNullOrEmpty().not())
            // The separator follows the visibility of the relations toggle.
            relatedWrapSeperator.setIsVisible(toggleRelations.isVisible)

            viewBinding.tvTags.setTypeface(typefaceResolver)
            updateTags(publication)

            publicationFormatWrap.setOnClickListener {
                // Format search uses the format's id_2 field, unlike the icon, which uses id.
                navigateToSearch("format", publication.format?.id_2.toString())
            }

            // Every rebind shows both panels collapsed, and the expanded field is reset to match.
            expanded = null
            contentPublicationInfo.setActive(false, false)
            contentPublicationDescription.setActive(false, false)
        }
    }

    /**
     * Clears the tag container and inflates one attached item view per tag, showing each tag's lt
     * name. An empty or null list leaves the container empty and hides the wrapper.
     */
    private fun updateTags(publication: Publication) {
        viewBinding.tagsWrap.setIsVisible(publication.tags.isNullOrEmpty().not())
        viewBinding.tagsContainer.removeAllViews()
        publication.tags?.forEach { tag ->
            val itemBinding = ViewTagItemBinding.inflate(
                LayoutInflater.from(requireContext()),
                viewBinding.tagsContainer,
                true
            )
            itemBinding.tvTitle.text = tag.name.lt
            itemBinding.tvTitle.setTypeface(typefaceResolver, Typeface.NORMAL)

            if (!BuildConfig.IS_LITE) {
                // A tag with a null lt name searches with an empty query.
                itemBinding.root.setOnClickListener { navigateToSearch("query", tag.name.lt.orEmpty()) }
            } else {
                itemBinding.root.isClickable = false
            }
        }
    }

    /**
     * Icon and spoken description both follow hasFavorite, and null is treated as not favorite.
     */
    private fun updateFavoriteStatus(publication: Publication) {
        viewBinding.buttonPublicationFavorite.apply {
            setImageResource(
                if (publication.hasFavorite == true) R.drawable.ic_heart
                else R.drawable.ic_favorite
            )
            contentDescription = if (publication.hasFavorite == true) {
                getString(R.string.player_favorite_remove_description)
            } else {
                getString(R.string.player_favorite_add_description)
            }
        }
    }

    /**
     * Does nothing before a publication is loaded. A queued download shows the progress label. A
     * non-queued one offers download while any file is still downloadable, or delete when all are
     * present.
     */
    private fun updateDownloadBtnStatus(progress: Float? = null) {
        val publication = publication ?: return
        viewBinding.buttonDownload.apply {
            if (downloadViewModel.isInDownloadQueue(publication)) {
                // Comparing first keeps repeated progress ticks from reassigning the same text.
                if (text != getString(R.string.publication_download_progress)) {
                    text = getString(R.string.publication_download_progress)
                }
                if (progress != null) {
                    // Enabled while progress is known, because a tap on a queued publication
                    // cancels it in downloadPublication.
                    this.isEnabled = true
                    icon = IndeterminateDrawableFactory.createProgress(
                        requireContext(),
                        progress,
                        R.color.white
                    )
                    // Example: progress 0.37 gives 37 in the cancel description.
                    contentDescription = getString(
                        R.string.publication_download_progress_with_cancel,
                        (progress * 100).roundToInt()
                    )
                } else {
                    // Without a progress value this branch leaves isEnabled as it is, so a button
                    // disabled during deletion stays disabled.
                    icon = IndeterminateDrawableFactory.create(
                        requireContext(),
                        if (accessibilitySettingsStorage.isHighContrast()) R.style.CircularProgressIndicatorBack else R.style.CircularProgressIndicator
                    )
                    contentDescription = getString(R.string.publication_download_progress)
                }
            } else {
                this.isEnabled = true
                val hasDownloadableFiles = downloadViewModel.hasDownloadableFiles(publication)
                text = if (hasDownloadableFiles) {
                    getString(R.string.publication_download)
                } else {
                    getString(R.string.publication_download_delete)
                }
                // The spoken description mirrors the visible label.
                contentDescription = text
                setIcon(
                    ContextCompat.getDrawable(
                        requireContext(),
                        if (hasDownloadableFiles) R.drawable.ic_download else R.drawable.ic_trash
                    )
                )
            }
        }
    }

    private fun navigateToSearch(filterKey: String, filterValue: String) {
        // Navigates through a deep-link URI with the key as the query parameter name and the
        // encoded value. Example: a value of "a b" becomes a%20b.
        findNavController().navigate("elvis://elvis/publications_search?$filterKey=${Uri.encode(filterValue)}".toUri())
    }

    private fun playPublication(publication: Publication) {
        // Document-type players clear the activity-wide media publication before navigating. MEDIA
        // navigates first and then sets it. EXTERNAL opens the first file in another app.
        when (val type = FormatTypeResolver.getPlayerType(publication.format)) {
            PlayerType.PDF,
            PlayerType.EPUB_WEB,
            PlayerType.DAISY_WEB,
            PlayerType.DAISY_TEXT,
            PlayerType.BRF -> {
                mediaViewModel.setPublication(null)
                moduleNavigator.navigateToPlayer(
                    requireActivity() as AppCompatActivity,
                    publicationId,
                    type
                )
            }
            PlayerType.MEDIA -> {
                moduleNavigator.navigateToPlayer(
                    requireActivity() as AppCompatActivity,
                    publicationId,
                    type
                )
                mediaViewModel.setPublication(publication)
            }
            PlayerType.EXTERNAL -> {
                // Only the first file is opened; any others are ignored.
                val file = publication.files?.firstOrNull()
                if (file != null) {
                    val explicitIntent = Intent(Intent.ACTION_VIEW)
                    val localFile = file.getLocalFile(requireContext(), publication)
                    // setDataAndType returns the intent, so the check is null only when there is
                    // no local file. A local file is shared as a content URI under the package's
                    // provider authority, and otherwise the URI from getUri is used.
                    if (localFile?.let {
                            explicitIntent.setDataAndType(
                                FileProvider.getUriForFile(
                                    requireContext(),
                                    "${requireContext().applicationContext.packageName}.provider",
                                    it
                                ),
                                file.mimeType
                            )
                        } == null
                    ) {
                        explicitIntent.setDataAndType(
                            file.getUri(requireContext(), publication),
                            file.mimeType
                        )
                    }
                    // The read grant lets the receiving app open the content URI.
                    explicitIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    requireActivity().startActivity(explicitIntent)
                } else {
                    showMessage("publications does not have files")
                }
            }
            else -> showMessage("Format is not supported")
        }
    }

    private fun downloadPublication(publication: Publication) {
        // SAVE formats go through the document picker. Other formats cancel when already queued,
        // start a download when files are missing, or ask before deleting when all files are
        // present.
        when (FormatTypeResolver.getPlayerType(publication.format)) {
            PlayerType.SAVE -> {
                requestSaveLocation(publication)
            }
            else -> {
                if (downloadViewModel.isInDownloadQueue(publication).not()) {
                    if (downloadViewModel.hasDownloadableFiles(publication)) {
                        downloadViewModel.setDownloadPublicationFiles(publication)
                    } else {
                        alertDialogFactory.create(
                            requireActivity(),
                            getString(R.string.download_delete_ask),
                            null
                        ) {
                            // Deletion starts only from the dialog's confirm callback.
                            downloadViewModel.setDeletePublicationFiles(publication)
                        }.show()
                    }
                } else {
                    downloadViewModel.cancelPublicationDownload(publication)
                }
            }
        }
    }

    /**
     * Stores the destination before requesting content so the fileContentState observer can find
     * it.
     */
    private fun requestPublicationFileContent(
        publication: Publication,
        saveToUri: Uri
    ) {
        this.saveToUri = saveToUri
        // With no first file or no URI nothing is requested, though the destination stays stored.
        publication.files?.firstOrNull()?.getUri(requireContext(), publication)?.let {
            publicationViewModel.getFileContent(it, true)
        }
    }

    /**
     * A null URI or a null stream writes nothing and shows nothing. use closes the stream even
     * when write throws, and an IOException shows the generic download failure.
     */
    private fun saveToExternalStorage(content: ByteArray, saveToUri: Uri?) {
        saveToUri ?: return
        try {
            val outputStream = requireContext().contentResolver.openOutputStream(saveToUri)
            outputStream?.let {
                it.use { stream -> stream.write(content) }
                showMessage(getString(R.string.publication_download_save_as_completed))
            }
        } catch (e: IOException) {
            showMessage(getString(R.string.download_publication_failure))
        }
    }

    /**
     * The picker suggests the first file's name. Without a file or name the picker is never
     * opened.
     */
    private fun requestSaveLocation(publication: Publication) {
        publication.files?.firstOrNull()?.fileName
            ?.let { saveLauncher.launch(it) }
    }
}
