/*
 * Drives QuranPageActivity under Robolectric. The tests cover the page pager and its image pages,
 * the bars that hide on a tap, the resolution dialog, remembering the last page, downloading
 * missing pages, jumping from the drawer, the bookmark button, and the handoff to
 * QuranActivityLandscape and back. setUp binds the media service and writes one small PNG as every
 * page image of the naskh print, so that print counts as downloaded. open starts the activity with
 * a print in its intent and drains the main looper. list and clickRow lay out a RecyclerView at a
 * fixed size so its rows exist before they are clicked.
 */
package com.dorrovia.tos.hafizi_quran

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import com.dorrovia.tos.quran.bindMediaService
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.hafizi_quran.ui.activity.QuranActivityLandscape
import com.dorrovia.utils.Keys
import com.melvolio.hafeziquran.HafiziApplication
import com.melvolio.hafeziquran.activity.QuranPageActivity
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AndroidJUnit4::class)
class QuranPageActivityTest {
    private val context = ApplicationProvider.getApplicationContext<HafiziApplication>()
    /**
     * Assigned in setUp before every test. The open helper uses it as its default print.
     */
    private lateinit var quran: Quran

    @Before
    fun setUp() {
        bindMediaService(context)
        // The naskh print with all its pages downloaded.
        quran = HafiziQuranRepository(context).quranList.first { it.type == "naskh" }
        // The folder has to exist before any page file can be written into it.
        File(quran.destinationImageFolder).mkdirs()
        val png = File(quran.destinationImageFolder, "qm1.png")
        // Page files are named qm followed by the page number. qm1.png is written once and copied
        // to pages 2 through totalPages. Overwrite is on, because Kotlin's copyTo throws if a file
        // from an earlier run is already there.
        png.writeBytes(PNG)
        (2..quran.totalPages).forEach { png.copyTo(File(quran.destinationImageFolder, "qm$it.png"), true) }
    }

    private fun open(quran: Quran = this.quran): ActivityController<QuranPageActivity> {
        val intent = Intent(context, QuranPageActivity::class.java).putExtra("extra_quran", quran)
        // setup() takes the activity through create, start and resume. idle then runs whatever
        // those steps posted to the main looper.
        return Robolectric.buildActivity(QuranPageActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * Robolectric pauses the main looper, so posted work only runs when the test drains it here.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Assumes every pager child is an ImageView. It only sees the pages the pager currently keeps
     * as children, not every page.
     */
    private fun ViewPager.pagesShown() = (0 until childCount).map { (getChildAt(it) as ImageView).drawable }

    private fun QuranPageActivity.list(id: Int): RecyclerView = findViewById<RecyclerView>(id).apply {
        // Without a measure and layout pass, a RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null. 600 by 2000 pixels is enough for the rows
        // these tests click.
        measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 600, 2000)
    }

    private fun QuranPageActivity.clickRow(listId: Int, position: Int) {
        // Clicks the row's layout1 child when it has one, otherwise the row itself. The !! fails
        // the test if the position is not laid out.
        list(listId).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layout1)
            ?.performClick() ?: list(listId).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    @Test
    fun showsTheDownloadedPagesAndKeepsTheLastPage() {
        val controller = open()
        val activity = controller.get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(quran.totalPages, pager.adapter!!.count)
        // The pager runs right to left: position p shows page totalPages − p. Page 1 is therefore
        // at the last position, totalPages − 1.
        assertEquals(1, activity.getPageNo())
        // The first page sits at the right end of the right-to-left pager and shows its image.
        assertEquals(quran.totalPages - 1, pager.currentItem)
        // The non-empty check is needed because all() is true on an empty list.
        assertTrue(pager.pagesShown().isNotEmpty() && pager.pagesShown().all { it != null })
        // A tap on the page hides the bars, the next one shows them again.
        val toolbar = activity.findViewById<View>(R.id.toolbar)
        pager.getChildAt(0).performClick()
        assertEquals(View.GONE, toolbar.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutBottomMenu).visibility)
        pager.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, toolbar.visibility)

