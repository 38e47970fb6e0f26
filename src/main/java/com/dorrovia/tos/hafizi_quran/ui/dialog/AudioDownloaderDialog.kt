/*
 * Downloads one surah's audio for a reciter together with that reciter's zipped timing database,
 * and runs onSuccess only after both downloads have ended. Without a network it shows a toast and
 * starts nothing. Both downloads report through their own Callback, and each handler posts its
 * work to the main looper, so the progress bar and the shared pending counter are only touched on
 * the main thread. The progress bar follows only the audio download, and closing it cancels only
 * that download.
 */
package com.dorrovia.tos.hafizi_quran.ui.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import com.dorrovia.tos.common.recitation.Reciter
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.downloader.download_progressBar.DownloadProgressBar
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksBackground
import com.melvolio.core_module.localization.Constants

class AudioDownloaderDialog(
    private val suraID: Int,
    private val reciter: Reciter,
    private val onSuccess: () -> Unit
) {
    private lateinit var downloader: FileDownloaderCallbacksBackground
    private lateinit var callback: Callback
    /**
     * Posting through this handler keeps the UI updates and the pending countdown on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun download(context: Context) {
        if (!Utils.isNetworkAvailable(context)) {
            com.dorrovia.utils.Utils.showToast(
                context, Constants.localizedString!!.checkInternet, Toast.LENGTH_SHORT
            )
            return
        }

        val downloadProgressBar =
            DownloadProgressBar.Builder(context).setCloseListener {
                // Cancels the audio download and calls onProcessCancelled directly, so the bar is
                // dismissed and the toast shown; the timing download keeps running and onSuccess
                // never runs.
                if (::downloader.isInitialized && ::callback.isInitialized) {
                    downloader.cancelDownload()
                    callback.onProcessCancelled()
                }
            }.build()

        // The audio and the timing database download side by side; onSuccess runs once both
        // have ended, so the timing database is read only after it is unzipped.
        var pending = 2
        val onOneEnded = {
            pending -= 1
            if (pending == 0) {
                onSuccess.invoke()
                downloadProgressBar.dismiss()
            }
        }

        callback = object : Callback {
            override fun onProcessComplete() {
                handler.post { onOneEnded() }
            }

            // An audio cancel never calls onOneEnded, so pending stays above zero and onSuccess is
            // skipped.
            override fun onProcessCancelled() {
                handler.post {
                    downloadProgressBar.dismiss()
                    com.dorrovia.utils.Utils.showToast(context, "Download Canceled", Toast.LENGTH_SHORT)
                }
            }

            // The first update switches the bar from its connecting layout to its downloading
            // layout; the text assumes progress runs up to 100, e.g. 42 shows as "42/100" in
            // localized digits.
            override fun onProgressUpdate(progress: Int) {
                handler.post {
                    downloadProgressBar.updateProgress(progress)
                    downloadProgressBar.setLayoutConnectingVisibility(View.GONE)
                    downloadProgressBar.setLayoutDownloadingVisibility(View.VISIBLE)
                    val progressText = Utils.getLocalizedNumber(
                        "$progress/100",
                        Constants.localizedString
                    )
                    downloadProgressBar.setOutOfMbText(progressText)
                }
            }

            // A file already on disk counts as ended, the same as a finished download.
            override fun onExists() {
                handler.post { onOneEnded() }
            }
        }

        // The file name is the sura number padded to three digits, e.g. 7 becomes "007" and 114
        // stays "114".
        downloader = FileDownloaderCallbacksBackground(
            context,
            reciter.apiAudioBaseUrl,
            reciter.audioFolder,
            String.format("%03d", suraID),
            ".mp3",
            "QuranAudioWithoutTranslation",
            callback
        )

        // Strip the trailing file name to get the base URL and folder
        val timeStampUrl = reciter.apiTimestampUrl.replace("/[a-zA-Z]+.zip".toRegex(), "/")
        val timeStampFile = reciter.timingDatabaseFile.replace("/[a-zA-Z]+.db".toRegex(), "/")

        // This local callback shadows the property. The timing archive download never touches
        // the progress bar; its end (whichever way) lets onSuccess run once the audio is there.
        val callback = object : Callback {
            // Unlike the audio callback, every end here, cancel included, counts toward pending.
            override fun onExists() {
                Log.d("AudioDownloaderDialog", "onExists: called")
                handler.post { onOneEnded() }
            }

            override fun onProcessComplete() {
                Log.d("AudioDownloaderDialog", "onProcessComplete: done")
                handler.post { onOneEnded() }
            }

            override fun onProcessCancelled() {
                Log.d("AudioDownloaderDialog", "onProcessCancelled: canceld")
                handler.post { onOneEnded() }
            }

            override fun onProgressUpdate(progress: Int) {
                Log.d("AudioDownloaderDialog", "onProgressUpdate: $progress")
            }
        }

        // This downloader is not stored, so nothing can cancel it; it starts before the progress
        // bar is shown.
        FileDownloaderCallbacksBackground(
            context,
            timeStampUrl,
            timeStampFile,
            reciter.codeName,
            ".zip",
            "reciterTimeDb",
            callback
        ).downloadData()

        downloadProgressBar.show()
        // Started last, after the bar is visible, so its progress updates have a shown bar to
        // update.
        downloader.downloadData()
    }

    companion object {
        private const val TAG = "AudioDownloaderDialog"
    }
}
