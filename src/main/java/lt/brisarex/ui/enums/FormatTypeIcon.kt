/*
 * Holds integer codes for file formats, one per format, running from 1 to 11 with no value
 * repeated.
 */
package lt.brisarex.ui.enums

/**
 * File format icons mapping
 */
object FormatTypeIcon {
    const val MP3 =  1
    const val DAISY_SOUND = 2
    const val DAISY_SOUND_WITH_TEXT = 3
    const val DAISY_TEXT = 4
    const val DAISY_XML = 5
    val EPUB_TEXT = 6
    const val OTHER_TEXT_DOCS = 7
    const val PDF = 8
    const val MP4 = 9
    const val BRF = 10
    val EPUB_TEXT_WITH_SOUND = 11
}
