package lt.brisarex.ui.view

import android.content.Context
import android.util.AttributeSet
import lt.brisarex.data.model.publication.Group
import lt.brisarex.databinding.ViewThemeItemBinding
import lt.brisarex.extension.setTypeface
import lt.brisarex.resolver.GroupIconResolver
import org.koin.core.component.KoinComponent

/**
 * One tappable row in a list of groups, showing the group's title and an icon chosen from it. bind
 * fills the row for a given group, and the touch callback, set through a chainable setter,
 * receives that group when the row is tapped.
 */
class ThemeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Group>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val viewBinding = ViewThemeItemBinding.inflate(inflater, this, true)

    private var onTouchCallback: ((model: Group) -> Unit) = { }

    override fun bind(model: Group, position: Int) {

        // The listener is replaced on each bind, so a reused row reports the group it currently
        // shows.
        viewBinding.root.setOnClickListener { onTouchCallback.invoke(model) }

        viewBinding.title.setTypeface(typefaceResolver)
        viewBinding.title.text = model.title

        // The icon comes from GroupIconResolver.resolve given model.id_2.
        viewBinding.icon.setImageResource(GroupIconResolver.resolve(model.id_2))
    }

    fun onTouchCallback(touchCallback: (model: Group) -> Unit): ThemeItemView {
        onTouchCallback = touchCallback
        return this
    }
}
