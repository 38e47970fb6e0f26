/*
 * Checks, under the AndroidJUnit4 runner, that the bundled Quran, translation, para and tafsir
 * databases return the rows the screens rely on, read through the accessors and DAOs the app
 * itself uses. Each test builds its accessors from the application context. Verses and
 * translations are matched through the global verse id, which runs from 1 for verse 1:1 to 6236
 * for verse 114:6.
 */
package com.dorrovia.tos.quran.databases

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDatabase
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDatabase
import com.dorrovia.tos.quran.databases.translations.BnTaqiDatabase
import com.dorrovia.tos.quran.databases.translations.TranslationDatabase
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The bundled databases as the accessors and DAOs read them. */
@RunWith(AndroidJUnit4::class)
class QuranDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun suraVersesComeInOrderWithTheirTranslations() {
        // Sura 112 has four verses. verse_id counts within the sura, while id is the global verse
        // number (6222 to 6225 here), and both are Strings.
        val verses = QuranDbAccessor(context).getAllVersesBySuraId(112)
        assertEquals(listOf("1", "2", "3", "4"), verses.map { it.verse_id })
        assertEquals(listOf("6222", "6223", "6224", "6225"), verses.map { it.id })
        assertTrue(verses[0].arabic_content.startsWith("قُلْ هُوَ"))
        // Each translation list pairs with the verses by index.
        val bn = BnTaqiDatabase.getReferences(context).translationDao.getTranslationsBySuraId(112)
        val en = TranslationDatabase.getReferences(context, "en_taqi").translationDao.getTranslationsBySuraId(112)
        // Translation ids are Ints while verse ids are Strings, so the verse ids are converted
        // before the two lists are compared.
        assertEquals(verses.map { it.id.toInt() }, bn.map { it.id })
        assertEquals(verses.map { it.id.toInt() }, en.map { it.id })
        assertEquals("Say, \"He is Allah, [who is] One", en[0].content)
        // Bookmarks are global verse ids; their query keeps verse order and names the sura.
        val marked = QuranDbAccessor(context).getBookmarkInsideQuranDetails("( verses.id = 6236  or verses.id = 1 ) and ")
        assertEquals(listOf("1:1", "114:6"), marked.map { "${it.sura_id}:${it.verse_id}" })
        val enDao = TranslationDatabase.getReferences(context, "en_taqi").translationDao
        // The DAO keeps the same rule: ids asked for as [6236, 1] come back as [1, 6236].
        assertEquals(listOf(1, 6236), enDao.getTranslationsByIds(listOf(6236, 1)).map { it.id })
    }

    @Test
    fun versesAreFilteredByPara() {
        val db = QuranDbAccessor(context)
        // Sura 1 lies wholly in para 1, so all seven of its verses come back for para 1 and none
        // for para 2.
        assertEquals(7, db.getVersesBySuraIdParaId("1", "1").size)
        assertTrue(db.getVersesBySuraIdParaId("1", "2").isEmpty())
        // Sura 114 lies in para 30, where verseId runs 1 to 6 as Ints. Para 29 gives nothing for
        // it.
        assertEquals((1..6).toList(), db.getVersesBySuraIdParaId("114", "30").map { it.verseId })
        assertTrue(db.getVersesBySuraIdParaId("114", "29").isEmpty())
    }

    @Test
    fun suraAndParaLists() {
        val accessor = HafiziQuranDbAccessor(context)
        val suras = accessor.suras!!
        // Suras are numbered 1 to 114, and versesStart is the global id of a sura's first verse.
        // So the last sura's start plus its count, minus one, must land on 6236, the sum of all
        // counts.
        assertEquals((1..114).toList(), suras.map { it.id })
        assertEquals(6236, suras.sumOf { it.versesCount })
        assertEquals(6236, suras.last().versesStart + suras.last().versesCount - 1)
        // The para list's value is read at once, without observing, and holds all 30 paras.
        assertEquals(30, accessor.getParaList("en").value!!.size)
    }

    @Test
    fun tafsirsAnswerForEveryVerseOfTheirRange() {
        val mariful = TafsirMarifulQuranDatabase.getReferences(context).tafsirMarifulQuranDao
        // Tafsir lookups take sura and verse as strings. One Mariful entry answers for 1:5 and
        // spans verses 1 to 7, so a single entry serves a whole range of verses.
        assertEquals(1, mariful.checkMarifulQuranTafsirCount("1", "5"))
        val entry = mariful.getTafsirMarifulQuran(1, 5)!!
        assertEquals(1 to 7, entry.verseStart to entry.verseEnd)
        // Sura 2 verse 1 has no Mariful entry, so its count is zero.
        assertEquals(0, mariful.checkMarifulQuranTafsirCount("2", "1"))
        val tawzihul = TafsirTawzihulQuranDatabase.getReferences(context).tafsirTawzihulQuranDao
        assertTrue(!tawzihul.tawzihulQuranTafsirText("1", "1").isNullOrEmpty())
        // For sura "1" and verse "2", getAllTafsir yields entries with tafsirId 1 and 2, in that
        // order.
        assertEquals(listOf(1, 2), tawzihul.getAllTafsir("1", "2").map { it.tafsirId })
    }
}
