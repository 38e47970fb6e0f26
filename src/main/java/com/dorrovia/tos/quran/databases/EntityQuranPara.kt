/*
 * Immutable record pairing a para id with its Bangla, Arabic and English names.
 */
package com.dorrovia.tos.quran.databases

data class EntityQuranPara(
    val id: Int,
    val nameBangla: String,
    val nameArabic: String,
    val nameEnglish: String
)
