/*
 * Forwards a list of bookmarks to FragmentPageNavigation.setBookmarks, so the fragment can be
 * passed where a one-argument function is expected.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.hafizi_quran.ui.adapter.BookmarkAdapter
import kotlin.Unit

@PublishedApi
internal class BookmarksCallback(val receiver : FragmentPageNavigation) : Function1<List<BookmarkAdapter.Bookmark>, Unit> {
    override fun invoke(bookmarks: List<BookmarkAdapter.Bookmark>) {
        receiver.setBookmarks(bookmarks)
    }
}
