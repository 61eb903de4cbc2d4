/*
 * Shows a read-book count that switches between an all-time figure and a by-year figure through
 * two toggle buttons. The selected state of the buttons is the only record of which interval is
 * active: the click listeners flip it, and updateCount reads it to pick the figure from data. Data
 * arrives either through bind or by assigning data directly, and both paths refresh the text. An
 * optional callback, set with setOnIntervalChange, is told on each button click.
 */
package lt.quararo.profile.ui.view

import android.content.Context
import android.util.AttributeSet
import lt.brisarex.data.model.user.ReadBookCount
import lt.brisarex.data.model.user.UserProfileDataInterval
import lt.brisarex.extension.setTypeface
import lt.brisarex.ui.view.BindableView
import lt.quararo.profile.databinding.ViewBooksReadCountBinding
import org.koin.core.component.KoinComponent

class BindableBooksReadCountView(
    context: Context,
    defaultInterval: UserProfileDataInterval,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BindableView<Any>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    val viewBinding: ViewBooksReadCountBinding =
        ViewBooksReadCountBinding.inflate(inflater, this, true)

    /**
     * Assigning here, including from bind, redraws the count at once; null leaves the text that is
     * already shown.
     */
    var data: ReadBookCount? = null
        set(value) {
            field = value
            updateCount()
        }

    private var onIntervalChangeCallback: ((UserProfileDataInterval) -> Unit)? = null

    init {
        with(viewBinding) {
            buttonByYear.setTypeface(typefaceResolver)
            buttonAllTime.setTypeface(typefaceResolver)
            tvBooksRead.setTypeface(typefaceResolver)
            tvBooksReadValue.setTypeface(typefaceResolver)
            // With ByYear as the default only buttonByYear starts selected, so updateCount shows
            // byYear until the user picks AllTime.
            buttonByYear.isSelected = defaultInterval == UserProfileDataInterval.ByYear
            buttonAllTime.isSelected = defaultInterval == UserProfileDataInterval.AllTime

            buttonAllTime.setOnClickListener {
                // The callback fires before the selection flips, and it also fires when AllTime is
                // already selected.
                onIntervalChangeCallback?.invoke(UserProfileDataInterval.AllTime)
                buttonAllTime.isSelected = true
                buttonByYear.isSelected = false
                updateCount()
            }
            buttonByYear.setOnClickListener {
                onIntervalChangeCallback?.invoke(UserProfileDataInterval.ByYear)
                buttonAllTime.isSelected = false
                buttonByYear.isSelected = true
                updateCount()
            }
        }
    }

    override fun bind(model: Any, position: Int) {
        super.bind(model, position)
        data = model as? ReadBookCount
    }

    /**
     * Whenever buttonAllTime is not selected the byYear figure is shown, whichever interval was
     * passed as the default.
     */
    private fun updateCount() {
        data?.let { data ->
            if (viewBinding.buttonAllTime.isSelected) {
                viewBinding.tvBooksReadValue.text = data.allTime.toString()
            } else {
                viewBinding.tvBooksReadValue.text = data.byYear.toString()
            }
        }
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setOnIntervalChange(callback: (UserProfileDataInterval) -> Unit): BindableBooksReadCountView {
        this.onIntervalChangeCallback = callback
        return this
    }
}
