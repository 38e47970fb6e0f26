package com.dorrovia.tos.hafizi_quran.ui.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.RecitationMapRepository
import com.dorrovia.tos.hafizi_quran.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.media.AudioInfo
import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter
import com.dorrovia.tos.hafizi_quran.ui.fragment.FragmentPageNavigation.CurrentPageInfo
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziDatabaseHelper

/**
 * Shared by the page screen and its fragments: the print's paras, suras and page endings, the
 * page bookmarks, and the reciter's timing data. Pages are 1-based; para and sura starts are
 * 0-based page positions, as the database keeps them.
 */
class QuranPageViewModel(application: Application) : AndroidViewModel(application) {
    val recitationManager = RecitationManager()
    var recitationMapRepository: RecitationMapRepository? = null
        private set

    val currentPageInfo = MutableLiveData<CurrentPageInfo?>()
    val suraList = MutableLiveData<List<SuraRow>>()
    val bookmarks = MutableLiveData<List<BookmarkAdapter.Bookmark>>()

    var paraList: List<ParaNew> = listOf()
        private set

    /** Row i holds the last sura and ayah on page i + 1. */
    private var pageEndings: List<AudioInfo> = listOf()

    fun loadPrint(quranType: String) {
        val helper = HafiziDatabaseHelper(getApplication())
        paraList = helper.paraList
        pageEndings = helper.getAllAudioInformation(quranType)
        suraList.value = helper.suraList
        loadBookmarks()
    }

    /**
     * Opens the selected reciter's timing database; without it the repository stays null and no
     * ayah can be followed.
     */
    fun initReciterRepository() {
        recitationMapRepository?.dispose()
        recitationMapRepository = try {
            RecitationMapRepository.initialize(
                getApplication(),
                recitationManager.getSelectedReciter(getApplication())
            )
        } catch (e: Exception) {
            Log.d("QuranPageViewModel", "initReciterRepository: $e")
            null
        }
    }

    fun onPageChanged(page: Int) {
        currentPageInfo.value = getPageInfo(page)
    }

    fun getPageInfo(page: Int): CurrentPageInfo {
        val position = page - 1
        // The para holding the page is the last one that starts at or before it.
        val paraIndex = paraList.indexOfLast { it.startIndex <= position }.coerceAtLeast(0)
        val pageInPara = position - (paraList.getOrNull(paraIndex)?.startIndex ?: 0) + 1
        val start = getPageStartingAyahInfo(page)
        return CurrentPageInfo(paraIndex + 1, pageInPara, page, start.surah, start.ayah)
    }

    /**
     * A page starts just after the previous page's last ayah, or at the next sura's first ayah when
     * that ayah closed its sura.
     */
    fun getPageStartingAyahInfo(page: Int): AyahInfo {
        val previous = pageEndings.getOrNull(page - 2) ?: return AyahInfo(page, 1, 1)
        val sura = previous.suraNoStart.toInt()
        val ayah = previous.verseNoStart.toInt()
        val totalAyah = suraList.value?.find { it.suraNo == sura }?.totalAyah ?: 0
        return if (ayah >= totalAyah) AyahInfo(page, sura + 1, 1) else AyahInfo(page, sura, ayah + 1)
    }

    fun getPageEndingAyahInfo(page: Int): AyahInfo {
        val ending = pageEndings.getOrNull(page - 1) ?: return getPageStartingAyahInfo(page)
        return AyahInfo(page, ending.suraNoStart.toInt(), ending.verseNoStart.toInt())
    }

    /** The page that holds the ayah: the first whose last ayah is at or after it. */
    fun getPageOf(ayahInfo: AyahInfo): Int? = pageEndings.indexOfFirst {
        val sura = it.suraNoStart.toInt()
        sura > ayahInfo.surah || (sura == ayahInfo.surah && it.verseNoStart.toInt() >= ayahInfo.ayah)
    }.takeIf { it >= 0 }?.plus(1)

    fun isPageBookmarked(page: Int): Boolean = BookmarkUtil.isPageBookmarked(getApplication(), page)

    fun toggleBookmark(page: Int, onAdded: () -> Unit, onRemoved: () -> Unit) {
        if (isPageBookmarked(page)) {
            BookmarkUtil.removePageBookmark(getApplication(), page)
            onRemoved()
        } else {
            BookmarkUtil.addPageBookmark(getApplication(), page)
            onAdded()
        }
        loadBookmarks()
    }

    private fun loadBookmarks() {
        bookmarks.value = BookmarkUtil.getPageBookmarks(getApplication()).map { page ->
            val info = getPageInfo(page)
            BookmarkAdapter.Bookmark(info.para, info.pageInPara, info.pageInQuran, info.sura, info.ayah)
        }
    }

    override fun onCleared() {
        recitationMapRepository?.dispose()
    }
}
