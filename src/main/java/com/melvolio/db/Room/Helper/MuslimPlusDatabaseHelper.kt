/*
 * Reads prayer-time, location, Quran translator and prayer-list data from a Room database using
 * raw SQL, all run through one DAO cursor call. Each public method builds a query with '?'
 * placeholders and sends it through Query. It then copies cursor rows into model objects and
 * returns a list or a single PrayerValues. The DAO is fetched on first use and kept for later
 * calls. Most methods catch exceptions and return whatever rows they had read, but
 * getAllPrayerValues lets them reach the caller after closing its cursor.
 */
package com.melvolio.db.Room.Helper

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.melvolio.db.Room.Dao.muslimPlusDao
import com.melvolio.db.Room.MuslimPlusDatabase
import com.melvolio.model.Cities
import com.melvolio.model.Countries
import com.melvolio.model.NamajList
import com.melvolio.model.PrayerValues
import com.melvolio.model.TimeZones
import com.melvolio.quran.model.QuranTranslator
import com.melvolio.quran.necessary.Constants
import com.utils.Utils

class MuslimPlusDatabaseHelper(private val context: Context) {
    /**
     * Filled only by getDao, so other code must go through getDao; reading this field before it is
     * set throws UninitializedPropertyAccessException.
     */
    private lateinit var dao: muslimPlusDao
    private val TAG = "MuslimPlusDatabaseH"

    /**
     * The !! makes a null reference from getReferences throw NullPointerException here, not later
     * at the query call.
     */
    private fun getDao(): muslimPlusDao {
        if (!::dao.isInitialized) {
            dao = MuslimPlusDatabase.getReferences(context)!!.getDao()
        }
        return dao
    }

    // Runs a raw query; values are bound to the '?' placeholders
    private fun Query(qry: String, vararg args: Any?): Cursor {
        // The vararg array goes straight into SimpleSQLiteQuery, so its length and order must
        // match the '?' placeholders in qry.
        return getDao().getCursor(SimpleSQLiteQuery(qry, args))
    }

    /**
     * Columns are read by position, so all_countries must keep id, code and name as its first
     * three columns. If a query throws, the error is logged and the list keeps the rows read
     * before the failure.
     */
    fun getAllCountries(country_code: String, searchText: String): ArrayList<Countries?> {
        val list: ArrayList<Countries?> = ArrayList<Countries?>()
        try {
            // The selected country first, then all other new countries
            val qry = arrayOf<String>(
                "SELECT * FROM all_countries where country_code=?",
                ("SELECT * FROM all_countries where country_code!=? and verification='new'" +
                        (if (searchText.isEmpty()) ""
                        else " and country_name like ?"))
            )
            // Each qryArgs[i] pairs with qry[i]. For example, code "bd" with search "ban" gives
            // ("bd") for the first query and ("bd", "%ban%") for the second. An empty search gives
            // only ("bd") to the second query, matching its version without the like clause.
            val qryArgs = arrayOf<Array<Any?>>(
                arrayOf<Any?>(country_code),
                if (searchText.isEmpty()) arrayOf<Any?>(country_code)
                else arrayOf<Any?>(country_code, "%$searchText%")
            )
            for (i in qry.indices) {
                val cursor = Query(qry[i], *qryArgs[i])
                while (cursor.moveToNext()) {
                    val countries = Countries()
                    countries.id = cursor.getInt(0)
                    countries.countryCode = cursor.getString(1)
                    countries.countryName = cursor.getString(2)
                    list.add(countries)
                }
                cursor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString() + "")
        }
        return list
    }

