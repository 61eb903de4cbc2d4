/*
 * A titled block that builds one FollowableItem row for each value, in list order. The caller's
 * bind function fills each row from its value. Row clicks and follow toggles pass through the
 * mutable onClick and onFollowToggle properties. The rows read these properties when the event
 * fires, so they can be assigned after construction. An empty list gives only the title.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import lt.brisarex.databinding.ViewExpandableListAttributeBinding
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExpandableListAttr<T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    @StringRes title: Int,
    values: List<T>,
    @StringRes followDesc: Int? = null,
    @StringRes unfollowDesc: Int? = null,
    bind: (FollowableItem<T>, T) -> Unit,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val typefaceResolver: TypefaceResolver by inject()

    private val viewBinding = ViewExpandableListAttributeBinding.inflate(LayoutInflater.from(context), this, true).apply {
        tvTitle.setTypeface(typefaceResolver)
    }

    /**
     * A null value drops the event without an error.
     */
    var onClick: ((T) -> Unit)? = null
    var onFollowToggle: ((T, Boolean) -> Unit)? = null

    init {
        viewBinding.title = context.getString(title)
        // Clears any children left in the container by the inflated layout, so it holds only the
        // rows added below.
        viewBinding.itemsWrap.removeAllViews()
        // bind runs on each row right after it is created and before it is added to the container.
        values.forEach { variant ->
            viewBinding.itemsWrap.addView(
                FollowableItem(
                    context,
                    variant,
                    followDesc,
                    unfollowDesc,
                    { onClick?.invoke(it) },
                    { it, isFollow -> onFollowToggle?.invoke(it, isFollow) },
                ).also { bind(it, variant) },
            )
        }
    }
}
