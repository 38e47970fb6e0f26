/*
 * Turns rows of the bundled Quran database into verse, translator, tafsir and note objects, and
 * reads word meanings from a separate words.db file. Every query on the main database goes through
 * query, which uses the one read-only connection that the companion's openDatabase opens on first
 * use, copying the file from assets if it is not on disk yet. Methods close their cursors after
 * reading but leave that connection open, while words.db is opened and closed on each read. Text
 * columns go through text, which turns a missing column or NULL into "", but int columns read with
 * getColumnIndexOrThrow throw when absent. Notes come as an exists check that returns false on any
 * error and a getter that throws on no match, except getAyatJogoshutro and getAyatMultiTika, which
 * return null.
 */
package com.dorrovia.tos.quran.databases.quran

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.EntityVerses
import com.dorrovia.tos.quran.model.Quran
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.utils.CopyAssets
import com.dorrovia.utils.Utils
import java.io.File

/**
 * Reads the bundled Quran database: the sura, para_list and verses tables, the bn_detail notes,
 * and the translator_detail and tafsir_detail lists of the translations and tafsirs. Word by word
 * meanings come from the downloaded words.db.
 */
class QuranDbAccessor(private val context: Context) {

    /** The verses column in the Arabic script the user chose. */
    val arabicFieldName: String = if (Utils.isIndoPakSupported()) "content_indo_pak" else "content"

    /**
     * A getter, not a stored value, so each query picks up the sura-name column of the current
     * localized strings; arabicFieldName, by contrast, is fixed once when the accessor is built.
     */
    private val suraNameColumn: String
        get() = com.melvolio.core_module.localization.Constants.localizedString.columnSurahName

    /**
     * Runs the SQL on the shared connection, binding args to the ? marks in order; the caller owns
     * the returned cursor and must close it.
     */
    private fun query(qry: String, vararg args: String): Cursor = openDatabase(context).rawQuery(qry, args)

    /**
     * Looks the column up by name and returns "" both when the cursor has no such column (index
     * -1) and when the value is NULL, so model fields filled from here never get null.
     */
    private fun Cursor.text(column: String): String =
        getColumnIndex(column).let { if (it < 0 || isNull(it)) "" else getString(it) }

    // ***** VERSES ******
    private fun readDetails(cursor: Cursor): ArrayList<QuranDetails> {
        // One QuranDetails per row, with only the verse and sura-name fields set; translationList
        // stays empty for the caller to fill.
        val list = ArrayList<QuranDetails>()
        while (cursor.moveToNext()) {
            val details = QuranDetails()
            details.id = cursor.text("id")
            details.sura_id = cursor.text("sura_id")
            details.verse_id = cursor.text("verse_id")
            details.arabic_content = cursor.text(arabicFieldName)
            details.transliteration = cursor.text("transliteration")
            // Read through the same getter that builds the SELECT, so the selected and looked-up
            // column names match.
            details.sura_name = cursor.text(suraNameColumn)
            list.add(details)
        }
        // The cursor is closed here, so each caller hands over a fresh cursor and must not touch
        // it afterwards.
        cursor.close()
        return list
    }

    /**
     * Joins each verse to its sura row in the WHERE clause, and the methods below append AND
     * conditions or ORDER BY; readDetails looks the columns up by their bare names, such as id and
     * sura_id, so a column added here needs a matching read there.
     */
    private val detailsSelect: String
        get() = "SELECT verses.id, verses.sura_id, verses.verse_id, verses.$arabicFieldName, " +
                "verses.transliteration, sura.$suraNameColumn FROM verses, sura WHERE verses.sura_id = sura.id"

    /**
     * For sura 2 this binds "2" and returns that sura's verses ordered by their id across the
     * whole Quran.
     */
    fun getAllVersesBySuraId(suraId: Int): ArrayList<QuranDetails> =
        readDetails(query("$detailsSelect AND verses.sura_id = ? ORDER BY verses.id", suraId.toString()))

