/*
 * Hosts a reading or playback screen for one publication, choosing the child player from the
 * publication's format and wiring a toolbar to favorite, download, search, back and a "more" menu.
 * It asks the fragment-scoped PublicationViewModel for the publication by the navigation argument
 * id. Each Success stores it, syncs the favorite icon, attaches a child player if none is present
 * and refreshes the download button. LiveData observers on the publication, download and bookmark
 * view models turn state changes into messages and toolbar updates. Content and bookmark picks,
 * from the dialogs here or from fragment results, go to the first child fragment through playerUI.
 */
package lt.quararo.player.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.media.AudioManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import lt.brisarex.R
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.player.Content
import lt.brisarex.data.model.publication.Publication
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.extension.showMessage
import lt.brisarex.extension.visible
import lt.brisarex.resolver.FormatTypeResolver
import lt.brisarex.resolver.FormatTypeResolver.PlayerType
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.dialog.AlertDialogFactory
import lt.brisarex.ui.enums.FormatTypeIcon
import lt.brisarex.view.model.DownloadState
import lt.brisarex.view.model.DownloadViewModel
import lt.brisarex.view.model.FavoriteState
import lt.brisarex.view.model.MediaViewModel
import lt.brisarex.view.model.PublicationState
import lt.brisarex.view.model.PublicationViewModel
import lt.quararo.player.PlayerNavigationGraphArgs
import lt.quararo.player.R as Resources
import lt.quararo.player.adapters.BookmarksArrayAdapter
import lt.quararo.player.databinding.FragmentPlayerBinding
import lt.quararo.player.databinding.ModalVolumeSliderBinding
import lt.quararo.player.databinding.ViewBookmarksBinding
import lt.quararo.player.navigator.PlayerNavigatorInterface
import lt.quararo.player.view.model.BookmarkState
import lt.quararo.player.view.model.BookmarkViewModel
import lt.quararo.player.view.model.BookmarksState
import lt.quararo.player.view.model.ContentViewModel

/**
 * Implements PopupMenu.OnMenuItemClickListener so the "more" popup can pass this fragment as its
 * listener.
 */
class PlayerFragment : Fragment(Resources.layout.fragment_player), PopupMenu.OnMenuItemClickListener {

    companion object {
        const val TAG = "PlayerFragment"
    }

    private val viewBinding by viewBinding(FragmentPlayerBinding::bind)
    private val playerNavigationGraphArgs by navArgs<PlayerNavigationGraphArgs>()
    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()
    private val typefaceResolver: TypefaceResolver by inject()

    /**
     * Koin's inject is lazy, so findNavController() runs only on first access, once the fragment
     * sits in a navigation host.
     */
    private val playerNavigator: PlayerNavigatorInterface by inject { parametersOf(findNavController()) }
    private val publicationViewModel: PublicationViewModel by viewModel()
    /**
     * Activity-scoped view models are shared with other fragments of the same activity and outlive
     * this fragment's view. The publication and download view models are scoped to this fragment.
     */
    private val mediaViewModel: MediaViewModel by activityViewModel()
    private val bookmarkViewModel: BookmarkViewModel by activityViewModel()

