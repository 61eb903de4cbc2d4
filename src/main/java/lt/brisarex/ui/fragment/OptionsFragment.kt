/*
 * Base list screen that shows options from an OptionProviderInterface as a header row followed by
 * option rows. The provider is taken lazily from the fragment's Koin scope when onViewCreated
 * first reads it, and subclasses may override it. The adapter picks each row's kind from the
 * Option's viewType, with null treated as None. Header gets a header view filled from the
 * overridable title, description and visibility hooks. Every other type gets an option row, and
 * taps on it go to onTouchCallback.
 */
package lt.brisarex.ui.fragment

import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import lt.brisarex.data.model.option.Option
import lt.brisarex.data.model.view.BindableViewType
import lt.brisarex.provider.OptionProviderInterface
import lt.brisarex.ui.adapter.BindableViewAdapter
import lt.brisarex.ui.view.BindableHeaderView
import lt.brisarex.ui.view.OptionTypeItemView

open class OptionsFragment : RecyclerFragment<Option>() {

    @OptIn(KoinInternalApi::class)
    open val optionProvider: OptionProviderInterface by lazy {
        getKoinScope().get<OptionProviderInterface>()
    }

    override val itemsAdapter: BindableViewAdapter<Option> = BindableViewAdapter(
        onGetItemViewType = { item ->
            return@BindableViewAdapter (item.viewType ?: BindableViewType.None).value
        },
        onGetView = { parent, viewType ->
            if (viewType == BindableViewType.Header.value) {
                // The header hooks are read when this row is created, not when the fragment is
                // built. Their defaults are an empty title, an empty description and a hidden
                // description.
                return@BindableViewAdapter BindableHeaderView<Option>(parent.context)
                    .setTitle(getHeaderTitle())
                    .setDescription(getHeaderDescription())
                    .setIsDescriptionVisible(getIsDescriptionVisible())
            }

            return@BindableViewAdapter OptionTypeItemView(parent.context)
                .onTouchCallback {
                    this@OptionsFragment.onTouchCallback(it)
                }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider's items are read once here, so later changes to the provider are not shown
        // unless the items are set again.
        itemsAdapter.setItems(optionProvider.items)
    }

    /**
     * Ignores taps by default; subclasses override this to react to a chosen option.
     */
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
