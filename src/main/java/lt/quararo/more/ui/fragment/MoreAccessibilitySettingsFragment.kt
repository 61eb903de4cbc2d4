/*
 * Shows accessibility options (high contrast, dyslexic font and a row of font-size buttons) and
 * writes each choice to AccessibilitySettingsStorage. Every change is stored first, and then the
 * host activity is recreated, so the rebuilt screen starts from the stored values. The font-size
 * buttons come from config.fontSizes, and the entry equal to the stored size is marked active.
 * Because recreation rebuilds this fragment, the controls are refreshed by onViewCreated running
 * again.
 */
package lt.quararo.more.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import lt.brisarex.R
import lt.brisarex.data.model.config.contract.ConfigInterface
import lt.brisarex.data.storage.user.AccessibilitySettingsStorage
import lt.brisarex.extension.setTypeface
import lt.brisarex.typeface.TypefaceResolver
import lt.brisarex.ui.adapter.BindableViewAdapter
import lt.quararo.more.databinding.FragmentMoreAccessibilitySettingsBinding
import lt.quararo.more.model.FontSizeButton
import lt.quararo.more.ui.view.ButtonItemView
import org.koin.android.ext.android.inject

class MoreAccessibilitySettingsFragment : Fragment(lt.quararo.more.R.layout.fragment_more_accessibility_settings) {
    private val viewBinding by viewBinding(FragmentMoreAccessibilitySettingsBinding::bind)
    private val typefaceResolver by inject<TypefaceResolver>()
    private val config by inject<ConfigInterface>()

    private val accessibilitySettingsStorage by inject<AccessibilitySettingsStorage>()

    /**
     * The adapter is created with the fragment, but its touch callback reads the lazily injected
     * storage only when a button is pressed.
     */
    private val buttonsAdapter = BindableViewAdapter<FontSizeButton>(
        onGetView = { parent, _ ->
            ButtonItemView(parent.context).onTouchCallback {
                // The size is saved before recreate() so that the recreated activity reads the new
                // value.
                accessibilitySettingsStorage.fontSize = it.fontSize
                requireActivity().recreate()
            }
        },
        diffCallback = { newList, oldList ->
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldList.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                // Every pair counts as the same item, so a changed size shows up as a content
                // change. For example, old [12, 14] against new [12, 16] gives one change at
                // position 1.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return true
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Only fontSize is compared here; isActive is not part of the check.
                    return oldList[oldItemPosition].fontSize == newList[newItemPosition].fontSize
                }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.setTextSizeTitle.setTypeface(typefaceResolver)

        viewBinding.recyclerViewButtons.adapter = buttonsAdapter
        viewBinding.recyclerViewButtons.itemAnimator = DefaultItemAnimator()

        viewBinding.switchContrast.apply {
            // The stored state is applied before the listener is attached, so setting it does not
            // trigger a write and a recreate.
            isChecked = accessibilitySettingsStorage.isHighContrast
            setOnCheckedChangeListener { _, isChecked ->
                accessibilitySettingsStorage.isHighContrast = isChecked
                requireActivity().recreate()
            }
            // The description is set once from the initial state; after a toggle, recreation runs
            // this block again with the new value.
            if (this.isChecked) {
                contentDescription = context.getString(R.string.general_on)
            } else {
                contentDescription = context.getString(R.string.general_off)
            }
            setTypeface(typefaceResolver)
        }

        viewBinding.switchDyslexicFont.apply {
            isChecked = accessibilitySettingsStorage.isDyslexicFont
            setOnCheckedChangeListener { _, isChecked ->
                accessibilitySettingsStorage.isDyslexicFont = isChecked
                requireActivity().recreate()
            }
            if (this.isChecked) {
                contentDescription = context.getString(R.string.general_on)
            } else {
                contentDescription = context.getString(R.string.general_off)
            }
            setTypeface(typefaceResolver)
        }

        updateAdapter()
    }

    private fun updateAdapter() {
        // With fontSizes [14, 16, 18] and a stored size of 16, only the middle button is active.
        // If the stored size is not in the list, no button is active, and an empty config gives no
        // buttons.
        val fontSizeButtons = config.fontSizes.map {
            FontSizeButton(
                isActive = (it == accessibilitySettingsStorage.fontSize),
                fontSize = it,
            )
        }
        buttonsAdapter.setItems(fontSizeButtons)
    }
}
