/*
 * Checks, for one sura and the reciter currently selected in the activity, whether that recitation
 * is present, reads its per-ayah timestamps and downloads the reciter's timing database when
 * needed. Every check asks RecitationManager for the selected reciter again, so a change of
 * reciter between calls is picked up. The download runs only for a reciter that supports
 * highlighting and whose timing file is not yet on disk. getReciterParams splits the reciter's URL
 * and file path into the pieces the downloader takes.
 */
package com.dorrovia.utils.helpers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.RecitationMapRepository
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.common.recitation.Reciter
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksBackground
import java.io.File

class ReciterHelper(private val activity: Activity, private val suraId: Int) {
    private val recitationManager: RecitationManager = RecitationManager()
    /**
     * Set by each timestamp read and disposed only when that read fails.
     */
    private var timestampRepository: RecitationMapRepository? = null
    private var recitationTimestamps: MutableList<RecitationTime> = mutableListOf()

    fun isReciterPresent(): Boolean {
        val reciter = selectedReciter()
        return recitationManager.isRecitationPresent(suraId, reciter)
    }

    private fun selectedReciter(): Reciter {
        return recitationManager.getSelectedReciter(activity)
    }

    private fun isHighlightingSupportedReciter(): Boolean {
        return selectedReciter().isHighlightingSupported
    }

    private fun isTimingDbFileExists(): Boolean {
        val timingDbFile = selectedReciter().timingDatabaseFile
        return File(timingDbFile).exists()
    }

    /**
     * Returns this helper's sura timestamps, or null when the repository could not be opened or
     * read; each entry is logged as sura_ayah. time.
     */
    fun getRecitationTimes(): List<RecitationTime>? {
        val recitationTimes = getRecitationTimes(activity, suraId)
        recitationTimes?.forEach { recitationTime ->
            Log.d(
                "DREG_RECITER",
                "RecitationTime: " + recitationTime.sura + "_" + recitationTime.ayah + ". " + recitationTime.time
            )
        }
        return recitationTimes
    }

    private fun getReciterParams(): ReciterParams {
        val reciter = selectedReciter()

        val fullUrl = reciter.apiTimestampUrl
        // Keeps everything up to and including the last slash, so "a/b/times.zip" gives "a/b/".
        val baseUrl = fullUrl.replaceAfterLast("/", "")

        val fileStr = reciter.timingDatabaseFile
        val rootFolder = fileStr.replaceAfterLast("/", "")
        // For "a/b/times.db" this gives "times", and rootFolder above gives "a/b/".
        val fileName = fileStr.substringAfterLast("/").substringBeforeLast(".")
        // Taken from the URL, not the local file, and keeps the dot: "a/b/times.zip" gives ".zip";
        // a URL with no dot yields the whole URL.
        val extension = fullUrl.replaceBeforeLast(".", "")

        Log.d("DREG_DOWNLOAD_RECITER", "fullUrl: $fullUrl")
        Log.d("DREG_DOWNLOAD_RECITER", "baseUrl: $baseUrl")
        Log.d("DREG_DOWNLOAD_RECITER", "fileStr: $fileStr")
        Log.d("DREG_DOWNLOAD_RECITER", "rootFolder: $rootFolder")
        Log.d("DREG_DOWNLOAD_RECITER", "fileName: $fileName")
        Log.d("DREG_DOWNLOAD_RECITER", "extension: $extension")

        return ReciterParams(baseUrl, rootFolder, fileName, extension)
    }

    fun downloadReciterTimeDb() {
        val reciterParams = getReciterParams()
        Log.d("DREG_DOWNLOAD_RECITER", "fileName: ${reciterParams.fileName}")
        if (isHighlightAvailable()) {
            FileDownloaderCallbacksBackground(
                activity,
                reciterParams.baseUrl,
                reciterParams.rootFolder,
                reciterParams.fileName,
                reciterParams.extension,
                "reciter",
                object : Callback {
                    // Every event is ignored, so completion, cancellation and progress are not
                    // reported to the caller.
                    override fun onProcessCancelled() {}
                    override fun onExists() {}
                    override fun onProgressUpdate(progress: Int) {}
                    override fun onProcessComplete() {}
                }).downloadData()
        }
    }

    private fun isHighlightAvailable(): Boolean {
        val isHighlightingSupportedReciter = isHighlightingSupportedReciter()
        val isTimingDbFileExists = isTimingDbFileExists()
        Log.d(
            "DREG_DOWNLOAD_RECITER",
            "isHighlightingSupportedReciter: $isHighlightingSupportedReciter"
        )
        Log.d("DREG_DOWNLOAD_RECITER", "isTimingDbFileExists: $isTimingDbFileExists")
        // True only for a highlighting reciter whose timing database file is missing.
        return isHighlightingSupportedReciter && !isTimingDbFileExists
    }

    private fun getRecitationTimes(context: Context, suraId: Int): List<RecitationTime>? {
        // Uses a new manager rather than the field, but resolves the same selected reciter from
        // the context.
        val recitationManager = RecitationManager()
        val reciter = recitationManager.getSelectedReciter(context)
        return try {
            timestampRepository = RecitationMapRepository.initialize(context, reciter)
            // A missing repository fails the cast and is handled like any other failure below
            recitationTimestamps = timestampRepository?.getAllTimestamps(suraId) as MutableList<RecitationTime>
            recitationTimestamps
        } catch (e: Exception) {
            // Disposing and clearing here leaves no stale timestamps behind a failed read.
            timestampRepository?.dispose()
            recitationTimestamps.clear()
            Log.d(
                "DREG_RECITER_CODE",
                "initReciterRepository: $timestampRepository ${recitationTimestamps.size} $e",
                e
            )
            null
        }
    }

    private data class ReciterParams(
        val baseUrl: String,
        val rootFolder: String,
        val fileName: String,
        val extension: String
    )
}