        // The app's menu; another resolution is asked for as on the first download.
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.change_resolution).isVisible && !menu.findItem(R.id.change_theme).isVisible)
        activity.onOptionsItemSelected(menu.findItem(R.id.change_resolution))
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).isShown)

        // totalPages − 37 is position p with totalPages − p = 37, so page 37.
        pager.currentItem = quran.totalPages - 37
        assertEquals(37, activity.getPageNo())
        // The activity is fully destroyed, so the page found on the reopen below must come from
        // storage that outlives it.
        controller.pause().stop().destroy()

        assertEquals(37, open().get().getPageNo())
    }

    /** Downloads from the local stand-in server (stubs/server), which must be running. */
    @Test
    fun downloadsMissingPagesThenShowsThem() {
        val madani = HafiziQuranRepository(context).quranList.first { it.type == "madani" }
        // No page files are written for the madani print, so it opens with no images.
        val activity = open(madani).get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        assertTrue(pager.pagesShown().all { it == null })
        // Low or high resolution is asked first.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Polls for up to 30 seconds. Each pass drains the main looper and sleeps briefly, so work
        // running off the main thread can post its results.
        val end = System.currentTimeMillis() + 30_000
        while (pager.pagesShown().any { it == null } && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(madani.hasData)
        assertTrue(pager.pagesShown().all { it != null })
        // The reader stays on the page it showed before the download.
        assertEquals(1, activity.getPageNo())
    }

    @Test
    fun drawerJumpsToASuraAndToAPara() {
        val activity = open().get()
        activity.findViewById<View>(R.id.ivLeftDrawer).performClick()
        idle()
        // Sura 3 starts on page 50, para 2 on page 22 of this print.
        activity.clickRow(R.id.rvSura, 2)
        assertEquals(50, activity.getPageNo())
        activity.findViewById<View>(R.id.paraListText).performClick()
        activity.clickRow(R.id.rvPara, 1)
        assertEquals(22, activity.getPageNo())
    }

    @Test
    fun bookmarkButtonAddsAndRemovesThePageInTheDrawer() {
        val activity = open().get()
        // Shows page 23, since totalPages − 23 maps to page 23.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = quran.totalPages - 23
        activity.findViewById<View>(R.id.ivBookmark).performClick()
        idle()
        assertEquals(com.melvolio.core_module.localization.Constants.localizedString.addedToBookmark, ShadowToast.getTextOfLatestToast())
        // Keeps this list so that the item count checked after removal comes from the same
        // adapter.
        val bookmarks = activity.list(R.id.rvBookmark)
        assertEquals(1, bookmarks.adapter!!.itemCount)
        // The row opens its page: page 23 is para 2, its second page.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = quran.totalPages - 1
        activity.clickRow(R.id.rvBookmark, 0)
        assertEquals(23, activity.getPageNo())

        activity.findViewById<View>(R.id.ivBookmark).performClick()
        idle()
        assertEquals(com.melvolio.core_module.localization.Constants.localizedString.removedFromBookmark, ShadowToast.getTextOfLatestToast())
        assertEquals(0, bookmarks.adapter!!.itemCount)
    }

    @Test
    fun landscapeOpensAtThePageAndReturnsIt() {
        val pageController = open()
        val activity = pageController.get()
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = quran.totalPages - 30
        activity.findViewById<View>(R.id.ivLandscape).performClick()
        // Takes the intent Robolectric recorded for the start. No landscape activity is launched
        // by this.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(QuranActivityLandscape::class.java.name, started.component!!.className)
        assertEquals(quran.destinationImageFolder, started.getStringExtra(Keys.KEY_QURAN_PAGES_FOLDER_NAME))

        // Stopped but not destroyed, so the same activity can be restarted after the landscape
        // screen closes.
        pageController.pause().stop()
        val landscape = Robolectric.buildActivity(QuranActivityLandscape::class.java, started).setup()
        idle()
        val list = landscape.get().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(quran.totalPages, list.adapter!!.itemCount)
        // Page 30 sits at zero-based position 29 in the landscape list.
        assertEquals(29, (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
        // Scrolling on reads the position out in a toast, and the page read last goes back.
        list.scrollToPosition(40)
        idle()
        // A one-pixel scrollBy after the jump makes the list report a scroll, which is what brings
        // up the position toast.
        list.scrollBy(0, 1)
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(com.melvolio.core_module.localization.Constants.localizedString.chapter))
        // Adds 1 to turn the zero-based position into a page number.
        val lastRead = (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() + 1
        landscape.get().onBackPressed()
        landscape.pause().stop().destroy()
        // The landscape screen sets this flag on back. The page screen reads it when it resumes.
        assertTrue(Constants.BACK_FROM_LANDSCAPE_MODE)

        pageController.restart().resume()
        idle()
        assertEquals(lastRead, activity.getPageNo())
    }

    /**
     * Decoded once for the class. setUp writes these bytes as the image for every page.
     */
    companion object {
        // A 1x1 PNG.
        private val PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
            android.util.Base64.DEFAULT
        )
    }
}