    /**
     * Returns null when no all_countries row has the city's code, and otherwise uses only the
     * first matching row. Exceptions are not caught here: the finally block closes the cursor and
     * the error reaches the caller.
     */
    fun getAllPrayerValues(cities: Cities): PrayerValues? {
        var cursor: Cursor? = null
        var prayerValues: PrayerValues? = null
        try {
            val qry =
                "SELECT * FROM " + "all_countries" + " where country_code=?"
            cursor = Query(qry, cities.countryCode)
            if (cursor.getCount() <= 0) {
                return null
            }
            cursor.moveToFirst()
            prayerValues = PrayerValues()
            prayerValues.setCountryCode(cities.countryCode)
            prayerValues.setPlaceName(cities.placeName)
            prayerValues.setLatitude(cities.latitude)
            prayerValues.setLongitude(cities.longitude)
            prayerValues.setTimeZone(cursor.getString(cursor.getColumnIndex("zone")))
            // Places named Bangkok use their own calculation method
            if (cities.placeName.contains("Bangkok")) prayerValues.setCalculation("Bangkok")
            else prayerValues.setCalculation(cursor.getString(cursor.getColumnIndex("calc_method")))
            prayerValues.setDST(cursor.getString(cursor.getColumnIndex("dst")))


            val sFajr: String =
                cursor.getString(cursor.getColumnIndex("fajr")) ?: "" //  Fajr adjustment plus minus (+) / (-)
            val sSunrise: String =
                cursor.getString(cursor.getColumnIndex("sunrise")) ?: "" //  Sunrise adjustment plus minus (+) / (-)
            val sDhuhr: String =
                cursor.getString(cursor.getColumnIndex("dhuhr")) ?: "" //  Dhuhr adjustment plus minus (+) / (-)
            val sAsar: String =
                cursor.getString(cursor.getColumnIndex("asr")) ?: "" //  Asar adjustment plus minus (+) / (-)
            val sMaghrib: String =
                cursor.getString(cursor.getColumnIndex("magrib")) ?: "" //  Magrib adjustment plus minus (+) / (-)
            val sIsha: String =
                cursor.getString(cursor.getColumnIndex("isha")) ?: "" //  Isha adjustment plus minus (+) / (-)

            // A null or empty column becomes 0, and a text such as "-3" becomes -3. Any text that
            // is not a plain integer throws NumberFormatException out of the method.
            val fajr =
                if (TextUtils.isEmpty(sFajr)) 0 else sFajr.toInt()
            val sunrise =
                if (TextUtils.isEmpty(sSunrise)) 0 else sSunrise.toInt()
            val dhuhr =
                if (TextUtils.isEmpty(sDhuhr)) 0 else sDhuhr.toInt()
            val asar =
                if (TextUtils.isEmpty(sAsar)) 0 else sAsar.toInt()
            val maghrib =
                if (TextUtils.isEmpty(sMaghrib)) 0 else sMaghrib.toInt()
            val isha =
                if (TextUtils.isEmpty(sIsha)) 0 else sIsha.toInt()

            prayerValues.setFajr(fajr)
            prayerValues.setSunrise(sunrise)
            prayerValues.setDhuhr(dhuhr)
            prayerValues.setAsr(asar)
            prayerValues.setMagrib(maghrib)
            prayerValues.setIsha(isha)
        } finally {
            cursor?.close()
        }
        return prayerValues
    }


