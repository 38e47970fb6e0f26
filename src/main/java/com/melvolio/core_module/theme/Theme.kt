/*
 * Stores theme choices in preferences through Utils and keeps a night flag in memory. getThemeName
 * returns dark when auto theme and night are both on; otherwise it returns the stored theme,
 * defaulting to light. The page theme is stored under its own key and toggles between light and
 * dark.
 */
package com.melvolio.core_module.theme

import android.content.Context
import android.util.Log
import com.melvolio.core_module.Utils
import java.util.Locale

/**
 * Held only in memory, so it is false in each new process until setNight is called.
 */
private var nightState: Boolean = false

const val KEY_THEME = "key_salat_theme"
const val KEY_QURAN_PAGE_THEME = "key_quran_page_theme"
const val THEME_DARK = "dark"
const val THEME_LIGHT = "light"
const val DEFAULT_THEME = THEME_LIGHT
const val IS_AUTO_THEME_ON = "IS_AUTO_THEME_ON"

fun isNight(): Boolean {
    return nightState
}

fun setNight(isNight: Boolean) {
    nightState = isNight
}

fun isAutoTheme(context: Context?): Boolean {
    return Utils.getBoolean(context, IS_AUTO_THEME_ON, false)
}

fun setAutoTheme(context: Context?, isAutoTheme: Boolean) {
    Utils.putBoolean(context, IS_AUTO_THEME_ON, isAutoTheme)
}

private fun setTheme(context: Context, theme: String) {
    Utils.putString(context, KEY_THEME, theme)
}

/**
 * With auto on and night true the result is "dark" whatever is stored. With auto off it is the
 * stored value, or "light" if none is stored.
 */
fun getThemeName(context: Context?): String {
    val autoTheme = isAutoTheme(context)
    Log.d("DREG_THEME", "isAutoTheme: $autoTheme")
    return if (autoTheme) {
        if (isNight()) {
            Log.d("DREG_THEME","isNight: true")
            THEME_DARK
        } else {
            Log.d("DREG_THEME","isNight: false")
            Utils.getString(context, KEY_THEME, DEFAULT_THEME)
        }

    } else {
        Utils.getString(context, KEY_THEME, DEFAULT_THEME)
    }

}

/**
 * Compares the stored theme case-insensitively and ignores the auto and night state, so a stored
 * "light" returns true even at night.
 */
fun isLightTheme(context: Context?): Boolean {
    val list = listOf("light", "green_light", "gray")
    for (item in list) {
        if (getNonAutoTheme(context).equals(item,true)) {
            return true
        }
    }

    return false
}

fun getNonAutoTheme(context: Context?): String {
    return Utils.getString(context, KEY_THEME, DEFAULT_THEME)
}

/**
 * The name is lowercased with the default locale before it is stored.
 */
fun changeTheme(context: Context, theme: String) {
    setTheme(context, theme.lowercase(Locale.getDefault()))
}

private fun setQuranPageTheme(context: Context?, theme: String) {
    Utils.putString(context, KEY_QURAN_PAGE_THEME, theme)
}


fun getQuranPageTheme(context: Context?): String = Utils.getString(context, KEY_QURAN_PAGE_THEME, THEME_LIGHT)

fun isQuranLightMode(context: Context?): Boolean {
    return getQuranPageTheme(context).equals(THEME_LIGHT,true)
}

fun isQuranDarkMode(context: Context?): Boolean = !isQuranLightMode(context)

/**
 * Any stored value other than light, in any case, flips to light.
 */
fun changeQuranPageTheme(context: Context?) {
    if (getQuranPageTheme(context).equals(THEME_LIGHT,true)) {
        setQuranPageTheme(context, THEME_DARK)
    } else {
        setQuranPageTheme(context, THEME_LIGHT)
    }
}
