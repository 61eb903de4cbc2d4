/*
 * Shows a publication's cover image and lets the user open the publication's first file in another
 * app through an ACTION_VIEW intent. Clicking the open button prefers a downloaded local copy,
 * which is shared as a FileProvider content URI with a read grant. Without a local copy, it falls
 * back to the file's own URI and adds no grant. Both paths go through startViewer, which turns a
 * missing handler app into a message.
 */
package lt.quararo.player.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.data.model.player.Content
import lt.brisarex.extension.clear
import lt.brisarex.extension.load
import lt.brisarex.extension.showMessage
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.view.model.PublicationViewModel
import lt.quararo.player.R
import lt.quararo.player.databinding.FragmentExternalUiBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerExternalUI : BasePlayerUI(R.layout.fragment_external_ui) {

    /**
     * The binding is created from the fragment's view, so it is usable only while that view
     * exists.
     */
    private val viewBinding by viewBinding(FragmentExternalUiBinding::bind)
    private val typefaceResolver: TypefaceResolver by inject()
    private val publicationViewModel: PublicationViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // The cover image is cleared when there is no photo or its URI can't be resolved.
            val photoUri = publication.photo?.getUri(requireContext(), publication)
            if (photoUri != null) {
                image.load(photoUri, DownsampleStrategy.FIT_CENTER)
            } else {
                image.clear()
            }

            openBtn.setOnClickListener {
                // If the publication has no files, the click does nothing.
                val file = publication.files?.firstOrNull() ?: return@setOnClickListener

                val localFile = file.getLocalFile(requireContext(), publication)
                if (localFile != null) {
                    // The authority must match a provider declared as "<package>.provider", and
                    // the file must lie inside its configured paths, or getUriForFile throws.
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().applicationContext.packageName}.provider",
                        localFile
                    )

                    val intent = Intent(Intent.ACTION_VIEW)
                    // The wildcard type lets any app that views data offer to handle the file.
                    intent.setDataAndType(uri, "*/*")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The viewer can't read this app's content URI without this temporary grant.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startViewer(intent)
                    // This return keeps a found local file from also launching the remote-URI
                    // fallback below.
                    return@setOnClickListener
                }

                val uri = file.getUri(requireContext(), publication)
                if (uri != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "*/*")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    startViewer(intent)
                }
            }
        }

        observe()
    }

    /** Starts the viewer the system picks, or says that no installed app can open the file. */
    private fun startViewer(intent: Intent) {
        try {
            // The call throws ActivityNotFoundException when no installed activity matches the
            // intent.
            requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showMessage("No app can open this file")
        }
    }

    override fun setBookmark(bookmark: Bookmark) {
        showMessage("Not implemented!!!")
    }

    private fun observe() {

    }

    override fun setContent(content: Content) {
        showMessage("Not implemented!!!")
    }
}
