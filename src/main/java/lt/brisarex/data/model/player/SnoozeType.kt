/*
 * Snooze options, each carrying its length in minutes.
 */
package lt.brisarex.data.model.player

enum class SnoozeType(val value: Int) {
    None(0),
    FifteenMinutes(15),
    ThirtyMinutes(30),
    FortyMinutes(45),
    SixtyMinutes(60);

    companion object {
        /**
         * Returns null for minutes not listed, e.g. 20.
         */
        fun fromInt(value: Int): SnoozeType? = values().find { it.value == value }
    }
}
