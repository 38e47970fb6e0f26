/*
 * Gson model of one entry in the language list. The four fields are filled from JSON by their
 * serialized names and read only through the getters. A getter returns null when its key is
 * missing from the entry.
 */
package com.melvolio.core_module.localization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of assets/localization/language_list.json. The image is a file name under assets/flags/.
 */
public class Language {
    @SerializedName("lang_code")
    @Expose
    private String langCode;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("image")
    @Expose
    private String image;

    public String getLangCode() {
        return langCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }
}
