/*
 * Holds the app's shared string keys, folder paths, remote base addresses, version numbers and
 * defaults as static fields, together with many non-final statics that serve as in-memory state
 * passed between screens. The static final literals are compile-time constants, which the Java
 * compiler copies into every class that reads them. The folder paths and FONT_LOCALIZED are
 * instead computed by library calls once, when this class is first initialized. The nested
 * BundleAndReqcode type pairs a bundle key with a request code, and a set of shared instances of
 * it is built from the bundle key fields declared just above them.
 */
package com.dorrovia.tos.common;

import com.dorrovia.utils.notification.quran_dua.model.QuranNotificationVals;
import com.melvolio.core_module.Utils;

import java.util.ArrayList;

/**
 * Every member is static, and the class declares no constructor, so it is used only through its
 * fields and its nested type.
 */
public class Constants {

    public static final String BASE_URL = "https://cdn.content-host.example/";
    /**
     * YOUTUBE_BASE_URL ends with the query parameter name and its equals sign, so appending
     * YOUTUBE_TUTORIAL_VIDEO_ID directly gives a complete watch address.
     */
    public static final String YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v=";

    public static final String YOUTUBE_TUTORIAL_VIDEO_ID = "PIJxFq0eaCU";

    public final static String KEY_ACTION = "key_action";
    public final static String KEY_PLAYSTORE = "playstore";
    public final static String KEY_URL = "url";
    public final static String KEY_DONATION = "donation";
    public static final String KEY_MASALA_QUESTION = "masala_question";
    public static final String KEY_DUA_ID = "key_dua_id";
    public static final String DUA_ID = "dua_id";


    public final static String IS_DOWNLOADED_NED_DATABASE = "IS_DOWNLOADED_NED_DATABASE";
    public final static String IS_TRANSLATED_DB_EXIST = "IS_TRANSLATED_DB_EXIST";
    public static final String DUA_DATABASE_VERSION = "DUA_DATABASE_VERSION_218";
    public static final String DUA_DATABASE_CURRENT_VERSION = "1.0.94";
    public static final String DUA_DB_DOWNLOAD_PREFERENCE_TIME = "DUA_DB_DOWNLOAD_PREFERENCE_TIME";
    public static final String HADITH_DATABASE_VERSION = "HADITH_DATABASE_VERSION";
    public static final String FIRST_LAUNCH = "first_launch";
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String KEY_TAB_CLICKED = "key_tab_clicked";


    public static final String KEY_SAVED_VERSIONS = "KEY_SAVED_VERSIONS";
    public static final String KEY_SERVER_VERSIONS = "KEY_SERVER_VERSIONS";

    public static final String KEY_SURA_ID = "key_sura_id";
    public static final String KEY_VERSES_ID = "key_verses_id";
    public static final String KEY_WILL_SHOW_VERSES = "key_will_show_verses";
    public static final String KEY_WILL_SHOW_DUA = "key_will_show_dua";
    public static final String KEY_WILL_SHOW_BOOKMARK = "key_will_show_bookmark";
    public static final String KEY_WILL_SHOW_OFFLINE_KITAB = "key_will_show_offline_kitab";
    public static final String KEY_WILL_SHOW_DONATION = "key_will_show_donation";
    public static final String KEY_WILL_SHOW_TUTORIAL = "KEY_WILL_SHOW_TUTORIAL";
    public static final String KEY_SHARE_DUA_OR_VERSE = "key_share_dua_or_verse";
    public static final String KEY_THEME = "key_theme";
    public static final String THEME_LIGHT = "light";
    public static final String THEME_DARK = "dark";
    public static final String KEY_CONTINUOUS_PLAY = "key_continuous_play";

    public static final String CLICK_SOUND_STATE = "sound_state";

    public final static String FILE_EXTENSION_ZIP = ".zip";
    public final static String FILE_EXTENSION_PDF = ".pdf";
    public final static String MIME_TYPE_PDF = "application/pdf";

    public final static String KEY_BOOKMARK_CHANGED = "BOOKMARK_CHANGED";
    public final static String KEY_BOOKMARK_CHANGED_CODE = "BOOKMARK_CHANGED_CODE";

    public final static String KEY_ARABIC_FONT_SIZE = "arabic_font_size";
    public final static String KEY_BANGLA_FONT_SIZE = "bangla_font_size";

    public static final String KEY_ARABIC_FONT_PROGRESS = "arabic_font_progress";
    public static final String KEY_BANGLA_FONT_PROGRESS = "bangla_fndoont_progress";

