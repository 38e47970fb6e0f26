/*
 * Confirms before a zip download. downloadDialog reports onExists when the database file is
 * present; otherwise it asks. The positive button downloads from params.baseUrl, and the negative
 * button reports onProcessCancelled.
 */
package com.dorrovia.utils.downloader.downloader_callbacks

import androidx.appcompat.app.AlertDialog
import com.melvolio.quranproject.R

/**
 * ZipDownloaderCallbacks that first asks (params.title, params.message); declining ends in
 * onProcessCancelled.
 */
class ZipDownloaderCallbacksWithDialog(private val params: ZipDownloaderParams) : ZipDownloaderCallbacks(
    params.activity, params.rootFolder, params.fileName, params.baseUrl, params.folderName, params.callback
) {
    fun downloadDialog() {
        if (isDatabaseThere()) {
            callback.onExists()
            return
        }
        // setCancelable(false) stops back presses and outside taps from closing the dialog without
        // either outcome being reported.
        AlertDialog.Builder(activity)
            .setTitle(params.title)
            .setMessage(params.message)
            .setCancelable(false)
            .setPositiveButton(R.string.download_button) { _, _ -> download(baseUrl) }
            .setNegativeButton(R.string.download_cancel) { _, _ -> callback.onProcessCancelled() }
            .show()
    }
}
