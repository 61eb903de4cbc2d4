/*
 * Splits a count of seconds into hours, minutes and seconds, giving either a zero-padded clock
 * string or a comma-joined list of localized parts.
 */
package lt.brisarex.formatter

import android.content.Context
import lt.brisarex.R

object DurationFormatter {
  /**
   * Format's seconds to - "00:00:00"
   */
  fun getFormatted(duration: Int): String {
    val hours = duration / 3600
    val minutes = (duration % 3600) / 60
    val seconds = duration % 60
    // Hours do not wrap at 24, so 90061 gives "25:01:01".
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
  }

    /**
     * Formats seconds to a localized description of hours, minutes and seconds
     */
    fun getFormattedDescription(duration: Int, context: Context): String {
      val hours = duration / 3600
      val minutes = (duration % 3600) / 60
      val seconds = duration % 60

      val sb = mutableListOf<String>()
      // Minutes are kept whenever hours exist, even at zero, so 3605 lists hours, 0 minutes and 5
      // seconds; seconds are always added.
      if (hours > 0) {
        sb.add(context.getString(R.string.general_duration_hours_description, hours))
        sb.add(context.getString(R.string.general_duration_minutes_description, minutes))
      } else if (minutes > 0) {
        sb.add(context.getString(R.string.general_duration_minutes_description, minutes))
      }
      sb.add(context.getString(R.string.general_duration_seconds_description, seconds))
      return sb.joinToString(", ")
    }
}
