/*
 * Gathers app-wide values as static members. They include language codes, storage paths built
 * under external storage, remote base URLs, reciter names and folder names, and preference, intent
 * and bundle key strings. Some paths are chained: ROOT feeds APP_FOLDER_PATH, which in turn feeds
 * DELETE_FILE_DIRECTORY and DB_FOLDER, so changing a prefix moves every path built from it. Many
 * fields are public static and non-final, so they also act as global state that any class can read
 * and overwrite. One helper converts ASCII digits to another digit set.
 */
package com.melvolio.quran.necessary;

import android.os.Environment;

import com.melvolio.model.AllLocalizedStrings;
import com.melvolio.model.Language;
import com.melvolio.model.LocalizedString;

import java.util.ArrayList;

/**
 * Every member is static, so the class is used without an instance.
 */
public class Constants {
    /**
     * Mutable global flag; false until some code sets it.
     */
    public static boolean isPopupActivityOpen;
    /**
     * Each language has both a string code and an int id. The ids ARABIC_LANG 1, BANGLA_LANG 2 and
     * ALL_LANG 3 form one numbering.
     */
    public static final String ARABIC = "ar";
    public static final int ARABIC_LANG = 1;
    public static final String BANGLA = "bn";
    public static final int BANGLA_LANG = 2;
    /**
     * Computed once when the class initializes. A later change in the external storage location is
     * not reflected here.
     */
    public static final String ROOT = Environment.getExternalStorageDirectory() + "/";
    public static final String APP_FOLDER = "Hafizi_Quran/";
    /**
     * Resolves to ROOT + "Hafizi_Quran/". The trailing slash lets subfolder names be appended
     * directly.
     */
    public static final String APP_FOLDER_PATH = ROOT + APP_FOLDER;
    public static final String FULL_SURA_FOLDER = "TRANSLATION/";
    public static final String TRANSLATION_FOLDER = "TRANSLATION/";
    /**
     * FULL_SURA_FOLDER and TRANSLATION_FOLDER are both "TRANSLATION/", so this is ROOT +
     * "Hafizi_Quran/TRANSLATION/".
     */
    public static final String DELETE_FILE_DIRECTORY = APP_FOLDER_PATH
            + FULL_SURA_FOLDER;

    /**
     * Non-final; false until set at runtime.
     */
    public static boolean ALREADY_PURCHASED = false;

    /**
     * Each reciter has a per-verse ("ayat") base URL and a whole-sura ("sura") base URL. All end
     * in "/", so a file name is appended without a separator.
     */
    public static final String MISHAR_URL = "http://cdn.quranapp.example/quran-audio/reciters/alafasy/ayat/";
    public static final String MISHAR_URL_without_translation = "http://cdn.quranapp.example/quran-audio/reciters/alafasy/sura/";
    public static final String MAHER_URL = "http://cdn.quranapp.example/quran-audio/reciters/maher/ayat/";
    public static final String MAHER_URL_without_translation = "http://cdn.quranapp.example/quran-audio/reciters/maher/sura/";
    public static final String JABER_URL = "http://cdn.quranapp.example/quran-audio/reciters/jaber/ayat/";
    public static final String JABER_URL_without_translation = "http://cdn.quranapp.example/quran-audio/reciters/jaber/sura/";
    public static final String RAHMAN_URL = "http://cdn.quranapp.example/quran-audio/reciters/sudais/ayat/";
    public static final String RAHMAN_URL_without_translation = "http://cdn.quranapp.example/quran-audio/reciters/sudais/sura/";
    /**
     * Two resolutions of the same remote folder, low and high.
     */
    public static final String HAFIZI_LOW_RES = "http://cdn.quranapp.example/quran-hafizi/low/";
    public static final String HAFIZI_HIGH_RES = "http://cdn.quranapp.example/quran-hafizi/high/";

