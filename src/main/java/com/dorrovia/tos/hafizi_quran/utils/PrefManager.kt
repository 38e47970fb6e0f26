/*
 * Wraps one private SharedPreferences file. Typed properties hold the launch count, last-read
 * type, dark mode and ayah highlighting, and generic getters and writers are keyed by the KEY
 * enum. Every write uses apply, so it is queued rather than committed before returning.
 */
package com.dorrovia.tos.hafizi_quran.utils

import android.content.Context
import android.content.SharedPreferences

internal class PrefManager(context: Context) {

    companion object {
        private const val PREFERENCE_NAME = "DefaultAppPreference"
        private const val INT_APP_LAUNCH_COUNT = "total_launch_count"
        private const val STRING_QURAN_LAST_READ_TYPE = "last_read_type"
        private const val BOOL_DARK_READING_MODE = "dark_reading_mode"
        private const val BOOL_AYAH_HIGHLIGHT_MODE = "ayah_highlight_mode"
    }

    private val sp: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Each constant carries its stored key string; compound keys append "_" and a secondary
     * string, so INT_QURAN_LAST_READ_PAGE with "x" maps to "last_read_page_no_x".
     */
    enum class KEY(val key: String) {
        INT_QURAN_LAST_READ_PAGE("last_read_page_no"),
    }

    var appOpenCount: Int
        get() = sp.getInt(INT_APP_LAUNCH_COUNT, 0)
        set(value) {
            sp.edit().putInt(INT_APP_LAUNCH_COUNT, value).apply()
        }

    /**
     * Reads "" when unset; a non-null default is passed, so the !! only matters if a null was
     * stored.
     */
    var lastReadQuranType: String
        get() = sp.getString(STRING_QURAN_LAST_READ_TYPE, "")!!
        set(value) {
            sp.edit().putString(STRING_QURAN_LAST_READ_TYPE, value).apply()
        }

    var isDarkMode: Boolean
        get() = sp.getBoolean(BOOL_DARK_READING_MODE, false)
        set(value) {
            sp.edit().putBoolean(BOOL_DARK_READING_MODE, value).apply()
        }

    /**
     * Unlike dark mode, highlighting defaults to on when nothing is stored.
     */
    var isAyahHighlightModeOn: Boolean
        get() = sp.getBoolean(BOOL_AYAH_HIGHLIGHT_MODE, true)
        set(value) {
            sp.edit().putBoolean(BOOL_AYAH_HIGHLIGHT_MODE, value).apply()
        }

    fun isPresent(key: KEY) = sp.contains(key.key)

    fun isPresent(primary: KEY, secondaryKey: String) =
        sp.contains(primary.key + "_" + secondaryKey)

    fun getString(key: KEY) = sp.getString(key.key, "")

    /**
     * Returns -1 when the compound key is absent, which keeps a missing entry apart from a stored
     * 0.
     */
    fun getInt(primary: KEY, secondaryKey: String) =
        sp.getInt(primary.key + "_" + secondaryKey, -1)

    fun getInt(key: KEY) = sp.getInt(key.key, -1)

    fun getBool(key: KEY) = sp.getBoolean(key.key, false)


    fun writeInt(primary: KEY, secondaryKey: String, value: Int) {
        sp.edit().putInt(primary.key + "_" + secondaryKey, value).apply()
    }

    fun writeInt(key: KEY, value: Int) {
        sp.edit().putInt(key.key, value).apply()
    }

    fun writeString(key: KEY, value: String) {
        sp.edit().putString(key.key, value).apply()
    }

    fun writeBool(key: KEY, value: Boolean) {
        sp.edit().putBoolean(key.key, value).apply()
    }
}
