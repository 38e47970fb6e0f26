/*
 * Holds app-wide values as static fields: storage folder names and download URLs that join by
 * plain string concatenation, preference and database column keys, and mutable fields that other
 * classes read and write as shared state, such as the current reciter, sura, selection and
 * playback range. Because the mutable fields are plain statics, every class in the process sees
 * one copy of each, and nothing here saves them, so they go back to these initial values whenever
 * the process starts again.
 */
package com.melvolio.hafizi_quran.utils;

import android.os.Environment;

public class Constants {

    public static final String TAG = "LogoQuiz";
    /**
     * Root of every download URL below; each reciter path appended to it ends in a slash, so a
     * file name can be added directly after it.
     */
    public static final String BASE_URL = "http://media.example/";

    /**
     * Mutable flags shared by every class in the process; an assignment anywhere is seen
     * everywhere, and nothing in this class stores them between runs.
     */
    public static boolean ADD_LOAD = false;
    public static boolean TOGGOLE_ADD_LOAD = true;
    public static boolean MAIN_ADD = true;
    public static boolean SUB_ADD = true;
    public static boolean WILL_AD_SHOW = true;
    public static boolean isPopupActivityOpen = false;

    public static boolean isAdloaded = false;
    /**
     * Folder names all end in '/', so they concatenate with no separator: APP_FOLDER +
     * JABER_FOLDER gives "Hafizi_Quran/JABER/", and Downloader appends a sura id straight after a
     * reciter folder the same way.
     */
    public static final String APP_FOLDER = "Hafizi_Quran/";
    public static final String JABER_FOLDER = "JABER/";
    public static final String JABER_FOLDER_without_translation = "JABER_without_translation/";
    public static final String MAHER_FOLDER_without_translation = "MAHER_without_translation/";
    public static final String MISHAR_FOLDER_without_translation = "MISHAR_without_translation/";
    public static final String RAHMAN_FOLDER_without_translation = "RAHMAN_without_translation/";
    public static final String RAHMAN_FOLDER = "RAHMAN/";
    public static final String MAHER_FOLDER = "MAHER/";
    public static final String GHAMIDI_FOLDER = "GHAMIDI/";
    public static final String SHURAIM_FOLDER = "SHURAIM/";
    public static final String MISHARY_FOLDER = "MISHARY/";
    public static final String TRANSLATION_FOLDER = "TRANSLATION/";
    public static final float SPACING_FACTOR = 0.5F;
    /**
     * Evaluated once when the class loads, as the external storage root plus a trailing slash; for
     * a root R, DELETE_FILE_DIRECTORY is R/Hafizi_Quran/TRANSLATION/, the parent of the
     * translation folders that Downloader's lookups create.
     */
    public static final String ROOT = Environment.getExternalStorageDirectory() + "/";
    public static final String DELETE_FILE_DIRECTORY = ROOT + APP_FOLDER + TRANSLATION_FOLDER;
    public static final String QURAN_SELECTED_POSITION_PREFERENCE = "QURAN_SELECTED_POSITION_PREFERENCE";
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String KEY_BOOKMARK = "KEY_BOOKMARK";
    public static final String KEY_BOOKMARK_CHANGED_CODE = "BOOKMARK_CHANGED_CODE";
    public static final String KEY_QURAN_PAGE_BOOKMARK = "KEY_BOOKMARK";


    public static final String QURAN_ALREADY_DOWNLOADED = "QURAN_ALREADY_DOWNLOADED_";
    public static final String INDEX_LABEL_CLICKED = "index_label_clicked";
    public static final String KEY_THEME = "key_theme";
    public static final String KEY_QURAN_PAGE_THEME = "key_quran_page_theme";
   public static final String KEY_SHOW_MORE_APPLICATION_DATE = "KEY_SHOW_MORE_APPLICATION_DATE";


    /**
     * Each reciter has up to two URL bases: paths ending in ayat/ serve audio per verse, those
     * ending in sura/ serve audio per whole sura, and the _without_translation constants are the
     * sura/ ones.
     */
    public static final String JABER_URL = BASE_URL + "quran-audio/reciters/jaber/ayat/";
    public static final String JABER_URL_without_translation = BASE_URL + "quran-audio/reciters/jaber/sura/";

    public static final String RAHMAN_URL = BASE_URL + "quran-audio/reciters/sudais/ayat/";
    public static final String RAHMAN_URL_without_translation = BASE_URL + "quran-audio/reciters/sudais/sura/";

    public static final String MAHER_URL = BASE_URL + "quran-audio/reciters/maher/ayat/";

