/*
 * Static app settings (CDN URLs, storage folders rooted at Utils.getRootDir(), and database file
 * names), all fixed when the class first loads.
 */
package com.melvolio.core_module;

public class Constants {

    /**
     * This reads app resources, so the class must not load before the core app exists, and it must
     * stay above ISLAMIC_ROOT_DIRECTORY, whose Utils.getRootDir() call compares SDK_INT with it.
     */
    public static final int MAX_STORAGE_PERMISSION_VERSION = CoreAppKt.getCoreApp().getResources().getInteger(R.integer.max_storage_permission_version);

    public static String DEVICE_TOKEN = "";
    public static String KEY_USER_DATA = "";
    public static final String KEY_FIREBASE_TOKEN = "KEY_FIREBASE_TOKEN";
    public static final String BASE_URL = "https://cdn.vendor.example/";
    public static final String HAJJ_BASE_URL = BASE_URL + "hajj-content/";
    public static final String DUA_DB_BASE_URL = BASE_URL + "quran-hadith/";
    public static final String NAMAZ_SHIKKHA_DB_BASE_URL = BASE_URL + "quran-hadith/";

    /**
     * The root is shared external storage at or below that SDK limit and the app's external files
     * directory above it.
     */
    public static final String ISLAMIC_ROOT_DIRECTORY = Utils.getRootDir() + "islamic/";
    public static final String DUA_FOLDER = Constants.ISLAMIC_ROOT_DIRECTORY + "dua/";
    public static final String HAJJ_FOLDER = Constants.ISLAMIC_ROOT_DIRECTORY + "haz/";
    public static final String RAMADAN_FOLDER = Constants.ISLAMIC_ROOT_DIRECTORY + "ramadan/";
    public static final String ASMA_FOLDER = Constants.ISLAMIC_ROOT_DIRECTORY + "asmaulhusna/";
    public static String NAMAZ_SHIKKHA = "namaj_shikkha";
    public static final String HAJJ = "haz";
    public static final String RAMADAN = "ramadan";

    /**
     * Built once from NAMAZ_SHIKKHA; reassigning that field later leaves this one unchanged.
     */
    public static String NAMAZ_SHIKKHA_DB = NAMAZ_SHIKKHA + ".db";
    public static final String HAJJ_DB = HAJJ + ".db";
    public static final String RAMADAN_DB = RAMADAN + ".db";


}
