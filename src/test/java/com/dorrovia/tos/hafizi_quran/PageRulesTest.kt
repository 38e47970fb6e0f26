/*
 * Checks the page arithmetic and the page bookmarks of QuranPageViewModel on the naskh print,
 * using the application context under AndroidJUnit4. Before every test, setUp writes the print
 * type and its 604 pages to QuranSettings and then has the view model load that print. The first
 * test pins how a page maps to its para, its page within the para, and its first and last ayah.
 * The second test drives toggleBookmark and BookmarkUtil together, starting from an empty page
 * bookmark list.
 */
package com.dorrovia.tos.hafizi_quran

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter.Bookmark
import com.dorrovia.tos.hafizi_quran.ui.fragment.FragmentPageNavigation.CurrentPageInfo
import com.dorrovia.tos.hafizi_quran.ui.viewModel.QuranPageViewModel
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.melvolio.hafeziquran.HafiziApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PageRulesTest {
    private val context = ApplicationProvider.getApplicationContext<HafiziApplication>()
    /**
     * A new test instance is created for each test, so every test gets a fresh view model. The
     * print data it uses comes from loadPrint in setUp.
     */
    private val viewModel = QuranPageViewModel(context)

    @Before
    fun setUp() {
        QuranSettings.setQuranSettings("naskh", 604)
        viewModel.loadPrint("naskh")
    }

    @Test
    fun pageAndParaArithmetic() {
        // para, page in para, page, and the sura and ayah the page starts with
        assertEquals(CurrentPageInfo(1, 1, 1, 1, 1), viewModel.getPageInfo(1))
        // Page 21 is the last page of para 1 and page 22 the first of para 2. The ayah is read
        // back from the result itself, so only para, page and sura are pinned.
        assertEquals(CurrentPageInfo(1, 21, 21, 2, viewModel.getPageInfo(21).ayah), viewModel.getPageInfo(21))
        assertEquals(CurrentPageInfo(2, 1, 22, 2, viewModel.getPageInfo(22).ayah), viewModel.getPageInfo(22))
        assertEquals(30, viewModel.getPageInfo(604).para)
        // pageInPara 23 on page 604 means para 30 begins on page 582, since 604 − 23 + 1 = 582.
        assertEquals(23, viewModel.getPageInfo(604).pageInPara)
        // A page starts right after the previous page's last ayah ...
        val end = viewModel.getPageEndingAyahInfo(2)
        // Compares against page 2's own last ayah, so the check holds whatever that ayah is, as
        // long as it does not close its sura.
        assertEquals(AyahInfo(3, end.surah, end.ayah + 1), viewModel.getPageStartingAyahInfo(3))
        // ... and at the next sura when that ayah closed its sura (Al-Fatihah ends page 1).
        assertEquals(AyahInfo(1, 1, 7), viewModel.getPageEndingAyahInfo(1))
        assertEquals(AyahInfo(2, 2, 1), viewModel.getPageStartingAyahInfo(2))
        assertEquals(AyahInfo(50, 3, 1), viewModel.getPageStartingAyahInfo(50))
    }

    @Test
    fun pageBookmarkList() {
        assertEquals(listOf<Int>(), BookmarkUtil.getPageBookmarks(context))
        // The first callback runs on an add and the second on a remove. Page 23 is not bookmarked
        // yet, so reaching the second callback fails the test.
        viewModel.toggleBookmark(23, {}, { throw AssertionError("added, not removed") })
        viewModel.toggleBookmark(5, {}, {})
        // Adding page 23 again does not duplicate it. The list keeps one entry per page, in the
        // order added: 23, then 5.
        BookmarkUtil.addPageBookmark(context, 23)
        assertEquals(listOf(23, 5), BookmarkUtil.getPageBookmarks(context))
        // Bookmark holds para 2 and page-in-para 2 for page 23, because para 2 starts on page 22.
        assertEquals(Bookmark(2, 2, 23, viewModel.getPageInfo(23).sura, viewModel.getPageInfo(23).ayah), viewModel.bookmarks.value!![0])

        var removed = false
        viewModel.toggleBookmark(23, { throw AssertionError("removed, not added") }, { removed = true })
        assertTrue(removed)
        assertFalse(BookmarkUtil.isPageBookmarked(context, 23))
        assertEquals(listOf(5), viewModel.bookmarks.value!!.map { it.pageInQuran })
        // Verse bookmarks are a list of their own.
        BookmarkUtil.addBookmark(context, 23)
        assertEquals(listOf(5), BookmarkUtil.getPageBookmarks(context))
        BookmarkUtil.removePageBookmark(context, 5)
        assertEquals(listOf<Int>(), BookmarkUtil.getPageBookmarks(context))
    }
}
