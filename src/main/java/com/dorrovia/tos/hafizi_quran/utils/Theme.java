/*
 * Stores and reads two theme strings through Utils: the app theme under "key_theme" and the Quran
 * page theme under "key_quran_page_theme", both defaulting to "light" when nothing is stored.
 * App-theme checks compare case-sensitively, so changeTheme(Context, String) lowercases before
 * storing. Page-theme checks ignore case, and any value other than "light" counts as dark.
 */
package com.dorrovia.tos.hafizi_quran.utils;

import android.content.Context;
import android.view.MenuItem;

import com.dorrovia.tos.quran.necessary.Utils;

@Deprecated
public class Theme {


    /*****************************************************************************************************/
    /*****************************************Start App Theme*******************************************/
    /*****************************************************************************************************/

    public static void setLightTheme(Context activity) {
        setTheme(activity, "light");
    }

    public static void setDarkTheme(Context activity) {
        setTheme(activity, "dark");
    }

    private static void setTheme(Context activity, String mode) {
        Utils.putString(activity, "key_theme", mode);
    }

    private static String getTheme(Context context) {
        return Utils.getString(context, "key_theme", "light");
    }

    public static boolean isLightTheme(Context context) {
        // Exact match: a stored "sepia" makes both isLightTheme and isDarkTheme false.
        return getTheme(context).equals("light");
    }

    public static boolean isDarkTheme(Context context) {
        return getTheme(context).equals("dark");
    }

    public static void changeTheme(Context context, String mode) {
        // Lowercasing lets "Dark" become "dark", which isDarkTheme's exact comparison then
        // matches.
        setTheme(context, mode.toLowerCase());
    }

    /*****************************************************************************************************/
    /*****************************************Start Quran Theme*******************************************/
    /*****************************************************************************************************/
    public static boolean isQuranLightMode(Context context) {
        return getQuranPageTheme(context).equalsIgnoreCase("light");
    }
    public static boolean isQuranDarkMode(Context context) {
        // Negation, so "DARK", "sepia" or any non-"light" value all report dark.
        return !isQuranLightMode(context);
    }
    private static void setQuranPageTheme(Context activity, String mode) {
        Utils.putString(activity, "key_quran_page_theme", mode);
    }

    public static String getQuranPageTheme(Context context) {
        return Utils.getString(context, "key_quran_page_theme", "light");
    }

    public static void changeTheme(Context context, MenuItem menu) {
        // Toggles: "light" or "LIGHT" becomes "dark"; every other stored value, including "dark",
        // becomes "light".
        if (getQuranPageTheme(context).equalsIgnoreCase("light")) {
            setQuranPageTheme(context, "dark");

        } else {
            setQuranPageTheme(context, "light");
        }
    }

}
