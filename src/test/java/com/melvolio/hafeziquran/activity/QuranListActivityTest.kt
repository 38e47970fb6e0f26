/*
 * Exercises the list of prints and the readers it opens, under fixed screen qualifiers. setUp
 * binds the media service and writes one page of the naskh print. openPrint taps a row, checks
 * that the manifest resolves the started intent and builds that screen. The tests cover five
 * cases: reopening the print read last with the rating prompt, a cancelled download not replacing
 * the print read last, the shipped offline pages in both orientations, the last row clearing the
 * bottom bar, and a language chosen in a reader reaching the list.
 */
package com.melvolio.hafeziquran.activity

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager.widget.ViewPager
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranActivityLandscape
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.quran.bindMediaService
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.Keys
import com.melvolio.core_module.localization.ui.LanguageActivity
import com.melvolio.hafeziquran.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The list of prints as the launcher reaches it, and the page readers it opens. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuranListActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * openPrint uses indexes into this list as adapter positions, so the tests rely on the adapter
     * keeping the repository's order.
     */
    private val prints = HafiziQuranRepository(app).quranList

    @Before
    fun setUp() {
        bindMediaService(app)
        // The naskh print's pages are on the device (the last page counts them present).
        val naskh = prints.first { it.type == "naskh" }
        File(naskh.destinationImageFolder).mkdirs()
        File(naskh.destinationImageFolder, "qm${naskh.totalPages}.png").writeBytes(byteArrayOf(1))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(list: Activity) = list.findViewById<RecyclerView>(R.id.hafizi_list_recycler)

    /** Taps the print's row and starts the page reader it asks for. */
    private fun openPrint(list: Activity, type: String): Activity {
        val position = prints.indexOfFirst { it.type == type }
        // Scrolling first creates the row's view holder even when the row lies below the visible
        // area; idle lets the scroll settle.
        rows(list).scrollToPosition(position)
        idle()
        rows(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val intent = shadowOf(list).nextStartedActivity
        // Android starts only the screens its manifest names.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The built screen gets one idle, so work it posts while starting has run before the
        // caller reads it.
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    @Test
    fun thePrintReadOpensAgainAtTheNextStartAndThePromptsShow() {
        // Opening naskh here makes it the print that the next start is expected to reopen.
        openPrint(Robolectric.buildActivity(QuranListActivity::class.java).setup().get(), "naskh")
        // The seventh start: the print opens at once, and back on the list the rating is asked for.
        PrefManager(app).appOpenCount = 7
        val again = Robolectric.buildActivity(QuranListActivity::class.java).setup().get()
        assertEquals(QuranPageActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ratingBar))
    }

    /** Downloads from the local stand-in server (stubs/server), which must be running. */
    @Test
    fun aPrintWhoseDownloadIsCancelledDoesNotReplaceThePrintReadLast() {
        val list = Robolectric.buildActivity(QuranListActivity::class.java).setup().get()
        // Madani is read once its download (low resolution) completes.
        val madani = openPrint(list, "madani")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The download finishes in its own time; the loop waits up to thirty seconds for
        // lastReadQuranType to become "madani".
        val end = System.currentTimeMillis() + 30_000
        while (PrefManager(app).lastReadQuranType != "madani" && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        madani.onBackPressed()
        // Nurani's download is cancelled: its screen closes.
        val nurani = openPrint(list, "nurani")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        assertTrue(nurani.isFinishing)
        val again = Robolectric.buildActivity(QuranListActivity::class.java).setup().get()
        // A fresh list start must reopen madani, not nurani. The ?. chain turns a missing intent
        // or extra into null, so the check fails instead of throwing.
        assertEquals("madani", (shadowOf(again).nextStartedActivity?.getSerializableExtra("extra_quran") as Quran?)?.type)
    }

    @Test
    fun theOfflinePrintShowsItsShippedPagesUprightAndInLandscape() {
        val list = Robolectric.buildActivity(QuranListActivity::class.java).setup().get()
        val reader = openPrint(list, "offline")
        val pager = reader.findViewById<ViewPager>(R.id.viewPager)
        // Every page view the pager has attached must already hold a drawable, which shows the
        // shipped pages load with no download.
        assertTrue(pager.childCount > 0 && (0 until pager.childCount).all { (pager.getChildAt(it) as ImageView).drawable != null })

        reader.findViewById<View>(R.id.ivLandscape).performClick()
        // The landscape button's intent builds QuranActivityLandscape, and the first child of its
        // recycler must show a page image.
        val landscape = Robolectric.buildActivity(QuranActivityLandscape::class.java, shadowOf(reader).nextStartedActivity).setup().get()
        idle()
        assertNotNull((landscape.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) as ImageView).drawable)
    }

    @Test
    fun theLastPrintStaysAboveTheQuickLinksBar() {
        val list = Robolectric.buildActivity(QuranListActivity::class.java).setup().get()
        rows(list).scrollToPosition(prints.size - 1)
        idle()
        // getLocationInWindow fills in the x and y of the view's top-left corner, so index 1 is
        // its top edge.
        val last = IntArray(2).also { rows(list).findViewHolderForAdapterPosition(prints.size - 1)!!.itemView.getLocationInWindow(it) }
        val bar = IntArray(2).also { list.findViewById<View>(R.id.bottomCardView).getLocationInWindow(it) }
        // The last row's bottom, its top plus its height, must be at or above the bar's top, so
        // the bar never covers it.
        assertTrue(last[1] + rows(list).findViewHolderForAdapterPosition(prints.size - 1)!!.itemView.height <= bar[1])
    }

    @Test
    fun aLanguageChosenInThePageReaderShowsOnTheListOnReturn() {
        val controller = Robolectric.buildActivity(QuranListActivity::class.java).setup()
        val reader = openPrint(controller.get(), "naskh")
        // Pausing and stopping the list matches it going to the background while the reader is in
        // front; restart and resume later bring it back.
        controller.pause().stop()
        shadowOf(reader).clickMenuItem(R.id.change_language)
        val request = shadowOf(reader).nextStartedActivityForResult
        val language = Robolectric.buildActivity(LanguageActivity::class.java, request.intent).setup().get()
        val languages = language.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 720, 2000) }
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()  // language_list.json: en, bn
        language.findViewById<TextView>(R.id.tvOk).performClick()
        // The result goes to the reader, not the list; the list must show the new language once it
        // resumes.
        shadowOf(reader).receiveResult(request.intent, shadowOf(language).resultCode, shadowOf(language).resultIntent)
        idle()

        controller.restart().resume()
        idle()
        assertEquals("আল কুরআন", controller.get().findViewById<TextView>(R.id.hafizi_list_title).text.toString())
        assertEquals("হাফেজি কুরআন", rows(controller.get()).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.hafizi_row_name).text.toString())
    }

    @Test
    fun theSplashKeepsTheReadersTajweedChoice() {
        // false is stored before the splash runs. Reading it back with a default of true shows
        // that the splash's startup work left the reader's choice in place.
        Utils.putBoolean(app, Keys.KEY_WILL_SHOW_TAJWEED, false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertFalse(Utils.getBoolean(app, Keys.KEY_WILL_SHOW_TAJWEED, true))
    }
}
