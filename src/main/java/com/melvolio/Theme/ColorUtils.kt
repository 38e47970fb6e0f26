/*
 * Loads theme colors and the theme list from asset JSON files and keeps them in companion-object
 * fields, so every ColorUtils instance shares one cached ColorModel and one theme list.
 * getColorModel picks the object named by Theme.getTheme out of colors.json and maps it with Gson.
 * initColorModel reuses the cache while forceInitColorModel reloads it, since initColorModel never
 * rechecks the theme.
 */
package com.melvolio.Theme

import android.content.Context
import android.util.Log

import androidx.annotation.ColorInt

import com.google.gson.Gson
import com.utils.Utils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ColorUtils {

    private val TAG = "Error:ColorUtils"

    fun initColorModel(mContext: Context): ColorModel? {
        // A null cache is retried on every call, so a failed parse is not remembered.
        if (colorModel == null)
            colorModel = getColorModel(mContext)

        return colorModel
    }

    fun forceInitColorModel(mContext: Context): ColorModel? {
        colorModel = getColorModel(mContext)
        return colorModel
    }


    fun getColorModel(mContext: Context): ColorModel? {

        try {
            val theme = Theme.getTheme(mContext)

            val jsonString = Utils.loadFromAsset(mContext, "json_files/colors.json")
            Log.e(TAG, "getColorModel: $jsonString\n ++++ $theme")

            val jsonObject = JSONObject(jsonString)
            // A theme name missing from colors.json throws JSONException here, so the method
            // returns null.
            val themeColorObject = jsonObject.getJSONObject(theme)

            return Gson().fromJson(themeColorObject.toString(), ColorModel::class.java)

        } catch (e: JSONException) {
            e.printStackTrace()
            Log.e(TAG, e.message + "\n" + "----" + e.message)
            return null
        }

    }

  /**
   * The threshold is 0.5 on relative luminance: white (1.0) gives true and black (0.0) gives
   * false.
   */
  fun willBeLight(@ColorInt color: Int):Boolean{
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 0.5
   }

    companion object {
        private var colorModel: ColorModel? = null
        private var themeList : ArrayList<ThemeModel>? = null
    }

    fun initThemeList(mContext: Context):ArrayList<ThemeModel>?{
        if (themeList == null)
            themeList = getThemeList(mContext)

        return themeList
    }

    private fun getThemeList(mContext: Context):ArrayList<ThemeModel>?{

        try {
            val listItem = ArrayList<ThemeModel>()
            listItem.clear()
            val jsonArray = JSONArray(Utils.loadFromAsset(mContext, "json_files/theme_list.json"))
            // The range 0..length-1 is empty for an empty array, which yields an empty list rather
            // than null.
            for(i in 0.. jsonArray.length()-1) {
                listItem.add(Gson().fromJson(jsonArray[i].toString(), ThemeModel::class.java))
            }
            return listItem
        }catch (e:JSONException){
            e.printStackTrace()
            return null
        }


    }


}
