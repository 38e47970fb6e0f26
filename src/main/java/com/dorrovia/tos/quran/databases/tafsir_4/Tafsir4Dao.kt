package com.dorrovia.tos.quran.databases.tafsir_4

import androidx.room.Dao
import androidx.room.Query
import com.dorrovia.tos.quran.databases.EntityTafsir45

@Dao
interface Tafsir4Dao {
    /** The entry whose verse range holds the verse, or null where no range does. */
    @Query("SELECT id, sura_id, verse_start, verse_end, intro, summary, accessories FROM tafsir WHERE sura_id = :suraId AND :verseId BETWEEN verse_start AND verse_end LIMIT 1")
    fun getTafsir4(suraId: Int, verseId: Int): EntityTafsir45?
}
