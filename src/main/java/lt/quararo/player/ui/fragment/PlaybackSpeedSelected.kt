/*
 * Handles a pick in the playback speed sheet: it shows the title, updates the spoken description
 * and announces it, saves the speed, passes it to the page's app_setRate script and closes the
 * sheet.
 */
package lt.quararo.player.ui.fragment

import android.view.View
import lt.brisarex.R
import lt.brisarex.data.model.bottomsheet.Bottomsheet

internal class PlaybackSpeedSelected(
    private val ui: PlayerDaisyWebUI,
    private val view: View
) : (Bottomsheet) -> Unit {
    override fun invoke(selected: Bottomsheet) {
        ui.viewBinding.tvSpeed.text = selected.title
        ui.viewBinding.tvSpeed.contentDescription =
            ui.getString(R.string.player_playback_speed_value_description, selected.value)
        view.announceForAccessibility(ui.getString(R.string.player_playback_speed_value_selected, selected.value))
        // Both this cast and the one on the next line throw ClassCastException unless the sheet
        // item's value is a Float.
        ui.accessibilitySettingsStorage.setSpeed(selected.value as Float)
        ui.viewBinding.webview.evaluateJavascript("app_setRate(${selected.value as Float})") {}
        ui.playbackSpeedModalBottomSheet.dismissNow()
    }
}
