/*
 * A toolbar with back, title, search and profile controls whose visibility comes from XML
 * attributes and can be changed later through chainable setters. Back taps run a registered
 * callback or else pop the navigation back stack, and search taps run their callback. Profile taps
 * open the profile or the authorization flow depending on whether the view model reports a user.
 * Services come from Koin lazily, on first use.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import lt.brisarex.R
import lt.brisarex.databinding.ViewToolbarBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.navigator.ModuleNavigatorInterface
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.view.model.ToolbarViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr), KoinComponent {

    private val typefaceResolver: TypefaceResolver by inject()
    private val toolbarViewModel: ToolbarViewModel by inject()
    private val moduleNavigator: ModuleNavigatorInterface by inject()

    private var onTouchBackCallback: (() -> Unit)? = null
    /**
     * Starts as a no-op, so search taps do nothing until onTouchSearchCallback is called.
     */
    private var onTouchSearchCallback: () -> Unit = {}

    val viewBinding: ViewToolbarBinding

    init {
        viewBinding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this, true)

        viewBinding.buttonBack.setOnClickListener {
            // invoke() returns Unit, which is non-null, so the elvis branch runs only when no
            // callback is registered; popping then needs a NavController reachable from this view.
            onTouchBackCallback?.invoke() ?: findNavController().popBackStack()
        }

        // Injection is lazy, so skipping this in the layout editor keeps Koin from being resolved
        // there.
        if (!isInEditMode) {
            viewBinding.title.setTypeface(typefaceResolver)
        }

        viewBinding.search.setOnClickListener {
            onTouchSearchCallback.invoke()
        }
        viewBinding.profile.setOnClickListener {
            if (toolbarViewModel.hasUser()) {
                // The view must be created with an AppCompatActivity context, otherwise this cast
                // throws.
                moduleNavigator.navigateToProfile(context as AppCompatActivity)
            } else {
                moduleNavigator.navigateToAuthorization(context as AppCompatActivity)
            }
        }
        // Defaults when an attribute is absent: back, title and profile shown, search hidden.
        context.obtainStyledAttributes(attrs, R.styleable.ToolbarView).apply {
            viewBinding.buttonBack.setIsVisible(getBoolean(R.styleable.ToolbarView_isBackVisible, true))
            viewBinding.title.setIsVisible(getBoolean(R.styleable.ToolbarView_isTitleVisible, true))
            viewBinding.search.setIsVisible(getBoolean(R.styleable.ToolbarView_isSearchVisible, false))
            viewBinding.profile.setIsVisible(getBoolean(R.styleable.ToolbarView_isProfileVisible, true))
            recycle()
        }
    }

    /**
     * Returns this for chaining; a null description keeps the existing one.
     */
    fun setIsBackVisible(isVisible: Boolean, contentDescription: String? = null) = apply {
        viewBinding.buttonBack.setIsVisible(isVisible)
        if (contentDescription != null) {
            viewBinding.buttonBack.contentDescription = contentDescription
        }
    }

    fun setTitle(value: String) {
        viewBinding.title.text = value
    }

    fun setIsSearchVisible(isVisible: Boolean) = apply { viewBinding.search.setIsVisible(isVisible) }
    fun setIsProfileVisible(isVisible: Boolean) = apply { viewBinding.profile.setIsVisible(isVisible) }
    fun onTouchBackCallback(onTouchCallback: () -> Unit) = apply { onTouchBackCallback = onTouchCallback }
    fun onTouchSearchCallback(onTouchCallback: () -> Unit) = apply { onTouchSearchCallback = onTouchCallback }
}