    public static final String MISHARY_URL = BASE_URL + "quran-audio/reciters/alafasy/ayat/";

    public static final String MAHER_URL_without_translation = BASE_URL + "quran-audio/reciters/maher/sura/";

    public static final String TRANSLATION_TABLE_PRE = "TRANSLATION_TABLE_NAME" ;
    public static String KEY_SEARCH = "key_search";
    public static boolean CHECK_APPLICATION_IS_LIVE = true;


    public static final String MISHAR_URL_without_translation = BASE_URL + "quran-audio/reciters/alafasy/sura/";


    /**
     * Current reciter selection as shared mutable state; DownloadAndPlayer reads reciterNameURL
     * together with suraName to build the path of each verse file it plays.
     */
    public static String RECITER_FOLDER = "";
    public static String RECITER_URL = "reciterurl";
    public static String reciterNameURL = "";

    public static String reciterGhamidi = "Saad Al Ghamidi";
    public static String reciterJaber = "Ali Jaber";
    public static String reciterShuraim = "Saud Al-Shuraim";
    public static String reciterRahman = "Abdur-Rahman as-Sudais";
    public static String reciterMaher = "Maher al-Muaiqly";
    public static String reciterMishary = "Mishary Rashid Alafasy";

    public static String reciterName = "";

    public static String RECITER_URL_without_translation = "reciterurl_without_translation";
    public static String RECITER_FOLDER_without_translation = "RECITER_FOLDER_without_translation/";

    public static String KEY_RECITER = "key_reciter";
    public static String RECITER_SELECT_DIALOG = "RECITER_SELECT_DIALOG";
    public static boolean DIALOG_SHOW = false;
    public static String WEBURL = "";

    /**
     * fileUrl is set from DownloadAndPlayer's base URL; like the fields after it, it holds a
     * single value for the whole process, so each assignment replaces whatever an earlier caller
     * stored.
     */
    public static String fileUrl = "";
    public static String folderName = "";
    public static String fileName = "";
    public static String ReciterName = "";
    public static String suraName = "";


    public static String AudiofileName = "";

    public static int suraIndex;
    public static int suraendIndex;
    public static String position = "";

    public static int SELECTED_INDEX;
    /**
     * Start at -1 rather than Java's default 0 for an int field, so a stored 0 can be told apart
     * from a field that was never set.
     */
    public static int SELECTED_PARA_ID = -1;
    public static int SELECTED_PAGE = -1;
    public static int SELECTED_VERSE = 0;

    public static boolean CLICK_REPEAT = true;

    public static int SELECTED_SURAH_POS = 0;
    public static int SELECTED_VERSE_POS = 0;

    public static String foPlay = "0";
    public static String toPlay = "0";

    public static boolean isTranslation = false;

    public static String TRANSLATION_TABLE_QUERY = "";

    public static String SURA_ID = "";
    public static String AudioTitle = "";

    /**
     * Translation column names, one per language; each name after the first adds a language-code
     * suffix to "meaning".
     */
    public static final String meaning_eng_column_name = "meaning";
    public static final String meaning_bng_column_name = "meaning_bng";
    public static final String meaning_id_column_name = "meaning_id";
    public static final String meaning_ms_column_name = "meaning_ms";
    public static final String meaning_ur_column_name = "meaning_ur";
    public static final String meaning_ml_column_name = "meaning_ml";
    public static final String meaning_ar_column_name = "meaning_ar";
    public static final String meaning_ta_column_name = "meaning_ta";


    public static String language_key_tag = "language_key_tag";

    /**
     * THEME_LIGHT_NEW holds the same string as THEME_LIGHT, so a stored theme compares equal to
     * either one; DEFAULT_THEME resolves to "light".
     */
    public static final String THEME_LIGHT = "light";
    public static final String THEME_LIGHT_NEW ="light";
    public static final String THEME_DARK = "dark";
    public static final String DEFAULT_THEME = THEME_LIGHT;
    public static final String LANG_CODE_NONE = "none";

    public static String quranTitle = "Quran";

    public static boolean BACK_FROM_LANDSCAPE_MODE = false;


    public static String SURA_NAME_TRANSLATION = "";
    public static String TRANSLATOR_TABLE="translatortable";
    /**
     * Downloader clears this flag when a download fails, just before it shows its failure toast.
     */
    public static boolean FROM_VERSES_LIST_ACTIVITY_2=false;
    public static final String BANNER_AD_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static final String PRE_NISHAB_STORED_DATA = "PRE_NISHAB_STORED_DATA";

}
