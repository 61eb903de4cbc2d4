/*
 * Handles a snooze pick by passing its Int value times 60 to setSnooze (5 gives 300), then closes
 * the sheet.
 */
package lt.quararo.player.ui.fragment

import lt.brisarex.data.model.bottomsheet.Bottomsheet

internal class SnoozeSelected(
    private val ui: PlayerDaisyWebUI
) : (Bottomsheet) -> Unit {
    override fun invoke(selected: Bottomsheet) {
        ui.setSnooze((selected.value as Int) * 60)
        ui.snoozeModalBottomSheet.dismissNow()
    }
}
