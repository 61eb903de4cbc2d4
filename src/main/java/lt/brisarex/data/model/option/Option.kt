/*
 * Option holds a view type, an OptionType tag, resource ids, count text and an isLast flag, all
 * nullable with defaults.
 */
package lt.brisarex.data.model.option

import lt.brisarex.data.model.view.BindableViewType

data class Option(
    val viewType: BindableViewType? = null,
    val optionType: OptionType? = null,
    val iconId: Int? = 0,
    val titleId: Int? = 0,
    val count: String? = null,
    val contentDescriptionId: Int? = null,
    val isLast: Boolean? = false
)
