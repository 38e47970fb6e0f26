/*
 * Relays download events for a recitation audio file to the bottom bar and the verses activity.
 * Progress and cancellation only update the bar through the helper's extension functions.
 * Completion also passes the range and file to the activity and records a reciter count.
 */
package com.dorrovia.tos.quran

import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
import com.dorrovia.utils.counter.CounterAction
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.melvolio.quranproject.databinding.QuranLayoutBottomBarBinding

import java.io.File

internal class AudioWithoutTranslationCallback(
    private val helper: AudioDownloadHelper,
    private val binding: QuranLayoutBottomBarBinding,
    private val activity: VersesListActivity,
    private val rangeInfo: RangeInfo,
    private val fileNameStr: String,
    private val suraID: String,
    private val file: File
) : Callback {
    /**
     * A file that already exists triggers nothing here.
     */
    override fun onExists() {}

    override fun onProcessCancelled() {
        with(helper) { binding.onDownloadError() }
    }

    override fun onProgressUpdate(progress: Int) {
        with(helper) { binding.updatingProgress(progress) }
    }

    override fun onProcessComplete() {
        with(helper) { binding.afterCompleteDownload() }
        // The activity's recitation times are set from the range before it receives the downloaded
        // file.
        activity.setRecitationTimes(rangeInfo)
        activity.afterDownloadComplete(
            fileNameStr,
            suraID,
            file,
            false
        )
        CounterAction(activity.context).reciter(true)
    }

}
