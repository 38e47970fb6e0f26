package com.dorrovia.tos.hafizi_quran.data.model

import java.io.File
import java.io.Serializable

/**
 * One mushaf print. Pages are named qm1 .. qm<totalPages> (.jpg or .png); the download zip unpacks
 * into destinationFolder.
 */
data class Quran(
    val title: String,
    val type: String,
    val totalPages: Int,
    val destinationFolder: String,
    val downloadUrl: String,
    val isHighlightingSupported: Boolean,
) : Serializable {

    /**
     * Hafizi pages sit in the print's folder itself; every other print keeps them in "pages/".
     */
    val destinationImageFolder: String
        get() = if (type == QuranType.HAFIZI.type) destinationFolder else destinationFolder + "pages/"

    /**
     * Offline pages ship with the app; any other print counts as present once its last page is.
     */
    val hasData: Boolean
        get() = type == QuranType.OFFLINE.type ||
                File(destinationImageFolder + "qm" + totalPages + ".jpg").exists() ||
                File(destinationImageFolder + "qm" + totalPages + ".png").exists()
}
