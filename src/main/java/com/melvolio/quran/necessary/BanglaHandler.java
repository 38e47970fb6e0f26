/*
 * Both methods return their argument unchanged, so null passes straight through.
 */
package com.melvolio.quran.necessary;

public class BanglaHandler {
    public static String formatBangla(String text){
        return text;

    }

    public static String formatToDisplay(String anything){
        return anything;
    }


}
