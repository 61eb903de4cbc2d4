/*
 * Translates numeric format ids into a drawable icon, a display name, a player type and play or
 * download flags, each with an overload that takes a nullable Format and forwards one of its ids.
 * Icons, names and both flags read Format.id_2, while getPlayerType and the isEpub, isDaisy and
 * isMedia checks built on it read Format.id, so the two fields are not interchangeable. A null
 * format and any unlisted id fall through to the else branch of each mapping.
 */
package lt.brisarex.resolver

import lt.brisarex.R
import lt.brisarex.data.model.publication.Format
import lt.brisarex.ui.enums.FormatTypeIcon

class FormatTypeResolver {
    companion object {


        fun resolveIcon(format: Format?): Int {
            val id = format?.id_2

            return resolveIcon(id)
        }

        /**
         * Branches are checked top to bottom, so if a FormatTypeIcon constant equals a number in
         * an earlier branch, the earlier drawable wins; null or 10 gives ic_format_brf.
         */
        fun resolveIcon(id: Int?): Int {
            return when {
                id == 1 || id == 2 -> R.drawable.ic_format_sound_recording
                id == 3 || id == FormatTypeIcon.EPUB_TEXT_WITH_SOUND -> R.drawable.ic_format_text_sound_recording
                id == 4 || id == 5 || id == FormatTypeIcon.EPUB_TEXT || id == 7 || id == 8 -> R.drawable.ic_format_text
                id == 9 -> R.drawable.ic_format_video_recording
                else -> R.drawable.ic_format_brf
            }
        }

        fun resolveName(format: Format?): String {

            val id = format?.id_2

            return resolveName(id)
        }

        /**
         * Example: 4 gives "Daisy", 10 gives "BRF", and null gives the fallback "nenustatyta".
         */
        fun resolveName(id: Int?): String {
            return when {
                id == 1 -> "Audio"
                id == 2 || id == 3 || id == 4 || id == 5 -> "Daisy"
                id == FormatTypeIcon.EPUB_TEXT_WITH_SOUND -> "Epub su įgarsinimu"
                id == FormatTypeIcon.EPUB_TEXT -> "Epub"
                id == 8 -> "PDF"
                id == 10 -> "BRF"
                id == 9 -> "Video"
                id == 7 -> "tekstas"
                else -> "nenustatyta"
            }
        }

        fun isEpub(format: Format?): Boolean {
            val type = getPlayerType(format)
            return type == PlayerType.EPUB_WEB
        }

        /**
         * Compares id_2 directly instead of going through getPlayerType, so it matches only the
         * plain EPUB_TEXT id and not the text-with-sound one.
         */
        fun isTextEpub(format: Format?): Boolean {
            return format != null && format.id_2 == FormatTypeIcon.EPUB_TEXT
        }

        fun isDaisy(format: Format?): Boolean {
            val type = getPlayerType(format)
            return type == PlayerType.DAISY_WEB
        }

        fun getPlayerType(format: Format?): PlayerType {
            val id = format?.id

            return getPlayerType(id)
        }

        fun isMedia(format: Format?): Boolean {
            val type = getPlayerType(format)
            return type == PlayerType.MEDIA
        }

        /**
         * Null and any id not listed, such as 1 or 9, map to MEDIA, so isMedia is true for them.
         */
        fun getPlayerType(formatId: Int?): PlayerType {
            return when {
                formatId == 2 || formatId == 3 || formatId == 5 -> PlayerType.DAISY_WEB
                formatId == 4 -> PlayerType.DAISY_TEXT
                formatId == FormatTypeIcon.EPUB_TEXT_WITH_SOUND || formatId == FormatTypeIcon.EPUB_TEXT -> PlayerType.EPUB_WEB
                formatId == 8 -> PlayerType.PDF
                formatId == 10 -> PlayerType.SAVE
                else -> PlayerType.MEDIA
            }
        }

        fun canBeDownloaded(format: Format?): Boolean {
            val formatId=format?.id_2

            return canBeDownloaded(formatId)
        }

        fun canBeDownloaded(formatId:Int?): Boolean {
            return when {
                (formatId == 4 || formatId == 5 || formatId == 3) && formatId != null -> {
                    // Daisy formats are currently downloadable as well
                    true
                }
                else -> true
            }
        }
        fun canBePlayed(format: Format?): Boolean {
            val formatId=format?.id_2

            return canBePlayed(formatId)
        }

        /**
         * Only id 10 is unplayable; null counts as playable.
         */
        fun canBePlayed(formatId:Int?): Boolean {
            return when {
                formatId == 10-> {
                    false
                }
                else -> true
            }
        }
    }

    enum class PlayerType {
        PDF,
        MEDIA,
        EXTERNAL,
        BRF,
        EPUB_WEB,
        DAISY_WEB,
        DAISY_TEXT,
        SAVE

    }
}
