package com.melvolio.hafizi_quran.utils;

import android.content.Context;
import android.view.MenuItem;

/**
 * Keeps two separate preferences: the app theme under key_theme and the Quran page theme under
 * key_quran_page_theme.
 */
public class Theme {

    /**
     * @param activity / Context
     */
    public static void setLightTheme(final Context activity) {
        setTheme(activity, "light");
    }

    /**
     * @param activity / Context
     */
    public static void setDarkTheme(final Context activity) {
        setTheme(activity, "dark");
    }

    /**
     * @param activity / Context
     * @param theme    / String / "light" or "dark"
     */
    private static void setTheme(final Context activity, String theme) {
        // saving the instant setting
        Utils.putString(activity, "key_theme", theme);
    }

    /**
     * @param activity/Context
     * @return Theme/String / "light" or "dark"
     */
    private static String getTheme(final Context activity) {
        // reading the saved setting
        String theme = Utils.getString(activity, "key_theme", "light");
        // Defaults to "light" when nothing has been saved, so isLightTheme is true on first run.
        return (theme);
    }

    /**
     * @param activity / Context
     * @return True/False
     */
    public static boolean isLightTheme(final Context activity) {
        // checking saved settings
        String theme = getTheme(activity);
        // This comparison is case-sensitive. changeTheme lowercases its input, so "Dark" matches,
        // but any other name makes both isLightTheme and isDarkTheme false.
        if (theme.equals("light"))
            return true;
        else
            return false;
    }

    /**
     * @param activity / Context
     * @return True/False
     */
    public static boolean isDarkTheme(final Context activity) {
        // checking saved settings
        String theme = getTheme(activity);
        if (theme.equals("dark"))
            return true;
        else
            return false;
    }

    public static void changeTheme(final Context activity, String themeName) {
        setTheme(activity, themeName.toLowerCase());
    }


    public static boolean isQuranLightMode(final Context activity) {
        return (getQuranPageTheme(activity).equalsIgnoreCase("light"));
    }

    public static boolean isQuranDarkMode(final Context activity) {
        // Anything other than "light", ignoring case and including unknown values, counts as dark.
        return !(isQuranLightMode(activity));
    }

    private static void setQuranPageTheme(final Context activity, String mode) {
        Utils.putString(activity, "key_quran_page_theme", mode);
    }

    public static String getQuranPageTheme(final Context activity) {
        return Utils.getString(activity, "key_quran_page_theme", "light");
    }


    // Toggles the Quran page theme between light and dark
    public static void changeTheme(final Context activity, MenuItem menu) {

        // Any saved value other than light, ignoring case, is reset to light.
        if (getQuranPageTheme(activity).equalsIgnoreCase("light")) {

            setQuranPageTheme(activity, "dark");

        } else {
            setQuranPageTheme(activity, "light");

        }
    }
}
