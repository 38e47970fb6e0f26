/*
 * Both formatting methods return their input unchanged, so display text passes through as it is.
 */
package com.utils;

public class BanglaHandler {

    public static String  formatToDisplay1(String s) {
        return s;
    }
    public static String  formatToDisplay(String s) {
        return s;
    }

}
