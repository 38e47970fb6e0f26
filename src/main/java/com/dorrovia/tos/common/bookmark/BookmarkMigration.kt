package com.dorrovia.tos.common.bookmark

import android.content.Context
import com.dorrovia.tos.common.bookmark.BookmarkUtil.addBookmark
import com.dorrovia.tos.common.bookmark.BookmarkUtil.addPageBookmark
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.quran.necessary.Utils

object BookmarkMigration {

    private const val KEY_TAFSIR_BOOKMARK_MIGRATED = "tafsir_bookmarks_migrated"
    private const val KEY_HAFIZI_BOOKMARK_MIGRATED = "hafizi_bookmarks_migrated"

    /**
     * Migrates bookmarks stored under the keys "bookmark<verseID>"
     * to the new universal format "verse_bookmarks: 1,4,5".
     *
     * This function is executed only once. Once bookmarks are migrated,
     * the function returns immediately.
     *
     * The number 6236 represents the total number of verses in the entire Qur'an:
     * 114 Surahs with a total of 6236 verses combined.
     */
    fun migrateBookmarks(context: Context) {
        // The flag is written only after every step finishes, so an interrupted run repeats from
        // the start. Re-adding a verse is harmless because bookmarks are stored as a set.
        if (Utils.getBoolValue(context, KEY_TAFSIR_BOOKMARK_MIGRATED)) return

        for (verseID in 1..6236) {
            val bookmarkKey = "bookmark$verseID"
            if (Utils.getString(context, bookmarkKey).isNotBlank()) {
                addBookmark(context, verseID)
            }
        }

        Utils.putBoolean(context, KEY_TAFSIR_BOOKMARK_MIGRATED, true)
    }

    /**
     * Migrates bookmarks from the format "|11||2:155|" to the new universal formats.
     * This function runs only once.
     */
    fun migrateHafiziBookmarks(context: Context, repository: HafiziQuranRepository) {

        // Tafsir bookmarks are migrated first. That call returns at once if they were already
        // done.
        migrateBookmarks(context)

        if (Utils.getBoolean(context, KEY_HAFIZI_BOOKMARK_MIGRATED)) return

        val allBookmarks = Utils.getString(context, "KEY_BOOKMARK")

        // Matches either "|11|" (page) or "|2:155|" (surah:verse). Dropping the first and last
        // character removes the pipes, e.g. "|2:155|" becomes "2:155".
        val bookmarkRegex = "\\|\\d+\\||\\|\\d+:\\d+\\|".toRegex()
        bookmarkRegex.findAll(allBookmarks).forEach { match ->
            val rawBookmark = match.value.drop(1).dropLast(1)
            if (rawBookmark.contains(":")) {
                //|2:155| is "surah:verse"
                val parts = rawBookmark.split(":")
                val surah = parts[0].toInt()
                val verse = parts[1].toInt()

                // Surah and verse become one verse index, so these go into the same list as the
                // tafsir bookmarks.
                addBookmark(context, repository.getVerseIndex(surah, verse))
            } else {
                //|155| is "page"
                addPageBookmark(context, rawBookmark.toInt())
            }

        }

        Utils.putBoolean(context, KEY_HAFIZI_BOOKMARK_MIGRATED, true)
    }
}
