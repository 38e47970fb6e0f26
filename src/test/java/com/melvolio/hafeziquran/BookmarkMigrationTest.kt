/*
 * Seeds two legacy preference keys: a per-verse "bookmark5" entry and a pipe-separated
 * KEY_BOOKMARK string. It runs BookmarkMigration.migrateHafiziBookmarks and reads the results
 * through BookmarkUtil. A second run with new legacy values must leave both lists as they were,
 * which shows the migration is recorded as done.
 */
package com.melvolio.hafeziquran

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.bookmark.BookmarkMigration
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.hafizi_quran.data.repository.HafiziQuranRepository
import com.dorrovia.tos.quran.necessary.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BookmarkMigrationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun oldKeysBecomeVerseAndPageBookmarksOnce() {
        Utils.putString(context, "bookmark5", "5")
        // The string mixes a page number, a sura:verse reference and a non-number, separated by
        // empty fields. The page ends up among the page bookmarks, the reference among the verse
        // bookmarks, and "x" in neither list.
        Utils.putString(context, "KEY_BOOKMARK", "|11||2:155||x|")

        BookmarkMigration.migrateHafiziBookmarks(context, HafiziQuranRepository(context))

        // 2:155 is verse 7 + 155 of the whole Quran.
        assertEquals(listOf(5, 162), BookmarkUtil.getBookmarks(context))
        assertEquals(listOf(11), BookmarkUtil.getPageBookmarks(context))

        // Both migrations run only once.
        Utils.putString(context, "bookmark6", "6")
        Utils.putString(context, "KEY_BOOKMARK", "|12|")
        BookmarkMigration.migrateHafiziBookmarks(context, HafiziQuranRepository(context))
        assertEquals(listOf(5, 162), BookmarkUtil.getBookmarks(context))
        assertEquals(listOf(11), BookmarkUtil.getPageBookmarks(context))
    }
}
