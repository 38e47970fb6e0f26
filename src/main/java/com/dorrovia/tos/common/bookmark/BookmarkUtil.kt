/*
 * Keeps verse and page bookmarks as two comma-separated integer strings in preferences reached
 * through Utils, under "verse_bookmarks" and "page_bookmarks". Every add or remove reads the whole
 * list, turns it into a set so duplicates collapse, changes it and writes the joined string back.
 * Reads parse the stored string on each call, and nothing is cached between calls.
 */
package com.dorrovia.tos.common.bookmark

import android.content.Context
import com.dorrovia.tos.quran.necessary.Utils

object BookmarkUtil {
    private const val KEY_VERSE_BOOKMARK = "verse_bookmarks"

    /**
     * Reads the current bookmarks stored as a comma-separated string
     * from shared preferences, and returns them as a list of verse IDs.
     *
     * Example:
     * Stored string: "1,2,6,8,11,99,555"
     *
     */
    @JvmStatic
    fun getBookmarks(context: Context): List<Int> {
        val bookmarksString = Utils.getString(context, KEY_VERSE_BOOKMARK)
        // Tokens that are not integers are dropped, so a blank string yields an empty list and
        // "1,,x,5" gives [1, 5].
        return bookmarksString.split(",").mapNotNull { it.toIntOrNull() }
    }

    @JvmStatic
    fun addBookmark(context: Context, verseID: Int) {
        // Passing through a set means adding an ID that is already present stores it once; the set
        // keeps insertion order, so "3,1" plus 2 is written as "3,1,2".
        val bookmarkList = getBookmarks(context).toMutableSet()
        bookmarkList.add(verseID)
        Utils.putString(context, KEY_VERSE_BOOKMARK, bookmarkList.joinToString(","))
    }

    @JvmStatic
    fun removeBookmark(context: Context, verseID: Int) {
        val bookmarkList = getBookmarks(context).toMutableSet()
        bookmarkList.remove(verseID)
        Utils.putString(context, KEY_VERSE_BOOKMARK, bookmarkList.joinToString(","))
    }

    @JvmStatic
    fun isBookmarked(context: Context, verseID: Int): Boolean {
        return getBookmarks(context).contains(verseID)
    }
    //-----------------------------------------------------------------------------------------------

    private const val KEY_PAGE_BOOKMARKS = "page_bookmarks"

    @JvmStatic
    fun getPageBookmarks(context: Context): List<Int> {
        val bookmarksString = Utils.getString(context, KEY_PAGE_BOOKMARKS)
        // Blank means no page bookmarks; any other token that is not an integer makes toInt throw
        // NumberFormatException.
        if (bookmarksString.isBlank()) return emptyList()
        return bookmarksString.split(",").map { it.toInt() }
    }

    @JvmStatic
    fun isPageBookmarked(context: Context, pagePosition: Int): Boolean {
        return getPageBookmarks(context).contains(pagePosition)
    }

    @JvmStatic
    fun addPageBookmark(context: Context, pagePosition: Int) {
        // This is the same set round-trip as addBookmark, so re-adding a page keeps a single
        // entry.
        val bookmarkList = getPageBookmarks(context).toMutableSet()
        bookmarkList.add(pagePosition)
        Utils.putString(context, KEY_PAGE_BOOKMARKS, bookmarkList.joinToString(","))
    }

    @JvmStatic
    fun removePageBookmark(context: Context, pagePosition: Int) {
        val bookmarkList = getPageBookmarks(context).toMutableSet()
        bookmarkList.remove(pagePosition)
        Utils.putString(context, KEY_PAGE_BOOKMARKS, bookmarkList.joinToString(","))
    }

}
