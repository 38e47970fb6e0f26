/*
 * Gathers the app's preference keys, bundle keys, request codes, addresses, font paths and flags
 * as static fields. Many of them are public and not final, so any code can reassign them while the
 * app runs, which makes flags such as the ad and font-support switches shared mutable state rather
 * than constants. The nested class pairs a bundle key with a request code. Two such pairs are
 * built from the bundle-key fields during static initialization.
 */
package com.utils;

import android.Manifest;

/**
 * the class will contains the constant values used in the application.
 */

public class Constants {

    public static boolean WILL_SHOW_AD = true;
    public static boolean isAdloaded = false;

    /**
     * The write permission comes before the read permission, and other code can replace both the
     * array reference and its elements.
     */
    public static String[] STORAGE_PERMISSION = {

            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,

    };


    public static final String APPLICATION_OPTION_PREFERENCE = "APPLICATION_OPTION_PREFERENCE";
    public static final String INITIAL_RECITER_DATA_PREFERENCE = "INITIAL_RECITER_DATA_PREFERENCE";
    public static final String BASE_URL = "http://cdn.softhouse.example/";
    public static final String RECITER_URL = "http://cdn.softhouse.example/quran-audio/reciters/";
    public static final String BANNER_ADD_ID = "muslim_plus_banner_ads_remove";
    public static final String INTERSTITIAL_ADD_ID = "muslim_plus_interstitial_ads_remove";
    public static final String Hafizi_Quran_Banner_Add_Remove="hafizi_quran_remove_banner_add";
    public static final String Hafizi_Quran_Interstitial_Add_Remove="hafizi_quran_remove_interstitial_add";

    public static final int DEFAULT_ALARM_SERIAL = 0;

    public  static  final String ALARM_SERIAL = "alarm_serial";

    public  static  final String FONT_BANGLA = "fonts/bangla/Bangla.ttf";
    public static final int SETTINGS_REQUEST_CODE = 1234;

    public static boolean isArabicFontSupported = false;
    public static boolean isBanglaFontSupported = false;

    public static  final  String THEME_NAME = "THEME_NAME";

    public static final String THEME_LIGHT_NEW = "light";
    /**
     * Bound to the light value at compile time, so both fields read "light".
     */
    public static final String DEFAULT_THEME = THEME_LIGHT_NEW;

    public static final String KEY_THEME = "key_theme";
    public static final String IS_THEME_CHANGED = "is_theme_changed";

    /**
     * The request codes 11, 16, 17, 1234, 6 and 7 differ from each other, so a result can be
     * matched to its request by its code alone.
     */
    public static final int STORAGE_PERMISSIONS_REQUEST_CODE_PRINT_QURAN = 11;
    public static final int STORAGE_PERMISSIONS_REQUEST_CODE_QURAN = 16;

    public static final int STORAGE_PERMISSIONS_REQUEST_CODE_IMAGE_QURAN = 17;


    public static String KEY_WIDGET_BUNDLE = "key_widget_bundle";

    public static  String BUNDLE_WEATHER = "bundle_weather";
    public static  String BUNDLE_SALAT_CITY = "bundle_salat_city";
    public static  String BUNDLE_QIBLA = "bundle_qibla";
    public static  String BUNDLE_NAMAJ_SHIKKHA = "bundle_namaj_shikkkha";
    public static  String BUNDLE_SALAT_TIME = "bundle_salat_time";
    public static  String BUNDLE_SALAT = "bundle_salat";
    public static  String BUNDLE_QURAN = "bundle_quran";
    public static  String BUNDLE_DUA = "bundle_dua";
    public static  String BUNDLE_IMPORTANT_DAYS = "bundle_important_days";
    public static String WEBURL = "";

    public static String UTF_8 = "UTF-8";


    /**
     * Pairs a bundle key with a request code. The constructor is package-private, so outside this
     * package instances come only from the shared fields below, though any holder can change both
     * values through the setters.
     */
    public static  class BundleAndReqcode{
        String bundle ;
        int reqCode;

        BundleAndReqcode (String bundle, int reqCode){
            this.bundle = bundle;
            this.reqCode = reqCode;
        }

        public String getBundle() {
            return bundle;
        }

        public void setBundle(String bundle) {
            this.bundle = bundle;
        }

        public int getReqCode() {
            return reqCode;
        }

        public void setReqCode(int reqCode) {
            this.reqCode = reqCode;
        }
    }

    /**
     * The bundle-key fields are declared above, so static initialization has already set them by
     * this point and the pair stores "bundle_weather". Reassigning BUNDLE_WEATHER later does not
     * change the key this pair holds.
     */
    static public BundleAndReqcode  BR_WEATHER = new BundleAndReqcode (BUNDLE_WEATHER, 6);
    static public BundleAndReqcode  BR_SALAT_CITY = new BundleAndReqcode (BUNDLE_SALAT_CITY, 7);

    static public String KEY_HIJRI_DATE_JSON_ = "key_hijri_date_json_";

    public static boolean WEATHER = true;
    public static boolean SHOULD_SHOW_BANNER_ADS = true;

    public static boolean SHOULD_SHOW_INTERESTIAL_ADS = true;

    public static String KEY_TIME = "keytime";

    public static String KEY_OPEN_TIME = "key_open_time";

    public static long OPEN_TIME = 0l;

    public static String IS_APPS_FIRST_LAUNCH = "IS_APPS_FIRST_LAUNCH";
    public static String CURRENT_PAGER_ID = "CURRENT_PAGER_ID";

    public static boolean STOP_ALARM = false;
    public static String KEY_RECITER = "key_reciter";

    public static String KEY_ZAKAT = "KEY_ZAKAT";

    public static String MEDIA_ID = "MEDIA_ID";

    public static String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";

    public static String RECITER_LIST_LOAD_TIME = "RECITER_LIST_LOAD_TIME";

}
