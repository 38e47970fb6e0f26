/*
 * Reads Quran text, surah and para metadata, per-verse commentary rows from bn_detail,
 * translations, transliterations, translator records and search results from two SQLite databases
 * through Room DAOs, and turns cursor rows into model objects, lists, string arrays or LiveData.
 * Queries on verses, verses_plain and translator_detail go to the database from
 * getBanglaReferences, while sura, chapter, bn_detail, translation tables, transliteration and
 * word tables go to the one from getReferences for langCode. Both DAOs are opened lazily on first
 * use and cached in fields, and later calls reuse them until initDao replaces the second one. Many
 * list builders run extra lookups for each row, joining the two databases in code rather than in
 * SQL. Many methods catch failures and fall back to empty strings, empty lists, false, -1 or null,
 * while others let the exception reach the caller.
 */
package com.melvolio.quran.db

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import com.melvolio.quran.db.Entity.EntityChapter
import com.melvolio.quran.db.Entity.EntitySura
import com.melvolio.quran.model.BookmarkModel
import com.melvolio.quran.model.Quran
import com.melvolio.quran.model.QuranDetails
import com.melvolio.quran.model.QuranTranslator
import com.melvolio.quran.necessary.Constants
import com.utils.Utils

/**
 * Holds the context used to open databases and the langCode that picks the non-Bangla database;
 * each instance caches its own DAO fields.
 */
class QuranDatabaseHelper(private val context: Context, private var langCode: String) {

    /**
     * DAO for the database returned by getBanglaReferences; null until getBanglaDao first runs.
     */
    private var daoBng: QuranDao? = null
    /**
     * DAO for the langCode database; filled lazily by getOtherDao or replaced outright by initDao.
     */
    private var dao: QuranDao? = null

    /**
     * Returns the cached Bangla DAO, fetching it with false on the first call; the local copy lets
     * the null check and the return work on one read of the field.
     */
    private fun getBanglaDao(): QuranDao {
        var daoTmp = daoBng
        if (daoTmp == null) {
            daoTmp = QuranDatabase.getBanglaReferences(context, false).quranDatabaseDao
            daoBng = daoTmp
        }
        return daoTmp!!
    }

    /**
     * Same lazy pattern as getBanglaDao for the database chosen by langCode as it stands at the
     * first call; later calls return the cached DAO.
     */
    private fun getOtherDao(): QuranDao {
        var daoTmp = dao
        if (daoTmp == null) {
            daoTmp = QuranDatabase.getReferences(context, langCode, false).quranDatabaseDao
            dao = daoTmp
        }
        return daoTmp!!
    }

    /**
     * Runs raw SQL against the langCode database; any args are bound to ? placeholders through
     * SimpleSQLiteQuery, as getSearchedList and getSearchCountingList do, while most callers build
     * values into the SQL text and pass none. The caller owns the returned cursor and must close
     * it.
     */
    private fun Query(qry: String, vararg args: Any?): Cursor {
        val dao = getOtherDao()
        return dao.getCursor(SimpleSQLiteQuery(qry, args))
    }


    /**
     * Same as Query but against the Bangla database, which holds the verses and verses_plain
     * tables read in this class.
     */
    private fun BanglaQuery(qry: String, vararg args: Any?): Cursor {
        val dao = getBanglaDao()
        return dao.getCursor(SimpleSQLiteQuery(qry, args))
    }

    /**
     * Replaces the cached langCode DAO with one fetched with true, so every later Query call uses
     * it; the Bangla DAO is left as it was.
     */
    fun initDao() {
        this.dao = QuranDatabase.getReferences(context, langCode, true).quranDatabaseDao
    }

