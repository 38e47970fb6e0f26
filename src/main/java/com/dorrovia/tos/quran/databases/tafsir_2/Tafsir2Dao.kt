/*
 * Room DAO that reads every numbered tafsir entry of one verse, ordered by tafsir_id, as
 * EntityTafsir23 rows.
 */
package com.dorrovia.tos.quran.databases.tafsir_2

import androidx.room.Dao
import androidx.room.Query
import com.dorrovia.tos.quran.databases.EntityTafsir23

@Dao
interface Tafsir2Dao {
    @Query("SELECT id, sura_id, verse_id, tafsir_id, content FROM tafsir WHERE sura_id = :suraId AND verse_id = :verseId ORDER BY tafsir_id")
    fun getAllTafsir(suraId: String, verseId: String): List<EntityTafsir23>
}
