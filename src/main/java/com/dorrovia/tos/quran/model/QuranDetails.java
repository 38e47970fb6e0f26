/*
 * Holds one verse with its Arabic text, transliteration, sura name and translations, and carries
 * it between Android components as a Parcelable. writeToParcel and the Parcel constructor handle
 * the same seven values in the same order, six strings then the Translation list, so a field added
 * to one must be added to the other at the same place. The list is parcelled through
 * Translation.CREATOR, so each entry is rebuilt as a new Translation on the receiving side.
 */
package com.dorrovia.tos.quran.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One verse as the verse screens show it: id is its number in the whole Quran, verse_id its
 * number inside the sura, and translationList holds one entry per chosen translator.
 */
public class QuranDetails implements Parcelable {

    /**
     * The text fields start as "" and the list as empty, so an object made with the no-arg
     * constructor has no null fields; parcelling can still bring back a null that was written.
     */
    private String id = "";
    private String sura_id = "";
    private String verse_id = "";
    private String arabic_content = "";
    private String transliteration = "";
    private String sura_name = "";
    private List<Translation> translationList = new ArrayList<>();

    public QuranDetails() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; reading out of order would put one
     * field's text into another.
     */
    protected QuranDetails(Parcel in) {
        id = in.readString();
        sura_id = in.readString();
        verse_id = in.readString();
        arabic_content = in.readString();
        transliteration = in.readString();
        sura_name = in.readString();
        // Builds a new list, rebuilding each entry with Translation.CREATOR.
        translationList = in.createTypedArrayList(Translation.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sura_id);
        dest.writeString(verse_id);
        dest.writeString(arabic_content);
        dest.writeString(transliteration);
        dest.writeString(sura_name);
        // Each entry is written with its own writeToParcel; a null list is written as a null
        // marker.
        dest.writeTypedList(translationList);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks this field up by name to rebuild QuranDetails objects and arrays from a
     * Parcel.
     */
    public static final Creator<QuranDetails> CREATOR = new Creator<QuranDetails>() {
        @Override
        public QuranDetails createFromParcel(Parcel in) {
            return new QuranDetails(in);
        }

        @Override
        public QuranDetails[] newArray(int size) {
            return new QuranDetails[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSura_id() {
        return sura_id;
    }

    public void setSura_id(String sura_id) {
        this.sura_id = sura_id;
    }

    public String getVerse_id() {
        return verse_id;
    }

    public void setVerse_id(String verse_id) {
        this.verse_id = verse_id;
    }

    public String getArabic_content() {
        return arabic_content;
    }

    public void setArabic_content(String arabic_content) {
        this.arabic_content = arabic_content;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public String getSura_name() {
        return sura_name;
    }

    public void setSura_name(String sura_name) {
        this.sura_name = sura_name;
    }

    /**
     * Returns the list itself, so changes made through it show in this object.
     */
    public List<Translation> getTranslationList() {
        return translationList;
    }

    public void setTranslationList(List<Translation> translationList) {
        this.translationList = translationList;
    }
}