    /**
     * A null countryCode binds SQL NULL, and "country_code = NULL" matches no row, so the result
     * is an empty list.
     */
    fun getMultipleTimeZones(countryCode: String?): ArrayList<TimeZones?> {
        val list: ArrayList<TimeZones?> = ArrayList()

        try {
            val qry = "SELECT * FROM multiple_timezones where country_code=?"
            val cursor = Query(qry, countryCode)
            while (cursor.moveToNext()) {
                val data = TimeZones()
                data.id = cursor.getInt(cursor.getColumnIndex("id"))
                data.timeZoneName = cursor.getString(cursor.getColumnIndex("abbreviation_name"))
                data.timeZoneValue = cursor.getString(cursor.getColumnIndex("timezone"))
                list.add(data)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }

    /**
     * Uses bd_cities only when the code is "bd" (any case) and the app language is "bn". That
     * table has no country filter, and a search matches either the local or the English place
     * name. Every other case queries all_cities for the given country. There, GROUP BY place_name
     * folds rows with the same name into one, and HAVING COUNT(*) >= 1 keeps every group.
     */
    fun getAllCities(countryCode: String, searchText: String): ArrayList<Cities?> {
        var qry: String
        val args: Array<Any?>
        val list: ArrayList<Cities?> = ArrayList<Cities?>()
        try {
            if (countryCode.equals("bd", ignoreCase = true) && Constants.LANGUAGE_CODE == "bn") {
                qry =
                    ("SELECT * FROM bd_cities " +
                            (if (searchText.isEmpty()) ""
                            else (" where place_name like ? or place_name_eng like ?")) +
                            " order by division_id asc")
                // For search "dha", both like placeholders get "%dha%". With no search the query
                // has no placeholders, so the array is empty.
                args = if (searchText.isEmpty()) arrayOf<Any?>()
                else arrayOf<Any?>("%$searchText%", "%$searchText%")
            } else {
                qry =
                    ("SELECT * FROM all_cities where country_code=?" +
                            (if (searchText.isEmpty())
                                ""
                            else (" and place_name like ?")) + " GROUP BY place_name HAVING COUNT(*) >= 1" + " order by place_name asc")
                args = if (searchText.isEmpty()) arrayOf<Any?>(countryCode)
                else arrayOf<Any?>(countryCode, "%$searchText%")
            }

            val cursor = Query(qry, *args)
            while (cursor.moveToNext()) {
                val data = Cities()

                data.id = cursor.getInt(cursor.getColumnIndex("id"))
                // Taken from the argument, not the row, because the bd_cities query never reads or
                // filters a country column.
                data.countryCode = countryCode
                data.placeName = cursor.getString(cursor.getColumnIndex("place_name"))
                data.latitude = cursor.getDouble(cursor.getColumnIndex("lat"))
                data.longitude = cursor.getDouble(cursor.getColumnIndex("lng"))
                list.add(data)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString() + "")
        }
        return list
    }


    /**
     * COUNT(*) always yields exactly one row, so the loop runs once. The result is true when
     * sqlite_master lists a table with this name, and false if it does not or the query throws.
     */
    fun doesExistsTable(tableName: String): Boolean {
        var exists = false
        try {
            val qry = "SELECT COUNT(*) " +
                    "FROM sqlite_master " +
                    "WHERE (type='table') AND (name=?)" +
                    "ORDER BY name;"

            val cursor = Query(qry, tableName)
            while (cursor.moveToNext()) {
                val response = cursor.getString(0)
                if (response.toInt() > 0) {
                    exists = true
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return exists
    }

    /**
     * A value with a comma is split, and each piece is looked up in translator_detail; pieces with
     * no matching row add nothing. Pieces are not trimmed, so "a, b" looks up " b". A value
     * without a comma is never looked up and always yields one placeholder entry.
     */
    fun getQuranTranslators(verses_meanings: String): ArrayList<QuranTranslator?> {
        val list: ArrayList<QuranTranslator?> = ArrayList<QuranTranslator?>()
        if ((verses_meanings.contains(","))) {
            for (value in verses_meanings.split(",").toTypedArray()) QuranTranslator(
                list,
                value
            )
        } else QuranSingleTranslator(list, verses_meanings)
        return list
    }

    /**
     * Adds at most one entry, built from the first row whose table_name matches. Errors are
     * printed, and nothing is added for that name.
     */
    fun QuranTranslator(ret: ArrayList<QuranTranslator?>, verses_meaning: String) {
        var cursor: Cursor? = null
        try {
            val qry =
                "SELECT * FROM translator_detail where table_name=?"
            cursor = Query(qry, verses_meaning)
            if (cursor.getCount() > 0) {
                cursor.moveToFirst()
                val data = QuranTranslator()
                data.serial = cursor.getInt(cursor.getColumnIndex("serial"))
                data.langCode = cursor.getString(cursor.getColumnIndex("lang_code"))
                data.tableName = cursor.getString(cursor.getColumnIndex("table_name"))
                data.translator = cursor.getString(cursor.getColumnIndex("translator"))
                data.language = cursor.getString(cursor.getColumnIndex("language"))
                ret.add(data)
                cursor.close()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
    }

    /**
     * Builds the entry without touching the database: only tableName carries the given value, and
     * the other fields are 0 or empty.
     */
    private fun QuranSingleTranslator(
        ret: ArrayList<QuranTranslator?>,
        verses_meaning: String
    ) {
        val data = QuranTranslator()
        data.serial = 0
        data.langCode = ""
        data.tableName = verses_meaning
        data.translator = ""
        data.language = ""
        ret.add(data)
    }


    /**
     * Recomputed on every access, rereading the whole namaj_list table. With "is_salat_on" false,
     * rows are kept by their start title; with it true, by their end title.
     */
    val allNamajLists:
            ArrayList<NamajList?>
        get() {
            val facharOrIsha: String = if (!Utils.getBoolean(
                    context,
                    "is_salat_on"
                )
            ) "start" else "end"
            val list: ArrayList<NamajList?> = ArrayList<NamajList?>()
            var cursor: Cursor? = null
            try {
                val qry =
                    "SELECT * FROM namaj_list"
                cursor = Query(qry)
                while (cursor.moveToNext()) {
                    val list1 = NamajList()
                    // The first four columns are read by position: id, key, scroll target and a
                    // 0/1 flag, where only 1 counts as true.
                    list1.id = cursor.getString(0)
                    list1.key = cursor.getString(1)
                    list1.scrollsTo = cursor.getInt(2)
                    list1.faraj = cursor.getInt(3) == 1

                    // Fall back to English titles when the language has none
                    var langCode: String? = Constants.LANGUAGE_CODE
                    if (TextUtils.isEmpty(langCode)) {
                        langCode = "en"
                    }
                    // langCode is reset for each row, so the English fallback applies per row. A
                    // NULL start title in the chosen language switches all three titles of that
                    // row to English.
                    if (cursor.isNull(cursor.getColumnIndex("title_start_$langCode"))) {
                        langCode = "en"
                    }
                    // trim { it <= ' ' } strips spaces and control characters from both ends, so a
                    // title made only of whitespace becomes empty and the filter below drops its
                    // row.
                    list1.setTitleStart(
                        cursor.getString(cursor.getColumnIndex("title_start_$langCode")).trim { it <= ' ' }
                    )
                    list1.setTitleEnd(
                        cursor.getString(cursor.getColumnIndex("title_end_$langCode"))?.trim { it <= ' ' } ?: ""
                    )
                    list1.setTitleEr(
                        cursor.getString(cursor.getColumnIndex("title_er_$langCode"))?.trim { it <= ' ' } ?: ""
                    )

                    // A row stays only if the title for the current mode is non-empty. For
                    // example, when the end title is "" and the mode is "end", the row is skipped.
                    if (facharOrIsha == "start") {
                        if (!TextUtils.isEmpty(list1.titleStart)) list.add(list1)
                    } else if (facharOrIsha == "end") {
                        if (!TextUtils.isEmpty(list1.titleEnd)) list.add(list1)
                    } else {
                        list.add(list1)
                    }
                }
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
            return list
        }
}
