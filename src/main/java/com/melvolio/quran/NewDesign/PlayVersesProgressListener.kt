/*
 * Forwards download progress to the dialog and log messages to the activity. When the download
 * finishes, it dismisses the dialog and plays the sura's file. On failure it dismisses the dialog
 * and shows the error.
 */
package com.melvolio.quran.NewDesign

import com.melvolio.Listner.ProgressListner
import com.melvolio.quran.MediaPlayer.MyMediaController
import com.utils.zipDataDownloader.AudioDownloadDialog
import java.io.File

class PlayVersesProgressListener(
    private val audioDownloadDialog: AudioDownloadDialog,
    private val activity: VersesListActivity,
    private val suraId: String,
    private val file: File,
    private val onCompletionListener: MyMediaController.onCompleteListner?
) : ProgressListner {
    override fun progressUpdate(progress: Int) {
        audioDownloadDialog.updateProgress(progress)
    }

    override fun message(message: String) {
        activity.showLog(message)
    }

    override fun complete() {
        audioDownloadDialog.dismiss()
        // Unlike the full-sura and translation listeners, this one passes its completion listener
        // on to playback.
        activity.playAudio(suraId, file, onCompletionListener)
    }

    override fun downloadError(message: String) {
        audioDownloadDialog.dismiss()
        activity.showToast(message)
    }
}
