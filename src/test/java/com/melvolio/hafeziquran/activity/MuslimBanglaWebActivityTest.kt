/*
 * Covers three paths into the web screen. A quick link on the list screen starts it with the page
 * URL in an extra. With no network it shows a dialog instead of loading. A PDF link is
 * intercepted, downloaded after confirmation and opened through a FileProvider view intent.
 * openWeb calls the companion's openMuslimBanglaWeb extension on a bare host and builds the web
 * screen from the intent it starts.
 */
package com.melvolio.hafeziquran.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.Constants
import com.melvolio.hafeziquran.R
import com.melvolio.hafeziquran.activity.MuslimBanglaWebActivity.Companion.openMuslimBanglaWeb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The PDF test downloads from the local stand-in server (stubs/server), which must be running. */
@RunWith(AndroidJUnit4::class)
class MuslimBanglaWebActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own host with an empty queue
     * of started activities.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun openWeb(url: String): MuslimBanglaWebActivity {
        host.openMuslimBanglaWeb(url)
        return Robolectric.buildActivity(MuslimBanglaWebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun aQuickLinkOpensTheWebScreenWithItsPage() {
        val list = Robolectric.buildActivity(QuranListActivity::class.java).setup().get()
        list.findViewById<android.view.View>(R.id.ivBooks).performClick()

        val intent = shadowOf(list).nextStartedActivity
        assertEquals(MuslimBanglaWebActivity::class.java.name, intent.component?.className)
        assertEquals(TosLinks.MuslimDawah.BOOKS.link, intent.getStringExtra("MuslimBanglaWebActivity.extra_url"))
    }

    @Test
    fun offlineItShowsTheNoInternetDialogAndLoadsNothing() {
        // Clearing the active network info on the ConnectivityManager shadow makes the device look
        // offline to the screen built next.
        shadowOf(host.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = openWeb(TosLinks.MuslimDawah.HADITH.link)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The negative button must close the screen, and the looper runs the dismiss work before
        // isFinishing is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPdfLinkIsDownloadedAndOpened() {
        val activity = openWeb(TosLinks.MuslimDawah.BOOKS.link)
        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals(TosLinks.MuslimDawah.BOOKS.link, shadowOf(webView).lastLoadedUrl)

        @Suppress("DEPRECATION")
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://app.site-b.example/en/kitabs/book_1.pdf"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The download finishes in its own time, so the loop idles and polls for up to twenty
        // seconds until the view intent appears.
        var opened: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (opened == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            opened = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }
        assertNotNull(opened)
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("application/pdf", opened.type)
        // The file is shared through the app's FileProvider authority. Its first four bytes show
        // that a real PDF was saved under KITAB_PDF_FOLDER.
        assertEquals("com.melvolio.hafeziquran.fileProvider", opened.data!!.authority)
        assertEquals("%PDF", File(Constants.KITAB_PDF_FOLDER, "book_1.pdf").readText().take(4))
    }
}
