/*
 * Reads Quran metadata from a SQLite database bundled in the app's assets: page totals, sura and
 * para lists with page ranges, sura names, verse counts and per-page audio rows. Every query goes
 * through Query, which takes its connection from the companion's getDatabase; on first use that
 * copies the asset into the app's database folder and opens it read-only, and later calls reuse
 * the cached connection. Sura and para page ranges come from consecutive rows' page_start_<type>
 * columns, where the type is read from QuranSettings.getQuranType() on each call. suraList takes
 * its names and verse counts from getSuras. When nothing matches, some lookups fall back to a
 * default, some return null and others throw.
 */
package com.dorrovia.tos.quran.databases.hafizi_quran

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.dorrovia.tos.hafizi_quran.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.media.AudioInfo
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.dorrovia.tos.quran.databases.EntityQuranPara
import com.melvolio.core_module.localization.Constants
import com.melvolio.quran.model.QuranSuras

import java.io.File
import java.util.ArrayList

/**
 * Reads the bundled Quran tables of assets/databases/hafizi_quran.db with raw SQL cursors.
 */
open class HafiziDatabaseHelper(
    private var context: Context
) {
    /**
     * Written to only by the log call in getSuras.
     */
    private val TAG: String = "HafiziDatabaseHelper"

    // Values in bindArgs replace the ? placeholders of the query
    private fun Query(qry: String, vararg bindArgs: Any): Cursor {
        // rawQuery binds only strings, so each argument is turned into text with toString(): an
        // Int id of 5 binds as "5". With no bindArgs the array is empty and the SQL must contain
        // no placeholders.
        return getDatabase(context).rawQuery(qry, bindArgs.map { it.toString() }.toTypedArray())
    }

    companion object {
        private const val DATABASE_NAME = "hafizi_quran.db"
        /**
         * Held in the companion, so one connection serves every helper instance in the process and
         * lives until a path change replaces it.
         */
        private var database: SQLiteDatabase? = null

        /**
         * The bundled database is copied out of the assets once and then opened read-only; one
         * connection is shared by every helper in the process.
         */
        @Synchronized
        private fun getDatabase(context: Context): SQLiteDatabase {
            val file = context.getDatabasePath(DATABASE_NAME)
            // The cached connection is reused only while it is still open and points at the same
            // file. Otherwise a new one is opened below and stored in its place.
            database?.let { if (it.isOpen && it.path == file.path) return it }
            // The copy runs only when the file is missing. An existing file is kept as it is, even
            // if the bundled asset is different.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                // The asset is read from "databases/hafizi_quran.db". use closes both streams even
                // when the copy fails.
                context.assets.open("databases" + File.separator + DATABASE_NAME).use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
            }
            return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
                .also { database = it }
        }
    }

    fun getTotalPages(type: String): Int {
        // Returned when the query throws or no quran_lists row has this type.
        var totalPages = 606
        try {
            // LIMIT 1 means the loop body runs at most once.
            val cursor = Query("SELECT total_pages from quran_lists where type=? LIMIT 1", type)
            while (cursor.moveToNext()) {
                totalPages = cursor.getInt(0)
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("devlog", "Error-> " + e.message)
            e.printStackTrace()
        }
        return totalPages
    }

    /**
     * There is no try/catch here, so a query error or missing column reaches the caller. The table
     * name is built from type, so a type of "abc" reads quran_abc.
     */
    fun getAllAudioInformation(type: String): ArrayList<AudioInfo> {
        val arrayList: ArrayList<AudioInfo> = java.util.ArrayList()
        val stringBuilder = "SELECT * FROM quran_" + type + ";"
        Log.e("XLLL", stringBuilder)
        val rawQuery = Query(stringBuilder)
        Log.e("XLLL", rawQuery.getCount().toString() + "")
        while (rawQuery.moveToNext()) {
            val audioInfo = AudioInfo()
            Log.e("XLLL", rawQuery.getInt(rawQuery.getColumnIndex("page_no")).toString() + "")
            val empty = ""
            // Each text field becomes an empty string when its column is NULL.
            audioInfo.pageNo =
                if (!rawQuery.isNull(rawQuery.getColumnIndex("page_no"))) rawQuery.getString(
                    rawQuery.getColumnIndex("page_no")
                ) else empty
            audioInfo.suraNoStart =
                if (!rawQuery.isNull(rawQuery.getColumnIndex("sura_no_end"))) rawQuery.getString(
                    rawQuery.getColumnIndex("sura_no_end")
                ) else empty
            audioInfo.verseNoStart =
                if (!rawQuery.isNull(rawQuery.getColumnIndex("verse_no_end"))) rawQuery.getString(
                    rawQuery.getColumnIndex("verse_no_end")
                ) else empty
            arrayList.add(audioInfo)
        }
        rawQuery.close()
        return arrayList
    }

    /**
     * Takes verses_count from the last matching row. If there is no row, or the query throws, the
     * value stays null and !! throws a NullPointerException.
     */
    fun getTotalVerse(suraID: Int): String {
        var totalVerse: String? = null
        try {
            val rawQuery = Query("SELECT verses_count FROM sura WHERE id = $suraID")
            while (rawQuery.moveToNext()) {
                totalVerse = rawQuery.getString(0)
            }
            rawQuery.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return totalVerse!!
    }

    /**
     * Follows the same last-row-wins pattern, reading name_ara, and throws through !! when nothing
     * matches.
     */
    fun getArabic(suraID: Int): String {
        var arabicName: String? = null
        try {
            val rawQuery = Query("SELECT name_ara FROM sura WHERE id=$suraID")
            while (rawQuery.moveToNext()) {
                arabicName = rawQuery.getString(0)
            }
            rawQuery.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return arabicName!!
    }

    /**
     * The getter runs its queries again on every access; nothing is cached.
     */
    val suraList: ArrayList<SuraRow>
        get() {
            val arrayList: ArrayList<SuraRow> = java.util.ArrayList()
            // Names and ayah counts come from the sura table: row 0 id, 1 localized name, 4 count.
            val suras = getSuras().associateBy { it[0]?.toInt() }
            try {
                val rawQuery = Query("SELECT * from sura_list")
                Log.i("DREG", "Query =SELECT * from sura_list")
                if (rawQuery.moveToFirst()) {
                    while (!rawQuery.isAfterLast) {
                        val suraId = rawQuery.getInt(rawQuery.getColumnIndex("id"))
                        var startIndex =
                            rawQuery.getInt(rawQuery.getColumnIndex("page_start_" + QuranSettings.getQuranType()))
                        // This move looks ahead to the next row's start page. It also moves the
                        // loop forward, so there is no second moveToNext and each row is read
                        // once.
                        rawQuery.moveToNext()
                        // The end page is the next row's start minus one: starts of 2 then 5 give
                        // the first sura pages 2 to 4. The last row has no next row, so its end
                        // equals its own start.
                        val endIndex = if (!rawQuery.isAfterLast) rawQuery.getInt(
                            rawQuery.getColumnIndex(
                                "page_start_" + QuranSettings.getQuranType()
                            )
                        ) - 1 else startIndex
                        val sura = suras[suraId]
                        arrayList.add(
                            SuraRow(suraId, sura?.get(1) ?: "", sura?.get(4)?.toInt() ?: 0, startIndex, endIndex)
                        )
                    }
                }
                rawQuery.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return arrayList
        }

    /**
     * Builds paras with the same look-ahead range scheme as suraList, and is recomputed on every
     * access.
     */
    val paraList: ArrayList<ParaNew>
        get() {
            val arrayList: ArrayList<ParaNew> = java.util.ArrayList()
            try {
                val rawQuery = Query("SELECT * from para_list")
                Log.i("DREG", "Query =SELECT * from para_list")
                if (rawQuery.moveToFirst()) {
                    while (!rawQuery.isAfterLast) {
                        val paraNew = ParaNew()
                        var name =
                            rawQuery.getString(rawQuery.getColumnIndex("name_en"))
                        val nameBn =
                            rawQuery.getString(rawQuery.getColumnIndex("name_bn"))
                        val nameAr =
                            rawQuery.getString(rawQuery.getColumnIndex("name_ar"))
                        var startIndex =
                            rawQuery.getInt(rawQuery.getColumnIndex("page_start_" + QuranSettings.getQuranType()))
                        rawQuery.moveToNext()
                        val endIndex = if (!rawQuery.isAfterLast) rawQuery.getInt(
                            rawQuery.getColumnIndex(
                                "page_start_" + QuranSettings.getQuranType()
                            )
                        ) - 1 else startIndex
                        // The English name is the default; only the language code "bn" switches to
                        // name_bn. The Arabic name is stored whatever the language.
                        if (Constants.LANGUAGE_CODE == "bn") {
                            name = nameBn
                        }
                        paraNew.name = name
                        paraNew.nameAr = nameAr
                        paraNew.startIndex = startIndex
                        paraNew.endIndex = endIndex
                        arrayList.add(paraNew)
                    }
                }
                rawQuery.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return arrayList
        }

    /**
     * The list is filled synchronously, then passed to LiveData.setValue, which must run on the
     * main thread. Rows come in id order, and there is no try/catch, so query errors reach the
     * caller.
     */
    fun getParaList(langCode: String): MutableLiveData<ArrayList<EntityQuranPara>> {
        val paras: MutableLiveData<ArrayList<EntityQuranPara>> = MutableLiveData()
        val paraList: ArrayList<EntityQuranPara> = ArrayList<EntityQuranPara>()
        val cursor =
            this.Query("SELECT id, name_bn, name_ar, name_en FROM para_list Order by id")
        while (cursor.moveToNext()) {
            val para_id: Int =
                cursor.getInt(cursor.getColumnIndex("id"))
            val para_name_bn: String =
                cursor.getString(cursor.getColumnIndex("name_bn"))
            val para_name_ar: String =
                cursor.getString(cursor.getColumnIndex("name_ar"))
            val para_name_en: String =
                cursor.getString(cursor.getColumnIndex("name_en"))
            val para = EntityQuranPara(para_id, para_name_bn, para_name_ar, para_name_en)
            paraList.add(para)
        }
        cursor.close()
        paras.setValue(paraList)

        return paras
    }

    /**
     * pageNumber is written straight into the SQL text, against the table for the current Quran
     * type. The method returns column 2 of the last matching row and throws through !! when no row
     * matches.
     */
    fun getPageLastIndex(pageNumber: String): String {
        var lastIndex: String? = null
        try {
            val rawQuery = Query(
                String.format(
                    "SELECT * FROM quran_%s WHERE page_no = %s",
                    QuranSettings.getQuranType(),
                    pageNumber
                )
            )
            while (rawQuery.moveToNext()) {
                lastIndex = rawQuery.getString(2)
            }
            rawQuery.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return lastIndex!!
    }

    fun getSuras(): List<Array<String?>> {
        val localizedString = Constants.localizedString
        val arrayList: MutableList<Array<String?>> = java.util.ArrayList()
        // Columns are selected by position in this order: id, the localized name column twice,
        // meaning, verses_count, is_makki, verses_start.
        val rawQuery = Query(
            String.format(
                "Select id, %s, %s, %s, verses_count, is_makki, verses_start from sura",
                *arrayOf(
                    localizedString.columnSurahName,
                    localizedString.columnSurahName,
                    "meaning"
                )
            )
        )
        while (rawQuery.moveToNext()) {
            // Each row is a 7-slot array of strings, with null wherever the column is NULL.
            val row = arrayOfNulls<String?>(7)
            row[0] = rawQuery.getString(0)
            row[1] = rawQuery.getString(1)
            row[2] = rawQuery.getString(1)
            Log.e(
                TAG,
                "getSuras: ${row[2]}"
            )
            row[3] = rawQuery.getString(3)
            row[4] = rawQuery.getString(4)
            row[5] = rawQuery.getString(5)
            row[6] = rawQuery.getString(6)
            arrayList.add(row)
        }
        rawQuery.close()

        return arrayList
    }

    /**
     * Tries three sources in turn: the Arabic name from getSuraNameBySuraId, then the localized
     * column through getSuraNameBangla, then getSuraNameEng. Only the first step is inside the
     * try, so an exception from either fallback reaches the caller.
     */
    open fun getSuraName(suraID: Int): String? {
        var string: String? = null
        try {
            string = getSuraNameBySuraId(suraID.toString()).name_ar
            Log.d("DREG_SURA_NAME", "suraName: $string")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("DREG_SURA_NAME", "e: $e")
        }
        // TextUtils.isEmpty treats both null and "" as missing, so either one moves on to the next
        // source.
        if (TextUtils.isEmpty(string)) {
            string = getSuraNameBangla(suraID)
        }
        if (TextUtils.isEmpty(string)) {
            string = getSuraNameEng(suraID)
        }
        return string
    }

    fun getSuraNameBySuraId(sura_id: String): QuranSuras {
        var suras: QuranSuras? = null
        try {
            val cursor = Query("SELECT * FROM sura where id = ?", sura_id)
            // The object is created before the loop. An id with no row therefore still returns an
            // object whose fields this method never set.
            suras = QuranSuras()
            while (cursor.moveToNext()) {
                suras.sura_id =
                    if (!cursor.isNull(cursor.getColumnIndex("id"))) cursor.getString(
                        cursor.getColumnIndex("id")
                    )
                    else ""
                // NULL columns become "". The localized name column is stored in name_bn whatever
                // language it holds.
                suras.name_ar =
                    if (!cursor.isNull(cursor.getColumnIndex("name_ara"))) cursor.getString(
                        cursor.getColumnIndex("name_ara")
                    )
                    else ""
                suras.name_bn =
                    if (!cursor.isNull(cursor.getColumnIndex(Constants.localizedString.columnSurahName))) cursor.getString(
                        cursor.getColumnIndex(
                            Constants.localizedString.columnSurahName
                        )
                    ) else ""
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This throws only when Query fails before suras is assigned.
        return suras!!
    }

    /**
     * Reads the localized name column of the sura row and throws through !! when no row matches.
     */
    private fun getSuraNameBangla(suraID: Int): String {
        var suraName: String? = null
        try {
            val rawQuery = Query(
                "SELECT " + Constants.localizedString.columnSurahName + " FROM sura WHERE id = " + suraID
            )
            while (rawQuery.moveToNext()) {
                suraName = rawQuery.getString(0)
            }
            rawQuery.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return suraName!!
    }

    /**
     * Runs the same query as getSuraNameBangla, so both fallbacks in getSuraName return the same
     * column.
     */
    private fun getSuraNameEng(suraID: Int): String {
        var suraName: String? = null
        try {
            val rawQuery = Query(
                "SELECT " + Constants.localizedString.columnSurahName + " FROM sura WHERE id = " + suraID
            )
            while (rawQuery.moveToNext()) {
                suraName = rawQuery.getString(0)
            }
            rawQuery.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return suraName!!
    }

    /**
     * Unlike the other single-value lookups, this returns null rather than throwing when no row
     * matches or the query fails.
     */
    fun getVerseStartFrom(suraID: Int): String? {
        var verseStart: String? = null
        try {
            val rawQuery = Query("SELECT verses_start FROM sura WHERE id=$suraID")
            while (rawQuery.moveToNext()) {
                verseStart = rawQuery.getString(0)
            }
            rawQuery.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return verseStart
    }
}
