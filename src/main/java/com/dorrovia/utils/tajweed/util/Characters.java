/*
 * Holds Arabic letter constants as boxed Character values, including alef maksura and the small
 * superscript forms of alef, waw and ya.
 */
package com.dorrovia.utils.tajweed.util;

public class Characters {

    public static final Character ALEF = '\u0627';
    public static final Character WAW = '\u0648';
    public static final Character YA = '\u064A';
    public static final Character ENDING_YA = '\u0649';
    public static final Character ALEF_SUGHRA = '\u0670';
    public static final Character WAW_SUGHRA = '\u06E5';
    public static final Character YA_SUGHRA = '\u06E6';
}
