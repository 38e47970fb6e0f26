/*
 * An immutable pair, set once in the constructor: a language code and the strings for it. Both are
 * returned as given, with no null check.
 */
package com.melvolio.core_module.localization.model;

/**
 * The strings of one language, keyed by its code.
 */
public class AllLocalizedStrings {
    private final String langCode;
    private final LocalizedString localizedString;

    public AllLocalizedStrings(String langCode, LocalizedString localizedString) {
        this.langCode = langCode;
        this.localizedString = localizedString;
    }

    public String getLangCode() {
        return langCode;
    }

    public LocalizedString getLocalizedString() {
        return localizedString;
    }
}
