/*
 * Collects string constants whose values act as lookup keys shared across the app; the class holds
 * no methods or state beyond these fields. Most fields are final, but several are plain public
 * static and any code can reassign them at runtime, which changes the key every later reader uses.
 * Keys match as exact strings, and values mix upper and lower case, so they should be read through
 * these constants rather than retyped.
 */
package com.dorrovia.utils;

public class Keys {
    public static final String KEY_WILL_SHOW_HADITH = "key_will_show_hadith";
    /**
     * Not final: like the other non-final fields here, KEY_DATA can be overwritten at runtime, so
     * a writer and a reader agree only if nothing reassigns it between their uses.
     */
    public static String KEY_DATA = "KEY_DATA";
    public static String IS_FROM_FILE = "is_from_file";
    public static String WILL_SHOW_ACTUAL_IMAGE = "willShowActualImage";

    /**
     * Upper-case values such as this one equal their constant names exactly, while others such as
     * KEY_SHARE_HADITH are lower-case, so the two styles cannot be mixed up.
     */
    public static final String IS_AUTO_THEME_ON = "IS_AUTO_THEME_ON";
    public static String KEY_ACTION_COUNTER = "key_action_counter";
    public static final String WILL_SHOW_APP_THEME = "WILL_SHOW_APP_THEME";
    public static final String KEY_SHARE_HADITH = "key_share_hadith";
    public static final String KEY_HADITH_DETAILS_ID = "key_hadith_details_id";
    public static final String KEY_HADITH_CAT_ID = "key_hadith_cat_id";
    public static final String KEY_PRINTED_QURAN_ID = "KEY_PRINTED_QURAN_ID";
    public static final String WILL_SHOW_TOOLBAR = "WILL_SHOW_TOOLBAR";
    public static final String KEY_WILL_SHOW_DETAILS = "will_show_details";
    /**
     * The value carries a _V2 suffix that the name lacks, so a key built from the name alone would
     * not match this one.
     */
    public static final String WILL_SHOW_TAFSIR_TOAST = "WILL_SHOW_TAFSIR_TOAST_V2";
    public static final String KEY_WILL_SHOW_TRANSLITERATION = "will_show_transliteration";
    public static final String SEARCH_QUERY = "search_query";
    public static final String KEY_WILL_SHOW_TAJWEED = "key_will_show_tajweed";
    public static final String DISTANCE = "distance";
	public static final String WILL_CHANGE_ORIENTATION = "WILL_CHANGE_ORIENTATION";
    public static final String DURATION = "duration";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String SHOW_LATEST_LECTURES = "show_latest_lectures";
    public static final String FEATURED_LECTURE_ID = "featured_lecture_id";
    public static final String SPEAKER_ID = "speaker_id";
    public static final String VIDEO_ID = "video_id";
    public static final String KEY_CLOSE_BUTTON_TEXT = "KEY_CLOSE_BUTTON_TEXT";
    public static final String KEY_WILL_SHOW_RATING_DIALOG = "KEY_WILL_SHOW_RATING_DIALOG";
    /**
     * As with WILL_SHOW_TAFSIR_TOAST, the value ends in _2 and so differs from the constant's
     * name.
     */
    public static final String KEY_WILL_SHOW_AD_FREE_DIALOG = "KEY_WILL_SHOW_AD_FREE_DIALOG_2";
    public static final String KEY_RATING_COUNT = "KEY_RATING_COUNT";
    public static final String KEY_OPEN_FROM_HOME = "KEY_OPEN_FROM_HOME";
    public static String IS_HAJJ = "is_hajj";
    /**
     * A format pattern rather than a finished key: String.format with one argument fills the %s,
     * so "bn" gives "key_quran_bn_db_version", one separate key per language code.
     */
    public static final String KEY_QURAN_LANGUAGE_DB_VERSION = "key_quran_%s_db_version";
    public static String KEY_SELECTED_TRANSLATORS = "key_selected_translators";
    public static String KEY_SELECTED_TAFSIRS = "key_selected_tafsirs";
    public static final String KEY_WILL_SHOW_WORD_BY_WORD_QURAN = "WILL_SHOW_WORD_BY_WORD_QURAN";

    public static final String KEY_CAN_EXPAND_COLLAPSE = "can_expand_collapse";
    public static final String DESTINATION_LAT_LNG = "destination_lat_lng";
    public static final String ORIGIN_LAT_LNG = "origin_lat_lng";
    public static final String ORIGIN_ADDRESS = "origin_address";
    public static final String DESTINATION_ADDRESS = "destination_address";
    public static final String DESTINATION_NAME = "destination_name";
    /**
     * SCROLL_TO and each SCROLL_TO_* value below equal their own names, so all of them are
     * distinct strings.
     */
    public static final String SCROLL_TO = "SCROLL_TO";
    public static final String SCROLL_TO_TOP = "SCROLL_TO_TOP";
    public static final String SCROLL_TO_TAFSIR = "SCROLL_TO_TAFSIR";
    public static final String SCROLL_TO_TRANSLATION = "SCROLL_TO_TRANSLATION";
    public static final String SCROLL_TO_TIKA = "SCROLL_TO_TIKA";
    public static final String SCROLL_TO_SHANE_NUJUL = "SCROLL_TO_SHANE_NUJUL";
    public static final String SCROLL_TO_JOGOSHUTRO = "SCROLL_TO_JOGOSHUTRO";
    public static final String SCROLL_TO_MULNITI = "SCROLL_TO_MULNITI";
    public static final String SCROLL_TO_BAKKHA = "SCROLL_TO_BAKKHA";
    public static final String SCROLL_TO_TAFSIR_TAWZIHUL_QURAN = "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN";
    public static String KEY_QURAN_PAGES_FOLDER_NAME = "key_quran_pages_folder_name";
    public static final String KEY_WILL_SHOW_QURAN_DETAILS_SCREEN = "KEY_WILL_SHOW_QURAN_DETAILS_SCREEN";
    public static final String KEY_PRAYER_TIME_DEFAULT_SETTINGS_ON_OFF = "KEY_PRAYER_TIME_DEFAULT_SETTINGS_ON_OFF";
    public static String KEY_FROM_ASSETS = "key_from_assets";

    public static String IMAGE_PATH = "image_path";
    public static String IMAGE_NAME = "image_name";
    public static String KEY_AUTO_ADD_WIDGET = "KEY_AUTO_ADD_WIDGET";
	
	public static String KEY_DEFAULT_TRANSLATOR = "key_default_translator";
    public static String KEY_DEFAULT_TAFSIR = "key_default_tafsir";
}
