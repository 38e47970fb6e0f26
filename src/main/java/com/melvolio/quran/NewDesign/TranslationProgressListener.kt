/*
 * Shows progress of a translation download in the dialog and sends messages to the log. On success
 * it closes the dialog and plays the sura's file with no completion callback. On failure it closes
 * the dialog and shows a toast.
 */
package com.melvolio.quran.NewDesign

import com.melvolio.Listner.ProgressListner
import com.utils.zipDataDownloader.AudioDownloadDialog
import java.io.File

class TranslationProgressListener(
    private val audioDownloadDialog: AudioDownloadDialog,
    private val activity: VersesListActivity,
    private val suraId: String,
    private val file: File
) : ProgressListner {
    override fun progressUpdate(progress: Int) {
        audioDownloadDialog.updateProgress(progress)
    }

    override fun message(message: String) {
        activity.showLog(message)
    }

    override fun complete() {
        audioDownloadDialog.dismiss()
        activity.playAudio(suraId, file, null)
    }

    override fun downloadError(message: String) {
        audioDownloadDialog.dismiss()
        activity.showToast(message)
    }
}
