/*
 * When invoked, builds a CurrentPageInfo from the stored bookmark's fields and hands it to the
 * navigation fragment's notifyListeners.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter

@PublishedApi
internal class BookmarkSelected(val bookmark : BookmarkAdapter.Bookmark, val navigation : FragmentPageNavigation): Function0<Unit> {
    override fun invoke() {
        // Arguments follow the constructor order: para, page in para, page in Quran, sura, ayah.
        navigation.notifyListeners(FragmentPageNavigation.CurrentPageInfo(bookmark.para,bookmark.pageInPara,bookmark.pageInQuran,bookmark.sura,bookmark.ayah))
    }
}
