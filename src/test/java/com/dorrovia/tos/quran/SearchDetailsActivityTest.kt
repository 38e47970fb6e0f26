/*
 * Runs the word search screen on a fixed phrase. The tests check its result list and the title
 * with the count, that a row opens its verse, and that a bookmarked row shows on the home screen.
 * They also cover scrolling to the end of the list and the Bengali title. search() is the common
 * start: it sets the query in a static field and waits for the list adapter.
 */
package com.dorrovia.tos.quran

import android.content.Intent
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.new_design.NewQuranHome
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class SearchDetailsActivityTest {

    /**
     * Drains the main looper every 50 ms for up to 60 s of real time, then asserts the condition,
     * so a timeout fails the test.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    /** The results of the search dialog's word search, as the dialog leaves it for this screen. */
    private fun search(): Pair<SearchDetailsActivity, ListView> {
        // The screen takes its query from this static field rather than from an extra, so it is
        // set before the activity is built.
        Constants.KEY_SEARCH = "قُلْ هُوَ"
        val activity = Robolectric.buildActivity(SearchDetailsActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.listView)
        waitFor { list.adapter != null }
        return activity to list
    }

    @Test
    fun wordSearchListsMatchingVersesAndARowOpensThatVerse() {
        val (activity, list) = search()
        val verses = (0 until list.adapter.count).map { list.adapter.getItem(it) as QuranDetails }
        assertTrue(verses.isNotEmpty())
        // The search is fuzzy; the ten verses that hold the words exactly are all listed.
        assertEquals(10, verses.count { it.arabic_content.contains("قُلْ هُوَ") })
        assertTrue(verses.any { it.sura_id == "112" && it.verse_id == "1" })
        assertEquals("${verses.size} results for قُلْ هُوَ", activity.findViewById<android.widget.TextView>(R.id.titleView).text.toString())

        // getView builds a fresh row for position 0 outside the list's layout; its click handlers
        // are the adapter's, so clicking it acts on the first result.
        val row = list.adapter.getView(0, null, list)
        row.findViewById<android.view.View>(R.id.main_container).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        val opened = next.extras!!.getParcelable<QuranDetails>("verseItem")!!
        // The opened verse is the first result, compared by id.
        assertEquals(verses[0].id, opened.id)
    }

    @Test
    fun aBookmarkedResultShowsInTheHomesBookmarkTab() {
        val (_, list) = search()
        list.adapter.getView(0, null, list).findViewById<android.view.View>(R.id.bookmarkView).performClick()
        // key_will_show_bookmark opens the home screen on its bookmark tab, where the bookmark
        // saved from the search row must be the only entry.
        val home = Robolectric.buildActivity(NewQuranHome::class.java, Intent().putExtra("key_will_show_bookmark", true)).setup().get()
        val bookmarks = home.findViewById<ListView>(R.id.list_view)
        waitFor { bookmarks.adapter?.count == 1 }
        // The stored bookmark is the verse's id, compared as text.
        assertEquals((list.adapter.getItem(0) as QuranDetails).id, BookmarkUtil.getBookmarks(home).single().toString())
    }

    @Test
    fun aLongResultListScrollsToItsLastRowWithFastScrollOn() {
        val (_, list) = search()
        val last = list.adapter.count - 1
        // At least twenty results, so the list is long enough to need scrolling.
        assertTrue(last >= 19)
        // the fast scroller asks the adapter for the section of the first row shown
        list.setSelection(last)
        waitFor { list.lastVisiblePosition == last }
    }

    @Test
    fun theBanglaTitleHighlightsTheResultCountInBanglaDigits() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        com.melvolio.core_module.Utils.putString(context, com.melvolio.core_module.localization.Constants.PREFS_LANGUAGE_CODE, "bn")
        com.melvolio.core_module.Utils.initLocalizedString(context)
        val (activity, list) = search()
        // The count in Bengali digits, since the language was switched to bn just above.
        val count = com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(list.adapter.count)
        val title = activity.findViewById<TextView>(R.id.titleView).text as Spanned
        assertEquals("$count results for قُلْ هُوَ", title.toString())
        // Exactly one span must be opaque yellow in ARGB, and it must cover just the count; single
        // fails when there are none or several.
        val yellow = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single { it.foregroundColor == 0xFFFFFF00.toInt() }
        assertEquals(count, title.subSequence(title.getSpanStart(yellow), title.getSpanEnd(yellow)).toString())
    }
}
