package com.melvolio.hafizi_quran.list;

import android.os.Build;
import android.os.Environment;

import com.melvolio.core_module.CoreAppKt;

import java.io.File;

/**
 * Holds the app's storage paths. All of them are built once, when Dirs is first loaded.
 */
public class Files {
    public static class Dirs {
        static final String APP_FOLDER = "Hafizi_Quran/";
        static final String IJ_DIRECTORY = "Hafizi_Quran/";
        /**
         * This is resolved during class initialisation. On API 29 and above it needs
         * the core app (setCoreApp) to be set before anything touches Dirs, and later SDK or
         * context changes never update the paths.
         */
        static final String ROOT = getRootDir();

        /**
         * Example on API 29+: "<app external files dir>/Hafizi_Quran/db/".
         */
        public static final String LANG_DB_DIRECTORY = ROOT + IJ_DIRECTORY + "db/";
        static final String EXTERNAL_STORAGE_DIRECTORY = ROOT + IJ_DIRECTORY;
        public static final String STORAGE_DIRECTORY_QURAN_PAGES = EXTERNAL_STORAGE_DIRECTORY + "QURAN/PAGES/";
        public static final String STORAGE_DIRECTORY_QURAN_BD = EXTERNAL_STORAGE_DIRECTORY + "QURAN/DB/";
        /**
         * APP_FOLDER and IJ_DIRECTORY are equal, so this path matches EXTERNAL_STORAGE_DIRECTORY.
         */
        public static final String APP_FOLDER_PATH = ROOT + APP_FOLDER;
        public static final String LANGUAGE_BASE_URL = "http://cdn.quran-app.example/quran-db/";
        public static final String LANGUAGE_TRANSLATION_DB = APP_FOLDER_PATH + "TranslationDB/";
        public static final String DUA_AUDIO = EXTERNAL_STORAGE_DIRECTORY + "Duas/Audio/";
        public static final int INTERNAL_STORAGE_DIRECTORY_START_VERSION = 29;

        public static String getRootDir() {
            return getRoot() + "/";
        }

        public static File getRoot() {
            // For internal storage
            if (Build.VERSION.SDK_INT < INTERNAL_STORAGE_DIRECTORY_START_VERSION) {
                return Environment.getExternalStorageDirectory();
            } else {
                return CoreAppKt.getCoreApp().getExternalFilesDir(null);
            }
        }
    }
}