    private val downloadViewModel: DownloadViewModel by viewModel()
    private val alertDialogFactory: AlertDialogFactory by inject()
    private val contentViewModel: ContentViewModel by activityViewModel()
    /**
     * Lazy, so requireContext() is called only on first use, after the fragment is attached.
     */
    private val audioManager: AudioManager by lazy {
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Null until the first PublicationState.Success. Toolbar handlers use let and do nothing while
     * it is null, but openContentModal and openBookmarkModal dereference it with !!.
     */
    private var publication: Publication? = null
    private var isFavorite: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerToolbarView = viewBinding.playerToolbarView

        // The request sends the inverse of the current flag, with null treated as false. The local
        // flag is flipped right away without waiting for favoriteState, whose observer flips it
        // back on failure.
        viewBinding.playerToolbarView.onTouchFavoriteCallback {
            publication?.let {
                if (it.hasFavorite == true) {
                    publicationViewModel.toggleFavorite(publication = it, shouldFavorite = false)
                } else {
                    publicationViewModel.toggleFavorite(publication = it, shouldFavorite = true)
                }
                it.hasFavorite = !(it.hasFavorite ?: false)

                updateFavoriteStatus(it)
            }
        }

        // No popup is built while the publication is still loading.
        viewBinding.playerToolbarView.onTouchMoreCallback {
            publication?.let {
                // The popup is anchored to the toolbar's own more button, so it opens beside it.
                val menu = PopupMenu(
                    playerToolbarView.context,
                    viewBinding.playerToolbarView.viewBinding.buttonMore
                )

                // Item ids are the string resource ids, so onMenuItemClick matches on the same
                // constants. PDF gets only the bookmark list. DAISY_TEXT and EPUB_TEXT add the
                // content list. Every other format also gets volume.
                when (it.format?.id) {
                    FormatTypeIcon.PDF -> {
                        menu.menu.add(
                            Menu.NONE,
                            R.string.player_more_list_of_marks,
                            Menu.NONE,
                            R.string.player_more_list_of_marks
                        )
                    }

                    FormatTypeIcon.EPUB_TEXT,
                    FormatTypeIcon.DAISY_TEXT -> {
                        menu.menu.add(
                            Menu.NONE,
                            R.string.player_more_content,
                            Menu.NONE,
                            R.string.player_more_content
                        )
                        menu.menu.add(
                            Menu.NONE,
                            R.string.player_more_list_of_marks,
                            Menu.NONE,
                            R.string.player_more_list_of_marks
                        )
                    }

                    else -> {
                        menu.menu.add(
                            Menu.NONE,
                            R.string.player_more_content,
                            Menu.NONE,
                            R.string.player_more_content
                        )
                        menu.menu.add(
                            Menu.NONE,
                            R.string.player_more_list_of_marks,
                            Menu.NONE,
                            R.string.player_more_list_of_marks
                        )
                        menu.menu.add(
                            Menu.NONE,
                            R.string.player_more_volume,
                            Menu.NONE,
                            R.string.player_more_volume
                        )
                    }
                }

                // Routes item taps to onMenuItemClick below.
                menu.setOnMenuItemClickListener(this)
                menu.show()
            }
        }

        viewBinding.playerToolbarView.onTouchDownloadCallback {
            onToggleDownload()
        }

        // The first tap in landscape only rotates to portrait and stays on screen. A tap in any
        // other orientation clears the video surface on the activity-scoped MediaViewModel,
        // announces the minimize for accessibility services and pops the back stack.
        viewBinding.playerToolbarView.onTouchBackCallback {
            if (resetOrientation().not()) {
                mediaViewModel.setVideoSurface(null)
                viewBinding.playerToolbarView.announceForAccessibility(
                    viewBinding.playerToolbarView.context.getString(R.string.player_announce_minimized)
                )
                viewBinding.playerToolbarView.findNavController().popBackStack()
            }
        }

        // The safe cast makes search a no-op when no child is attached or the child is not a
        // BasePlayerUI.
        viewBinding.playerToolbarView.onTouchSearchCallback {
            (childFragmentManager.fragments.firstOrNull() as? BasePlayerUI)?.startSearch()
        }

        observe()

        // The publication field belongs to the fragment and outlives its view, so a recreated view
        // does not reload it. The new observer still receives the last Success, because LiveData
        // re-delivers its latest value.
        if (publication == null) {
            publicationViewModel.getPublication(playerNavigationGraphArgs.publicationId)
        }

        // Player type
        when (playerNavigationGraphArgs.playerType) {
            PlayerType.MEDIA -> {
                viewBinding.playerToolbarView
            }

            PlayerType.PDF -> {
                viewBinding.playerToolbarView
                    .setBackAsBack(true)
                    .setIsSearchVisible(true)
            }

            PlayerType.EPUB_WEB -> {
                viewBinding.playerToolbarView
                    .setIsMoreVisible(true)
                    .setIsDownloadVisible(true)
                    .setBackAsBack(true)
                    .setIsSearchVisible(true)
            }

            PlayerType.DAISY_WEB, PlayerType.DAISY_TEXT -> {
                viewBinding.playerToolbarView
                    .setIsMoreVisible(true)
                    .setIsDownloadVisible(true)
                    .setBackAsBack(true)
                    .setIsSearchVisible(true)
            }

            PlayerType.EXTERNAL -> {
                viewBinding.playerToolbarView
                    .setIsMoreVisible(false)
                    .setBackAsBack(true)
                    .setIsSearchVisible(false)
            }

            PlayerType.BRF -> {
                viewBinding.playerToolbarView
                    .setIsMoreVisible(false)
                    .setBackAsBack(true)
                    .setIsSearchVisible(false)
            }

            else -> {
                // skip
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle the back button event
                    if (resetOrientation().not()) {
                        // Disabling the callback before calling onBackPressed again hands the
                        // event to the next handler. While still enabled, the call would land back
                        // in this method.
                        this.isEnabled = false
                        mediaViewModel.setVideoSurface(null)
                        requireActivity().onBackPressed()
                    }
                }
            }
        )
    }

    /**
     * Item ids are the string resource ids given in the more menu. A null item or an unknown id
     * returns false, which leaves the click unhandled.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.string.player_more_content -> {
                openContentModal()
                true
            }

            R.string.player_more_list_of_marks -> {
                openBookmarkModal()
                true
            }

            R.string.player_more_volume -> {
                openVolumeModal()
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Builds a slider over the STREAM_MUSIC range and changes the system volume live as it moves.
     * For example, with a maximum of 15 the slider spans min to 15. Values are truncated by toInt,
     * so 7.6 sets volume 7. Flag 0 asks the system not to show its own volume UI.
     */
    private fun openVolumeModal() {
        val layoutBinding = ModalVolumeSliderBinding.inflate(
            layoutInflater
        ).apply {
            sliderVolume.valueFrom =
                audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC).toFloat()
            sliderVolume.value = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            sliderVolume.valueTo =
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            sliderVolume.addOnChangeListener { _, value, _ ->
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    value.toInt(),
                    0
                )
            }
        }

        // The close button has an empty handler, so the dialog is just dismissed. Each slider
        // change has already been applied.
        AlertDialog.Builder(requireContext())
            .setView(layoutBinding.root)
            .setTitle(R.string.player_more_volume)
            .setPositiveButton(
                getString(R.string.action_close)
            ) { _, _ ->
            }
            .show()
    }

    /**
     * Returns true only when the requested orientation was exactly SCREEN_ORIENTATION_LANDSCAPE
     * and has now been switched to portrait. Callers then treat that back press as consumed. Any
     * other value, including sensor landscape modes, returns false and changes nothing.
     */
    private fun resetOrientation(): Boolean {
        if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return true
        }

        return false
    }

    /**
     * Three outcomes. If the publication is not queued and has downloadable files, the download
     * starts. If it is not queued and has none, the user is asked whether to delete the downloaded
     * files. If it is already queued, the download is cancelled. The toolbar itself is updated
     * later through downloadState.
     */
    fun onToggleDownload() {
        publication?.let { publication ->
            if (downloadViewModel.isInDownloadQueue(publication)
                    .not()
            ) {
                if (downloadViewModel.hasDownloadableFiles(publication)) {
                    downloadViewModel.setDownloadPublicationFiles(publication)
                } else {
                    alertDialogFactory.create(
                        requireActivity(),
                        getString(R.string.download_delete_ask),
                        null
                    ) {
                        downloadViewModel.setDeletePublicationFiles(publication)
                    }.show()
                }
            } else {
                downloadViewModel.cancelPublicationDownload(publication)
            }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each is dropped with the view and
     * registered again on the next onViewCreated.
     */
    private fun observe() {
        publicationViewModel.publicationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PublicationState.Success -> {
                    updatePublication(state.publication)
                }

                else -> {
                    // Skip
                }
            }
        }

        // Added and Deleted only show a message, because the icon was already flipped when the
        // favorite button was tapped.
        publicationViewModel.favoriteState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FavoriteState.Added -> {
                    showMessage(
                        getString(R.string.favorite_add_success)
                    )
                }

                is FavoriteState.Deleted -> {
                    showMessage(
                        getString(R.string.favorite_delete_success)
                    )
                }

                is FavoriteState.Failure -> {
                    // Undoes the flip made when the favorite button was tapped, so the icon
                    // matches the server state again.
                    publication?.let {
                        it.hasFavorite = !(it.hasFavorite ?: false)
                        updateFavoriteStatus(it)
                    }
                    // The server's cause is preferred, and a generic message is used when it is
                    // null.
                    showMessage(
                        state.cause ?: getString(R.string.favorite_update_failure)
                    )
                }

                else -> {
                    // skip
                }
            }
        }

        downloadViewModel.downloadState.observe(viewLifecycleOwner) { state ->
            updateDownload(state)
        }

        bookmarkViewModel.bookmarkState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BookmarkState.Added -> {
                    showMessage(
                        getString(R.string.bookmark_add_success)
                    )
                }

                is BookmarkState.Failure -> {
                    showMessage(
                        state.cause ?: getString(R.string.bookmark_update_failure)
                    )
                }

                else -> {}
            }
        }

        // Loading does nothing: the dialog's progress bar stays visible until setBookmarks hides
        // it.
        bookmarkViewModel.bookmarksState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is BookmarksState.Loading -> {
                }

                is BookmarksState.Success -> {
                    setBookmarks(state.bookmarks)
                }

                is BookmarksState.Failure -> {
                    // The dialog is null if the bookmark list was never opened.
                    bookmarksDialog?.dismiss()
                    showMessage(state.cause)
                }
            }
        }

        // Results posted under these keys on the parent fragment manager go to the child player.
        // playerUI casts without a check, so a child player must be attached when a result
        // arrives.
        setFragmentResultListener(
            "bookmark"
        ) { _, bundle ->
            bundle.getParcelable<Bookmark>("bookmark")?.let {
                playerUI.setBookmark(it)
            }
        }

        setFragmentResultListener(
            "content"
        ) { _, bundle ->
            bundle.getParcelable<Content>("content")?.let {
                playerUI.setContent(it)
            }
        }
    }

    /**
     * Maps each download state to a toolbar refresh, a message, or both. Deleting shows progress
     * with no value. StorageFailure only opens a dialog and leaves the toolbar unchanged.
     */
    private fun updateDownload(downloadState: DownloadState) {
        when (downloadState) {
            is DownloadState.Canceled -> {
                updateDownloadBtnStatus()
                showMessage(getString(R.string.download_publication_cancel_success))
            }

            is DownloadState.Deleted -> {
                updateDownloadBtnStatus()
                showMessage(getString(R.string.download_publication_delete_success))
            }

            is DownloadState.Deleting -> {
                viewBinding.playerToolbarView.setIsDownloadProgress()
            }

            is DownloadState.Ended -> {
                updateDownloadBtnStatus()
                showMessage(getString(R.string.download_publication_success))
            }

            is DownloadState.Failure -> {
                updateDownloadBtnStatus()
                showMessage(getString(R.string.download_publication_failure))
            }

            is DownloadState.Progress -> {
                // Only Progress carries a value, and updateDownloadBtnStatus passes it on to the
                // toolbar.
                updateDownloadBtnStatus(downloadState.progress)
            }

            is DownloadState.Started -> {
                updateDownloadBtnStatus()
            }

            is DownloadState.StorageFailure -> {
                AlertDialog.Builder(requireActivity())
                    .setMessage(
                        requireActivity().getString(R.string.download_space_failure)
                    )
                    .setPositiveButton(
                        requireActivity().getString(R.string.action_close),
                        null
                    ).show()
            }

            else -> {
                // skip
            }
        }
    }

    /**
     * Runs on every Success and adds the child player only when none is attached. The download button is
     * refreshed last so it reflects this publication.
     */
    private fun updatePublication(publication: Publication) {
        this.publication = publication
        isFavorite = publication.hasFavorite ?: false
        updateFavoriteStatus(publication)
        // Checking for an existing child stops a re-delivered Success from replacing the current
        // player, which would throw away its state. The else branch attaches the media player for
        // MEDIA and for any type not listed above.
        if (childFragmentManager.findFragmentById(Resources.id.fragmentContainerView) == null) when (FormatTypeResolver.getPlayerType(publication.format?.id)) {
            PlayerType.PDF -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        Resources.id.fragmentContainerView,
                        PlayerPdfWebUI::class.java, bundleOf("publication" to publication)
                    )
                    .commit()
            }

            PlayerType.EPUB_WEB -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        Resources.id.fragmentContainerView,
                        PlayerEpubWebUI::class.java, bundleOf("publication" to publication)
                    )
                    .commit()
            }

            PlayerType.DAISY_WEB -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        Resources.id.fragmentContainerView,
                        PlayerDaisyWebUI::class.java, bundleOf("publication" to publication)
                    )
                    .commit()
            }

            PlayerType.DAISY_TEXT -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        Resources.id.fragmentContainerView,
                        PlayerDaisyTextUI::class.java, bundleOf("publication" to publication)
                    )
                    .commit()
            }

            PlayerType.EXTERNAL -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        Resources.id.fragmentContainerView,
                        PlayerExternalUI::class.java, bundleOf("publication" to publication)
                    )
                    .commit()
            }

            PlayerType.BRF -> {
                childFragmentManager.beginTransaction()
                    .replace(
                        Resources.id.fragmentContainerView,
                        PlayerBrfUI::class.java, bundleOf("publication" to publication)
                    )
                    .commit()
            }

            else -> {
                // PlayerType.MEDIA
                childFragmentManager.beginTransaction()
                    .replace(
                        Resources.id.fragmentContainerView,
                        PlayerMediaUI::class.java, bundleOf("publication" to publication)
                    )
                    .commit()
            }
        }

        updateDownloadBtnStatus()
    }

    /**
     * While the publication is queued and a progress value is given, the button stays enabled and
     * shows that value, for example 0.4. If the toolbar setter returns null, the code falls back
     * to the branch without a value. That branch disables the button, asks the view model to watch
     * progress and shows progress with no value. When not queued, the button is enabled and shows
     * "downloaded" only when no downloadable files remain.
     */
    private fun updateDownloadBtnStatus(downloadingProgress: Float? = null) {
        publication?.let { publication ->
            if (downloadViewModel.isInDownloadQueue(publication)) {
                // publication is queued for download
                if (downloadingProgress != null) {
                    viewBinding.playerToolbarView.viewBinding.buttonDownload.isEnabled = true
                    viewBinding.playerToolbarView.setIsDownloadProgress(downloadingProgress)
                        ?: run {
                            // Reached only when setIsDownloadProgress(downloadingProgress) returns
                            // null.
                            viewBinding.playerToolbarView.viewBinding.buttonDownload.isEnabled =
                                false
                            downloadViewModel.watchDownloadProgress(publication)
                            viewBinding.playerToolbarView.setIsDownloadProgress()
                        }
                } else {
                    viewBinding.playerToolbarView.viewBinding.buttonDownload.isEnabled = false
                    // Watching is requested again on every refresh while queued and no value is
                    // known yet, for example right after Started.
                    downloadViewModel.watchDownloadProgress(publication)
                    viewBinding.playerToolbarView.setIsDownloadProgress()
                }
            } else {
                viewBinding.playerToolbarView.viewBinding.buttonDownload.isEnabled = true
                val hasDownloadableFiles = downloadViewModel.hasDownloadableFiles(publication)
                viewBinding.playerToolbarView.setIsDownloaded(hasDownloadableFiles.not())
            }
        }
    }

    /**
     * Evaluated on every access, so it follows child replacements. It throws if no child is
     * attached or the first child is not a BasePlayerUI.
     */
    private val playerUI: BasePlayerUI get() = childFragmentManager.fragments.firstOrNull() as BasePlayerUI

    /**
     * A null hasFavorite shows as not a favorite.
     */
    private fun updateFavoriteStatus(publication: Publication) {
        with(viewBinding.playerToolbarView) {
            setIsFavorite(publication.hasFavorite ?: false)
        }
    }

    /**
     * Reached only from the more menu, which appears only after the publication is set, so the !!
     * holds. When getEpubContent returns a list, it is shown inline. When it returns null,
     * navigation opens the separate content screen.
     */
    private fun openContentModal() {
        val publication = this.publication!!
        contentViewModel.getEpubContent(publication)?.let { content ->
            val listView = ListView(requireContext())
            listView.adapter =
                ContentArrayAdapter(
                    requireContext(),
                    Resources.layout.select_content_item,
                    R.id.tvTitle,
                    content
                )
            val alertDialog = alertDialogFactory.builder(requireContext())
                .setView(listView)
                .setPositiveButton(
                    getString(R.string.action_ok)
                ) { _, _ ->
                    // skip
                }
                .setNegativeButton(R.string.action_close) { _, _ ->
                }.setTitle(R.string.player_more_content)
                .create()

            alertDialog.show()

            // which is the row position in the adapter, which is backed by the same content list,
            // so it indexes content directly.
            listView.setOnItemClickListener { _, _, which, _ ->
                playerUI.setContent(content[which])
                alertDialog.dismiss()
            }

        } ?: run {
            // No inline content list: open the content screen
            findNavController().navigate(
                PlayerFragmentDirections.actionPlayerFragmentToPlayerContentFragment(
                    publication
                )
            )
        }
    }

    /**
     * An inner class, so getView can reach the fragment's typefaceResolver.
     */
    inner class ContentArrayAdapter(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        objects: List<Content>
    ) :
        ArrayAdapter<Content>(context, resource, textViewResourceId, objects) {
        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The superclass inflates or recycles the row. Title, indent and hidden views are then
            // set on each call, so recycled rows never keep values from an earlier item.
            val view = super.getView(position, convertView, parent)
            val tvTitle = view.findViewById<TextView>(Resources.id.tvTitle)
                .apply {
                    setTypeface(typefaceResolver, Typeface.NORMAL)
                }

            getItem(position)?.apply {
                // Replaces the text ArrayAdapter filled in with the item's title, and indents the
                // row by 40 pixels per depth level. For example, depth 2 gives a left padding of
                // 80 pixels, not density-scaled.
                tvTitle.text = title
                tvTitle.setPadding(
                    (40 * depth),
                    tvTitle.paddingTop,
                    tvTitle.paddingRight,
                    tvTitle.paddingBottom
                )
            }

            // The row layout also holds a duration and a play button, and neither is used for
            // table-of-contents entries.
            view.findViewById<TextView>(Resources.id.tvDuration).apply { gone() }
            view.findViewById<AppCompatImageView>(Resources.id.buttonPlayPause).apply { gone() }

            return view
        }
    }

    /**
     * Opens the dialog first with its progress state showing, and keeps both the dialog and its
     * binding for setBookmarks. The bookmark list then arrives asynchronously through
     * bookmarksState.
     */
    private fun openBookmarkModal() {
        bookmarksDialog = alertDialogFactory.builder(requireContext())
            .setNegativeButton(R.string.action_close) { _, _ ->
            }.setTitle(R.string.player_more_list_of_marks).setView(
                ViewBookmarksBinding.inflate(layoutInflater).also {
                    bookmarksViewBinding = it
                }.root
            ).show()

        bookmarkViewModel.getBookmarks(publication!!.requireId())
    }

    private fun setBookmarks(bookmarks: List<Bookmark>) {
        // Does nothing if no bookmark dialog has been opened yet.
        bookmarksViewBinding?.let {
            it.progressBar.gone()
            if (bookmarks.isNotEmpty()) {
                it.emptyList.root.gone()
                // The adapter's callback asks for confirmation before deleting. The list dialog is
                // dismissed as soon as the confirmation is shown, and the deletion itself runs
                // only if the user confirms.
                it.listView.adapter =
                    BookmarksArrayAdapter(
                        requireContext(),
                        publication!!,
                        bookmarks,
                        typefaceResolver
                    ) { bookmark ->
                        alertDialogFactory.create(
                            requireContext(),
                            getString(
                                R.string.bookmark_delete_ask
                            ),
                            null
                        ) {
                            bookmarkViewModel.deleteBookmark(publication!!, bookmark)
                        }.show()
                        bookmarksDialog?.dismiss()
                    }
                // A tap moves the child player to that bookmark and closes the list.
                it.listView.setOnItemClickListener { _, _, which, _ ->
                    playerUI.setBookmark(bookmarks[which])
                    bookmarksDialog?.dismiss()
                }
            } else {
                // With an empty list, the ListView is hidden and the empty-state view shows its
                // text instead.
                it.listView.gone()
                it.emptyList.root.visible()
                it.emptyList.tvTitle.visible()
                it.emptyList.tvTitle.text = getString(R.string.mypublications_empty_icon)
            }
        }
    }

    /**
     * Replaced on every openBookmarkModal call. These fields let the bookmarksState observer fill
     * in and close the current dialog.
     */
    private var bookmarksViewBinding: ViewBookmarksBinding? = null
    private var bookmarksDialog: AlertDialog? = null
}
