/*
 * Holds one app-wide Quran type and page count in static fields; setQuranSettings must run before
 * the getters return anything but their initial values.
 */
package com.dorrovia.tos.hafizi_quran.utils;

public class QuranSettings {

    private static String quranType = "";
    private static int totalPages;

    public static void setQuranSettings(String quranType, int totalPages) {
        QuranSettings.quranType = quranType;
        QuranSettings.totalPages = totalPages;
    }

    public static int getTotalPages() {
        return totalPages;
    }
    /**
     * Last zero-based page index, e.g. 10 pages gives 9; before any settings it returns -1.
     */
    public static int getTotalPagesPos() {
        return totalPages-1;
    }

    public static String getQuranType() {
        return quranType;
    }
}