    /**
     * Non-final slots for the active reciter's base URLs and folders. Each holds the literal shown
     * until code assigns one of the reciter constants. RECITER_FOLDER has no trailing slash, while
     * RECITER_FOLDER_without_translation has one.
     */
    public static String RECITER_URL = "reciterurl";
    public static String RECITER_URL_without_translation = "reciterurl_without_translation";
    public static String RECITER_FOLDER = "RECITER_FOLDER";
    public static String RECITER_FOLDER_without_translation = "RECITER_FOLDER_without_translation/";
    /**
     * Every reciter folder name ends in "/", so a sura id or file name can follow directly.
     */
    public static final String MISHAR_FOLDER = "MISHAR/";
    public static final String MISHAR_FOLDER_without_translation = "MISHAR_without_translation/";
    public static final String MAHER_FOLDER_without_translation = "MAHER_without_translation/";
    public static final String MAHER_FOLDER = "MAHER/";
    public static final String JABER_FOLDER = "JABER/";
    public static final String JABER_FOLDER_without_translation = "JABER_without_translation/";
    public static final String RAHMAN_FOLDER = "RAHMAN/";
    public static final String RAHMAN_FOLDER_without_translation = "RAHMAN_without_translation/";
    public static final String VERSES_FOLDER = "";
    public static final String DEVELOPER_URL = "market://search?q=pub:Sample+Publisher";

    /**
     * Unlike the final keys around it, this key string is non-final and can be reassigned.
     */
    public static String KEY_SEARCH = "key_search";
    public static final String KEY_ACTION = "key_action";
    public static final String KEY_CONTINUOUS_PLAY = "key_continuous_play";
    public static final String TAG = "LogoQuiz";

    /**
     * Runtime selection and position values. All start at 0 and are shared by every class that
     * reads them.
     */
    public static int SELECTED_INDEX = 0;
    public static final String LANG_CODE_NONE = "none";
    public static boolean isBanglaFontSupported = true;
    public static boolean isArabicFontSupported = true;
    public static int currentItem = 611;
    public static int suraIndex = 0;
    public static int suraendIndex = 0;
    /**
     * Default English label; non-final, so it can be replaced at runtime.
     */
    public static String menuNameOne = "Play verse by verse";

    public static final int ALL_LANG = 3;
    public static final int LANGUAGE_REQUEST_CODE = 1;
    public static String KEY_FONTSIZE_TELWAT = "KEY_FONTSIZE_TELWAT";

    public static String KEY_VERSES_OTHERS_FONT_SIZE = "keyothersfontsize";
    public static String KEY_SURA_FONT_SIZE = "keysurafontsize";
    public static final String KEY_SURA_NAMES_ARA = "SURA_NAMES_ARA";
    public static final String KEY_SURA_NAMES_ENG = "SURA_NAMES_ENG";
    public static final String KEY_SURA_MEANING = "SURA_MEANING";

    public static int showToast = 1;

    /**
     * Shared playback state. Flags start false and strings start blank until playback code fills
     * them.
     */
    public static boolean isEnableAllplay = false;
    public static String folderName = "";
    public static String AudiofileName = "";
    public static String fileUrl = "";
    public static String fileName = "";
    public static boolean mediaPlayerstarted = false;
    /**
     * Display metrics start at 0 and stay 0 until code stores real values.
     */
    public static float devicedensity = 0;
    public static int deviceWidth = 0;
    public static int deviceHeight = 0;

    /**
     * Display names for the four reciters. They match the four URL and folder groups above.
     */
    public static String reciterJaber = "Ali Jaber";
    public static String reciterRahman = "Abdur-Rahman as-Sudais";
    public static String reciterMaher = "Maher al-Muaiqly";
    public static String reciterMishar = "Mishary Rashid Alafasy";

    public static String KEY_RECITER = "key_reciter";

    /**
     * Ad state flags; each starts false.
     */
    public static boolean isAdloaded = false;

    public static boolean isDownloadadCalled = false;
    public static boolean isSearchadCalled = false;

    public static boolean isFrodDownload=false;

