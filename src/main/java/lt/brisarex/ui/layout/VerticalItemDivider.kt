/*
 * Material divider for vertical lists, six pixels thick with equal start and end insets, drawn
 * between items but not after the last.
 */
package lt.brisarex.ui.layout

import android.content.Context
import com.google.android.material.divider.MaterialDividerItemDecoration
import lt.brisarex.extension.getToPx

class VerticalItemDivider(context: Context) :
    MaterialDividerItemDecoration(context, MaterialDividerItemDecoration.VERTICAL) {

    init {
        isLastItemDecorated = false
        dividerThickness = 6
        dividerInsetStart = 10f.getToPx().toInt()
        dividerInsetEnd = dividerInsetStart
    }

}
