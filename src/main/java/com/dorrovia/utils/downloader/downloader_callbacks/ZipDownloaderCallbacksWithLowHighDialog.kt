package com.dorrovia.utils.downloader.downloader_callbacks

import androidx.appcompat.app.AlertDialog
import com.melvolio.quranproject.R

/**
 * ZipDownloaderCallbacks that first asks for the resolution: the zip then comes from the "low/" or
 * "high/" folder under params.baseUrl. Declining ends in onProcessCancelled.
 */
class ZipDownloaderCallbacksWithLowHighDialog(private val params: ZipDownloaderParams) : ZipDownloaderCallbacks(
    params.activity, params.rootFolder, params.fileName, params.baseUrl, params.folderName, params.callback
) {
    fun downloadDialog() {
        if (isDatabaseThere()) {
            callback.onExists()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(params.title)
            .setMessage(params.message)
            .setCancelable(false)
            .setPositiveButton(R.string.download_high_resolution) { _, _ -> download(baseUrl + "high/") }
            .setNegativeButton(R.string.download_low_resolution) { _, _ -> download(baseUrl + "low/") }
            .setNeutralButton(R.string.download_cancel) { _, _ -> callback.onProcessCancelled() }
            .show()
    }
}