    public static final String TAG = "LogoQuiz";
    /**
     * Unlike its neighbours, KEY_SEARCH is not final, so other code can reassign it at runtime,
     * and readers see whatever value was last assigned.
     */
    public static String KEY_SEARCH = "key_search";
    public static final String KEY_PDF_INFOS = "key_pdf_infos";
    public static final String IS_VIBRATION_SETTING_CHANGED = "IS_VIBRATION_SETTING_CHANGED";

    public final static String KEY_QURAN_PAGE_THEME = "key_quran_page_theme";
    public final static String KEY_QURAN_PAGE_BOOKMARK = "KEY_BOOKMARK";


    /**
     * The root directory is fetched once, during class initialization, and concatenated here, so
     * the path does not follow any later change to what getRootDir would return.
     */
    public static final String KITAB_PDF_FOLDER = Utils.getRootDir() + "islamic/books/pdf/";
    /**
     * Each folder ends with a slash, so a file name can be appended directly, for example
     * QURAN_AUDIO_ROOT_DIR + name. SURA_WITH_TRANSLATION_DIR lies inside QURAN_AUDIO_ROOT_DIR.
     */
    public static final String SURA_WITH_TRANSLATION_DIR = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/audio/sura_with_translation/";
    public static final String QURAN_AUDIO_ROOT_DIR = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/audio/";
    public static final String QURAN_PAGES_ROOT_DIR = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/mushaf/";
    public static final String TRANSLATION_DB_FOLDER = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/databases/";
    public static final String TAFSIR_PDF_FOLDER = com.melvolio.core_module.Constants.ISLAMIC_ROOT_DIRECTORY + "quran/pdf/";

    /**
     * The low and high resolution folders sit on the same host and differ only in their last path
     * segment.
     */
    public static final String HAFIZI_LOW_RES = "https://cdn.content-host.example/quran-hafizi/low/";
    public static final String HAFIZI_HIGH_RES = "https://cdn.content-host.example/quran-hafizi/high/";

    public static final String QURAN_DB_BASE_URL = "https://cdn.content-host.example/quran-db/";
    public static final String QURAN_HADITH_URL = "https://cdn.content-host.example/quran-hadith/";
    /**
     * SEARCH_DB_BASE_URL holds exactly the same text as QURAN_HADITH_URL, but the two are separate
     * literals, so changing one does not change the other.
     */
    public static final String SEARCH_DB_BASE_URL = "https://cdn.content-host.example/quran-hadith/";
    public static final String QURAN_SEARCH_DB_NAME = "quran-search";
    public static final String QURAN_SELECTED_POSITION_PREFERENCE = "QURAN_SELECTED_POSITION_PREFERENCE";
    public static final String RECITER_DATA_PREFERENCE_V2 = "RECITER_DATA_PREFERENCE_V2";
    /**
     * The pattern is in the date format syntax used by SimpleDateFormat. The quoted T and Z are
     * literal characters, so a parser using this pattern reads no zone from the text and applies
     * the formatter's own time zone. Milliseconds take exactly three digits.
     */
    public static final String OLD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";


    public static final String SURA_ID_ = "SURA_ID";

    public static final String KEY_SURA_MEANING = "SURA_MEANING";
    public static final String KEY_SURA_NAMES_ENG = "SURA_NAMES_ENG";
    public static final String KEY_SURA_NAMES_ARA = "SURA_NAMES_ARA";

    /**
     * From here on, the non-final fields are process-wide shared state. Any class may assign them,
     * and they go back to the initial values shown only when the process starts again, because
     * nothing here persists them.
     */
    public static int SELECTED_INDEX = 0;
    public static int suraIndex = 0;
    public static int suraendIndex = 0;
    public static String menuNameOne = "Play verse by verse";
    public static String KEY_FONTSIZE_TELWAT = "KEY_FONTSIZE_TELWAT";
    public static int showToast = 1;
    public static boolean isEnableAllplay = false;
    public static String folderName = "";
    public static String AudiofileName = "";
    public static String fileUrl = "";
    public static String fileName = "";
    public static boolean mediaPlayerstarted = false;

    /**
     * These hold 0 until some other code assigns them, so any scaling or division that uses them
     * must run after that assignment.
     */
    public static float devicedensity;
    public static int deviceWidth;
    public static int deviceHeight;

    public static boolean IS_AYAT_API_WILL_BE_CALL = false;
    /**
     * IS_FILE_DOWNLOADING has no initializer, so it starts as false.
     */
    public static boolean IS_FILE_DOWNLOADING;
    public static boolean isDownloadadCalled = false;
    public static boolean isSearchadCalled = false;
    public static boolean isFrodDownload = false;

