/*
 * Plays one sura's verses one after another through a MediaPlayerUtils supplied by the caller,
 * downloading missing files before they are played. playVerseByVerse starts a background fetch for
 * the next verse and plays startPoint via playVerses. On each completion it advances startPoint
 * and calls itself again, stopping once startPoint exceeds endPoint. Missing files are fetched
 * under a progress dialog by downloadAudio, or silently by downloadAudio2 for the look-ahead
 * verse. Playback is keyed by verse id, stopping is keyed by suraID, and PlayIconChangeInterface
 * gets false at each verse start and true at each end.
 */
package com.melvolio.hafizi_quran.detail

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.velsarix.OnCompleteListener
import com.melvolio.Listner.ProgressListner
import com.melvolio.common.MediaPlayerUtils
import com.melvolio.hafizi_quran.utils.Constants
import com.melvolio.quran.MediaPlayer.MyMediaController
import com.melvolio.quran.necessary.Utils
import com.utils.zipDataDownloader.AudioDownloadDialog
import com.utils.zipDataDownloader.AudioDownloader
import java.io.File

/**
 * The player is passed in rather than created here, so its state can be shared outside this
 * instance; startPoint and endPoint are inclusive, and startPoint grows as verses finish.
 */
class MediaKT2(private val context: Context, private val myMediaController: MediaPlayerUtils, private val suraID: String, private var startPoint: Int, private var endPoint: Int, private val playIconChangeInterface: PlayIconChangeInterface) {

    fun playVerseByVerse() {
        val TAG = "MediaKT"
        Log.e(TAG, "playVerseByVerse: ")
        // Prefetch the next verse while the current one plays
        downloadFileInBackground((startPoint + 1).toString())
        // Either bound at -1 ends the chain before anything plays.
        if (startPoint == -1 || endPoint == -1) {
            return
        }
        // Example: with 1..2, verse 1 plays, startPoint becomes 2, verse 2 plays, then startPoint
        // 3 fails this check.
        if (startPoint <= endPoint) {
            playIconChangeInterface.onDataChanged(false)
            playVerses(startPoint.toString(), object : MyMediaController.onCompleteListner {
                override fun onComplete() {
                    playIconChangeInterface.onDataChanged(true)
                    // The increment must happen before the next call, or the same verse would be
                    // chosen again; that call is made from inside the completion callback.
                    startPoint++
                    playVerseByVerse()
                }
            })
        }
    }

    private fun playVerses(mainVerseId: String, onCompletionListener: MyMediaController.onCompleteListner) {
        val TAG = "MediaKT"
        Log.e(TAG, "playVerses: $suraID")
        // The padded verse number with .mp3 names the local file and ends the download URL.
        val verseID = Utils.getThreeDigits(mainVerseId.toInt()) + ".mp3"
        val file = AudioDownloader.getAudioFilePath(suraID, verseID, false, false, Constants.RECITER_FOLDER)
        if (file.exists()) {
            playAudio(mainVerseId, file, onCompletionListener)
        } else {
            if (!Utils.isNetworkAvailable(context)) {
                showToast("You are Not Connected with Internet")
                return
            }
            // The URL is the reciter base, sura id and file name joined directly.
            val url: String = Constants.RECITER_URL + suraID + verseID
            Log.e(TAG, "---$url")
            val builder = AudioDownloadDialog.Builder(context)
            builder.setCloseListner{}
            val dialog = builder.build()
            dialog.show()
            // Only complete() continues the chain by playing the file; an error dismisses the
            // dialog, shows the message and leaves the chain stopped.
            downloadAudio(url, file.toString(), object : ProgressListner {
                override fun progressUpdate(progress: Int) {
                    dialog.updateProgress(progress)
                }

                override fun downloadError(message: String) {
                    dialog.dismiss()
                    showToast(message)
                }

                override fun message(message: String) {
                }

                override fun complete() {
                    dialog.dismiss()
                    playAudio(mainVerseId, file, onCompletionListener)
                }
            })
        }
    }

    /**
     * Downloads the given verse only when it is within endPoint and not yet on disk; no dialog or
     * permission check is involved.
     */
    private fun downloadFileInBackground(mainVersesId: String) {
        val TAG = "MediaKT"
        Log.e(TAG, "downloadFileInBackground: ")
        if (mainVersesId.toInt() <= endPoint) {
            val verseID = Utils.getThreeDigits(mainVersesId.toInt()) + ".mp3"
            val file = AudioDownloader.getAudioFilePath(suraID, verseID, false, false, Constants.RECITER_FOLDER)
            if (!file.exists()) {
                val url: String = Constants.RECITER_URL + suraID + verseID
                downloadAudio2(url, file.toString(), object : ProgressListner {
                    override fun progressUpdate(progress: Int) {
                        TODO("Not yet implemented")
                    }

                    override fun message(message: String) {
                        TODO("Not yet implemented")
                    }

                    override fun complete() {
                        Log.e(TAG, "complete: ")
                        downloadFileInBackground(mainVersesId.toInt().toString())
                    }
                })
            }
        }
    }

    /**
     * On Android M and later, a missing storage permission (request code 11) is sent to
     * downloadError; otherwise, with a network present, an AsyncTask on the thread pool does the
     * transfer.
     */
    private fun downloadAudio(url: String, destinationPath: String, progressListner: ProgressListner) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!com.utils.Utils.checkPermissions(context as Activity, com.utils.Constants.STORAGE_PERMISSION, 11)) {
                progressListner.downloadError("Storage permission is required to download audio")
                return
            }
        }
        if (com.utils.Utils.isNetworkAvailable(context)) {
            AudioDownloader(url, destinationPath, progressListner).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Keeps only the newest background task, overwritten on every downloadAudio2 call.
     */
    private var downloadTask: BaseDownloadTask? = null

    /**
     * Creates the task through AudioDownloader, starts it, and attaches a FileDownloader listener
     * that logs each event.
     */
    private fun downloadAudio2(url: String, destinationPath: String, progressListner: ProgressListner) {
        if (com.utils.Utils.isNetworkAvailable(context)) {
            downloadTask = AudioDownloader(url, destinationPath, progressListner).downloadAudio2()
            downloadTask?.start()
            val TAG = "MediaKT"
            downloadTask?.setListener(object : FileDownloadLargeFileListener() {
                override fun pending(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                    Log.e(TAG, "pending: ")
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                    Log.e(TAG, "progress: ")
                }

                override fun completed(task: BaseDownloadTask?) {
                    Log.e(TAG, "completed: Downloaded")
                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
                    Log.e(TAG, "paused: ")
                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    Log.e(TAG, "error: ")
                }

                override fun warn(task: BaseDownloadTask?) {
                    Log.e(TAG, "warn: warn")
                }
            })
        }
    }

    /**
     * Passes the verse id, absolute path and file name to the shared player, and adapts its
     * OnCompleteListener to the MyMediaController listener the chain uses; a null listener is
     * skipped.
     */
    internal fun playAudio(id: String, file: File, onCompletionListener: MyMediaController.onCompleteListner?) {
        Log.e("TAGGGGGG", "playAudio: $id")
        myMediaController.play(id, file.absolutePath.toString(), file.name, object : OnCompleteListener {
            override fun onComplete() {
                Log.e("TAGGGGGG", "onComplete")
                onCompletionListener?.onComplete()
            }
        })
    }

    /**
     * Stop is keyed by suraID, the one id this instance holds for its whole range.
     */
    fun stopAudio() {
        myMediaController.stop(suraID)
    }

    internal fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
