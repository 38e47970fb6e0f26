package com.dorrovia.tos.hafizi_quran.data.model

/**
 * The mushaf prints; type is the key used in the print list, folders, URLs and localized names.
 */
enum class QuranType(val type: String) {
    HAFIZI("hafizi"),
    HAFIZI_EMDADIA("hafizi_emdadia"),
    COLOR_HAFIZI("color_hafizi"),
    NASKH("naskh"),
    NURANI("nurani"),
    MADANI("madani"),
    TAJWEED("tajweed"),
    OFFLINE("offline"),
}
