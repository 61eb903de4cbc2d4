/*
 * Same header-and-option screen as OptionsFragment, but built on BindableUniViewAdapter, where
 * each item arrives wrapped in a ViewType. Rows are made by the overridable getBindableView.
 * Subclasses supply the rows through getViewItems, which is read once in onViewCreated and returns
 * an empty list by default. They may also override getBindableView to add other view types.
 */
package lt.brisarex.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.ui.adapter.BindableUniViewAdapter
import lt.brisarex.ui.view.BindableHeaderView
import lt.brisarex.ui.view.BindableView
import lt.brisarex.ui.view.OptionTypeItemView

open class OptionsUniFragment : RecyclerUniFragment<Option>() {

    /**
     * The lambda calls getBindableView only when a row is created, so subclass overrides apply to
     * every new row.
     */
    override val itemsAdapter: BindableUniViewAdapter<Option> = BindableUniViewAdapter(
        onGetView = { parent, viewType ->
            return@BindableUniViewAdapter getBindableView(parent, viewType)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        itemsAdapter.setItems(getViewItems())
    }

    open fun getBindableView(parent: ViewGroup, viewType: Int): BindableView<Option> {
        if (viewType == BindableViewType.Header.value) {
            return BindableHeaderView<Option>(parent.context)
                .setTitle(getHeaderTitle())
                .setDescription(getHeaderDescription())
                .setIsDescriptionVisible(getIsDescriptionVisible())
        }

        // Any viewType other than Header becomes an option row, and taps on it reach
        // onTouchCallback.
        return OptionTypeItemView(parent.context)
            .onTouchCallback {
                this@OptionsUniFragment.onTouchCallback(it)
            }
    }

    open fun getViewItems(): List<BindableUniViewAdapter.ViewType<Option>> {
        return emptyList()
    }

    open fun onTouchCallback(option: Option) {}

    open fun getHeaderTitle(): String {
        return ""
    }

    open fun getHeaderDescription(): String {
        return ""
    }

    open fun getIsDescriptionVisible(): Boolean {
        return false
    }
}
