package com.dorrovia.utils.downloader.downloader_callbacks

import android.content.Context
import android.util.Log
import android.view.View
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.dorrovia.utils.downloader.download_progressBar.DownloadProgressBar
import com.dorrovia.utils.downloader.downloder_zip.FileDownloader
import java.io.File
import java.util.Locale

/**
 * Downloads baseUrl + fileName + extension into rootFolder (which ends with a separator) with no
 * dialog; a ".zip" is unzipped there and counts as complete once unzipped. folderName names the
 * kind of download in the log.
 */
open class FileDownloaderCallbacksBackground(
    protected val context: Context,
    private val baseUrl: String,
    protected val rootFolder: String,
    protected val fileName: String,
    protected val extension: String,
    private val folderName: String,
    protected val callback: Callback
) {
    private var fileDownloader: FileDownloader? = null
    private var listener: CallbackListener? = null

    /**
     * A file already in rootFolder under the same name gets onExists and no download.
     */
    open fun downloadData() {
        if (isFileThere()) callback.onExists() else start(null)
    }

    protected fun isFileThere() = File(rootFolder, fileName + extension).exists()

    protected fun start(progressBar: DownloadProgressBar?) {
        val url = baseUrl + fileName + extension
        Log.d("DREG_DOWNLOAD", "$folderName: $url -> $rootFolder")
        val listener = CallbackListener(callback, extension == ".zip", progressBar)
        this.listener = listener
        fileDownloader = FileDownloader(url, rootFolder, fileName, extension, listener).also { it.download() }
    }

    /**
     * Stops the download. The callback is not told: the caller is the one cancelling.
     */
    fun cancelDownload() {
        listener?.isCancelled = true
        fileDownloader?.cancelDownload()
    }
}

/**
 * Turns the downloader's events into Callback calls and shows them on the progress bar, if any.
 * When waitForUnzip, completion is the end of unzipping. A download stopped through isCancelled
 * is reported neither as cancelled nor, when it finished just before the cancel, as complete.
 */
internal class CallbackListener(
    private val callback: Callback,
    private val waitForUnzip: Boolean,
    private val progressBar: DownloadProgressBar?
) : OnProgressListenerFile {
    var isCancelled = false

    override fun startDownload() {}

    override fun downloadProgress(progress: Int, totalFileSize: Double) {
        progressBar?.apply {
            setLayoutConnectingVisibility(View.GONE)
            setLayoutDownloadingVisibility(View.VISIBLE)
            updateProgress(progress)
            val mb = totalFileSize / (1024 * 1024)
            setOutOfMbText(String.format(Locale.US, "%.2f/%.2f MB", mb * progress / 100, mb))
        }
        callback.onProgressUpdate(progress)
    }

    override fun downloadSuccess() {
        if (!waitForUnzip && !isCancelled) finish(true)
    }

    override fun downloadError(message: String?) {
        if (!isCancelled) finish(false)
    }

    override fun unZipStart() {}

    override fun unZipSuccess() {
        if (!isCancelled) finish(true)
    }

    override fun unZipError(message: String?) {
        if (!isCancelled) finish(false)
    }

    private fun finish(completed: Boolean) {
        progressBar?.dismiss()
        if (completed) callback.onProcessComplete() else callback.onProcessCancelled()
    }
}