    public static String adLogicKey = "adlogickey";
    public static int adLogicValue = 0;

    public static final int ARABIC_LANG = 1;
    public static final int BANGLA_LANG = 2;
    public static final int ALL_LANG = 3;

    public static String TELWAT_MODE_IS_ON = "TELWAT_MODE_IS_ON";
    public static String SEARCH_TABLE_NAME = "de_aburida";
    public static String numberFound = "";
    public static String translatorName = "";



    public static int FONTSIZE_TELWAT_DEFAULT = 24;
    public static int END_AUDIO = 0;
    public static boolean ADD_SHOW_OR_NOT = true;
    /**
     * DEFAULT_QURAN_MEANING and DEFAULT_QURAN_MEANING_BN start with the same text but are
     * independent fields, so reassigning one leaves the other unchanged.
     */
    public static String DEFAULT_QURAN_MEANING = "bn_taqi";
    public static String DEFAULT_QURAN_MEANING_EN = "en_taqi";
    public static String DEFAULT_QURAN_MEANING_BN = "bn_taqi";
    public static String UPDATED_DATABASE_VERSION = "";

    public final static float SPACING_FACTOR = 0.5f;


    public static final String ACTION_READ = "action_read";
    public static final String ACTION_BOOKMARK = "action_bookmark";
    public static final String ACTION_SHARE = "action_share";

    public static final String THEME_1 = "tasbih_theme_1";
    public static final String THEME_2 = "tasbih_theme_2";
    public static final String THEME_3 = "tasbih_theme_3";
    public static final String THEME = "tasbih_theme";
    public static final String THEME_LIGHT_NEW = "light";
    /**
     * DEFAULT_THEME is a compile-time constant equal to "light", the same text as THEME_LIGHT. A
     * value saved through either field therefore compares equal with equals().
     */
    public static final String DEFAULT_THEME = THEME_LIGHT_NEW;
    public static final String INDEX_LABEL_CLICKED = "index_label_clicked";
    public static final String APP_COUNTER = "APP_COUNTER";

    public static boolean FROM_VERSES_LIST_ACTIVITY_2 = false;
    public static final boolean willShowTransliterationDef = false;
    public static final boolean willShowTajweedDef = true;
    public static final boolean willShowDetailsDef = true;

    /**
     * These static final ints are inlined into the classes that use them when those classes are
     * compiled. After changing a number here, those classes must be recompiled to see the new
     * value.
     */
    public static final int QURAN_DB_VERSION = 35;
    public static final int TRANSLATION_DB_VERSION = 30;
    public static final int TAFSIR_DB_VERSION = 11;
    public static final int DUA_DB_VERSION = 14;
    public static final int HAFIZI_QURAN_DB_VERSION = 13;

    public static final String WORD_QURAN_DB_NAME = "words";
    /**
     * WORD_QURAN_DB is WORD_QURAN_DB_NAME with ".db" added, but it is written as its own literal,
     * so the two must be edited together to stay in step.
     */
    public static final String WORD_QURAN_DB = "words.db";

    /**
     * SELECTED_PARA_ID starts at -1 rather than 0.
     */
    public static int SELECTED_PARA_ID = -1;
    /**
     * The Deprecated annotation only makes the compiler warn about uses of this field. It can
     * still be read and written as before.
     */
    @Deprecated
    public static boolean BACK_FROM_LANDSCAPE_MODE = false;

    /**
     * FONT_LOCALIZED is computed once, when the class is initialized. If that call throws,
     * initialization of Constants fails with ExceptionInInitializerError, and every later use of
     * the class fails as well.
     */
    public static final String FONT_LOCALIZED = com.dorrovia.utils.Utils.getLocalizedFont();
    public static final String FILE_NAME = "FILE_NAME";

