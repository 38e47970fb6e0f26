/*
 * Sends progress of a full sura audio download to the dialog. On success it dismisses the dialog
 * and plays the file with no completion callback. On error it dismisses the dialog and shows a
 * toast.
 */
package com.melvolio.quran.NewDesign

import com.melvolio.Listner.ProgressListner
import com.utils.zipDataDownloader.AudioDownloadDialog
import java.io.File

class FullSuraProgressListener(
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
