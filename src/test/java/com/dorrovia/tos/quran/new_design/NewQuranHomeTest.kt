/*
 * Starts the Quran home activity by intent under Robolectric and follows its tabs, list rows,
 * search menu and bookmark buttons to the intents they fire. Each fired intent is read from the
 * shadow activity's queue of started activities. Helpers idle the main looper after setup and poll
 * with real sleeps where results come from other threads, such as the bookmark list and the verse
 * audio download. Bookmarks and tilawat mode are written through the application context before or
 * while a screen runs. The theme test clears the static color model it forced.
 */
package com.dorrovia.tos.quran.new_design

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.tos.quran.bindMediaService
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.MediaPlayerUtils
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.changeTheme
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/** The Quran home started by intent, its three tabs, the verse bookmarks list and the search dialog. */
@RunWith(AndroidJUnit4::class)
class NewQuranHomeTest {
    /**
     * Bookmarks and the tilawat-mode flag are written through this context, and the screens under
     * test then react to them.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Starts the screen by intent, as Android does. */
    private fun start(intent: Intent = Intent()): NewQuranHome =
        Robolectric.buildActivity(NewQuranHome::class.java, intent).setup().get().also { idle() }

    /**
     * Runs everything already queued on the paused main looper, without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs posted work until the condition holds; the bookmark list loads on a background thread. */
    private fun waitFor(condition: () -> Boolean) {
        // Five seconds of real time, since work on other threads needs wall-clock time that idling
        // the looper does not give.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        // Asserting after the loop makes a timeout fail the test instead of letting it go on with
        // half-loaded views.
        assertEquals(true, condition())
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each click is
     * followed by exactly one read.
     */
    private fun Activity.startedScreen(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun aFreshStartShowsTheTitlesAndASuraOpensWithItsVerses() {
        bindMediaService(context)
        val home = start()
        assertEquals("Al Quran", home.findViewById<TextView>(R.id.mTitleToolbar).text.toString())
        assertEquals(listOf("Surah", "Chapter", "Bookmark"),
            listOf(R.id.tab_1, R.id.tab_2, R.id.tab_3).map { home.findViewById<TextView>(it).text.toString() })
        // Robolectric does not launch the started screen itself, so VersesListActivity is built
        // here from the intent the click fired.
        home.findViewById<RecyclerView>(R.id.suraRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val verses = Robolectric.buildActivity(VersesListActivity::class.java, home.startedScreen()).setup().get()
        // The verses may arrive after setup, so the test waits for the seven verses of sura 1.
        waitFor { verses.adapter?.itemCount == 7 }
        assertEquals("Al-Fatihah", verses.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun suraNumbersReadOnTheirBadgeInEveryTheme() {
        // For each theme the color model is forced to rebuild before a new home is started, so the
        // badge is drawn in that theme's colors.
        for (theme in ColorUtils().initThemeList(context)!!.map { it.theme }) {
            changeTheme(context, theme)
            ColorUtils().forceInitColorModel(context)
            val number = start().findViewById<RecyclerView>(R.id.suraRecyclerView)
                .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.view_sura_index)
            // The badge background is drawn into a bitmap the size of the number view, and its
            // center pixel is taken as the color behind the digits. NATIVE graphics mode is what
            // makes this drawing produce real pixels.
            val badge = Bitmap.createBitmap(number.width, number.height, Bitmap.Config.ARGB_8888)
            number.background.apply { setBounds(0, 0, number.width, number.height) }.draw(Canvas(badge))
            val contrast = androidx.core.graphics.ColorUtils.calculateContrast(
                number.currentTextColor, badge.getPixel(number.width / 2, number.height / 2))
            // A contrast of at least 3:1 is required. On failure the message names the theme and
            // the ratio.
            assertTrue("$theme: $contrast", contrast >= 3)
        }
        // Clears the color model forced for the last theme in the loop.
        ColorUtils.colorModel = null
    }

    @Test
    fun suraAndParaTabsListAndOpen() {
        val home = start()
        val suras = home.findViewById<RecyclerView>(R.id.suraRecyclerView)
        // All 114 suras are listed. Position 1 is sura 2, which is passed as the string extra
        // key_sura_id.
        assertEquals(114, suras.adapter!!.itemCount)
        suras.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        home.startedScreen().let {
            assertEquals("com.dorrovia.tos.quran.VersesListActivity", it.component!!.className)
            assertEquals("2", it.getStringExtra("key_sura_id"))
        }
        // In tilawat mode a sura opens the reading screen instead.
        com.dorrovia.utils.Utils.putBoolean(context, com.dorrovia.tos.common.Constants.TELWAT_MODE_IS_ON, true)
        // The same list, clicked at sura 1 after the flag is set, routes to SuraDetailsActivity
        // with the Int extra suraID instead.
        suras.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        home.startedScreen().let {
            assertEquals("com.dorrovia.tos.quran.SuraDetailsActivity", it.component!!.className)
            assertEquals(1, it.getIntExtra("suraID", 0))
        }

        // The para tab's ListView has 30 rows. Position 29 opens para 30, so paraID is one-based.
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
        // Ids are global verse ids: 6236 is 114:6 and 1 is 1:1. The list shows 1:1 first, so row 0
        // below is verse 1.
        BookmarkUtil.addBookmark(context, 6236)
        BookmarkUtil.addBookmark(context, 1)
        // key_will_show_bookmark opens the home on the third page, index 2 of the ViewPager2.
        val home = start(Intent().putExtra("key_will_show_bookmark", true))
        assertEquals(2, home.findViewById<ViewPager2>(R.id.view_pager).currentItem)
        val list = home.findViewById<ListView>(R.id.list_view)
        waitFor { list.adapter?.count == 2 }

        // getView with no convert view builds a fresh row for position 0. Its buttons act on verse
        // 1:1 even though this row is not the one on screen.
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
        // A share target is registered for plain-text ACTION_SEND so the share can resolve. The
        // click starts a chooser whose EXTRA_INTENT carries the verse text.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        shadowOf(context.packageManager).addResolveInfoForIntent(send, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "share.example"; name = "Share" }
        })
        firstRow.findViewById<View>(R.id.shareView).performClick()
        val shared = home.startedScreen().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("(Al-Fatihah-"))
        // Play downloads the verse from the local stand-in server (stubs/server), then plays it.
        val audio = Downloader.getFile("001", "001.mp3", false).apply { delete() }
        // The audio file was deleted just above, so the click has to download it.
        // ShadowMediaPlayer is told in advance the duration for that path so that the player can
        // prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(60_000, 0))
        firstRow.findViewById<View>(R.id.playView).performClick()
        // The player is reached through MediaPlayerUtils' static field mediaPlayerRec, read by
        // reflection.
        waitFor { ReflectionHelpers.getStaticField<MediaPlayer?>(MediaPlayerUtils::class.java, "mediaPlayerRec")?.isPlaying == true }
        assertTrue(audio.isFile)

        // Pressing the bookmark button on a bookmarked verse removes it. The list reloads to one
        // row and only 6236 is left in storage.
        firstRow.findViewById<View>(R.id.bookmarkView).performClick()
        waitFor { list.adapter?.count == 1 }
        assertEquals(listOf(6236), BookmarkUtil.getBookmarks(context))
    }

    @Test
    fun searchIconOpensTheDialogWhoseSuraVerseJumpAndWordSearchOpenTheirScreens() {
        val home = start()
        // clickMenuItem goes through the activity's options-item handling, as a toolbar tap would.
        shadowOf(home).clickMenuItem(R.id.search)
        var dialog = ShadowDialog.getLatestDialog()
        // In sura search, each typed number is followed by selecting index 0 of its spinner. The
        // fired intent then carries sura 112 as a String and verse 3 as an Int.
        dialog.findViewById<View>(R.id.rbSuraSearch).performClick()
        dialog.findViewById<EditText>(R.id.etSura).setText("112")
        dialog.findViewById<PowerSpinnerView>(R.id.spSuraList).selectItemByIndex(0)
        dialog.findViewById<EditText>(R.id.etVerse).setText("3")
        dialog.findViewById<PowerSpinnerView>(R.id.spVerseList).selectItemByIndex(0)
        dialog.findViewById<View>(R.id.btnSearch).performClick()
        idle()
        home.startedScreen().let {
            assertEquals("com.dorrovia.tos.quran.VersesListActivity", it.component!!.className)
            assertEquals("112", it.getStringExtra("key_sura_id"))
            assertEquals(3, it.getIntExtra("key_verses_id", 0))
        }
        // A successful jump dismisses the dialog.
        assertEquals(false, dialog.isShowing)

        shadowOf(home).clickMenuItem(R.id.search)
        dialog = ShadowDialog.getLatestDialog()
        // A word search starts SearchDetailsActivity and leaves the query in the static
        // KEY_SEARCH, which the test reads back.
        dialog.findViewById<EditText>(R.id.etSearch).setText("هُوَ")
        dialog.findViewById<View>(R.id.btnSearch).performClick()
        assertEquals("com.dorrovia.tos.quran.SearchDetailsActivity", home.startedScreen().component!!.className)
        assertEquals("هُوَ", com.dorrovia.tos.common.Constants.KEY_SEARCH)
    }
}
