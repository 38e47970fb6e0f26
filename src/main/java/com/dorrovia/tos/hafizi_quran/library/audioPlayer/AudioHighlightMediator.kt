package com.dorrovia.tos.hafizi_quran.library.audioPlayer

import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo

/**
 * Follows the playing ayah from the reciter's timing data and reports each change. Times are
 * milliseconds into the sura's audio; an ayah runs from its own time to the next ayah's.
 */
class AudioHighlightMediator(
    private val timestampsFor: (sura: Int) -> List<RecitationTime>?,
    private val onAyahChanged: (AyahInfo?) -> Unit,
) {
    private var sura = 0
    private var timestamps: List<RecitationTime> = listOf()
    private var currentIndex = -1
    private var lockedUntil = -1L
    private var isPlaying = false

    /** Start of the ayah after the playing one, or the playing one's start at the last ayah. */
    val nextAyahStart: Long
        get() = (timestamps.getOrNull(currentIndex + 1) ?: timestamps.getOrNull(currentIndex))?.time ?: 0

    /** Start of the ayah before the playing one, or the first ayah's start. */
    val previousAyahStart: Long
        get() = timestamps.getOrNull((currentIndex - 1).coerceAtLeast(0))?.time ?: 0

    fun reset() {
        sura = 0
        timestamps = listOf()
        currentIndex = -1
        lockedUntil = -1
    }

    fun getDataFor(sura: Int) {
        this.sura = sura
        timestamps = timestampsFor(sura)?.sortedBy { it.ayah } ?: listOf()
    }

    fun getStartingTimeFor(ayahInfo: AyahInfo): Long =
        timestamps.find { it.ayah == ayahInfo.ayah }?.time ?: 0

    /** The next ayah's start; 0 for the last ayah, which runs to the end of the audio. */
    fun getEndingTimeFor(ayahInfo: AyahInfo): Long =
        timestamps.find { it.ayah == ayahInfo.ayah + 1 }?.time ?: 0

    /** Positions before the given time (the seek to a range start) report nothing. */
    fun lockUiNotifierFor(time: Long) {
        lockedUntil = time
    }

    /** Only positions while the player plays count; one that lands after a pause or stop does not. */
    fun currentPlayingTime(surah: Int, time: Int) {
        if (!isPlaying || surah != sura || time < lockedUntil) return
        lockedUntil = -1
        val index = indexAt(time.toLong())
        if (index != currentIndex) {
            currentIndex = index
            onAyahChanged(timestamps.getOrNull(index)?.let { AyahInfo(0, sura, it.ayah) })
        }
    }

    private fun indexAt(time: Long): Int = timestamps.indexOfLast { it.time <= time }

    fun playerStarted() {
        isPlaying = true
    }

    fun playerPaused() {
        isPlaying = false
    }

    fun playerStopped() {
        isPlaying = false
        currentIndex = -1
        onAyahChanged(null)
    }
}
