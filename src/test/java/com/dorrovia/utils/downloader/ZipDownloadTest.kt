/*
 * Drives the zip downloader for the words database through Robolectric. It shows a progress
 * dialog, downloads the archive into the app's databases folder, unzips it, deletes the zip and
 * reports to a Callback. The callback records event names in events and keeps only the first
 * progress report, so each test can assert an exact short sequence. The sequences cover success,
 * an existing file, a closed dialog, a failing host and completion arriving after a cancel.
 */
package com.dorrovia.utils.downloader

import android.app.Activity
import android.app.Application
import android.os.Looper.getMainLooper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.CallbackListener
import com.dorrovia.utils.downloader.downloader_callbacks.ZipDownloaderCallbacks
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Downloads from the local stand-in server (stubs/server), which must be running. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ZipDownloadTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The folder path ends in a slash, and words.db and words.zip are checked inside it.
     */
    private val folder = File(activity.filesDir, "databases").path + "/"
    private val events = mutableListOf<String>()
    private val callback = object : Callback {
        override fun onProcessComplete() { events += "complete" }
        override fun onProgressUpdate(progress: Int) { if ("progress" !in events) events += "progress" }
        override fun onProcessCancelled() { events += "cancelled" }
        override fun onExists() { events += "exists" }
    }

    /**
     * The name "words" gives words.zip and words.db. The URL can be replaced with an unreachable
     * host to force a failure.
     */
    private fun words(url: String = "https://cdn.content-host.example/quran-translation/") =
        ZipDownloaderCallbacks(activity, folder, "words", url, "QuranWord", callback)

    /**
     * This helper never asserts, so callers check events afterwards or use it as a plain delay, as
     * waitFor(1_000) { false } does.
     */
    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun downloadsAndUnzipsWithProgressThenFindsItThere() {
        words().downloadData()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        waitFor { "complete" in events || "cancelled" in events }

        assertEquals(listOf("progress", "complete"), events)
        assertTrue(File(folder, "words.db").length() > 0)
        assertFalse(File(folder, "words.zip").exists())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // A second download with words.db already present reports exists instead.
        words().downloadData()
        assertEquals("exists", events.last())
    }

    @Test
    fun closingTheProgressDialogCancelsTheDownload() {
        words().downloadData()
        // The close button on the progress dialog cancels the download, so only cancelled is
        // reported and no words.db is left.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.download_close).performClick()
        waitFor(1_000) { false }

        assertEquals(listOf("cancelled"), events)
        assertFalse(File(folder, "words.db").exists())
    }

    @Test
    fun aDownloadOrUnzipFinishingAfterItsCancelIsNotReportedComplete() {
        // With isCancelled set first, neither downloadSuccess nor unZipSuccess reports anything,
        // whatever the second constructor argument is.
        CallbackListener(callback, false, null).apply { isCancelled = true; downloadSuccess() }
        CallbackListener(callback, true, null).apply { isCancelled = true; unZipSuccess() }
        assertEquals(listOf<String>(), events)
    }

    @Test
    fun aFailedDownloadEndsCancelled() {
        // An unreachable host fails the download. The failure is reported as cancelled, and the
        // dialog is closed.
        words("https://unknown-host.example/quran-translation/").downloadData()
        waitFor { events.isNotEmpty() }
        assertEquals(listOf("cancelled"), events)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
