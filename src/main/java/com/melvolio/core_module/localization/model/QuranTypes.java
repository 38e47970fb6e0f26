/*
 * Gson model holding eight string fields, each filled from the JSON key in its @SerializedName and
 * marked @Expose for Gson instances that require that annotation. Every field has a plain getter
 * and setter, and no logic links one field to another.
 */
package com.melvolio.core_module.localization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuranTypes {
    /**
     * Any key absent from the JSON leaves its field null, so each getter can return null.
     */
    @SerializedName("tajweed")
    @Expose
    private String tajweed;
    @SerializedName("naskh")
    @Expose
    private String naskh;
    @SerializedName("color_hafizi")
    @Expose
    private String colorHafizi;
@SerializedName("offline")
    @Expose
    private String offline;
    @SerializedName("hafizi")
    @Expose
    private String hafizi;
    /**
     * hafiziEmdadia is mapped from hafizi_emdadia the same way. A JSON object with only hafizi
     * fills that field and leaves this one null.
     */
    @SerializedName("hafizi_emdadia")
    @Expose
    private String hafiziEmdadia;
    @SerializedName("nurani")
    @Expose
    private String nurani;
    @SerializedName("madani")
    @Expose
    private String madani;

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getHafizi() {
        return hafizi;
    }

    public void setHafizi(String hafizi) {
        this.hafizi = hafizi;
    }

    public String getHafiziEmdadia() {
        return hafiziEmdadia;
    }

    public void setHafiziEmdadia(String hafiziEmdadia) {
        this.hafiziEmdadia = hafiziEmdadia;
    }

    public String getNurani() {
        return nurani;
    }

    public void setNurani(String nurani) {
        this.nurani = nurani;
    }

    public String getMadani() {
        return madani;
    }

    public void setMadani(String madani) {
        this.madani = madani;
    }

    public String getTajweed() {
        return tajweed;
    }

    public void setTajweed(String tajweed) {
        this.tajweed = tajweed;
    }

    public String getNaskh() {
        return naskh;
    }

    public void setNaskh(String naskh) {
        this.naskh = naskh;
    }

    public String getColorHafizi() {
        return colorHafizi;
    }

    /**
     * Setters let code overwrite a parsed value, and the new value is returned by the getter until
     * it is set again.
     */
    public void setColorHafizi(String colorHafizi) {
        this.colorHafizi = colorHafizi;
    }

}
