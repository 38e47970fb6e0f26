package com.dorrovia.tos.quran.media_player_utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.PlayingMediaInfo
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.utils.callbacks.OnCompleteListener

/**
 * The verse list's player (API 21 and above). It plays through the media service with the page
 * reader's player popup, and for a sura file it follows the reciter's timing: the playing ayah's
 * row is highlighted, and the chosen ayah range is played, then repeated repeat more times.
 */
class MediaPlayerUtils(
    context: Context,
    private val activity: Activity,
    suraId: String,
    playerLayout: View,
    bottomLayout: View
) {
    private val player = com.dorrovia.tos.hafizi_quran.media.MediaPlayerUtils(
        context, activity as LifecycleOwner, suraId, playerLayout, bottomLayout
    )
    private var recitationTimes: List<RecitationTime>? = null
    private var ayahStarting = 1
    private var ayahEnding = Int.MAX_VALUE
    private var repeat = 0

    // Rows are 0-based, so ayah 5 is row 4; no ayah clears the highlight.
    private val highlighter = AudioHighlightMediator({ recitationTimes }) { ayahInfo ->
        (activity as? VersesListActivity)?.run {
            if (ayahInfo == null) clearRecyclerViewPosition() else setRecyclerViewPosition(ayahInfo.ayah - 1)
        }
    }

    fun create() {
        player.create()
        player.setAudioHighlightMediator(highlighter)
    }

    /**
     * A sura file plays the range set last (by default the whole sura); translation audio has no
     * timing, so it plays whole and highlights nothing.
     */
    fun play(folderName: String, filePath: String, fileName: String, isTransltion: Boolean) {
        highlighter.reset()
        player.stop(folderName)
        if (isTransltion) {
            player.play(folderName, filePath, fileName)
            return
        }
        val sura = folderName.toInt()
        highlighter.getDataFor(sura)
        val starting = highlighter.getStartingTimeFor(AyahInfo(0, sura, ayahStarting))
        // No next ayah (the last one, or no timing) means the range runs to the end of the file.
        val ending = highlighter.getEndingTimeFor(AyahInfo(0, sura, ayahEnding)).takeIf { it > 0 } ?: 10000000L
        highlighter.lockUiNotifierFor(starting)
        player.startPlaying(PlayingMediaInfo(folderName, filePath, sura, fileName, starting, ending, repeat, 0))
    }

    /**
     * One file played whole; onCompleteListener is told when it ends.
     */
    fun play(folderName: String, filePath: String, fileName: String, onCompleteListener: OnCompleteListener) {
        highlighter.reset()
        player.play(folderName, filePath, fileName, object : com.melvolio.core_module.media_player.OnCompleteListener {
            override fun onComplete() = onCompleteListener.onComplete()
        })
    }

    fun stop(suraId: String) = player.stop(suraId)

    fun setReciterTimes(recitationTimes: List<RecitationTime>?) = setReciterTimes(recitationTimes, 0)

    /**
     * startPosition is the row of the ayah the next sura play starts from.
     */
    fun setReciterTimes(recitationTimes: List<RecitationTime>?, startPosition: Int) {
        this.recitationTimes = recitationTimes
        ayahStarting = startPosition + 1
    }

    fun setRepeatInformation(ayahStarting: Int, ayahEnding: Int, repeat: Int) {
        this.ayahStarting = ayahStarting
        this.ayahEnding = ayahEnding
        this.repeat = repeat
    }

    fun clearReciterTimes() {
        recitationTimes = null
        setRepeatInformation(1, Int.MAX_VALUE, 0)
    }
}
