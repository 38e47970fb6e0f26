/*
 * Asks before downloading. downloadDialog reports an existing file at once; otherwise it shows a
 * non-cancellable confirmation. Its positive button starts the download with the progress dialog,
 * and its negative button reports onProcessCancelled. The inherited downloadData still downloads
 * without asking.
 */
package com.dorrovia.utils.downloader.downloader_callbacks

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.melvolio.quranproject.R

/**
 * FileDownloaderCallbacks that first asks (title, message); declining ends in onProcessCancelled.
 * isPriority is kept for its callers: every download here starts at once.
 */
class FileDownloaderCallbacksWithDialog(
    private val activity: Activity,
    baseUrl: String,
    rootFolder: String,
    fileName: String,
    extension: String,
    private val title: String,
    private val message: String,
    folderName: String,
    val isPriority: Boolean = false,
    callback: Callback
) : FileDownloaderCallbacks(activity, baseUrl, rootFolder, fileName, extension, folderName, callback) {

    fun downloadDialog() {
        // The check runs before the dialog is built, so the user is never asked about a file that
        // already exists.
        if (isFileThere()) {
            callback.onExists()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.download_button) { _, _ -> startWithProgressBar() }
            .setNegativeButton(R.string.download_cancel) { _, _ -> callback.onProcessCancelled() }
            .show()
    }
}
