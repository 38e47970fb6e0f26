package com.melvolio.hafeziquran

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.hafizi_quran.utils.data_migration.DataMigrationUtil
import com.melvolio.core_module.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

@RunWith(AndroidJUnit4::class)
class DataMigrationUtilTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val root = Utils.getRoot()

    private fun file(path: String, text: String = path) =
        File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    @Test
    fun movesOldFoldersIntoIslamicLayoutOnce() {
        file("Hafizi_Quran/QURAN/PAGES/HAFIZI/qm1.jpg")
        file("Quran_APP/TRANSLATION/en/001/a.mp3")
        // An existing target is kept and the old copy dropped.
        file("Quran_APP/pdf/t.pdf", "old")
        file("islamic/quran/pdf/t.pdf", "new")

        DataMigrationUtil(context).runMigration()

        assertTrue(File(root, "islamic/quran/mushaf/hafizi/qm1.jpg").exists())
        // The regex map drops the three-digit sura folder.
        assertTrue(File(root, "islamic/quran/audio/sura_with_translation/en/a.mp3").exists())
        assertEquals("new", File(root, "islamic/quran/pdf/t.pdf").readText())
        // Emptied old roots are pruned.
        assertFalse(File(root, "Hafizi_Quran").exists())
        assertFalse(File(root, "Quran_APP").exists())

        // Done once: a later file in an old folder stays where it is.
        file("Hafizi_Quran/QURAN/PAGES/HAFIZI/qm2.jpg")
        DataMigrationUtil(context).runMigration()
        assertTrue(File(root, "Hafizi_Quran/QURAN/PAGES/HAFIZI/qm2.jpg").exists())
        assertFalse(File(root, "islamic/quran/mushaf/hafizi/qm2.jpg").exists())
    }
}
