/*
 * A list item view that inflates its binding into itself and stores a tap handler that receives a
 * model of any type. The handler setter returns the view itself, so configuration calls can be
 * chained after creation.
 */
package lt.quararo.player.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import lt.brisarex.data.model.bookmark.Bookmark
import lt.brisarex.ui.view.BindableView
import lt.quararo.player.databinding.ViewSearchItemBinding
import org.koin.core.component.KoinComponent

class SearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : BindableView<Any>(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    internal val viewBinding: ViewSearchItemBinding =
        ViewSearchItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The handler starts as a no-op, so the item ignores taps until one is assigned; assigning
     * again replaces it.
     */
    private var onTouchCallback: (Any) -> Unit = {}

    fun onTouchCallback(touchCallback: (Any) -> Unit) =
        apply {
            onTouchCallback = touchCallback
        }

    override fun bind(model: Any, position: Int) {
    }

    private fun getIndex(bookmark: Bookmark) =
        StringBuilder().apply {
            append(bookmark.sectorIndex.toString())
            if ((bookmark.sectorIndex ?: 0) < 10) {
                insert(0, '0')
            }
        }.toString()
}
