/*
 * Room DAO over a tafsir table of verse-range entries, giving for one sura and verse the summary
 * text, the number of matching ranges, or the whole entry as EntityTafsir45.
 */
package com.dorrovia.tos.quran.databases.tafsir_mariful_quran

import androidx.room.Dao
import androidx.room.Query
import com.dorrovia.tos.quran.databases.EntityTafsir45

/**
 * An entry counts for every verse inside its verse_start..verse_end range.
 */
@Dao
interface TafsirMarifulQuranDao {
    /**
     * LIMIT 1 picks one entry where ranges overlap; null when no range holds the verse.
     */
    @Query("SELECT summary FROM tafsir WHERE sura_id = :suraId AND :verseId BETWEEN verse_start AND verse_end LIMIT 1")
    fun marifulQuranTafsirText(suraId: String, verseId: String): String?

    @Query("SELECT COUNT(*) FROM tafsir WHERE sura_id = :suraId AND :verseId BETWEEN verse_start AND verse_end")
    fun checkMarifulQuranTafsirCount(suraId: String, verseId: String): Int?

    @Query("SELECT id, sura_id, verse_start, verse_end, intro, summary, accessories FROM tafsir WHERE sura_id = :suraId AND :verseId BETWEEN verse_start AND verse_end LIMIT 1")
    fun getTafsirMarifulQuran(suraId: Int, verseId: Int): EntityTafsir45?
}
