/*
 * Holds process-wide static localization state: the default and current language codes, a
 * preferences key, lists of loaded languages and string sets, and a font. Every field except
 * FONT_LOCALIZED is public and non-final, so any code can reassign it.
 */
package com.melvolio.core_module.localization;

import com.melvolio.core_module.Utils;
import com.melvolio.core_module.localization.model.AllLocalizedStrings;
import com.melvolio.core_module.localization.model.Language;
import com.melvolio.core_module.localization.model.LocalizedString;

import java.util.ArrayList;

public class Constants {

    public static String DEFAULT_LANGUAGE_CODE = "en";
    /**
     * Starts equal to DEFAULT_LANGUAGE_CODE, but it is a separate field, so changing one does not
     * change the other.
     */
    public static String LANGUAGE_CODE = "en";
    public static String PREFS_LANGUAGE_CODE = "prefs_language_code";

    public static String[] localOrUniversal = {
            "en", "en_shhint"
    };


    public static ArrayList<Language> languageArrayList = new ArrayList<>();
    public static ArrayList<AllLocalizedStrings> allLocalizedStrings = new ArrayList<>();
    public static LocalizedString localizedString = new LocalizedString();
    public static String IS_LANG_CHANGE = "IS_LANG_CHANGE";
    /**
     * Computed once by Utils.getLocalizedFont when this class is first initialized, and never
     * recomputed because the field is final.
     */
    public static final String FONT_LOCALIZED = Utils.getLocalizedFont();

}
