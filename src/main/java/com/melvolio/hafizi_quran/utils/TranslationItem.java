/*
 * A plain data holder that pairs an Arabic text with its native-language translation, plus an
 * optional string id. Any field not set through a constructor stays null until its setter is
 * called.
 */
package com.melvolio.hafizi_quran.utils;

public class TranslationItem {
    private String arabicTranslation;
    private String nativeTranslation;
    private String id;

    /**
     * The arguments are in the order id, Arabic text, then native text.
     */
    public TranslationItem(String id,String arabicTranslation, String nativeTranslation) {
        this.id = id;
        this.arabicTranslation = arabicTranslation;
        this.nativeTranslation = nativeTranslation;
    }
    /**
     * Leaves id null, so getId returns null until setId is called.
     */
    public TranslationItem(String arabicTranslation, String nativeTranslation) {
        this.arabicTranslation = arabicTranslation;
        this.nativeTranslation = nativeTranslation;
    }

    public TranslationItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getArabicTranslation() {
        return arabicTranslation;
    }

    public void setArabicTranslation(String arabicTranslation) {
        this.arabicTranslation = arabicTranslation;
    }

    public String getNativeTranslation() {
        return nativeTranslation;
    }

    public void setNativeTranslation(String nativeTranslation) {
        this.nativeTranslation = nativeTranslation;
    }
}
