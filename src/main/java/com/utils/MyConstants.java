/*
 * Holds app-wide settings in mutable static fields. MyUtils.initSalatValue can replace the locale
 * pair at runtime, so values read before that call are these defaults.
 */
package com.utils;

public class MyConstants {
    public static String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


    public static String BANNER_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

    public static String[] localOrUniversal = new String[]{"en", "en_shhint"};
    public static String[] cityCountryCodeCalcMethod = new String[]{"Dhaka", "BD", "Karachi"};
    public static float[] latLngZone = new float[]{23.8103F, 90.4125F, 6};
    public static int[] prayerAdjustments = new int[]{0, 0, 0, 0, 0, 0};

}
