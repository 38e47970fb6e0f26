/*
 * Reads sura and para rows from the database QuranDbAccessor opens, sending each query through one
 * helper that binds its arguments. One reader turns sura rows into SuraModel, so suras and
 * getSuraById map columns the same way; allSuras builds the lighter SuraModel2 with the English
 * name added. Language-dependent columns go through a lenient accessor that yields null instead of
 * throwing. Para names in three languages come back wrapped in LiveData.
 */
package com.dorrovia.tos.quran.databases.hafizi_quran

import android.content.Context
import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import com.dorrovia.tos.quran.databases.EntityQuranPara
import com.dorrovia.tos.quran.databases.SuraModel
import com.dorrovia.tos.quran.databases.SuraModel2
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.melvolio.core_module.localization.Constants

/**
 * Reads the sura and para lists of the bundled Quran database. Names and meanings come from the
 * columns the app language names (localizedString.columnSurahName and columnSurahNameMeaning).
 */
class HafiziQuranDbAccessor(private val context: Context) {

    /**
     * Each query asks QuranDbAccessor.openDatabase for the database. args fill the ? placeholders
     * in order, so values never enter the SQL text. Callers close the cursor.
     */
    private fun query(qry: String, vararg args: String): Cursor =
        QuranDbAccessor.openDatabase(context).rawQuery(qry, args)

    /**
     * Returns null for a null column name, a column the row lacks, or an SQL NULL, instead of
     * throwing. For example, a language whose meaning column is missing gives a null suraMeaning.
     */
    private fun Cursor.text(column: String?): String? =
        (if (column == null) -1 else getColumnIndex(column)).let { if (it < 0 || isNull(it)) null else getString(it) }

    /**
     * Reads the row the cursor is on, so the cursor must already be positioned. The fixed columns
     * use getColumnIndexOrThrow, so a missing one throws, while the text columns fall back to
     * null.
     */
    private fun readSura(cursor: Cursor): SuraModel {
        val localizedString = Constants.localizedString
        return SuraModel(
            cursor.getInt(cursor.getColumnIndexOrThrow("id")),
            cursor.text("name_ara"),
            cursor.text(localizedString.columnSurahName),
            cursor.text(localizedString.columnSurahNameMeaning),
            cursor.getInt(cursor.getColumnIndexOrThrow("verses_count")),
            cursor.getInt(cursor.getColumnIndexOrThrow("verses_start")),
            cursor.getInt(cursor.getColumnIndexOrThrow("is_makki"))
        )
    }

    /** All 114 suras in order, or null when the database cannot be read. */
    val suras: ArrayList<SuraModel>?
        get() = try {
            val list = ArrayList<SuraModel>()
            val cursor = query("SELECT * FROM sura ORDER BY id")
            while (cursor.moveToNext()) list.add(readSura(cursor))
            cursor.close()
            list
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /** Throws when there is no such sura. */
    fun getSuraById(suraId: String): SuraModel {
        val cursor = query("SELECT * FROM sura WHERE id = ?", suraId)
        try {
            cursor.moveToFirst()
            return readSura(cursor)
        } finally {
            cursor.close()
        }
    }

    /** The sura's name in the app language, "" when there is no such sura. */
    fun getSuraNameById(suraId: Int): String {
        val cursor = query("SELECT * FROM sura WHERE id = ?", suraId.toString())
        // With no row, name stays null and becomes "" below; a row with no name in the app
        // language also gives "".
        val name = if (cursor.moveToFirst()) cursor.text(Constants.localizedString.columnSurahName) else null
        cursor.close()
        return name ?: ""
    }

    /**
     * Unlike suras, errors here are not caught and reach the caller.
     */
    val allSuras: ArrayList<SuraModel2>
        get() {
            val list = ArrayList<SuraModel2>()
            val cursor = query("SELECT * FROM sura ORDER BY id")
            while (cursor.moveToNext()) {
                list.add(
                    SuraModel2(
                        cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.text("name_ara"),
                        cursor.text(Constants.localizedString.columnSurahName),
                        cursor.text("name_en"),
                        cursor.getInt(cursor.getColumnIndexOrThrow("verses_count"))
                    )
                )
            }
            cursor.close()
            return list
        }

    fun getParaList(langCode: String): MutableLiveData<ArrayList<EntityQuranPara>> {
        // The list is built in id order and set once, so observers only ever see the complete
        // list.
        val paras: MutableLiveData<ArrayList<EntityQuranPara>> = MutableLiveData()
        val paraList: ArrayList<EntityQuranPara> = ArrayList<EntityQuranPara>()
        val cursor =
            this.query("SELECT id, name_bn, name_ar, name_en FROM para_list Order by id")
        while (cursor.moveToNext()) {
            val para_id: Int =
                cursor.getInt(cursor.getColumnIndexOrThrow("id"))
            val para_name_bn: String =
                cursor.getString(cursor.getColumnIndexOrThrow("name_bn"))
            val para_name_ar: String =
                cursor.getString(cursor.getColumnIndexOrThrow("name_ar"))
            val para_name_en: String =
                cursor.getString(cursor.getColumnIndexOrThrow("name_en"))
            // All three names are stored on every para.
            val para = EntityQuranPara(para_id, para_name_bn, para_name_ar, para_name_en)
            paraList.add(para)
        }
        cursor.close()
        // LiveData.setValue must run on the main thread, so this method has to be called there.
        paras.setValue(paraList)

        return paras
    }
}
