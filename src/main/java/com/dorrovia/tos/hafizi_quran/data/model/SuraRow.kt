package com.dorrovia.tos.hafizi_quran.data.model

/**
 * One sura of a print: its number, name, ayah count and 0-based first and last page positions.
 */
data class SuraRow(
    val suraNo: Int,
    val nameLocal: String,
    val totalAyah: Int,
    val startIndex: Int,
    val endIndex: Int,
)
