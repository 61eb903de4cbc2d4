/*
 * Shows a text publication as a scrolling list with one BrfLineView per line. On view creation it
 * takes the publication's first file: a local zip is unpacked, a local plain file is read whole,
 * and otherwise the view model fetches the content from its URI. Those fetch results come back
 * through observe() into setText or setZip. setText scrolls to publication.lastPlayedTime as a
 * line index, and scroll position is sent to createHistory after a second without scrolling.
 */
package lt.quararo.player.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Paths
import java.util.zip.ZipFile
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.player.Content
import lt.brisarex.extension.showMessage
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.view.model.FileContentState
import lt.brisarex.view.model.PublicationViewModel
import lt.quararo.player.R
import lt.quararo.player.databinding.FragmentBrfUiBinding
import lt.quararo.player.ui.view.BrfLineView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerBrfUI :
    BasePlayerUI(R.layout.fragment_brf_ui) {

    private val viewBinding by viewBinding(FragmentBrfUiBinding::bind)

    private val typefaceResolver by inject<TypefaceResolver>()

    private val publicationViewModel : PublicationViewModel by viewModel()

    /**
     * Every row is a new BrfLineView whatever the view type; rows are filled from the ViewType
     * items built in setText.
     */
    private val itemsAdapter = BindableUniViewAdapter(
        onGetView = { parent, viewType -> BrfLineView(requireContext()) }
    )

    private var progressIndicatorJob : Job?= null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            // The refresh gesture is switched off, so the layout serves only as a loading spinner
            // driven by observe().
            swipeToRefreshLayout.isEnabled = false
            swipeToRefreshLayout.setColorSchemeColors(
                TypedValue().also {
                    // With resolveRefs true, references are followed, so TypedValue.data holds the
                    // final tint color used for the spinner.
                    requireContext().theme.resolveAttribute(
                        lt.brisarex.R.attr.swipeToRefreshTint,
                        it,
                        true
                    )
                }.data
            )

            recyclerView.adapter = itemsAdapter
            recyclerView.itemAnimator = DefaultItemAnimator()
            // Stores the first visible line as history once scrolling has been idle for a second
            recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                progressIndicatorJob?.cancel()
                // Cancelling the pending job first restarts the one-second wait, so ten scroll
                // events within half a second end in a single createHistory call; the job lives in
                // the fragment's lifecycleScope.
                progressIndicatorJob = lifecycleScope.launch {
                    delay(1000L)
                    publicationViewModel.createHistory(
                        publication,
                        0,
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    )
                }
            }

            // Only the first file is used; a null or empty file list loads nothing.
            publication.files?.firstOrNull()?.apply {
                if (mimeType == "application/zip")
                    // apply returns its receiver, so the URI fallback after ?: runs only when no
                    // local file is found.
                    getLocalFile(requireContext(), publication)?.apply {
                        setZip(this)
                    } ?: getUri(requireContext(), publication)?.apply {
                        // Only the zip branch passes true to getFileContent.
                        publicationViewModel.getFileContent(this, true)
                    }
                else
                    getLocalFile(requireContext(), publication)?.apply {
                        // Plain files are decoded with the platform default charset, while zip
                        // entries are decoded as UTF-8.
                        setText(this.readText(Charset.defaultCharset()))
                    } ?: getUri(requireContext(), publication)?.apply {
                        publicationViewModel.getFileContent(this)
                    }
            }
        }

        observe()
    }

    private fun observe() {
        publicationViewModel.fileContentState.observe(viewLifecycleOwner) {
            when (it) {
                is FileContentState.Failure -> {
                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                    showMessage(it.message)
                }
                is FileContentState.Loading -> viewBinding.swipeToRefreshLayout.isRefreshing = true
                is FileContentState.Success ->
                    with(viewBinding) {
                        swipeToRefreshLayout.isRefreshing = false

                        setText(it.content)
                    }
                is FileContentState.SuccessIO -> {
                    // Downloaded bytes are written to brf_temp.zip in the publication's download
                    // directory, replacing any earlier copy, then unpacked like a local zip.
                    val path = Paths.get(publication.getAbsoluteDownloadDir(requireContext()))

                    // The directory is created first so that opening the FileOutputStream does not
                    // fail on a missing path.
                    if (!File(path.toString()).exists()) Files.createDirectories(path)

                    val file = File(path.toString(), "brf_temp.zip")
                    FileOutputStream(file).use { stream -> stream.write(it.content) }

                    setZip(file)

                    viewBinding.swipeToRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    private fun setText(content: String) {
        // Splitting on "\n" keeps any "\r" and a trailing empty line: "a\nb\n" becomes the three
        // rows "a", "b" and "".
        itemsAdapter.setItems(content.split("\n").map { BindableUniViewAdapter.ViewType(it) })

        (viewBinding.recyclerView.layoutManager as LinearLayoutManager).apply {
            // lastPlayedTime is used as a row index here, and null starts at the top.
            scrollToPosition(publication.lastPlayedTime ?: 0)
        }
    }

    private fun setZip(file: File) {
        // Entries are joined in the zip's enumeration order with no separator, so an entry without
        // a final newline merges into the first line of the next.
        var content = ""
        ZipFile(file).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                zip.getInputStream(entry).use { input ->
                    val bytes = input.readBytes()
                    content += String(bytes, StandardCharsets.UTF_8)
                }
            }
        }

        setText(content)
    }

    override fun setBookmark(bookmark: Bookmark) {
        showMessage("Not implemented!!!")
    }

    override fun setContent(content: Content) {
        showMessage("Not implemented!!!")
    }

}
