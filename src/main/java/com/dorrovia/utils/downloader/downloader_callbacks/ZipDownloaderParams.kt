package com.dorrovia.utils.downloader.downloader_callbacks

import android.app.Activity

/**
 * What the zip download dialogs need: the zip is baseUrl + fileName + ".zip", unzipped into
 * rootFolder (which ends with a separator); title and message are the dialog's texts.
 */
data class ZipDownloaderParams(
    val activity: Activity,
    val rootFolder: String,
    val fileName: String,
    val baseUrl: String,
    val title: String,
    val message: String,
    val folderName: String,
    val isPriority: Boolean,
    val callback: Callback
)