    public static final String VERSES_LIST_ACTIVITY_OPEN_COUNTER = "VERSES_LIST_ACTIVITY_OPEN_COUNTER";
    /**
     * hh is the 12-hour clock, from 01 to 12, and a is the AM/PM marker, which is placed straight
     * after the minutes with no space.
     */
    public static final String NEW_DATE_FORMAT = "hh:mma dd/MM/yyyy";
    public static boolean isTasbihStarted = false;
    public static String KEY_TASBIH_LIST = "key_tasbih_list";
    public static String KEY_DUA_BOOKMARK = "KEY_DUA_BOOKMARK";
    public static String KEY_MASALA_BOOKMARK = "KEY_MASALA_BOOKMARK";
    public static String KEY_HADITH_BOOKMARK = "KEY_HADITH_BOOKMARK";
    public static String KEY_HADITH_API_BOOKMARK = "KEY_HADITH_API_BOOKMARK";
    public static String KEY_SPEAKER_API_BOOKMARK ="KEY_SPEAKER_API_BOOKMARK";
    public static String KEY_HADITH_API_LAST_READ_POS = "KEY_HADITH_API_LAST_READ_POS";
    public static String KEY_HADITH_API_LAST_READ_POS_TOP = "KEY_HADITH_API_LAST_READ_POS_TOP";
    public static String KEY_HADITH_API_LAST_READ ="KEY_HADITH_API_LAST_READ";
    public static String KEY_ZAKAT_ITEMS = "ZAKAT_ITEMS";
    public static String KEY_MASAYEL_LAST_READ = "KEY_MASAYEL_LAST_READ";
    /**
     * SURA, PARA, BOOKMARK and SEARCH take the distinct values 0 to 3, but they are not final, so
     * code comparing against them reads whatever value they currently hold.
     */
    public static int SURA = 0;
    public static int PARA = 1;
    public static int BOOKMARK = 2;
    public static int SEARCH = 3;
    public static String BOOKCATID = "BOOKCATID";
    public static String BOOKCATNAME = "BOOKCATNAME";
    public static String ISDIRECTSEARCH = "ISDIRECTSEARCH";
    public static String RamadanFajailActivity = "RamadanFajailActivity";
    public static String HajjActivity = "HajjActivity";
    public static String MASALA_ENABLE_TIME = "MASALA_ENABLE_TIME";
    public static String MASALA_ENABLE_TIME_PURCHASED = "MASALA_ENABLE_TIME_PURCHASED";
    public static String RECITER_LIST_LOAD_TIME = "RECITER_LIST_LOAD_TIME";
    public static String VERSION_LOAD_TIME = "VERSION_LOAD_TIME";
    public static String QURAN_TRANSLATION_URL = "https://cdn.content-host.example/quran-translation/";
    public static String QURAN_HADITH_PDF_URL = "https://cdn.content-host.example/quran-tafsir/";
    public static String KEY_SCROLL_SPEED ="scroll_speed";
    public static String MEDIA_ID ="MEDIA_ID";
    public static String NOTIFICATION_TITLE ="NOTIFICATION_TITLE";
    public static String IS_HTML ="IS_HTML";





    /**
     * Instances pair a bundle key with a request code. Because the BR_ instances below are shared
     * statics, any call to a setter on one of them is seen by every reader.
     */
    public static class BundleAndReqcode {

        String bundle;
        int reqCode;

        /**
         * The constructor is package-private, so only code in com.dorrovia.tos.common can create
         * pairs. Neither argument is checked.
         */
        BundleAndReqcode(String bundle, int reqCode) {
            this.bundle = bundle;
            this.reqCode = reqCode;
        }

        public String getBundle() {
            return bundle;
        }

        /**
         * Calling setBundle on a shared BR_ instance changes the key for all users of that
         * instance, not just the caller.
         */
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

    public static String UTF_8 = "UTF-8";

    public static final String ARABIC = "ar";
    public static final String BANGLA = "bn";
    public static final String BANGLA_FONT_FOLDER = "fonts/bangla/Bangla.ttf";

    /**
     * The two strings use the same escape sequence, except that sura_19_7_1 has a space before its
     * last character.
     */
    public static final String sura_19_7_1 = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650 \u06e3";
    public static final String sura_19_7_2 = "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650\u06e3";
    public static final String ASK_QUESTION_TEXT = "ASK_QUESTION_TEXT";
    public static final String MASALA_ANSWER = "masala_answer";

    public static boolean isPopupActivityOpen = false;

    /**
     * ALREADY_PURCHASED has no initializer, so it starts as false.
     */
    public static boolean ALREADY_PURCHASED;


    public static String KEY_WIDGET_BUNDLE = "key_widget_bundle";
    public static String KEY_NOTIF_CALENDAR_TIME = "key_notif_calendar_time";

    public static String BUNDLE_QURAN = "bundle_quran";
    public static String BUNDLE_SALAT = "bundle_salat";
    public static String BUNDLE_SALAT_TIME = "bundle_salat_time";
    public static String BUNDLE_SALAT_CITY = "bundle_salat_city";
    public static String BUNDLE_QIBLA = "bundle_qibla";
    public static String BUNDLE_TASBIH = "bundle_tasbih";
    public static String BUNDLE_MASAYEL = "bundle_masayel";
    public static String BUNDLE_DUA = "bundle_dua";
    public static String BUNDLE_NAMAJ_SHIKKHA = "bundle_namaj_shikkkha";
    public static String BUNDLE_IMPORTANT_DAYS = "bundle_important_days";
    public static String BUNDLE_WEATHER = "bundle_weather";

