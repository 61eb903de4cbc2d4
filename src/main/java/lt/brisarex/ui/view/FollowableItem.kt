/*
 * Shows one item of any type T as a title plus a bell button for following it. Tapping the bell
 * flips isChecked. Its setter swaps the icon and accessibility description, and onFollowToggle
 * then receives the new state. Outside lite builds, tapping the title hands data to onClick. At
 * construction the bell is hidden when followDescId is null, and after that it is hidden whenever
 * isChecked is set while either description id is null. High contrast is read once to tint the
 * bell white.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import lt.brisarex.BuildConfig
import lt.brisarex.R
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.databinding.ViewFollowableItemBinding
import lt.brisarex.extension.gone
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FollowableItem<T>(
    context: Context,
    val data: T,
    @StringRes val followDescId: Int? = R.string.publication_follow_author_description,
    @StringRes val unfollowDescId: Int? = R.string.publication_unfollow_author_description,
    val onClick: ((data: T) -> Unit)? = null,
    val onFollowToggle: ((data: T, checked: Boolean) -> Unit)? = null,
) : ConstraintLayout(context, null, 0), KoinComponent {

    private val typefaceResolver: TypefaceResolver by inject()
    private val accessibilitySettingsStorage: AccessibilitySettingsStorage by inject()

    val viewBinding = ViewFollowableItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
        tvTitle.setTypeface(typefaceResolver, Typeface.NORMAL)
    }

    /**
     * The initial false does not run the setter, so the icon and description change only on the
     * first assignment or tap.
     */
    var isChecked = false
        set(value) {
            field = value
            // Both ids are needed because the description alternates between them.
            if (unfollowDescId != null && followDescId != null) {
                viewBinding.followBtn.setImageResource(if (value) R.drawable.ic_bell_filled else R.drawable.ic_bell)
                viewBinding.followBtn.contentDescription = if (value) context.getString(unfollowDescId) else context.getString(followDescId)
            } else {
                viewBinding.followBtn.gone()
            }
        }

    init {
        if (followDescId != null) {
            viewBinding.followBtn.contentDescription = context.getString(followDescId)
        } else {
            viewBinding.followBtn.gone()
        }
        viewBinding.followBtn.setOnClickListener {
            // The state is flipped before the callback runs. For example, going from false to true
            // shows ic_bell_filled and the unfollow description, and then onFollowToggle(data,
            // true) is called.
            isChecked = !isChecked
            onFollowToggle?.invoke(data, isChecked)
        }
        // In lite builds the title is not clickable, so onClick is never called from it.
        if (BuildConfig.IS_LITE) {
            viewBinding.tvTitle.isClickable = false
        } else viewBinding.tvTitle.setOnClickListener { onClick?.invoke(data) }
        // This is checked only here, so changing the setting later does not retint an existing
        // view.
        if (accessibilitySettingsStorage.isHighContrast) {
            viewBinding.followBtn.imageTintList = ColorStateList.valueOf(context.getColor(R.color.white))
        }
    }
}
