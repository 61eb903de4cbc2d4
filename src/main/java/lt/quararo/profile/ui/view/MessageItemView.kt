/*
 * Renders one Message as a chat bubble with optional attachment rows, choosing alignment,
 * background and side margins by whether admin_user is set. bind fills the inflated layout and
 * rebuilds the attachment rows on every call. setOnClick stores a callback that the root click
 * listener reads only when a click happens, so it can be set before or after bind.
 */
package lt.quararo.profile.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import lt.brisarex.R
import lt.brisarex.data.model.messages.Message
import lt.brisarex.extension.gone
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.ui.view.BindableView
import lt.quararo.profile.databinding.ViewMessageAttachmentBinding
import lt.quararo.profile.databinding.ViewMessageItemBinding
import org.koin.core.component.KoinComponent

class MessageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Message>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Inflated once and attached to this view; every bind reuses these same child views.
     */
    private val viewBinding = ViewMessageItemBinding.inflate(inflater, this, true)
    private var onClickCallback: ((Message) -> Unit)? = null

    override fun bind(model: Message, position: Int) = with(viewBinding) {

        tvDate.text = model.date
        tvDate.contentDescription = context.getString(R.string.messages_date_desc, model.date)
        tvBody.text = model.body
        // Both the description and the bubble styling below branch on admin_user being non-null,
        // so the two always agree for a given message.
        messageWrap.contentDescription = if (model.admin_user != null)
            context.getString(R.string.messages_message_not_my_desc, model.body)
        else
            context.getString(R.string.messages_message_my_desc, model.body)

        tvBody.setTypeface(typefaceResolver)
        tvDate.setTypeface(typefaceResolver)

        // The listener reads onClickCallback at click time, so a callback set after bind still
        // fires; with none set the click does nothing.
        root.setOnClickListener {
            onClickCallback?.invoke(model)
        }

        // Both margins are written in each branch because bind can run again on the same view, and
        // a margin left from the other branch would otherwise stay. Layout param margins are in
        // pixels, so 100 is 100 px on any screen density.
        if (model.admin_user != null) {
            tvBody.gravity = Gravity.END
            messageWrap.background = AppCompatResources.getDrawable(
                rootView.context,
                lt.quararo.profile.R.drawable.my_message_bg
            )
            (messageWrap.layoutParams as LinearLayout.LayoutParams).marginEnd = 100
            (messageWrap.layoutParams as LinearLayout.LayoutParams).marginStart = 0
        } else {
            tvBody.gravity = Gravity.START
            messageWrap.background = AppCompatResources.getDrawable(
                rootView.context,
                lt.quararo.profile.R.drawable.others_message_bg
            )
            (messageWrap.layoutParams as LinearLayout.LayoutParams).marginStart = 100
            (messageWrap.layoutParams as LinearLayout.LayoutParams).marginEnd = 0
        }

        // A null images list hides the attachment area through the elvis branch, while an empty
        // list reaches setIsVisible with false. The let block ends in forEach, which yields Unit,
        // so the elvis runs only for null.
        model.images?.let { attachments ->
            attachmentsWrap.setIsVisible(attachments.isNotEmpty())
            // Clears rows from a previous bind; without it each rebind would append another copy
            // of every attachment.
            attachmentsWrap.removeAllViews()
            attachments.forEach { attachment ->
                with(
                    ViewMessageAttachmentBinding.inflate(
                        inflater,
                        attachmentsWrap,
                        true
                    )
                ) {
                    // Falls back to name when fileName is null; the description below reads this
                    // resulting text.
                    tvTitle.text = attachment.fileName ?: attachment.name

                    root.contentDescription =
                        context.getString(R.string.messages_attachment_desc, tvTitle.text)

                    tvTitle.setTypeface(typefaceResolver)

                    root.setOnClickListener {
                        // Asks any app that handles the attachment's MIME type to open its
                        // original URL.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(Uri.parse(attachment.originalUrl), attachment.mimeType)
                        // NEW_TASK allows starting from a non-Activity context, and the read grant
                        // lets the receiving app read the URI when it is a content URI.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        try {
                            rootView.context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can open this attachment's type.
                        }
                    }
                }
            }
        } ?: attachmentsWrap.gone()
    }

    /**
     * Returns this view so the call can be chained.
     */
    fun setOnClick(callback: (Message) -> Unit): MessageItemView = apply {
        this.onClickCallback = callback
    }
}
