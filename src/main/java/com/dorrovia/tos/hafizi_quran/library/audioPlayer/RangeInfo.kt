package com.dorrovia.tos.hafizi_quran.library.audioPlayer

/**
 * A recitation range of one sura, from ayahStarting to ayahEnding, played repeat more times after
 * the first.
 */
data class RangeInfo(
    val sura: Int,
    val suraName: String,
    val ayahStarting: Int,
    val ayahEnding: Int,
    val repeat: Int,
)