    public static String adLogicKey = "adlogickey";
    /**
     * Starts at 0 and is meant to be read and updated together with the preference key adLogicKey.
     */
    public static int adLogicValue = 0;

    public static String TELWAT_MODE_IS_ON = "TELWAT_MODE_IS_ON";

    public static String SEARCH_TABLE_NAME = "de_aburida";

    public static String numberFound = "";
    public static String translatorName = "";

    /**
     * Default text size; END_AUDIO starts at 0.
     */
    public static int FONTSIZE_TELWAT_DEFAULT = 24;
    public static int END_AUDIO = 0;

    public static boolean ADD_SHOW_OR_NOT = true;

    /**
     * Created at class initialization, so the lists and LocalizedString objects start empty but
     * not null. The fields are non-final, so callers may replace them as well as fill them.
     */
    public static ArrayList<Language> languageArrayList = new ArrayList<>();
    public static ArrayList<AllLocalizedStrings> allLocalizedStrings = new ArrayList<>();
    public static LocalizedString localizedString = new LocalizedString();
    public static LocalizedString quran_localizedString = new LocalizedString();
    /**
     * Preference key names; LANGUAGE_CODE and TRANSLATION_TABLE are mutable runtime values.
     */
    public static String PREFS_LANGUAGE_CODE = "prefs_language_code";
    public static String PREFS_TRANSLATION_TABLE = "prefs_translation_table";
    public static String LANGUAGE_CODE = "";
    public static String TRANSLATION_TABLE = "";
    /**
     * 101 and 102 differ from LANGUAGE_REQUEST_CODE (1), so these request codes stay distinct from
     * that one.
     */
    public static int ARABIC_REQ_CODE = 101;
    public static int BANGLA_REQ_CODE = 102;