    // ***** get SURAH LIST ******
    fun getSuras(): ArrayList<EntitySura> {
        // Builds one EntitySura per row of sura; the localized name and meaning come from the
        // column names in Constants.localizedString, so the same code reads each language's
        // schema. Since the list lives outside the try, a failure returns the rows read so far.
        val list = ArrayList<EntitySura>()
        try {
            val cursor = Query("Select *  From sura")
            list.clear()
            while (cursor.moveToNext()) {
                val id = cursor.getInt(cursor.getColumnIndex("id"))
                val nameAra = cursor.getString(cursor.getColumnIndex("name_ara"))
                val name = cursor.getString(cursor.getColumnIndex(Constants.localizedString.columnSurahName))
                val meaning = cursor.getString(cursor.getColumnIndex(Constants.localizedString.columnSurahNameMeaning))
                val versesCount = cursor.getInt(cursor.getColumnIndex("verses_count"))
                // The ruku count is read by position, so it depends on the fifth column of sura in
                // table order holding that value.
                val rukuCount = cursor.getInt(4)
                val versesStart = cursor.getInt(cursor.getColumnIndex("verses_start"))
                list.add(EntitySura(id, nameAra, versesCount, versesStart, rukuCount, name, meaning))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    // ***** get SURAH ******
    fun getSura(id: Int): EntitySura? {
        var sura: EntitySura? = null
        try {
            // The id is written into the SQL text; the loop keeps the last matching row, and null
            // is returned when none match or the query fails.
            val cursor = Query("Select*  From sura Where id =$id")
            while (cursor.moveToNext()) {
                val id = cursor.getInt(cursor.getColumnIndex("id"))
                val nameAra = cursor.getString(cursor.getColumnIndex("name_ara"))
                val name = cursor.getString(cursor.getColumnIndex(Constants.localizedString.columnSurahName))
                val meaning = cursor.getString(cursor.getColumnIndex(Constants.localizedString.columnSurahNameMeaning))
                val versesCount = cursor.getInt(cursor.getColumnIndex("verses_count"))
                // As in getSuras, the ruku count relies on column position 4.
                val rukuCount = cursor.getInt(4)
                val versesStart = cursor.getInt(cursor.getColumnIndex("verses_start"))
                sura = EntitySura(id, nameAra, versesCount, versesStart, rukuCount, name, meaning)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sura
    }

    // ***** get PARA ******
    @SuppressLint("Recycle")
    fun getParas(): MutableLiveData<List<EntityChapter>> {
        // The LiveData gets its value synchronously through setValue, which LiveData allows only
        // on the main thread; called elsewhere, setValue throws, the catch swallows it and the
        // returned LiveData holds no value. A query failure has the same result.
        val chapters = MutableLiveData<List<EntityChapter>>()
        val list = ArrayList<EntityChapter>()
        try {
            val cursor = Query("Select*  From chapter")
            list.clear()
            while (cursor.moveToNext()) {
                // Each chapter takes title_ar, chapter_no, sura_id and cumulative_verse_no by
                // column name, in the order EntityChapter's constructor takes them.
                val chapter = EntityChapter(cursor.getString(cursor.getColumnIndex("title_ar")),
                    cursor.getInt(cursor.getColumnIndex("chapter_no")),
                    cursor.getInt(cursor.getColumnIndex("sura_id")),
                    cursor.getInt(cursor.getColumnIndex("cumulative_verse_no")))
                list.add(chapter)
            }
            cursor.close()
            chapters.value = list
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return chapters
    }

    fun getSuraNameBySuraId(sura_id: String): String {
        // Returns name_ara of the last matching row, or an empty string when nothing matches or
        // the query fails.
        val qry = "SELECT name_ara FROM sura where id = '$sura_id'"
        var surah_name = ""
        try {
            val cursor = Query(qry)
            while (cursor.moveToNext()) {
                surah_name =
                    cursor.getString(cursor.getColumnIndex("name_ara"))
            }
            cursor.close()
        } catch (ignored: Exception) {
        }
        return surah_name
    }

    fun getSuraNameBySuraId(sura_id: String, langcode: String): String {
        // Same lookup but returns the localized name column named by Constants.localizedString
        // instead of name_ara; the row is fetched with *, so that column only has to exist in
        // sura.
        val qry = "SELECT * FROM sura where id = '$sura_id'"
        var surah_name = ""
        try {
            val cursor = Query(qry)
            while (cursor.moveToNext()) {
                surah_name = cursor.getString(
                        cursor.getColumnIndex(Constants.localizedString.columnSurahName)
                    )
            }
            cursor.close()
        } catch (ignored: Exception) {
        }
        return surah_name
    }

    /**
     * Reads the verses of one sura within one para from the Bangla database; only the in-sura
     * verse number and content_indo_pak are filled. There is no try, so a query failure reaches
     * the caller.
     */
    fun getAllVersesBySuraIdParaId(sura_id: String, para_id: String): ArrayList<QuranDetails> {
        val list = ArrayList<QuranDetails>()
        val cursor =
            BanglaQuery("SELECT * FROM verses WHERE sura_id='$sura_id' and para_no =" + "'" + para_id + "'")
        while (cursor.moveToNext()) {
            val quranDetails = QuranDetails()
            // isNull is tested before getString so a SQL null becomes "" in the model instead of a
            // null string.
            quranDetails.verse_id = (if (!cursor.isNull(cursor.getColumnIndex("verse_id"))
            ) cursor.getString(
                    cursor.getColumnIndex("verse_id")
                )
            else "")
            quranDetails.arabic_content =
                (if (!cursor.isNull(cursor.getColumnIndex("content_indo_pak"))
                ) cursor.getString(cursor.getColumnIndex("content_indo_pak"))
                else "")
            list.add(quranDetails)
        }
        cursor.close()
        return list
    }

    /**
     * Same row mapping as getAllVersesBySuraIdParaId for a whole sura, wrapped in a LiveData set
     * synchronously; off the main thread setValue throws, and with no try here the exception
     * reaches the caller.
     */
    fun getAllVersesBySuraId(sura_id: String): MutableLiveData<ArrayList<QuranDetails>> {
        val arrayListLiveData = MutableLiveData<ArrayList<QuranDetails>>()
        val arrayList = ArrayList<QuranDetails>()
        val cursor = BanglaQuery("SELECT * FROM verses WHERE sura_id='$sura_id'")
        while (cursor.moveToNext()) {
            val quranDetails = QuranDetails()
            quranDetails.verse_id = (if (!cursor.isNull(cursor.getColumnIndex("verse_id"))
            ) cursor.getString(
                    cursor.getColumnIndex("verse_id")
                )
            else "")
            quranDetails.arabic_content =
                (if (!cursor.isNull(cursor.getColumnIndex("content_indo_pak"))
                ) cursor.getString(cursor.getColumnIndex("content_indo_pak"))
                else "")
            arrayList.add(quranDetails)
        }
        cursor.close()
        arrayListLiveData.value = arrayList
        return arrayListLiveData
    }

    /**
     * True when bn_detail has at least one sura-level row (ayat_no '0') of exact type 'N'; each
     * row yields the literal 1, so total ends at 1 for any match and stays 0 for none or on
     * failure.
     */
    fun isNamkoronExists(sura_no: String): Boolean {
        var total = 0
        try {
            val cursor = Query(
                "SELECT 1 from bn_detail where sura_no ='" + sura_no
                        + "' and ayat_no='0' and detail_type = 'N'"
            )

            while (cursor.moveToNext()) {
                total = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return total > 0
    }

    /**
     * Same check with exact type 'S'; getSurahShaneNujul matches with LIKE '%S%', so a longer type
     * string containing S counts there but not here.
     */
    fun isSuraShaneNujulExists(sura_no: String): Boolean {
        var total = 0
        try {
            val cursor = Query(
                "SELECT 1 from bn_detail where sura_no ='" + sura_no
                        + "' and ayat_no='0' and detail_type = 'S'"
            )

            while (cursor.moveToNext()) {
                total = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return total > 0
    }

    /**
     * Checks for any verse-level row (ayat_no other than '0') whose type contains detail_type
     * anywhere; SQLite LIKE ignores ASCII case, so "t" matches a type "T" as well. The query is
     * logged before it runs.
     */
    fun isAllAyatExists(sura_no: String, detail_type: String): Boolean {
        var total = 0
        try {
            val qry = "SELECT 1 from bn_detail where sura_no ='" + sura_no + "'" +
                    " and ayat_no != '0' and detail_type like " + "'%" + detail_type + "%'"
            Log.i("DREG", "QRY=$qry")
            val cursor = Query(qry)

            while (cursor.moveToNext()) {
                total = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return total > 0
    }

    /**
     * Returns the trimmed sura-level text of a type containing N. With no matching row, the read
     * after moveToFirst fails and the exception reaches the caller after finally has closed the
     * cursor; isNamkoronExists is the matching existence check.
     */
    fun getNamkoron(sura_no: String): Quran {
        @SuppressLint("Recycle") val cursor = Query(
            "SELECT detail_text FROM bn_detail where sura_no = '" + sura_no
                    + "' and ayat_no = '0' and detail_type like '%N%'"
        )
        val namkoronText = try {
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndex("detail_text"))
        } finally {
            cursor.close()
        }
        // The predicate strips every character with a code up to the space character (spaces,
        // tabs, newlines and other control characters) from both ends.
        val namkoron = Quran(namkoronText.trim { it <= ' ' })
        return namkoron
    }

    /**
     * Same pattern as getNamkoron for sura-level rows whose type contains S.
     */
    fun getSurahShaneNujul(sura_no: String): Quran {
        @SuppressLint("Recycle") val cursor = Query(
            "SELECT detail_text FROM bn_detail where sura_no = '" + sura_no
                    + "' and ayat_no = '0' and detail_type like '%S%'"
        )
        val shaneNujulText = try {
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndex("detail_text"))
        } finally {
            cursor.close()
        }
        val shaneNujul = Quran(shaneNujulText.trim { it <= ' ' })
        return shaneNujul
    }

    /**
     * Lists the ayat numbers, not texts, that have a type containing detail_type for the sura,
     * each trimmed and wrapped in Quran; with no rows, moveToFirst leaves the cursor after the
     * last row, so the loop never runs and the list is empty.
     */
    fun getAllAyatPiece(sura_no: String, detail_type: String): List<Quran> {
        val list: MutableList<Quran> = java.util.ArrayList()
        @SuppressLint("Recycle") val cursor = Query(
            "SELECT * FROM bn_detail " +
                    " where sura_no = '" + sura_no + "' and ayat_no != '0' and" +
                    " detail_type like '%" + detail_type + "%' order by ayat_no"
        )
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {

            list.add(Quran(cursor.getString(cursor.getColumnIndex("ayat_no")).trim { it <= ' ' }))
            cursor.moveToNext()
        }
        cursor.close()
        return list
    }

    /**
     * Verse-level counterpart of isSuraShaneNujulExists: exact type 'S' for the given sura and
     * ayat, true on any row.
     */
    fun isAyatShaneNujulExists(sura_no: String, ayat_no: String): Boolean {
        var total = 0
        try {
            val cursor = Query(
                "SELECT 1 from bn_detail where sura_no ='" +
                        sura_no + "' and ayat_no = '" + ayat_no + "' and detail_type = 'S'"
            )

            while (cursor.moveToNext()) {
                total = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return total > 0
    }

    /**
     * Same existence check for exact type 'B'; false also when the query throws.
     */
    fun isAyatBaykkhaExists(sura_no: String, ayat_no: String): Boolean {
        var total = 0
        try {
            val cursor = Query(
                "SELECT 1 from bn_detail where sura_no ='" +
                        sura_no + "' and ayat_no = '" + ayat_no + "' and detail_type = 'B'"
            )

            while (cursor.moveToNext()) {
                total = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return total > 0
    }

    /**
     * Existence check for exact type 'T'; getAyatMultiTika reads these rows through LIKE '%T%'.
     */
    fun isTikaExists(sura_no: String, ayat_no: String): Boolean {
        var total = 0
        try {
            val cursor = Query(
                "SELECT 1 from bn_detail " +
                        "where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "'" +
                        " and detail_type = 'T'"
            )

            while (cursor.moveToNext()) {
                total = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return total > 0
    }

    /**
     * Existence check for exact type 'J', paired with getAyatJogoshutro.
     */
    fun isAyatJogoshutroExists(sura_no: String, ayat_no: String): Boolean {
        var total = 0
        try {
            val cursor = Query(
                "SELECT 1 from bn_detail " +
                        "where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "'" +
                        " and detail_type = 'J'"
            )

            while (cursor.moveToNext()) {
                total = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return total > 0
    }

    /**
     * Existence check for exact type 'M', paired with getAyatMulniti.
     */
    fun isAyatMulnitiExists(sura_no: String, ayat_no: String): Boolean {
        var total = 0
        try {
            val cursor = Query(
                "SELECT 1 from bn_detail " +
                        "where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "'" +
                        " and detail_type = 'M'"
            )

            while (cursor.moveToNext()) {
                total = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return total > 0
    }

    /**
     * Builds one QuranDetails for a global verse id: the verse row comes from the Bangla database,
     * the translation from tableName in the langCode database, and the transliteration only when
     * langcode is "bn". Any failure is ignored and returns whatever fields were set before it.
     */
    fun getVersesById(verseId: Int, tableName: String, langcode: String): QuranDetails {
        val quranDetails = QuranDetails()
        try {
            val qry: String
            // The WHERE clause filters on the alias real_verse_id, which SQLite resolves to
            // verses.id; the whole statement goes through Utils.convertNumbersToEnglish before
            // running.
            qry = Utils.convertNumbersToEnglish(
                "SELECT verses.id as real_verse_id,verses.sura_id,verses.verse_id" + " as sura_verse_id," +
                        " content_indo_pak FROM verses WHERE real_verse_id = " + verseId + " ORDER BY real_verse_id; "
            )
            val cursor = BanglaQuery(qry)
            while (cursor.moveToNext()) {
                // Each column is read twice, once for the emptiness test and once for the value;
                // both null and "" end up as "".
                quranDetails.id =
                    if (cursor.getString(cursor.getColumnIndex("real_verse_id")).isNullOrEmpty()) "" else cursor.getString(
                        cursor.getColumnIndex("real_verse_id")
                    )
                quranDetails.sura_id =
                    if (cursor.getString(cursor.getColumnIndex("sura_id")).isNullOrEmpty()) "" else cursor.getString(
                        cursor.getColumnIndex("sura_id")
                    )
                quranDetails.verse_id =
                    if (cursor.getString(cursor.getColumnIndex("sura_verse_id")).isNullOrEmpty()) "" else cursor.getString(
                        cursor.getColumnIndex("sura_verse_id")
                    )
                quranDetails.arabic_content =
                    if (cursor.getString(cursor.getColumnIndex("content_indo_pak")).isNullOrEmpty()) "" else cursor.getString(
                        cursor.getColumnIndex("content_indo_pak")
                    )
                // The translation is looked up by the verseId argument, not by the id read from
                // the row.
                quranDetails.other_content = getVerseTranslation(tableName, verseId)
                // getUccharon is keyed by the row's real_verse_id text, so it must run after id
                // has been set above.
                if (langcode == "bn")
                    quranDetails.transliteration =
                        getUccharon(quranDetails.id)

            }
            cursor.close()
        } catch (ignored: java.lang.Exception) {
        }
        return quranDetails
    }

    /**
     * Returns content of the last row in tableName whose verses_id equals verseNumber, or "" when
     * none or on failure; tableName is spliced into the SQL, so it must name a table in the
     * langCode database.
     */
    private fun getVerseTranslation(tableName: String, verseNumber: Int): String {
        val qry = "SELECT content from $tableName Where verses_id = $verseNumber"
        Log.e("LLLLLLL", qry)
        var translation_content = ""
        try {
            val queryResult = Query(qry)
            while (queryResult.moveToNext()) {
                translation_content =
                    queryResult.getString(queryResult.getColumnIndex("content"))
            }
            queryResult.close()
        } catch (ignored: Exception) {
        }
        return translation_content
    }

    /**
     * Builds the full verse list of one sura in global id order; each verse adds one translation
     * query and, for "bn", one transliteration query, so a sura of 10 verses costs 1 + 10 + 10 =
     * 21 queries.
     */
    fun getAllVersesBySuraId(suraId: Int, transCode: String, langcode: String): ArrayList<QuranDetails> {
        val qry =
            Utils.convertNumbersToEnglish("SELECT verses.id as real_verse_id,verses.sura_id" +
                        " ,verses.content_indo_pak,verses.verse_id FROM verses WHERE sura_id =$suraId ORDER BY real_verse_id;")
        val cursor = BanglaQuery(qry)
        val quranDetailsFullListBySuraId: ArrayList<QuranDetails> =
            java.util.ArrayList<QuranDetails>()
        while (cursor.moveToNext()) {
            val details = QuranDetails()
            details.id =
                if (cursor.getString(cursor.getColumnIndex("real_verse_id")).isNullOrEmpty()) "" else cursor.getString(
                    cursor.getColumnIndex("real_verse_id")
                )
            // Unlike the other fields, verse_id is stored as read, so a SQL null stays null here.
            details.verse_id = cursor.getString(cursor.getColumnIndex("verse_id"))

            details.sura_id =
                if (cursor.getString(cursor.getColumnIndex("sura_id")).isNullOrEmpty()) "" else cursor.getString(
                    cursor.getColumnIndex("sura_id")
                )
            details.arabic_content =
                (if (cursor.getString(cursor.getColumnIndex("content_indo_pak"))
                        .isNullOrEmpty()
                ) "" else cursor.getString(cursor.getColumnIndex("content_indo_pak")))
            // The translation is keyed by real_verse_id read as Int, while the transliteration
            // below uses the id string set above.
            details.other_content = getVerseTranslation(
                    transCode,
                    cursor.getInt(cursor.getColumnIndex("real_verse_id"))
                )
            if (langcode == "bn")
                details.transliteration =
                    getUccharon(details.id)


            quranDetailsFullListBySuraId.add(details)
        }
        cursor.close()
        return quranDetailsFullListBySuraId
    }

    /**
     * Returns the bn_transliteration text for a global verse id, or "" when missing or on failure;
     * the id goes unquoted into the SQL, so an empty id makes the statement invalid and the catch
     * returns "".
     */
    private fun getUccharon(verseId: String): String
    {
        val qry = "SELECT transliteration from bn_transliteration Where id = $verseId"
        Log.e("LLLLLLL", qry)
        var transliteration_content = ""
        try {
            val queryResult = Query(qry)
            while (queryResult.moveToNext()) {
                transliteration_content = queryResult.getString(queryResult.getColumnIndex("transliteration"))
            }
            queryResult.close()
        } catch (ignored: java.lang.Exception) {
        }

        return transliteration_content
    }

    /**
     * The query argument is a ready WHERE condition, e.g. "verses.id IN (3,7)" selects those two
     * verses; the local val shadows it with the full statement. Each row then costs four langCode
     * queries: translation from Constants.TRANSLATION_TABLE, localized sura name, verses_start and
     * verses_count.
     */
    fun getBookmark(query: String): ArrayList<BookmarkModel> {
        val query = "SELECT verses.id as verse_id,verses.sura_id ,verses.content_indo_pak FROM verses WHERE $query;"
        val cursor = BanglaQuery(query)
        val bookmarkList: ArrayList<BookmarkModel> = java.util.ArrayList<BookmarkModel>()
        while (cursor.moveToNext()) {
            // verse_id here is the global verses.id under an alias, not the in-sura verse number.
            val verse_id = cursor.getInt(cursor.getColumnIndex("verse_id"))
            val sura_id = cursor.getInt(cursor.getColumnIndex("sura_id"))
            val content_indo_pak = cursor.getString(cursor.getColumnIndex("content_indo_pak"))
            val verse_meaning =
                getVerseTranslation(
                    Constants.TRANSLATION_TABLE,
                    cursor.getInt(cursor.getColumnIndex("verse_id"))
                )
            val sura_name = getSuraName(
                    Constants.localizedString.columnSurahName,
                    cursor.getInt(cursor.getColumnIndex("sura_id"))
                )
            // verses_start and verses_count come back as strings and are turned into Int here, so
            // every bookmarked verse's sura must exist in sura; an empty result makes toInt throw
            // and ends the whole call.
            val verses_start =
                getVerseStart(cursor.getInt(cursor.getColumnIndex("sura_id"))).toInt()
            val verses_count =
                getVerseCount(cursor.getInt(cursor.getColumnIndex("sura_id"))).toInt()
            val bookmarkModel = BookmarkModel(
                verse_id,
                verses_start,
                verses_count,
                sura_id,
                content_indo_pak,
                verse_meaning,
                sura_name
            )
            bookmarkList.add(bookmarkModel)
        }
        cursor.close()
        return bookmarkList
    }

    //getting sura name from id
    private fun getSuraName(columName: String?, suraNumber: Int): String {
        // The column name is spliced into the SQL and read back as "sura.$columName"; returns ""
        // for no row or on failure, which includes a null column name producing an unknown column.
        val qry = "Select sura.$columName from sura where id = $suraNumber"
        Log.e("LLLLLLL", qry)
        var surah_name = ""
        try {
            val queryResult = Query(qry)
            while (queryResult.moveToNext()) {
                surah_name =
                    queryResult.getString(queryResult.getColumnIndex("sura.$columName"))
            }
            queryResult.close()
        } catch (ignored: Exception) {
        }
        return surah_name
    }

    //getting verse start from sura id
    private fun getVerseStart(suraNumber: Int): String {
        // Returns "" rather than a number when the sura is missing; callers do the Int conversion.
        val qry = "Select sura.verses_start from sura where id = $suraNumber"
        Log.e("LLLLLLL", qry)
        var verseStart = ""
        try {
            val queryResult = Query(qry)
            while (queryResult.moveToNext()) {
                verseStart =
                    queryResult.getString(queryResult.getColumnIndex("sura.verses_start"))
            }
            queryResult.close()
        } catch (ignored: Exception) {
        }
        return verseStart
    }

    //getting verse count from sura id
    private fun getVerseCount(suraNumber: Int): String {
        // Same pattern as getVerseStart for verses_count.
        val qry = "Select sura.verses_count from sura where id = $suraNumber"
        Log.e("LLLLLLL", qry)
        var verseCount = ""
        try {
            val queryResult = Query(qry)
            while (queryResult.moveToNext()) {
                verseCount =
                    queryResult.getString(queryResult.getColumnIndex("sura.verses_count"))
            }
            queryResult.close()
        } catch (ignored: Exception) {
        }
        return verseCount
    }

    /**
     * Returns verses_start of the sura as Int, or -1 when no row exists, the value is not a number
     * or the query fails.
     */
    fun getSuraStartVerse(suraID: String): Int {
        var total = -1
        try {
            val cursor = Query("SELECT verses_start from sura where id=$suraID")

            while (cursor.moveToNext()) {
                total = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return total
    }

    /*****
     * get QURAN TRANSLATORS TABLE NAMES
     */
    @SuppressLint("Recycle")
    private fun QuranTranslator(ret: ArrayList<QuranTranslator>, verses_meaning: String) {
        // Appends the first translator_detail row whose table_name equals verses_meaning exactly,
        // spaces included; appends nothing when no row matches.
        var cursor: Cursor? = null
        try {
            cursor = BanglaQuery(
                "SELECT * FROM translator_detail where table_name = '" + verses_meaning + "'"
            )
            if (cursor!!.count > 0) {
                cursor!!.moveToFirst()
                val translator = QuranTranslator()
                translator.serial = cursor!!.getInt(cursor!!.getColumnIndex("serial"))
                translator.langCode = cursor!!.getString(cursor!!.getColumnIndex("lang_code"))
                translator.tableName = cursor!!.getString(cursor!!.getColumnIndex("table_name"))
                translator.translator =
                    cursor!!.getString(cursor!!.getColumnIndex("translator"))
                translator.language = cursor!!.getString(cursor!!.getColumnIndex("language"))
                ret.add(translator)
                cursor!!.close()
            }
        } finally {
            // The close in finally covers the no-row case and any failure while reading the row.
            if (cursor != null) cursor!!.close()
        }
    }

    /**
     * Adds an entry carrying only the table name, with serial 0 and empty strings elsewhere; no
     * database lookup happens.
     */
    private fun QuranSingleTranslator(ret: ArrayList<QuranTranslator>, verses_meaning: String) {
        val translator = QuranTranslator()
        translator.serial = 0
        translator.langCode = ""
        translator.tableName = verses_meaning
        translator.translator = ""
        translator.language = ""
        ret.add(translator)
    }

    /*****
     * get AYAT DATA [MULTI FUNCTION]
     */
    @SuppressLint("Recycle")
    fun getAyatShaneNujul(sura_no: String, ayat_no: String): Quran {
        // Verse-level text for a type containing S; as in getNamkoron, with no row the read fails
        // and the exception reaches the caller after the cursor is closed.
        val cursor = Query(
            "SELECT detail_text FROM bn_detail where sura_no = '" + sura_no +
                    "' and ayat_no='" + ayat_no + "' and detail_type like '%S%'"
        )
        val ayatShaneNujulText = try {
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndex("detail_text"))
        } finally {
            cursor.close()
        }
        val ayatShaneNujul = Quran(ayatShaneNujulText.trim { it <= ' ' })
        return ayatShaneNujul
    }

    @SuppressLint("Recycle")
    fun getAyatBaykkha(sura_no: String, ayat_no: String): Quran {
        // Same pattern as getAyatShaneNujul for a type containing B.
        val cursor = Query(
            "SELECT detail_text FROM bn_detail " +
                    "where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "'" +
                    " and detail_type like '%B%'"
        )
        val baykkhaText = try {
            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndex("detail_text"))
        } finally {
            cursor.close()
        }
        val baykkha = Quran(baykkhaText.trim { it <= ' ' })
        return baykkha
    }

    fun getAyatMultiTika(sura_no: String, ayat_no: String): List<Quran>? {
        try {
            // Returns one Quran per verse-level row whose type contains T, pairing the trimmed
            // tika_text with the trimmed detail_text; any failure, such as a null detail_text,
            // makes the whole result null rather than a partial list.
            val list: MutableList<Quran> = java.util.ArrayList()
            @SuppressLint("Recycle") val cursor = Query(
                "SELECT * FROM " +
                        "bn_detail  where sura_no = '" + sura_no + "' " +
                        "and ayat_no='" + ayat_no + "' and detail_type like " + "'%T%'"
            )
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                val tika: String
                // TextUtils.isEmpty is true for both null and "", so either gives an empty tika.
                tika = if (!TextUtils.isEmpty(
                        cursor.getString(
                            cursor.getColumnIndex("tika_text")
                        )
                    )
                ) {
                    cursor.getString(cursor.getColumnIndex("tika_text")).trim { it <= ' ' }
                } else {
                    ""
                }
                val tikadetail =
                    cursor.getString(cursor.getColumnIndex("detail_text")).trim { it <= ' ' }
                list.add(Quran(tika, tikadetail))
                cursor.moveToNext()
            }
            cursor.close()
            return list
        } catch (e: Exception) {
            return null
        }
    }

    @SuppressLint("Recycle")
    fun getAyatJogoshutro(sura_no: String, ayat_no: String): Quran? {
        // Returns null instead of throwing when no row matches or the text is null.
        try {
            val cursor = Query(
                "SELECT detail_text FROM bn_detail" +
                        " where sura_no = '" + sura_no + "' " +
                        "and ayat_no='" + ayat_no + "' and detail_type like " + "'%J%'"
            )
            cursor.moveToFirst()
            val jogoshutroText = cursor.getString(cursor.getColumnIndex("detail_text"))
            val jogoshutro = Quran(jogoshutroText.trim { it <= ' ' })
            cursor.close()
            return jogoshutro
        } catch (e: Exception) {
            return null
        }
    }

    @SuppressLint("Recycle")
    fun getAyatMulniti(sura_no: String, ayat_no: String): Quran {
        // Nothing is caught here, unlike getAyatJogoshutro, so no matching row or a null text
        // makes the call throw.
        val cursor = Query(
            "SELECT detail_text" +
                    " FROM bn_detail where sura_no = '" + sura_no + "'" +
                    " and ayat_no='" + ayat_no + "' and detail_type like " + "'%M%'"
        )
        cursor.moveToFirst()
        val mulnitiText = cursor.getString(cursor.getColumnIndex("detail_text"))
        val mulniti = Quran(mulnitiText.trim { it <= ' ' })
        cursor.close()
        return mulniti
    }

    /**
     * get QURAN TRANSLATORS LIST
     */
    fun getQuranTranslators(verses_meanings: String): ArrayList<QuranTranslator> {
        // A comma in verses_meanings marks a list of table names, each looked up in
        // translator_detail: "a,b" gives up to two entries, one per name found. Without a comma
        // one placeholder entry is returned with no lookup. Pieces are not trimmed, so "a, b"
        // looks up " b".
        val translatorList = ArrayList<QuranTranslator>()
        if (verses_meanings.contains(",")) {
            for (verses_meaning in verses_meanings.split(",".toRegex()).toTypedArray()) {
                QuranTranslator(translatorList, verses_meaning)
            }
        } else {
            QuranSingleTranslator(translatorList, verses_meanings)
        }
        return translatorList
    }

    fun getAllSearchWords(): ArrayList<String> {
        // Returns the first column of every row of the localized word table whose word has at
        // least two characters, in ascending order; on failure the words read so far are returned.
        val stringArrayList = ArrayList<String>()
        try {
            val cursor = Query(
                "SELECT * from " +
                        Constants.localizedString.tableWordSuggestion + " where length (word) >=2 ORDER BY word ASC"
            )
            while (cursor.moveToNext()) {
                stringArrayList.add(cursor.getString(0))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringArrayList
    }

    fun getArabicSearchWords(): ArrayList<String> {
        // Same as getAllSearchWords for verses_plain_words in the langCode database.
        val stringArrayList = ArrayList<String>()
        try {
            val cursor = Query("SELECT * from verses_plain_words where length (word) >=2 ORDER BY word ASC")
            while (cursor.moveToNext()) {
                stringArrayList.add(cursor.getString(0))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringArrayList
    }

    //method to get verse content list
    fun getSearchedList(searchKey: String, tableName: String): List<Array<String?>> {
        // Finds rows of tableName whose content contains searchKey; the key is bound as a
        // parameter and wrapped in % by SQL, so any % or _ inside it still act as wildcards. Each
        // hit becomes an 11-slot array: 0 verse id, 1 Arabic text, 2 and 3 empty, 4 and 8 sura id,
        // 5 verse start, 6 matched content, 7 localized sura name, 9 in-sura verse number, 10 left
        // null.
        val query: String?
        val returnedCursor: Cursor
        val ret: MutableList<Array<String?>> = java.util.ArrayList<Array<String?>>()
        query = "SELECT $tableName.verses_id,$tableName.content from $tableName Where $tableName.content Like '%' || ? || '%'"
        Log.e("DREG XX",query)
        returnedCursor = Query(query, searchKey)
        while (returnedCursor.moveToNext()) {
            val data =
                arrayOfNulls<String>(11)
            data[0] = returnedCursor.getString(0)
            // Each helper below is a separate query, so one hit costs several extra queries across
            // both databases.
            data[1] = getContentIndoPak(returnedCursor.getString(0))
            data[2] = ""
            data[3] = ""
            data[4] = getSuraId(returnedCursor.getString(0))
            data[6] = returnedCursor.getString(1)
            // data[4] must hold a number here; a verse id missing from verses leaves "" and toInt
            // throws, and nothing in this method catches it.
            data[7] =
                getSuraName(Constants.localizedString.columnSurahName, data[4]!!.toInt())
            data[5] = getVerseStart(data[4]!!.toInt())
            data[8] = getSuraId(returnedCursor.getString(0))
            data[9] = getSuraVerseId(returnedCursor.getString(0))
            ret.add(data)
        }
        returnedCursor.close()
        return ret
    }

    /**
     * Returns content_indo_pak for a global verse id from the Bangla database, or "" when no row
     * or on failure.
     */
    private fun getContentIndoPak(verseId: String?): String? {
        val qry = "SELECT content_indo_pak from verses Where id = $verseId"
        Log.e("LLLLLLL", qry)
        var verse_content = ""
        try {
            val queryResult = BanglaQuery(qry)
            while (queryResult.moveToNext()) {
                verse_content =
                    queryResult.getString(queryResult.getColumnIndex("content_indo_pak"))
            }
            queryResult.close()
        } catch (ignored: Exception) {
        }
        return verse_content
    }

    /**
     * Returns the sura_id of a global verse id from the Bangla database, or "" when no row or on
     * failure.
     */
    private fun getSuraId(verseId: String?): String? {
        val qry = "SELECT sura_id from verses Where id = $verseId"
        Log.e("LLLLLLL", qry)
        var verse_content = ""
        try {
            val queryResult = BanglaQuery(qry)
            while (queryResult.moveToNext()) {
                verse_content =
                    queryResult.getString(queryResult.getColumnIndex("sura_id"))
            }
            queryResult.close()
        } catch (ignored: Exception) {
        }
        return verse_content
    }

    /**
     * Returns the in-sura verse_id of a global verse id from the Bangla database, or "" when no
     * row or on failure.
     */
    private fun getSuraVerseId(id: String?): String {
        val qry = "SELECT verse_id from verses Where id = $id"
        Log.e("LLLLLLL", qry)
        var verse_content = ""
        try {
            val queryResult = BanglaQuery(qry)
            while (queryResult.moveToNext()) {
                verse_content =
                    queryResult.getString(queryResult.getColumnIndex("verse_id"))
            }
            queryResult.close()
        } catch (ignored: Exception) {
        }
        return verse_content
    }

    //method to get counting details of each word and translations
    fun getSearchCountingList(searchKey: String): List<Array<String?>> {
        // Returns one array per word row equal to searchKey: slot 0 holds the word and the next
        // slots the columns named by Constants.localizedString.tableAyatMeaning, which is used
        // both as the column list and as the translator list.
        val ret: MutableList<Array<String?>> = java.util.ArrayList<Array<String?>>()
        try {
            val verses_meaning: String = Constants.localizedString.tableAyatMeaning
            val cursor = Query(
                "SELECT word," + verses_meaning + " FROM " +
                        Constants.localizedString.tableWordSuggestion + " WHERE word = ?",
                searchKey
            )
            println("json cursor $cursor")
            val quranTranslatorList = getQuranTranslators(verses_meaning)
            val number_of_translators = quranTranslatorList.size
            while (cursor.moveToNext()) {
                // The array size follows the translator count: with tableAyatMeaning "a,b" the
                // query selects word,a,b, two translators come back and three slots are filled
                // from columns 0 to 2; a single name gives one placeholder entry and two slots.
                val data = arrayOfNulls<String>(number_of_translators + 1)
                var i = 0
                // The loop runs i from 0 through number_of_translators inclusive, reading the word
                // column plus one column per translator.
                if (number_of_translators >= 0) do {
                    data[i] = cursor.getString(i)
                    i++
                } while (i <= number_of_translators)
                ret.add(data)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    //method to get verse content list
    fun getArabicSearchedList(searchKey: String, transCode: String): List<Array<String?>> {
        // Searches verses_plain.modified_content in the Bangla database for searchKey as a bound
        // substring, returning 10-slot arrays: 0 verse id, 1 modified content, 2 bookmark, 3
        // empty, 4 sura id from verses_plain, 5 translation from transCode, 6 localized sura name,
        // 7 verse start, 8 sura id from verses, 9 in-sura verse number.
        val query: String
        val returnedCursor: Cursor
        val ret: MutableList<Array<String?>> = java.util.ArrayList<Array<String?>>()
        // Any failure ends the loop, but the rows added before it are still returned.
        try {
            query = "SELECT verses_plain.id, verses_plain.special_chars, " +
                    "bookmark, sura_id,verses_plain.modified_content FROM verses_plain " +
                    "where verses_plain.modified_content Like '%' || ? || '%'"
            Log.e("LLL", query)
            returnedCursor = BanglaQuery(query, searchKey)
            while (returnedCursor.moveToNext()) {
                val data = arrayOfNulls<String>(10)
                data[0] = returnedCursor.getString(0)
                data[1] =
                    returnedCursor.getString(returnedCursor.getColumnIndex("modified_content"))
                data[2] = returnedCursor.getString(2)
                data[3] = ""
                data[4] = returnedCursor.getString(3)
                data[5] = getVerseTranslation(transCode, returnedCursor.getString(0).toInt())
                // data[8] is filled before slots 6 and 7 because the sura name and verse start
                // lookups convert it to Int.
                data[8] = getSuraId(returnedCursor.getString(0))
                data[6] =
                    getSuraName(Constants.localizedString.columnSurahName, data[8]!!.toInt())
                data[7] = getVerseStart(data[8]!!.toInt())
                data[9] = getSuraVerseId(returnedCursor.getString(0))
                ret.add(data)
            }
            returnedCursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("LLL", e.message.toString() + "")
        }
        return ret
    }


}
