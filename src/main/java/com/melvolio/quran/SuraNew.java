/*
 * Plain mutable holder for one sura's English name and meaning, its Arabic text, a start and end
 * index, and its id, filled through setters after the no-argument constructor. No field is checked
 * or derived, so strings stay null and ints stay 0 until they are set.
 */
package com.melvolio.quran;

public class SuraNew {
    private String nameEng;
    private String meaningEng;
    private String arabic;
    private int startIndex;
    private int endIndex;
    private int suraId;

    /**
     * Lets code create an instance first and then fill it field by field.
     */
    public SuraNew() {
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getMeaningEng() {
        return meaningEng;
    }

    public void setMeaningEng(String meaningEng) {
        this.meaningEng = meaningEng;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public int getSuraId() {
        return suraId;
    }

    public void setSuraId(int suraId) {
        this.suraId = suraId;
    }
}
