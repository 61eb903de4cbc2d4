/*
 * Shows one Message as a thread row with subject, date, body and an unread marker, and forwards
 * row clicks to a callback set through setOnClick. bind overwrites every text, description,
 * typeface and marker on each call, so a reused view keeps nothing from the previous message.
 */
package lt.quararo.profile.ui.view

import android.content.Context
import android.util.AttributeSet
import lt.brisarex.R
import lt.brisarex.data.model.messages.Message
import lt.brisarex.extension.setIsVisible
import lt.brisarex.ui.view.BindableView
import lt.quararo.profile.databinding.ViewThreadItemBinding
import org.koin.core.component.KoinComponent

class ThreadItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Message>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val viewBinding = ViewThreadItemBinding.inflate(inflater, this, true)
    private var onClickCallback: ((Message) -> Unit)? = null

    override fun bind(model: Message, position: Int) = with(viewBinding) {

        root.contentDescription = context.getString(R.string.messages_subject_desc, model.subject)
        tvDate.text = model.date
        tvDate.contentDescription = context.getString(R.string.messages_date_desc, model.date)
        tvSubject.text = model.subject
        tvBody.text = model.body
        tvBody.contentDescription = context.getString(R.string.messages_message_desc, model.body)

        tvDate.typeface = typefaceResolver.getTypeFace()
        // Passes the current style so any bold or italic from the layout survives the font change.
        tvSubject.setTypeface(
            typefaceResolver.getTypeFace(),
            tvSubject.typeface.style
        )
        tvBody.typeface = typefaceResolver.getTypeFace()

        // The callback is looked up at click time; if none was set the click is ignored.
        root.setOnClickListener {
            onClickCallback?.invoke(model)
        }

        // Only an explicit false shows the marker; a read value of null or true hides it.
        imgUnreaded.setIsVisible(model.read == false)
    }

    fun setOnClick(callback: (Message) -> Unit): ThreadItemView = apply {
        this.onClickCallback = callback
    }
}
