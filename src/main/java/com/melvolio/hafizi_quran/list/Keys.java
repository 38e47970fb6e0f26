/*
 * Holds the string keys and request code shared by preferences, intent extras and handler
 * messages, so the writer and the reader of each value use the same name. In this document, Utils
 * reads and writes extras and messages under KEY_QURAN_PAGES_FOLDER_NAME, the other KEY_QURAN_*
 * values, TITLE, HAS_DELETE_SUCCEEDED and REQ_CODE_QURAN_ACTIVITY.
 */
package com.melvolio.hafizi_quran.list;

public class Keys {
    public static final String IS_SALAT_ON = "is_salat_on";
    public static final String WILL_SHOW_LANGUAGE_PROMPT = "will_show_language_prompt";
    public static final String KEY_WILL_SHOW_RATING_DIALOG = "KEY_WILL_SHOW_RATING_DIALOG";
    public static final String KEY_RATING_COUNT = "KEY_RATING_COUNT";
    /**
     * Not final, so any code that reassigns it changes the key for every later read and write.
     */
    public static  String WILL_KEY_SHOW_SALAT_COUNTRY_LIST = "will_show_salat_country_list";

    public static String KEY_QURAN_PAGES_FOLDER_NAME = "key_quran_pages_folder_name";
    public static final String KEY_QURAN_DOWNLOAD_URL = "KEY_QURAN_DOWNLOAD_URL";
    public static final String KEY_QURAN_TYPE = "KEY_QURAN_TYPE";
    public static final String KEY_QURAN_FOLDER = "KEY_QURAN_FOLDER";

    /**
     * Passed to startActivityForResult when QuranActivity is opened, so the result can be matched
     * on return.
     */
    public static final int REQ_CODE_QURAN_ACTIVITY = 1;
    public static final String TITLE = "title";
    public static final String HAS_DOWNLOAD_SUCCEEDED = "has_download_succeeded";
    /**
     * Put into the Bundle of the Message that deleteQuranFile sends, always with the value true.
     */
    public static final String HAS_DELETE_SUCCEEDED = "has_delete_succeeded";

    /**
     * A String.format pattern, not a key itself: formatting it with "x" yields
     * "is_x_file_downloaded", one key per file.
     */
    public static final String IS_FILE_DOWNLOADED = "is_%s_file_downloaded";
    public static final String FILE_NAME = "file_name";
    public static final String FILE_POSITION = "file_position";
    public static final String START = "start";
    public static final String END = "end";
}
