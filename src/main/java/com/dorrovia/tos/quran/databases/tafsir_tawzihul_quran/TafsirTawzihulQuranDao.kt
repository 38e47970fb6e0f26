/*
 * Room DAO over a per-verse tafsir table: the first entry's text, the entry count, or all entries
 * of a verse.
 */
package com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran

import androidx.room.Dao
import androidx.room.Query
import com.dorrovia.tos.quran.databases.EntityTafsir23

@Dao
interface TafsirTawzihulQuranDao {
    /**
     * ORDER BY tafsir_id with LIMIT 1 gives the lowest-numbered entry; null when the verse has
     * none.
     */
    @Query("SELECT content FROM tafsir WHERE sura_id = :suraId AND verse_id = :verseId ORDER BY tafsir_id LIMIT 1")
    fun tawzihulQuranTafsirText(suraId: String, verseId: String): String?

    @Query("SELECT COUNT(*) FROM tafsir WHERE sura_id = :suraId AND verse_id = :verseId")
    fun checkTawzihulQuranTafsirCount(suraId: String, verseId: String): Int?

    @Query("SELECT id, sura_id, verse_id, tafsir_id, content FROM tafsir WHERE sura_id = :suraId AND verse_id = :verseId ORDER BY tafsir_id")
    fun getAllTafsir(suraId: String, verseId: String): List<EntityTafsir23>
}