    /**
     * A list rather than one verse; it is empty when the sura and verse pair does not exist.
     */
    fun getQuranBySuraIdVerseId(suraId: String, verseId: String): ArrayList<QuranDetails> =
        readDetails(query("$detailsSelect AND verses.sura_id = ? AND verses.verse_id = ? ORDER BY verses.id", suraId, verseId))

    /**
     * The argument is a WHERE fragment ending in "and", e.g. "( verses.id = 5  or verses.id = 12 ) and ".
     */
    fun getBookmarkInsideQuranDetails(whereClause: String): ArrayList<QuranDetails> =
        readDetails(
            query(
                "SELECT verses.id, verses.sura_id, verses.verse_id, verses.$arabicFieldName, verses.transliteration, " +
                        "sura.$suraNameColumn FROM verses, sura WHERE $whereClause verses.sura_id = sura.id ORDER BY verses.id"
            )
        )

    /** Every verse, in order, for searching through the translations. */
    fun getSearchedListInsideQuranDetails(): ArrayList<QuranDetails> =
        readDetails(query("$detailsSelect ORDER BY verses.id"))

    /**
     * Fills both Arabic scripts whichever one the user chose; the four int columns throw when
     * absent, and the two text columns fall back to "".
     */
    private fun readVerses(cursor: Cursor): List<EntityVerses> {
        val list = ArrayList<EntityVerses>()
        while (cursor.moveToNext()) {
            list.add(
                EntityVerses(
                    cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("sura_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("verse_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("para_no")),
                    cursor.text("content"),
                    cursor.text("content_indo_pak")
                )
            )
        }
        cursor.close()
        return list
    }

    /**
     * SELECT * is needed because readVerses reads para_no and both content columns, which
     * detailsSelect does not provide.
     */
    fun getVersesBySuraId(suraId: String): List<EntityVerses> =
        readVerses(query("SELECT * FROM verses WHERE sura_id = ? ORDER BY id", suraId))

    /** The verses of the sura that lie in the para. */
    fun getVersesBySuraIdParaId(suraId: String, paraId: String): List<EntityVerses> =
        readVerses(query("SELECT * FROM verses WHERE sura_id = ? AND para_no = ? ORDER BY id", suraId, paraId))

    /** 0 when the sura is not found. */
    fun getVersesCount(suraId: String): Int {
        // Reads the stored verses_count of the sura row instead of counting verses rows, and only
        // the first row is read.
        val cursor = query("SELECT verses_count FROM sura WHERE id = ?", suraId)
        val count = if (cursor.moveToFirst()) cursor.getInt(0) else 0
        cursor.close()
        return count
    }

