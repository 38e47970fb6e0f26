/*
 * Callback for asking that a language be selected and installed.
 */
package com.melvolio.quran.language;

public interface LanguageAdapterMethods {
    void clickLanguage(String lang_code, boolean show);
}
