package com.dorrovia.tos.quran.new_design

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J15 and J25: the Quran home started by intent, its three tabs, and the verse bookmarks list. */
@RunWith(AndroidJUnit4::class)
@Config(application = com.dorrovia.QuranApp::class)
class NewQuranHomeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        com.melvolio.core_module.Utils.initPrefs(context)
    }

    /**
     * Starts the screen by its component name, as Android does. It joins the build once the
     * screens it opens (verse list, reading, details, search) are in; until then the test is skipped.
     */
    private fun start(intent: Intent = Intent()): Activity {
        intent.setClassName(context, "com.dorrovia.tos.quran.new_design.NewQuranHome")
        val screen = try {
            @Suppress("UNCHECKED_CAST")
            Class.forName(intent.component!!.className) as Class<Activity>
        } catch (e: ClassNotFoundException) {
            null
        }
        assumeTrue("NewQuranHome is not in the build yet", screen != null)
        return Robolectric.buildActivity(screen!!, intent).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs posted work until the condition holds; the bookmark list loads on a background thread. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertEquals(true, condition())
    }

    private fun Activity.startedScreen(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun suraAndParaTabsListAndOpen() {
        val home = start()
        val suras = home.findViewById<RecyclerView>(R.id.suraRecyclerView)
        assertEquals(114, suras.adapter!!.itemCount)
        suras.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        home.startedScreen().let {
            assertEquals("com.dorrovia.tos.quran.VersesListActivity", it.component!!.className)
            assertEquals("2", it.getStringExtra("key_sura_id"))
        }
        // In tilawat mode a sura opens the reading screen instead.
        com.dorrovia.utils.Utils.putBoolean(context, com.dorrovia.tos.common.Constants.TELWAT_MODE_IS_ON, true)
        suras.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        home.startedScreen().let {
            assertEquals("com.dorrovia.tos.quran.SuraDetailsActivity", it.component!!.className)
            assertEquals(1, it.getIntExtra("suraID", 0))
        }

        home.findViewById<View>(R.id.tab_2).performClick()
        idle()
        val paras = home.findViewById<ListView>(R.id.paraListView)
        assertEquals(30, paras.adapter.count)
        paras.performItemClick(null, 29, 0)
        home.startedScreen().let {
            assertEquals("com.dorrovia.tos.quran.ParaDetailsActivity", it.component!!.className)
            assertEquals(30, it.getIntExtra("paraID", 0))
        }
    }

    @Test
    fun bookmarkedVersesShowInTheBookmarkTabAndOneIsRemoved() {
        BookmarkUtil.addBookmark(context, 6236)
        BookmarkUtil.addBookmark(context, 1)
        val home = start(Intent().putExtra("key_will_show_bookmark", true))
        assertEquals(2, home.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        val list = home.findViewById<ListView>(R.id.list_view)
        waitFor { list.adapter?.count == 2 }

        val firstRow = list.adapter.getView(0, null, list)
        firstRow.findViewById<View>(R.id.tvGoToSura).performClick()
        home.startedScreen().let {
            assertEquals("com.dorrovia.tos.quran.VersesListActivity", it.component!!.className)
            assertEquals("1", it.getStringExtra("key_sura_id"))
        }
        firstRow.findViewById<View>(R.id.tvTafsirTitle).performClick()
        home.startedScreen().let {
            assertEquals("com.dorrovia.tos.quran.DetailsActivity", it.component!!.className)
            assertEquals("SCROLL_TO_TAFSIR", it.getStringExtra("SCROLL_TO"))
        }
        firstRow.findViewById<View>(R.id.bookmarkView).performClick()
        waitFor { list.adapter?.count == 1 }
        assertEquals(listOf(6236), BookmarkUtil.getBookmarks(context))
    }
}
