/*
 * Downloads one audio file from a URL to a local path and reports start, progress, completion or
 * error to a ProgressListner. The AsyncTask path runs downloadAudio on a background thread. There,
 * onPreExecute signals the start, the body fills message and downloadSuccess, and onProgressUpdate
 * forwards percentages. On the main thread, onPostExecute then reads those two fields to choose
 * complete or downloadError. downloadAudio2 instead builds a FileDownloader task whose listener
 * calls the same methods and returns it unstarted. The companion builds the local target path
 * under the Hafizi_Quran root and makes sure its folder exists.
 */
package com.utils.zipDataDownloader

import android.os.AsyncTask
import android.util.Log
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.melvolio.Listner.ProgressListner
import com.melvolio.hafizi_quran.list.Files
import com.melvolio.quran.necessary.Constants
import com.melvolio.quran.necessary.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class AudioDownloader(
    val url: String,
    val destination: String,
    val progressListner: com.melvolio.Listner.ProgressListner
) :
    AsyncTask<Void, Int, String>() {
    private val tag = "AudioDownloader"
    /**
     * Filled by downloadAudio on failure and passed to progressListner.message in every
     * onPostExecute, so it stays empty after a success.
     */
    private var message: String = ""
    /**
     * Server-reported Content-Length, which is -1 when unknown and turns percentage reporting off.
     */
    private var fileLength = 0
    /**
     * Becomes true when the read finishes without a write error or when the destination already
     * exists, and chooses complete versus downloadError.
     */
    private var downloadSuccess = false

    override fun onPreExecute() {
        progressListner.startDownload()
    }

    override fun doInBackground(vararg params: Void?): String? {
        downloadAudio()
        // The return value is unused, and the outcome travels through message and downloadSuccess
        // instead.
        return null
    }

    override fun onProgressUpdate(vararg progress: Int?) {
        val values = progress[0]
        // publishProgress is only called with non-null Ints, so the non-null assertion holds.
        progressListner.progressUpdate(values!!)

    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        progressListner.message(message)
        if (downloadSuccess) {
            progressListner.complete()
        } else {
            progressListner.downloadError(message)
        }
    }

    fun downloadAudio() {
        val file = File(destination)
        // An existing file counts as a finished download and skips the network entirely.
        if (!file.exists()) {
            try {
                val url = URL(url)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.requestMethod = "GET"
                connection.connect()
                // Any status other than 200 ends the attempt with downloadSuccess left false.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    connection.disconnect()
                    message =
                        "Server returned HTTP" + connection.responseCode + " " + connection.responseMessage
                    return
                }
                // Cancellation is checked once here, before any bytes are read.
                if (isCancelled) {
                    message = "Cancel Download"
                    connection.disconnect()
                    return
                }
                fileLength = connection.contentLength

                //input stream to read file
                val input: InputStream = connection.inputStream
                try {

                // The whole body is buffered in memory and written to disk only at the end, so a
                // failed read leaves no partial file at destination.
                val outputStream = ByteArrayOutputStream()
                val data = ByteArray(1024)
                var total: Long = 0
                var count: Int
                while (input.read(data).also { count = it } != -1) {
                    total += count
                    if (count > 0)
                        outputStream.write(data, 0, count)

                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    val percentage = if (fileLength > 0) (total * 100 / fileLength).toInt() else 0
                    // With 10,000 bytes expected, 2,500 read gives 25 and is skipped, while 3,000
                    // gives 30 and is published. Only even values are sent, and the same value can
                    // repeat across several 1 KB reads.
                    if (fileLength > 0 && percentage % 2 == 0)
                        publishProgress(percentage)
                }
                val byteArray = outputStream.toByteArray()
                outputStream.close()
                if (byteArray != null) {
                    try {
                        // An empty body writes nothing yet still counts as success below.
                        if (byteArray.isNotEmpty()) {
                            FileOutputStream(file).use { fos ->
                                fos.write(byteArray)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        message = e.message.toString()
                        return
                    }
                }
                downloadSuccess = true
                } finally {
                    // Runs on every exit from the read block, including the early return after a
                    // write error.
                    input.close()
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Covers bad URLs, timeouts and read failures, and downloadSuccess stays false.
                message = e.toString()
            }

        } else {
            downloadSuccess = true
        }
    }

    /**
     * The listener here never touches message or downloadSuccess, and the returned task still has
     * to be started by the caller.
     */
    fun downloadAudio2(): BaseDownloadTask {
        return FileDownloader.getImpl().create(url)
            .setPath(destination)
            .setCallbackProgressTimes(100)
            .setListener(object : FileDownloadLargeFileListener() {
                override fun started(task: BaseDownloadTask?) {
                    progressListner.startDownload()
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                    // 512 of 2,048 bytes gives 0.25 * 100 = 25, and converting totalBytes to Float
                    // keeps the division from being integer. A totalBytes of 0 gives NaN, which
                    // converts to 0.
                    progressListner.progressUpdate(((soFarBytes / totalBytes.toFloat()) * 100).toInt())
                }

                override fun completed(task: BaseDownloadTask) {
                    progressListner.complete()
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    progressListner.downloadError(e.message.toString())
                }

                // Warnings, pauses and pending states are not passed on to the listener.
                override fun warn(task: BaseDownloadTask) {}

                override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {

                }
            })
    }

    companion object {
        private const val TAG = "AudioDownloader"
        /**
         * isTranslation takes precedence over isFullSura when picking the folder. Both flags use
         * fileName as given, and otherwise a sura and verse name is built.
         */
        fun getAudioFilePath(
            directory: String,
            fileName: String,
            isTranslation: Boolean,
            isFullSura: Boolean,
            reciterfolderName: String
        ): File {
            var file: File? = null
            try {

                Log.e(TAG, "getAudioFilePath: $directory\n$fileName")

                // With both flags false and reciterfolderName R, the folder is
                // Root/Hafizi_Quran/R/.
                val PHOTO_DIR = if (isTranslation) {
                    File(
                        Files.Dirs.getRoot(),
                        "Hafizi_Quran/TRANSLATION/" + Constants.LANGUAGE_CODE + "/"
                    )
                } else if (isFullSura) {
                    File(Files.Dirs.getRoot(), "Hafizi_Quran/TRANSLATION/$reciterfolderName/")
                } else {
                    File(Files.Dirs.getRoot(), "Hafizi_Quran/$reciterfolderName/")
                }
                if (!PHOTO_DIR.exists()) {
                    PHOTO_DIR.mkdirs()
                } else {
                    Log.v("today", "file to exist e kore na")
                }
                // keeps media scanners from indexing the audio folder; a folder that can't be
                // made leaves the marker out, and the path below is still returned
                val nomediaFile = File(PHOTO_DIR.absolutePath + "/" + ".nomedia")
                if (!nomediaFile.exists()) {
                    val parent = File(nomediaFile.getParent())
                    parent.mkdirs()
                    runCatching { nomediaFile.createNewFile() }
                }

                var mediaFile: File? = null

                if (isTranslation || isFullSura) {
                    mediaFile = File(PHOTO_DIR, fileName)
                } else {
                    // Verse files are named from directory plus Utils.getReverseThreeDigits
                    // applied to fileName.
                    mediaFile = File(
                        PHOTO_DIR,
                        "Sura $directory verse ${Utils.getReverseThreeDigits(fileName)}"
                    )
                }

                file = mediaFile

            } catch (e: Exception) {
                Log.e(TAG, "getAudioFilePath: ${e.message}")
                e.printStackTrace()
            }
            // If anything above threw, file is still null and this throws instead of returning.
            return file!!
        }
    }
}
