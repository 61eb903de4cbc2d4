/*
 * Maps each playback speed option to its float multiplier.
 */
package lt.brisarex.data.model.player

enum class PlaybackSpeedType(val value: Float) {
    ZeroPointFive(0.5f),
    One(1.0f),
    OnePointFive(1.25f),
    Two(1.5f),
    TwoPointFive(2.0f);

    companion object {
        /**
         * Needs an exact float match, so any value not listed, such as 0.75f, yields null.
         */
        fun fromFloat(value: Float): PlaybackSpeedType? = values().find { it.value == value }
    }
}
