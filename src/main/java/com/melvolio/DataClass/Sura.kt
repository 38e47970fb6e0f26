/*
 * Value-equal record of sura fields, all nullable; only verse start and count can change.
 */
package com.melvolio.DataClass

data class Sura(
        val id: Int?,
        val nameArabic: String?,
        val nameEng: String?,
        val isMakki: Int?,
        var versesStart: Int?,
        var versesCount: Int?
)
