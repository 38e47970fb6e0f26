/*
 * Loads the app's colour theme and theme list from JSON assets and caches both in companion fields
 * shared by every ColorUtils instance. initColorModel and initThemeList parse only while their
 * cache is null, and forceInitColorModel always re-parses and replaces the cached colour model.
 * Parsing goes from the asset text through org.json to select the part needed, then through Gson
 * into model objects. Any JSONException ends in a null result.
 */
package com.melvolio.core_module.theme

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.melvolio.core_module.Utils

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ColorUtils {
    private val TAG = "DREG_CHANGE_THEME"

    companion object{
        /**
         * Shared by all instances and publicly writable. It stays null until a parse succeeds.
         */
        var colorModel: ColorModel? = null
        private var themeList: ArrayList<ThemeModel>? = null
    }

    fun initColorModel(context: Context): ColorModel? {
        // A failed parse leaves the cache null, so the next call tries again.
        if(colorModel == null){
            colorModel = getColorModel(context)
        }

        return colorModel
    }

    fun forceInitColorModel(context: Context): ColorModel? {
        colorModel = getColorModel(context)
        return colorModel
    }

    fun getColorModel(context: Context): ColorModel? {
        try {
            val theme = getThemeName(context)
            val colorArrayString = Utils.loadFileFromAsset(context, "colors/colors.json")
                Log.d(TAG, "getColorModel: ${colorArrayString}\n ++++ $theme")

            // The top-level object is keyed by theme name, and a missing key throws JSONException,
            // so the method returns null.
            val colorJson = JSONObject(colorArrayString).getJSONObject(theme)
            return Gson().fromJson<ColorModel>(colorJson.toString(), ColorModel::class.java)
        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString(), e)
        }
        return null
    }

    fun willBeLight(color: Int): Boolean {
        val luminanceBACKGROUND = androidx.core.graphics.ColorUtils.calculateLuminance(color)
        // Luminance runs from 0 to 1. For example, white gives 1.0 (true) and black gives 0.0
        // (false).
        return luminanceBACKGROUND >= 0.5
    }

    fun initThemeList(context: Context): ArrayList<ThemeModel>? {
        if (themeList == null) {
            themeList = getThemeList(context)
        }
        return themeList
    }

    private fun getThemeList(context: Context): ArrayList<ThemeModel>? {
        try {
            val list = ArrayList<ThemeModel>()
            list.clear()
            val themeJsonArray =
                JSONArray(Utils.loadFileFromAsset(context, "colors/theme_list.json"))
            for (i in 0 until themeJsonArray.length()) {
                // Each array element is turned back into a JSON string so that Gson can map it to
                // a ThemeModel.
                val theme =
                    Gson().fromJson<ThemeModel>(themeJsonArray[i].toString(), ThemeModel::class.java)
                list.add(theme)
            }
            return list
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }
}
