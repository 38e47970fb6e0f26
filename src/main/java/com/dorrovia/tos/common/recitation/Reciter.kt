package com.dorrovia.tos.common.recitation

import com.dorrovia.tos.common.Constants
import java.util.Locale

/**
 * One reciter. The sura audio lives under audioFolder as "001.mp3" to "114.mp3"; the ayah timing
 * database, when the reciter has one, is timingDatabaseFile.
 */
data class Reciter(
    val name: String,
    val nameBn: String,
    val codeName: String,
    val isHighlightingSupported: Boolean,
    val apiAudioBaseUrl: String,
    val apiTimestampUrl: String,
) {
    val audioFolder: String get() = Constants.QURAN_AUDIO_ROOT_DIR + codeName + "/sura/"

    val timingDatabaseFile: String get() = Constants.QURAN_AUDIO_ROOT_DIR + "timing/" + codeName + ".db"

    fun getPathFor(sura: Int): String = audioFolder + String.format(Locale.US, "%03d", sura) + ".mp3"
}
