/*
 * Shows a logout button with the app version and the user's identity name, applying the resolved
 * typeface to all three. Its setters return the view itself so calls can be chained, and the
 * button's click only forwards to whichever callback was registered last.
 */
package lt.quararo.more.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.user.User
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.ui.view.BindableView
import lt.quararo.more.databinding.ViewLogoutBinding
import org.koin.core.component.KoinComponent

internal class LogoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Option>(context, attrs, defStyleAttr, defStyleRes),
    KoinComponent {

    private val viewBinding = ViewLogoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as a no-op, so a tap before onTouchCallback is called does nothing; the listener
     * reads this field on each tap, so a later replacement takes effect.
     */
    private var onTouchCallback = {}

    init {
        viewBinding.buttonLogout.setOnClickListener { onTouchCallback() }
        viewBinding.buttonLogout.setTypeface(typefaceResolver)
        viewBinding.textViewVersion.setTypeface(typefaceResolver)
        viewBinding.textUser.setTypeface(typefaceResolver)
    }

    fun setVersion(version: String): LogoutView = apply {
        viewBinding.textViewVersion.text = version
    }

    fun setUser(user: User): LogoutView = apply {
        viewBinding.textUser.text = user.identityName
    }

    fun setIsVersionVisible(isVisible: Boolean): LogoutView = apply {
        viewBinding.textViewVersion.setIsVisible(isVisible)
    }

    fun onTouchCallback(onTouchCallback: () -> Unit): LogoutView = apply {
        this.onTouchCallback = onTouchCallback
    }
}
