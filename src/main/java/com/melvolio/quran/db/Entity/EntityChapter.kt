/*
 * Record of a chapter's Arabic title, chapterNo, suraId and cumulativeVerseNo, all nullable.
 */
package com.melvolio.quran.db.Entity

data class EntityChapter(
    val titleArabic: String?,
    val chapterNo: Int?,
    val suraId: Int?,
    val cumulativeVerseNo: Int?
)
