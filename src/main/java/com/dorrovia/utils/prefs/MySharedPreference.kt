package com.dorrovia.utils.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's shared preferences: the default store, as Utils uses.
 */
object MySharedPreference {
    @JvmStatic
    fun getInstance(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
