/*
 * Plays one sura's verse audio files in order, downloading any missing file from the reciter URL
 * before it is played. playVerseByVerse is the entry point: it starts a background fetch for the
 * following verse, then plays startPoint through playVerses. The completion callback of playVerses
 * advances startPoint and calls playVerseByVerse again, until startPoint passes endPoint.
 * playVerses either plays the local file or shows a progress dialog while downloadAudio fetches
 * it, and plays once the download completes. A single MyMediaController plays every file and is
 * reset before each one, and PlayIconChangeInterface gets false when a verse starts and true when
 * it ends.
 */
package com.melvolio.hafizi_quran.detail

import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.Toast
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.melvolio.Listner.ProgressListner
import com.melvolio.hafizi_quran.utils.Constants
import com.melvolio.quran.MediaPlayer.MyMediaController
import com.melvolio.quran.necessary.Utils
import com.utils.zipDataDownloader.AudioDownloadDialog
import com.utils.zipDataDownloader.AudioDownloader
import java.io.File

/**
 * startPoint and endPoint are inclusive verse numbers, and startPoint is changed in place as
 * verses finish, so after a full run it sits one past endPoint.
 */
class MediaKT(private val context: Context, private val suraID: String, private var startPoint: Int, private var endPoint: Int, private val playIconChangeInterface: PlayIconChangeInterface) {
    /**
     * One controller plays every verse of this instance; playAudio resets it before each file.
     */
    private var myMediaController: MyMediaController = MyMediaController()
    fun playVerseByVerse() {
        val TAG = "MediaKT"
        Log.e(TAG, "playVerseByVerse: ")
        // Prefetch the next verse while the current one plays
        downloadFileInBackground((startPoint + 1).toString())
        // A value of -1 in either bound ends the chain without playing anything.
        if (startPoint == -1 || endPoint == -1) {
            return
        }
        // Example: startPoint 3 and endPoint 5 play verses 3, 4 and 5; after verse 5 ends,
        // startPoint becomes 6, this check fails and the chain stops.
        if (startPoint <= endPoint) {
            playIconChangeInterface.onDataChanged(false)
            playVerses(startPoint.toString(), object : MyMediaController.onCompleteListner {
                override fun onComplete() {
                    playIconChangeInterface.onDataChanged(true)
                    // Incrementing before the recursive call is what moves the chain forward; that
                    // call runs inside the player's completion callback.
                    startPoint++
                    playVerseByVerse()
                }
            })
        }
    }

    private fun playVerses(mainVerseId: String, onCompletionListener: MyMediaController.onCompleteListner) {
        val TAG = "MediaKT"
        Log.e(TAG, "playVerses: $suraID")
        // The three-digit verse number plus .mp3 is the file name for both the local path and the
        // download URL.
        val verseID = Utils.getThreeDigits(mainVerseId.toInt()) + ".mp3"
        val file = AudioDownloader.getAudioFilePath(suraID, verseID, false, false, Constants.RECITER_FOLDER)
        if (file.exists()) {
            playAudio(file, onCompletionListener)
        } else {
            if (!Utils.isNetworkAvailable(context)) {
                showToast("You are Not Connected with Internet")
                return
            }
            // The base URL, sura id and file name are joined with no separator added here.
            val url: String = Constants.RECITER_URL + suraID + verseID
            Log.e(TAG, "---$url")
            val builder = AudioDownloadDialog.Builder(context)
            builder.setCloseListner{}
            val dialog = builder.build()
            dialog.show()
            // Playback, and with it the rest of the chain, resumes only from complete(); on
            // downloadError the dialog is dismissed, the message shown, and no further verse is
            // played.
            downloadAudio(url, file.toString(), object : ProgressListner {
                override fun progressUpdate(progress: Int) {
                    dialog.updateProgress(progress)
                }

                override fun downloadError(message: String) {
                    dialog.dismiss()
                    showToast(message)
                }

                override fun message(message: String) {}

                override fun complete() {
                    dialog.dismiss()
                    playAudio(file, onCompletionListener)
                }
            })
        }
    }

    /**
     * Starts a download only when the verse lies within endPoint and is not already on disk;
     * unlike playVerses, it shows no dialog and goes through downloadAudio2, which does no
     * permission check.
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
     * On Android M and later, storage permission is checked with request code 11, and a refusal is
     * reported through downloadError. The download runs as an AsyncTask on the shared thread pool,
     * so the caller returns at once.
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
     * Holds the latest background task; each downloadAudio2 call replaces it.
     */
    private var downloadTask: BaseDownloadTask? = null

    /**
     * Builds a FileDownloader task through AudioDownloader and attaches a listener that only logs
     * each state change.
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

                override fun warn(task: BaseDownloadTask) {
                    TODO("Not yet implemented")
                }
            })
        }
    }

    /**
     * Resets the shared controller, plays the file without UI, and forwards completion to the
     * caller's listener, which may be null.
     */
    internal fun playAudio(file: File, onCompletionListener: MyMediaController.onCompleteListner?) {
        myMediaController.reset()
        myMediaController.playWithoutUi(file.absolutePath, object : MyMediaController.onCompleteListner {
            override fun onComplete() {
                onCompletionListener?.onComplete()
            }
        })

    }

    fun stopAudio() {
        myMediaController.stopPlayerWithoutUi()
    }

    /**
     * If reading the controller's playing state throws, that is reported as not playing.
     */
    fun isMediaPlaying(): Boolean {
        return try {
            myMediaController.isPlaying == true
        } catch (e: Exception) {
            false
        }

    }

    internal fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
