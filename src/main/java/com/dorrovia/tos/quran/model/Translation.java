/*
 * Holds one translator's text of one verse with its sura and verse numbers, and parcels it so it
 * can travel inside QuranDetails. writeToParcel and the Parcel constructor write and read three
 * ints and then the content string in the same order.
 */
package com.dorrovia.tos.quran.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One translator's text of one verse; id is the verse's number in the whole Quran.
 */
public class Translation implements Parcelable {

    /**
     * The ints start at 0 and content at null when the no-arg constructor is used.
     */
    private int id;
    private int suraId;
    private int verseId;
    private String content;

    public Translation() {
    }

    /**
     * Reads in the order writeToParcel writes; a change to either side needs the same change in
     * the other.
     */
    protected Translation(Parcel in) {
        id = in.readInt();
        suraId = in.readInt();
        verseId = in.readInt();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(suraId);
        dest.writeInt(verseId);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by QuranDetails when it rebuilds its translation list from a Parcel.
     */
    public static final Creator<Translation> CREATOR = new Creator<Translation>() {
        @Override
        public Translation createFromParcel(Parcel in) {
            return new Translation(in);
        }

        @Override
        public Translation[] newArray(int size) {
            return new Translation[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSuraId() {
        return suraId;
    }

    public void setSuraId(int suraId) {
        this.suraId = suraId;
    }

    public int getVerseId() {
        return verseId;
    }

    public void setVerseId(int verseId) {
        this.verseId = verseId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
