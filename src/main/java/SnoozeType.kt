/**
 * Maps snooze choices to minute counts; fromInt returns the entry with a matching value, or null.
 */
enum class SnoozeType(val value: Int) {
    None(0),
    Minute(1),
    FifteenMinutes(15),
    ThirtyMinutes(30),
    FortyMinutes(45),
    SixtyMinutes(60);

    companion object {
        fun fromInt(value: Int) = SnoozeType
            .values()
            .firstOrNull {
                it.value == value
            }
    }
}
