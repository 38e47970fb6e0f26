/*
 * Adds a progress dialog to the background downloader. downloadData either reports an existing
 * file or builds a dialog, shows it and starts a download bound to it. The dialog's close button
 * cancels the download and reports onProcessCancelled.
 */
package com.dorrovia.utils.downloader.downloader_callbacks

import android.content.Context
import com.dorrovia.utils.downloader.download_progressBar.DownloadProgressBar

/**
 * FileDownloaderCallbacksBackground with a progress dialog; closing the dialog cancels the
 * download and ends in onProcessCancelled.
 */
open class FileDownloaderCallbacks(
    context: Context,
    baseUrl: String,
    rootFolder: String,
    fileName: String,
    extension: String,
    folderName: String,
    callback: Callback
) : FileDownloaderCallbacksBackground(context, baseUrl, rootFolder, fileName, extension, folderName, callback) {

    override fun downloadData() {
        if (isFileThere()) callback.onExists() else startWithProgressBar()
    }

    protected fun startWithProgressBar() {
        // cancelDownload marks the listener as cancelled before the callback is told, so events
        // that arrive after the close are not reported as well.
        val progressBar = DownloadProgressBar.Builder(context).setCloseListener {
            cancelDownload()
            callback.onProcessCancelled()
        }.build()
        progressBar.show()
        start(progressBar)
    }
}
