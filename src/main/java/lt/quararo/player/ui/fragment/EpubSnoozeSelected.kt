package lt.quararo.player.ui.fragment

import lt.brisarex.data.model.bottomsheet.Bottomsheet

internal class EpubSnoozeSelected(private val ui: PlayerEpubWebUI) : (Bottomsheet) -> Unit {

    /**
     * For example, 15 minutes becomes 900 seconds. A non-Int value throws.
     */
    override fun invoke(it: Bottomsheet) {
        // value is in minutes, snooze takes seconds
        ui.setSnooze(it.value as Int * 60)
        ui.snoozeModalBottomSheet.dismissNow()
    }
}