    // ***** WORD BY WORD (words.db) ******
    private fun readWords(where: String, vararg args: String): List<EntityAllWords> {
        val list = ArrayList<EntityAllWords>()
        // words.db is opened by full path in the translation folder, not the app's database
        // folder; if the file is absent, openDatabase throws and nothing here catches it.
        val file = File(Constants.TRANSLATION_DB_FOLDER, Constants.WORD_QURAN_DB)
        // A new read-only connection on each call, closed again at the end, unlike the shared
        // Quran connection.
        val wordsDb = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        // The Bangla meaning is read only when the app language code is bn, otherwise that field
        // is null; word_en and trans_en are read in every case.
        val isBangla = com.melvolio.core_module.localization.Constants.LANGUAGE_CODE == "bn"
        // Ordering by verse_id then word_no keeps each verse's words together in reading order,
        // e.g. verse 1 words 1, 2, 3, then verse 2 word 1; where holds the ? marks that args fill.
        val cursor = wordsDb.rawQuery("SELECT * FROM words WHERE $where ORDER BY verse_id, word_no", args)
        while (cursor.moveToNext()) {
            list.add(
                EntityAllWords(
                    cursor.getInt(cursor.getColumnIndexOrThrow("sura_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("verse_id")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("word_no")),
                    cursor.text("word_en"),
                    if (isBangla) cursor.text("word_bn") else null,
                    cursor.text("trans_en")
                )
            )
        }
        cursor.close()
        wordsDb.close()
        return list
    }

    fun getWordList(suraId: Int): List<EntityAllWords> = readWords("sura_id = ?", suraId.toString())

    fun getWordList(suraId: String, verseId: String): List<EntityAllWords> =
        readWords("sura_id = ? AND verse_id = ?", suraId, verseId)

    // ***** TRANSLATORS AND TAFSIRS ******
    private fun readTranslator(cursor: Cursor) = Translator(
        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        cursor.text("table_name"),
        cursor.text("translator"),
        cursor.text("lang_code"),
        cursor.text("language"),
        cursor.text("size")
    )

    /** Translators whose name, language or language code holds the search text. */
    fun getAllTranslators(searchText: String): ArrayList<Translator> {
        val list = ArrayList<Translator>()
        // All three ? marks get the same text, wrapped in % inside SQL so the text is bound rather
        // than pasted in; a % or _ in it still acts as a LIKE wildcard, and an empty text matches
        // every row with a non-null translator, language or code. For example "ben" finds the
        // language "Bengali", since SQLite's LIKE ignores ASCII case.
        val cursor = query(
            "SELECT * FROM translator_detail WHERE translator LIKE '%' || ? || '%' OR language LIKE '%' || ? || '%' " +
                    "OR lang_code LIKE '%' || ? || '%' ORDER BY id", searchText, searchText, searchText
        )
        while (cursor.moveToNext()) list.add(readTranslator(cursor))
        cursor.close()
        return list
    }

    /** An empty Translator when the table is not listed. */
    fun getTranslator(tableName: String): Translator {
        val cursor = query("SELECT * FROM translator_detail WHERE table_name = ?", tableName)
        // Only the first matching row is used; with none, a default Translator is returned, so
        // callers never get null.
        val translator = if (cursor.moveToFirst()) readTranslator(cursor) else Translator()
        cursor.close()
        return translator
    }

    /**
     * Maps one tafsir_detail row; id and db_type throw when their column is absent, and every
     * other field falls back to "" through text.
     */
    private fun readTafsir(cursor: Cursor) = Tafsir(
        id = cursor.getInt(cursor.getColumnIndexOrThrow("id")),
        tableName = cursor.text("table_name"),
        tafsirName = cursor.text("tafsir_name"),
        langCode = cursor.text("lang_code"),
        langName = cursor.text("language"),
        size = cursor.text("size"),
        type = cursor.text("type"),
        relatedTranslation = cursor.text("related_translation"),
        relatedTranslator = cursor.text("related_translator"),
        dbType = cursor.getInt(cursor.getColumnIndexOrThrow("db_type"))
    )

    /** Tafsirs whose name, language or language code holds the search text. */
    fun getAllTafsirs(searchText: String): ArrayList<Tafsir> {
        val list = ArrayList<Tafsir>()
        // Same matching as getAllTranslators, on tafsir_name instead of translator.
        val cursor = query(
            "SELECT * FROM tafsir_detail WHERE tafsir_name LIKE '%' || ? || '%' OR language LIKE '%' || ? || '%' " +
                    "OR lang_code LIKE '%' || ? || '%' ORDER BY id", searchText, searchText, searchText
        )
        while (cursor.moveToNext()) list.add(readTafsir(cursor))
        cursor.close()
        return list
    }

    /** An empty Tafsir when the table is not listed. */
    fun getTafsir(tableName: String): Tafsir {
        val cursor = query("SELECT * FROM tafsir_detail WHERE table_name = ?", tableName)
        val tafsir = if (cursor.moveToFirst()) readTafsir(cursor) else Tafsir()
        cursor.close()
        return tafsir
    }

    // ***** NOTES (bn_detail) ******
    /**
     * True when at least one row matches. Ayat_no '0' marks the sura-level rows.
     */
    private fun exists(qry: String, vararg args: String): Boolean {
        // Stays 0 unless a row is read; SELECT 1 yields "1", so any matching row sets it to 1 and
        // makes the result true.
        var version = 0
        try {
            val c = query(qry, *args)
            // Every row is walked, though only whether one exists matters; the last value read is
            // kept.
            while (c.moveToNext()) {
                version = c.getString(0).toInt()
            }
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return version > 0
    }

    /**
     * A true here means getNamkoron finds a row, since its substring match on the type also
     * accepts an exact 'N'.
     */
    fun isNamkoronExists(sura_no: String): Boolean =
        exists("SELECT 1 from bn_detail where sura_no = ? and ayat_no='0' and detail_type = 'N'", sura_no)

    fun isSuraShaneNujulExists(sura_no: String): Boolean =
        exists("SELECT 1 from bn_detail where sura_no = ? and ayat_no='0' and detail_type = 'S'", sura_no)

    /**
     * Verse-level form of isSuraShaneNujulExists: ayat_no is bound instead of fixed at '0'.
     */
    fun isAyatShaneNujulExists(sura_no: String, ayat_no: String): Boolean =
        exists("SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and detail_type = 'S'", sura_no, ayat_no)

    fun isAyatBaykkhaExists(sura_no: String, ayat_no: String): Boolean =
        exists("SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and detail_type = 'B'", sura_no, ayat_no)

    fun isTikaExists(sura_no: String, ayat_no: String): Boolean =
        exists("SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and detail_type = 'T'", sura_no, ayat_no)

    /**
     * Narrower than isTikaExists: the row must also name a tika word, which getAyatWordTika needs
     * before it takes the first entry.
     */
    fun isAyatWordTikaExists(sura_no: String, ayat_no: String): Boolean =
        exists(
            "SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and " +
                    "tika_text is not null and detail_type = 'T'", sura_no, ayat_no
        )

    /** Detail_type is matched as a substring; ayat_no != '0' leaves out sura-level rows. */
    fun isAllAyatExists(sura_no: String, detail_type: String): Boolean =
        exists(
            "SELECT 1 from bn_detail where sura_no = ? and ayat_no != '0' and detail_type like ?",
            sura_no, "%$detail_type%"
        )

    fun isAyatJogoshutroExists(sura_no: String, ayat_no: String): Boolean =
        exists("SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and detail_type = 'J'", sura_no, ayat_no)

    fun isAyatMulnitiExists(sura_no: String, ayat_no: String): Boolean =
        exists("SELECT 1 from bn_detail where sura_no = ? and ayat_no = ? and detail_type = 'M'", sura_no, ayat_no)

    /**
     * Throws when no row matches, so callers check the matching exists method first. The text is
     * trimmed of spaces and control characters.
     */
    @SuppressLint("Recycle")
    private fun detailText(qry: String, vararg args: String): Quran {
        val cursor = query(qry, *args)
        val text = try {
            // moveToFirst returns false when nothing matches; the following getString then throws,
            // and finally still closes the cursor.
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndexOrThrow("detail_text"))
        } finally {
            cursor.close()
        }
        // trim with it <= ' ' drops spaces, tabs, newlines and other characters up to code 32 from
        // both ends, e.g. "  text\r\n" becomes "text".
        return Quran(text.trim { it <= ' ' })
    }

    fun getNamkoron(sura_no: String): Quran =
        detailText("SELECT detail_text FROM bn_detail where sura_no = ? and ayat_no = '0' and detail_type like '%N%'", sura_no)

    fun getSurahShaneNujul(sura_no: String): Quran =
        detailText("SELECT detail_text FROM bn_detail where sura_no = ? and ayat_no = '0' and detail_type like '%S%'", sura_no)

    fun getAyatShaneNujul(sura_no: String, ayat_no: String): Quran =
        detailText("SELECT detail_text FROM bn_detail where sura_no = ? and ayat_no = ? and detail_type like '%S%'", sura_no, ayat_no)

    fun getAyatBaykkha(sura_no: String, ayat_no: String): Quran =
        detailText("SELECT detail_text FROM bn_detail where sura_no = ? and ayat_no = ? and detail_type like '%B%'", sura_no, ayat_no)

    fun getAyatMulniti(sura_no: String, ayat_no: String): Quran =
        detailText("SELECT detail_text FROM bn_detail where sura_no = ? and ayat_no = ? and detail_type like '%M%'", sura_no, ayat_no)

    /** Null on any failure, such as no matching row. */
    fun getAyatJogoshutro(sura_no: String, ayat_no: String): Quran? = try {
        detailText("SELECT detail_text FROM bn_detail where sura_no = ? and ayat_no = ? and detail_type like '%J%'", sura_no, ayat_no)
    } catch (e: Exception) {
        null
    }

    /** The ayat numbers that have notes of the type, in order. */
    fun getAllAyatPiece(sura_no: String, detail_type: String): List<Quran> {
        val list = ArrayList<Quran>()
        // Same filter as isAllAyatExists, so that check tells whether this list will be empty; an
        // ayat with two matching rows appears twice here.
        val cursor = query(
            "SELECT ayat_no FROM bn_detail where sura_no = ? and ayat_no != '0' and detail_type like ? order by ayat_no",
            sura_no, "%$detail_type%"
        )
        while (cursor.moveToNext()) {
            // Each ayat number is kept as text inside a Quran, trimmed like the note text.
            list.add(Quran(cursor.getString(0).trim { it <= ' ' }))
        }
        cursor.close()
        return list
    }

    /**
     * The tikas of a verse as (tika, detail) pairs; an empty tika_text becomes "". Null on any
     * failure.
     */
    fun getAyatMultiTika(sura_no: String, ayat_no: String): List<Quran>? = try {
        // Unlike getAyatWordTikas, a failure here gives null instead of a throw, and rows without
        // a tika word are kept with "".
        readTikas(
            "SELECT tika_text, detail_text FROM bn_detail where sura_no = ? and ayat_no = ? and detail_type like '%T%'",
            sura_no, ayat_no
        )
    } catch (e: Exception) {
        null
    }

    /** As getAyatMultiTika, only the rows that name a tika word. */
    fun getAyatWordTikas(sura_no: String, ayat_no: String): List<Quran> = readTikas(
        "SELECT tika_text, detail_text FROM bn_detail where sura_no = ? and ayat_no = ? and " +
                "tika_text is not null and detail_type like '%T%'", sura_no, ayat_no
    )

    /** The first tika that names a word; throws when there is none (see isAyatWordTikaExists). */
    fun getAyatWordTika(sura_no: String, ayat_no: String): Quran = getAyatWordTikas(sura_no, ayat_no)[0]

    /**
     * Column 0 is the tika word and column 1 its detail, in the order both tika queries select
     * them.
     */
    private fun readTikas(qry: String, vararg args: String): List<Quran> {
        val list = ArrayList<Quran>()
        val cursor = query(qry, *args)
        while (cursor.moveToNext()) {
            val tika = cursor.getString(0)
            list.add(
                Quran(
                    if (!TextUtils.isEmpty(tika)) tika.trim { it <= ' ' } else "",
                    cursor.getString(1).trim { it <= ' ' })
            )
        }
        cursor.close()
        return list
    }

    /**
     * Holds one connection for the whole process, shared by every QuranDbAccessor instance.
     */
    companion object {
        private const val DB_NAME = "quran.db"
        private const val DB_ASSET_FOLDER = "databases/quran/"

        @Volatile
        private var database: SQLiteDatabase? = null

        /**
         * Copies the bundled database into the app's database folder on first use and keeps it
         * open for the process.
         */
        @JvmStatic
        fun openDatabase(context: Context): SQLiteDatabase {
            // Locking on the companion lets only one thread check, copy and open at a time, so two
            // first calls cannot both copy the file or open two connections.
            synchronized(this) {
                var db = database
                val file = context.getDatabasePath(DB_NAME)
                // Reopens when there is no connection yet, when it has been closed, or when it
                // points at a different file than this context's database path.
                if (db == null || !db.isOpen || db.path != file.path) {
                    // The copy happens only when the file is absent; a file already on disk is
                    // opened as it is.
                    if (!file.exists()) {
                        CopyAssets.copyAssetToFile(context, DB_ASSET_FOLDER, file.parentFile!!, DB_NAME)
                    }
                    // Opened read-only, so no query through this class can write the bundled data.
                    db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
                    database = db
                }
                return db!!
            }
        }
    }
}
