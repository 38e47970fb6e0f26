package com.dorrovia.utils.webapi.reciter;

import com.google.gson.annotations.SerializedName;

/**
 * One reciter of ReciterData. baseUrl has no trailing "/"; its "/sura/" and "/ayat/" folders hold
 * the audio.
 */
public class Row {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("base_url")
    public String baseUrl;
}