    public static String[] unicode_number = {"\uFC00", "\uFC01",
            "\uFC02", "\uFC03", "\uFC04", "\uFC05", "\uFC06", "\uFC07",
            "\uFC08", "\uFC09", "\uFC0A", "\uFC0B", "\uFC0C", "\uFC0D",
            "\uFC0E", "\uFC0F", "\uFC10", "\uFC11", "\uFC12", "\uFC13",
            "\uFC14", "\uFC15", "\uFC16", "\uFC17", "\uFC18", "\uFC19",
            "\uFC1A", "\uFC1B", "\uFC1C", "\uFC1D", "\uFC1E", "\uFC1F",
            "\uFC20", "\uFC21", "\uFC22", "\uFC23", "\uFC24", "\uFC25",
            "\uFC26", "\uFC27", "\uFC28", "\uFC29", "\uFC2A", "\uFC2B",
            "\uFC2C", "\uFC2D", "\uFC2E", "\uFC2F", "\uFC30", "\uFC31",
            "\uFC32", "\uFC33", "\uFC34", "\uFC35", "\uFC36", "\uFC37",
            "\uFC38", "\uFC39", "\uFC3A", "\uFC3B", "\uFC3C", "\uFC3D",
            "\uFC3E", "\uFC3F", "\uFC40", "\uFC41", "\uFC42", "\uFC43",
            "\uFC44", "\uFC45", "\uFC46", "\uFC47", "\uFC48", "\uFC49",
            "\uFC4A", "\uFC4B", "\uFC4C", "\uFC4D", "\uFC4E", "\uFC4F",
            "\uFC50", "\uFC51", "\uFC52", "\uFC53", "\uFC54", "\uFC55",
            "\uFC56", "\uFC57", "\uFC58", "\uFC59", "\uFC5A", "\uFC5B",
            "\uFC5C", "\uFC5D", "\uFC5E", "\uFC5F", "\uFC60", "\uFC61",
            "\uFC62", "\uFC63", "\uFC64", "\uFC65", "\uFC66", "\uFC67",
            "\uFC68", "\uFC69", "\uFC6A", "\uFC6B", "\uFC6C", "\uFC6D",
            "\uFC6E", "\uFC6F", "\uFC70", "\uFC71", "\uFC72", "\uFC73",
            "\uFC74", "\uFC75", "\uFC76", "\uFC77", "\uFC78", "\uFC79",
            "\uFC7A", "\uFC7B", "\uFC7C", "\uFC7D", "\uFC7E", "\uFC7F",
            "\uFC80", "\uFC81", "\uFC82", "\uFC83", "\uFC84", "\uFC85",
            "\uFC86", "\uFC87", "\uFC88", "\uFC89", "\uFC8A", "\uFC8B",
            "\uFC8C", "\uFC8D", "\uFC8E", "\uFC8F", "\uFC90", "\uFC91",
            "\uFC92", "\uFC93", "\uFC94", "\uFC95", "\uFC96", "\uFC97",
            "\uFC98", "\uFC99", "\uFC9A", "\uFC9B", "\uFC9C", "\uFC9D",
            "\uFC9E", "\uFC9F", "\uFCA0", "\uFCA1", "\uFCA2", "\uFCA3",
            "\uFCA4", "\uFCA5", "\uFCA6", "\uFCA7", "\uFCA8", "\uFCA9",
            "\uFCAA", "\uFCAB", "\uFCAC", "\uFCAD", "\uFCAE", "\uFCAF",
            "\uFCB0", "\uFCB1", "\uFCB2", "\uFCB3", "\uFCB4", "\uFCB5",
            "\uFCB6", "\uFCB7", "\uFCB8", "\uFCB9", "\uFCBA", "\uFCBB",
            "\uFCBC", "\uFCBD", "\uFCBE", "\uFCBF", "\uFCC0", "\uFCC1",
            "\uFCC2", "\uFCC3", "\uFCC4", "\uFCC5", "\uFCC6", "\uFCC7",
            "\uFCC8", "\uFCC9", "\uFCCA", "\uFCCB", "\uFCCC", "\uFCCD",
            "\uFCCE", "\uFCCF", "\uFCD0", "\uFCD1", "\uFCD2", "\uFCD3",
            "\uFCD4", "\uFCD5", "\uFCD6", "\uFCD7", "\uFCD8", "\uFCD9",
            "\uFCDA", "\uFCDB", "\uFCDC", "\uFCDD", "\uFCDE", "\uFCDF",
            "\uFCE0", "\uFCE1", "\uFCE2", "\uFCE3", "\uFCE4", "\uFCE5",
            "\uFCE6", "\uFCE7", "\uFCE8", "\uFCE9", "\uFCEA", "\uFCEB",
            "\uFCEC", "\uFCED", "\uFCEE", "\uFCEF", "\uFCF0", "\uFCF1",
            "\uFCF2", "\uFCF3", "\uFCF4", "\uFCF5", "\uFCF6", "\uFCF7",
            "\uFCF8", "\uFCF9", "\uFCFA", "\uFCFB", "\uFCFC", "\uFCFD",
            "\uFCFE", "\uFCFF", "\uFD00", "\uFD01", "\uFD02", "\uFD03",
            "\uFD04", "\uFD05", "\uFD06", "\uFD07", "\uFD08", "\uFD09",
            "\uFD0A", "\uFD0B", "\uFD0C", "\uFD0D", "\uFD0E", "\uFD0F",
            "\uFD10", "\uFD11", "\uFD12", "\uFD13", "\uFD14", "\uFD15",
            "\uFD16", "\uFD17", "\uFD18", "\uFD19", "\uFD1A", "\uFD1B",
            "\uFD1C", "\uFD1D",};

    /**
     * Bundle and intent key strings. Each value is distinct, so extras stored in the same bundle
     * do not overwrite one another.
     */
    public static final String KEY_TAB_CLICKED = "key_tab_clicked";
    public static final String KEY_STATE = "key_state";
    public static final String KEY_SURA_ID = "key_sura_id";
    public static final String KEY_VERSES_ID = "key_verses_id";
    public static final String KEY_START_INDEX = "key_start_index";
    public static final String KEY_END_INDEX = "key_end_index";

