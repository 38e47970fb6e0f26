package com.dorrovia.tos.hafizi_quran.library.audioPlayer

/**
 * The segment being played: times are milliseconds into the sura's audio; repeated counts the
 * repeats already played.
 */
data class PlayingMediaInfo(
    val mediaID: String,
    val uri: String,
    val sura: Int,
    val notificationTitle: String,
    val startingTime: Long,
    var endingTime: Long,
    val totalRepeatCount: Int,
    var repeated: Int,
)
