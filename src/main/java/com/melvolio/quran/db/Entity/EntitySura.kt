/*
 * Sura record with a non-null id; name, meaning, verse counts and isMakki may be null.
 */
package com.melvolio.quran.db.Entity

data class EntitySura(
    val id: Int,
    val suraNameArabic: String?,
    val versesCount: Int?,
    val versesStart: Int?,
    val isMakki: Int?,
    val suraName: String?,
    val suraMeaning: String?
)