    public static final String KEY_WILL_SHOW_DUA = "key_will_show_dua";
    public static final String KEY_WILL_SHOW_VERSES = "key_will_show_verses";
    public static final String KEY_WILL_SHOW_TAJWEED = "KEY_WILL_SHOW_TAJWEED";
    public static final String KEY_DUA_ID = "key_dua_id";
    public static final String QURAN_SELECTED_POSITION_PREFERENCE = "QURAN_SELECTED_POSITION_PREFERENCE_V2";
    public static final String IS_TRANSLATED_DB_EXIST = "IS_TRANSLATED_DB_EXIST";
    /**
     * Key names for SharedPreferences entries; changing a value makes data saved under the old key
     * unreachable.
     */
    public static final String IS_QURAN_NEED_TO_DOWNLOAD_PREFERENCE = "IS_QURAN_NEED_TO_DOWNLOAD_PREFERENCE";

    public static String KEY_INTENT_SURA_ID = "KEY_INTENT_SURA_ID";

    public static final String KEY_SHARE_DUA_OR_VERSE = "key_share_dua_or_verse";

    /**
     * Remote base URLs end in "/", so a path can be appended directly.
     */
    public static final String BASE_URL = "http://cdn.quranapp.example/";
    public static final String QURAN_DB = "http://cdn.quranapp.example/quran-db/";
    public static final String QURAN_DB_SQL = "http://cdn.quranapp.example/quran-db-sql/";

    /**
     * Resolves to ROOT + "Hafizi_Quran/db/".
     */
    public static final String DB_FOLDER = APP_FOLDER_PATH + "db/";


    public static final boolean REAL_AD = true;

    /**
     * Spacing multipliers; the Arabic one is the larger of the two.
     */
    public static final float SPACING_FACTOR = 0.5f;
    public static final float ARABIC_SPACING_FACTOR = 0.6f;

    /**
     * Preference key names for font progress and size.
     */
    public static final String KEY_ARABIC_FONT_PROGRESS = "arabic_font_progress";
    public static final String KEY_BANGLA_FONT_PROGRESS = "bangla_fndoont_progress";
    public static final String KEY_ARABIC_FONT_SIZE = "arabic_font_size";
    public static final String KEY_BANGLA_FONT_SIZE = "bangla_font_size";
    public static final String ACTION_READ = "action_read";
    public static final String ACTION_BOOKMARK = "action_bookmark";
    public static final String ACTION_SHARE = "action_share";
    public static final String INDEX_LABEL_CLICKED = "index_label_clicked";
    public static final String KEY_BOOKMARK_CHANGED = "BOOKMARK_CHANGED";
    public static final String KEY_BOOKMARK_CHANGED_CODE = "BOOKMARK_CHANGED_CODE";

    //Showsura->1 \ ShowParas->2 \ ShowFull->0
    public static final int STATE_NO = 0;
    public static final int STATE_SURA = 1;
    public static final int STATE_PARA = 2;

    public static final String HAFEZI_DIRECTORY = "Hafizi";

    /**
     * Mutable flag, false by default. Code that reads it can clear it again.
     */
    public static boolean FROM_VERSES_LIST_ACTIVITY_2 = false;


    public static String getArabic_Mushaf_QalamMajeed_Number(String numStr) {
        numStr = numStr.replace('1', '\u06F1');
        numStr = numStr.replace('2', '\u06F2');
        numStr = numStr.replace('3', '\u06F3');
        numStr = numStr.replace('4', '\u06F4');
        numStr = numStr.replace('5', '\u06F5');
        numStr = numStr.replace('6', '\u06F6');
        numStr = numStr.replace('7', '\u06F7');
        numStr = numStr.replace('8', '\u06F8');
        numStr = numStr.replace('9', '\u06F9');
        numStr = numStr.replace('0', '\u06F0');

        return numStr;
    }
}