    /**
     * Each BR_ instance copies the current reference of its BUNDLE_ field while the class is being
     * initialized. Reassigning BUNDLE_QURAN later does not change BR_QURAN.getBundle(). Because
     * the BUNDLE_ fields are not compile-time constants, they must stay declared above this point.
     * Otherwise they would still be null when these constructors run.
     */
    public static BundleAndReqcode BR_QURAN = new BundleAndReqcode(Constants.BUNDLE_QURAN, 0);

    /**
     * The request codes in use are 0 to 8. BR_WEATHER and BR_SALAT_CITY reuse 6 and 7, the codes
     * of BR_TASBIH and BR_MASAYEL, so getReqCode alone does not tell those pairs apart, while
     * getBundle does.
     */
    public static BundleAndReqcode BR_SALAT_TIME = new BundleAndReqcode(Constants.BUNDLE_SALAT_TIME, 8);
    public static BundleAndReqcode BR_SALAT = new BundleAndReqcode(Constants.BUNDLE_SALAT, 1);
    public static BundleAndReqcode BR_QIBLA = new BundleAndReqcode(BUNDLE_QIBLA, 2);
    public static BundleAndReqcode BR_DUA = new BundleAndReqcode(BUNDLE_DUA, 3);
    public static BundleAndReqcode BR_NAMAJ_SHIKKHA = new BundleAndReqcode(BUNDLE_NAMAJ_SHIKKHA, 4);
    public static BundleAndReqcode BR_IMPORTANT_DAYS = new BundleAndReqcode(BUNDLE_IMPORTANT_DAYS, 5);
    public static BundleAndReqcode BR_TASBIH = new BundleAndReqcode(BUNDLE_TASBIH, 6);
    public static BundleAndReqcode BR_MASAYEL = new BundleAndReqcode(BUNDLE_MASAYEL, 7);

    public static BundleAndReqcode BR_WEATHER = new BundleAndReqcode(BUNDLE_WEATHER, 6);
    public static BundleAndReqcode BR_SALAT_CITY = new BundleAndReqcode(BUNDLE_SALAT_CITY, 7);


    public static String KEY_GOOGLE_SENT_TIME = "google.sent_time";
    public static String DELETE_NEED_SHOW = "DELETE_NEED_SHOW";



    /**
     * The list starts empty and is a single shared ArrayList, so additions made by one caller are
     * seen by all others until the field is reassigned or the process ends.
     */
    public static ArrayList<QuranNotificationVals> quranNotificationVals = new ArrayList<>();


    public static boolean isBanglaFontSupported = true;
    /**
     * Widget constants
     */
    public static String KEY_WEATHER_DATA = "key_weather_data";
    public static String KEY_IS_WIDGET_ENABLED = "key_is_widget_enabled";


    public static boolean WEATHER = true;
    /**
     * Current item for SharePreference
     */

    public static int currentItem = 1 + 609 + 1;

    /**
     * Current Application Open Counter
     */
    public static String KEY_OPEN_TIME = "key_open_time";
    /**
     * OPEN_TIME starts at 0 and is a long, so it can hold millisecond timestamps without
     * overflowing.
     */
    public static long OPEN_TIME = 0;

    /**
     * Recyter Key
     */

    public static String KEY_RECITER = "key_reciter";

    /**
     * REcitern titles
     */
    public static String SURA_NAME_TRANSLATION = "";
    /**
     * These reciter fields start as empty strings rather than null, so equals checks or
     * concatenation on them before they are assigned do not throw.
     */
    public static String RECITER_FOLDER = "";
    public static String RECITER_URL = "";
    public static String RECITER_URL_without_translation = "";
    public static String suraName = "";
    public static String position = "";


    public static String KEY_WEATHER_CALENDAR_UPDATE_TIME = "key_weather_calendar_update_weather";
    public static String KEY_OTHERS_JSON_ = "key_others_json_";
    public static String KEY_SUBSCRIBED_DATA = "KEY_SUBSCRIBED_DATA";
    public static String KEY_SADAQAH_DATA = "KEY_SADAQAH_DATA";
    public static String SADAQAH_LIST_LOAD_TIME = "SADAQAH_LIST_LOAD_TIME";

}
