package com.dorrovia.utils.downloader.downloader_callbacks

import android.app.Activity
import android.util.Log
import com.dorrovia.utils.downloader.download_progressBar.DownloadProgressBar
import com.dorrovia.utils.downloader.downloder_zip.ZipDataDownloader
import java.io.File

/**
 * Downloads baseUrl + fileName + ".zip" with a progress dialog and unzips it into rootFolder
 * (which ends with a separator); complete once unzipped. Closing the dialog cancels the download
 * and ends in onProcessCancelled. folderName names the kind of download in the log.
 */
open class ZipDownloaderCallbacks(
    protected val activity: Activity,
    protected val rootFolder: String,
    protected val fileName: String,
    protected val baseUrl: String,
    private val folderName: String,
    protected val callback: Callback
) {
    /**
     * The database the zip holds (rootFolder/fileName.db) already there gets onExists instead.
     */
    fun downloadData() {
        if (isDatabaseThere()) callback.onExists() else download(baseUrl)
    }

    protected fun isDatabaseThere() = File(rootFolder, "$fileName.db").exists()

    protected fun download(url: String) {
        Log.d("DREG_DOWNLOAD", "$folderName: $url$fileName.zip -> $rootFolder")
        lateinit var listener: CallbackListener
        lateinit var downloader: ZipDataDownloader
        val progressBar = DownloadProgressBar.Builder(activity).setCloseListener {
            listener.isCancelled = true
            downloader.cancelDownload()
            callback.onProcessCancelled()
        }.build()
        listener = CallbackListener(callback, true, progressBar)
        downloader = ZipDataDownloader(rootFolder, fileName, url, listener)
        progressBar.show()
        downloader.startDownload()
    }
}
