/*
 * Room DAO that reads one translation database's table: the whole text, one sura, one verse, or
 * single rows by id or by sura and verse.
 */
package com.dorrovia.tos.quran.databases.translations

import androidx.room.Dao
import androidx.room.Query
import com.dorrovia.tos.quran.databases.EntitySingleTranslation

/**
 * Lists come back in verse order, so they pair by index with the Arabic verse lists.
 */
@Dao
interface TranslationDao {
    /**
     * The whole translation, one row per verse, in order of the verse's number across the Quran.
     */
    @Query("SELECT id, sura_id, verse_id, content FROM translation ORDER BY id")
    fun getTranslations(): List<EntitySingleTranslation>

    @Query("SELECT id, sura_id, verse_id, content FROM translation WHERE sura_id = :suraId ORDER BY id")
    fun getTranslationsBySuraId(suraId: Int): List<EntitySingleTranslation>

    /**
     * A list for one verse, empty when the pair is absent, unlike getTranslationBySuraIdVerseId,
     * which returns a single row.
     */
    @Query("SELECT id, sura_id, verse_id, content FROM translation WHERE sura_id = :suraId AND verse_id = :verseId ORDER BY id")
    fun getTranslationsBySuraIdVerseId(suraId: Int, verseId: Int): List<EntitySingleTranslation>

    @Query("SELECT id, sura_id, verse_id, content FROM translation WHERE id = :id")
    fun getTranslationById(id: Int): EntitySingleTranslation

    @Query("SELECT id, sura_id, verse_id, content FROM translation WHERE sura_id = :suraId AND verse_id = :verseId")
    fun getTranslationBySuraIdVerseId(suraId: String, verseId: String): EntitySingleTranslation

    /**
     * Room expands the list into one bound value per id; ids not in the table are left out, so the
     * result can be shorter than ids.
     */
    @Query("SELECT id, sura_id, verse_id, content FROM translation WHERE id IN (:ids) ORDER BY id")
    fun getTranslationsByIds(ids: List<Int>): List<EntitySingleTranslation>
}
