/*
 * Applies a speed picked in the bottom sheet: updates the speed label and its spoken description,
 * announces the change, saves the speed, sends it to the web player and closes the sheet.
 */
package lt.quararo.player.ui.fragment

import android.view.View
import lt.brisarex.R
import lt.brisarex.data.model.bottomsheet.Bottomsheet

internal class EpubPlaybackSpeedSelected(
    private val ui: PlayerEpubWebUI,
    private val view: View
) : (Bottomsheet) -> Unit {

    override fun invoke(it: Bottomsheet) {
        ui.viewBinding.tvSpeed.text = it.title
        ui.viewBinding.tvSpeed.contentDescription = ui.getString(
            R.string.player_playback_speed_value_description,
            it.value
        )
        view.announceForAccessibility(
            ui.getString(
                R.string.player_playback_speed_value_selected,
                it.value
            )
        )

        // The value must be a Float, otherwise the cast throws before the speed is saved or sent.
        ui.accessibilitySettingsStorage.setSpeed(it.value as Float)

        ui.viewBinding.webview.evaluateJavascript("app_setRate(${it.value as Float})") { }
        ui.playbackSpeedModalBottomSheet.dismissNow()
    }

}
