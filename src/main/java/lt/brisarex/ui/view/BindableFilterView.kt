/*
 * Shows a bar with a sort button and a filter button, whose labels reflect the PublicationsFilter
 * given at construction. Pressing sort opens a dialog listing the filter's localized sorts, with a
 * mark on the current one. Picking a sort passes its raw value to the caller's callback, then
 * refreshes the labels and closes the dialog. Pressing filter only runs the caller's callback.
 * Both callbacks are set through chaining setters and default to doing nothing.
 */
package lt.brisarex.ui.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import lt.brisarex.R
import lt.brisarex.data.model.publication.PublicationsFilter
import lt.brisarex.databinding.ViewBindableFilterBinding
import lt.brisarex.extension.setIsVisible
import lt.brisarex.extension.setTypeface
import lt.brisarex.ui.dialog.AlertDialogFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BindableFilterView<T> @JvmOverloads constructor(
    context: Context,
    filter: PublicationsFilter,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BindableView<T>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    /**
     * Only the constructor assigns this field. updateUI reads this same object each time, so a new
     * sort shows only if the callback has changed this object.
     */
    private var filter = filter

    val viewBinding = ViewBindableFilterBinding.inflate(inflater, this, true)

    /**
     * Resolved from Koin lazily, on first use when the sort dialog opens.
     */
    private val alertDialogFactory: AlertDialogFactory by inject()

    private var onSortChange: (String) -> Unit = {}
    private var onFilterOpen: () -> Unit = {}

    init {
        // Buttons
        viewBinding.sortBtn.setTypeface(typefaceResolver)
        viewBinding.sortBtn.setOnClickListener { openSorting() }
        viewBinding.filterOpenBtn.setTypeface(typefaceResolver)
        viewBinding.filterOpenBtn.setOnClickListener { onFilterOpen() }

        updateUI()
    }

    fun updateUI() {
        viewBinding.apply {
            // For a count of 2, the button shows the counted label with 2. A count of 0 uses the
            // plain label.
            with(filter.getNotNullPropertiesCount()) {
                if (this > 0) {
                    filterOpenBtn.text = context.getString(R.string.publication_filter_counted, this)
                    filterOpenBtn.contentDescription = context.getString(R.string.publication_filter_counted_desc, this)
                } else {
                    filterOpenBtn.text = context.getString(R.string.publication_filter)
                    filterOpenBtn.contentDescription = context.getString(R.string.publication_filter)
                }
            }

            // A null localized sort shows the plain sort label and clears the description.
            setSortValue(filter.getSortLocalized(context))
        }
    }

    fun setSortValue(sort: String?) {
        if (sort != null) {
            viewBinding.sortBtn.text = context.getString(R.string.publication_sort_with_value, sort)
            viewBinding.sortBtn.contentDescription = context.getString(R.string.publication_sort_desc, sort)
        } else {
            viewBinding.sortBtn.text = context.getString(R.string.publication_sort)
            viewBinding.sortBtn.contentDescription = null
        }
    }

    private fun openSorting() {
        // checked comes from indexOf, which gives -1 when the current sort is not in the list, so
        // then no row is marked.
        alertDialogFactory.builder(context)
            .setAdapter(
                SortingArrayAdapter(
                    context = context,
                    resource = R.layout.sorting_item,
                    textViewResourceId = R.id.tvTitle,
                    objects = filter.getAvailableSortsLocalized(context),
                    checked = filter.availableSorts.indexOf(filter.sort)
                )
            ) { di, i ->
                onSortChange.invoke(filter.availableSorts[i])
                // Runs after the callback, so the labels show what the callback left in the
                // filter. Index i picks the raw value from availableSorts, so the localized names
                // must be in the same order.
                updateUI()
                di.dismiss()
            }
            .setTitle(R.string.publication_sort)
            .setNegativeButton(R.string.action_cancel) { di: DialogInterface, _ -> di.dismiss() }
            .create()
            .show()
    }

    fun setOnSortChange(callback: (String) -> Unit) = apply {
        onSortChange = callback
    }

    fun setOnFilterOpen(callback: () -> Unit) = apply {
        onFilterOpen = callback
    }

    inner class SortingArrayAdapter(
        context: Context,
        resource: Int,
        textViewResourceId: Int,
        objects: List<String>,
        val checked: Int? = null,
    ) : ArrayAdapter<String>(context, resource, textViewResourceId, objects) {

        /**
         * Rows may be recycled views, so the font is reapplied and the check mark is set either
         * way on every call.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super
                .getView(position, convertView, parent)
                .apply {
                    findViewById<TextView>(R.id.tvTitle)
                        .setTypeface(typefaceResolver, Typeface.NORMAL)

                    findViewById<ImageView>(R.id.imgChecked).apply {
                        // A checked value of null or -1 matches no position, so no row shows the
                        // mark.
                        setIsVisible(checked != null && position == checked)
                    }
                }
        }
    }
}
