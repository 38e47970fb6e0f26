/*
 * Plain holder for three strings (a page number and a starting sura and verse) that are set
 * through the constructor or the setters. Nothing here checks or converts them.
 */
package com.dorrovia.tos.hafizi_quran.media;

public class AudioInfo {

  /**
   * All three stay null after the no-argument constructor until their setters run.
   */
  private String pageNo, suraNoStart, verseNoStart;

  public AudioInfo() {
  }

  public AudioInfo(String pageNo, String suraNoStart, String verseNoStart) {
    this.pageNo = pageNo;
    this.suraNoStart = suraNoStart;
    this.verseNoStart = verseNoStart;
  }

  public String getPageNo() {
    return pageNo;
  }

  public void setPageNo(String pageNo) {
    this.pageNo = pageNo;
  }

  public String getSuraNoStart() {
    return suraNoStart;
  }

  public void setSuraNoStart(String suraNoStart) {
    this.suraNoStart = suraNoStart;
  }

  public String getVerseNoStart() {
    return verseNoStart;
  }

  public void setVerseNoStart(String verseNoStart) {
    this.verseNoStart = verseNoStart;
  }
}
