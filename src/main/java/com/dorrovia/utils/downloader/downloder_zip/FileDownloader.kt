/*
 * Downloads one file with PRDownloader into filePath and passes start, progress, success and
 * failure on to an OnProgressListenerFile. Finished .zip files go to UnZipper on the AsyncTask
 * thread pool. download() must run first, because it builds the request and stores downloadId,
 * which cancelDownload needs; only then is the listener told that the download started. On
 * completion, downloadSuccess is reported before any unzip begins, so the listener sees success
 * first and then whatever the unzipper reports.
 */
package com.dorrovia.utils.downloader.downloder_zip

import android.os.AsyncTask
import android.util.Log
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.dorrovia.utils.unZipRar.UnZipper

class FileDownloader(
    private val downloadUrl: String,
    private val filePath: String,
    private val fileName : String,
    private val extension : String,
    private val onProgressListenerFile: OnProgressListenerFile
) {
    private val fileNameWithExtension = "$fileName$extension"
    /**
     * This is plain concatenation, so it only names the file PRDownloader writes when filePath
     * ends with a path separator.
     */
    private val fullFile = filePath+fileNameWithExtension
    /**
     * Stays null until download() runs, and cancelDownload does nothing while it is null.
     */
    var downloadId: Int? = null
        private set

    fun download() {
            startDownload()
            onProgressListenerFile.startDownload()
    }

    private fun startDownload() {
        Log.d("PRDOWNLOAD", "startDownload: \n"+
            """
            $downloadUrl
            $filePath
            ${fileNameWithExtension}
        """.trimIndent())


        downloadId = PRDownloader.download(downloadUrl, filePath, fileNameWithExtension)
            .build()
            .setOnStartOrResumeListener {
            }
            .setOnPauseListener {
            }
            .setOnCancelListener {
               afterCancelOrError()
            }
            .setOnProgressListener { progress ->
               if (progress != null){
                   // The percentage is truncated toward zero, e.g. 512 of 2048 bytes gives 25.
                   val value : Int = ((progress.currentBytes.toDouble() / progress.totalBytes.toDouble()) * 100).toInt()
                   Log.d("DREG_PROGRESS", "totalBytes: "+progress.totalBytes)
                   Log.d("DREG_PROGRESS", "currentBytes: "+progress.currentBytes)
                   Log.d("DREG_PROGRESS", "progress: "+value)
                   onProgressListenerFile.downloadProgress(value,progress.totalBytes)
               }
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    onProgressListenerFile.downloadSuccess()
                    // An exact, case-sensitive match that includes the dot; files with any other
                    // extension are only downloaded.
                    if (extension == ".zip"){
                        UnZipper(
                            fullFile,
                            fileName,
                            filePath,
                            onProgressListenerFile
                        ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }

                override fun onError(error: Error?) {
                    Log.d("FileDownloader", """onError: 
 ${"""
                        ${error?.isConnectionError}
                        ${error?.isServerError}
                        ${error?.connectionException}
                        ${error?.serverErrorMessage}
                    """.trimIndent()}""")
                   afterCancelOrError()
                    }
            })
    }

    private fun afterCancelOrError(){
        // Cancel, download error and cancelDownload all end here with the same fixed message.
        onProgressListenerFile.downloadError("User Cancel Download")
    }
    fun cancelDownload() {
        // Pauses the stored request by its id, then reports it to the listener as a failure.
        downloadId?.let {
            PRDownloader.pause(it)
            afterCancelOrError()
        }
    }
}
