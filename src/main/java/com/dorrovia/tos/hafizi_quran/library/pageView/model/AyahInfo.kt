package com.dorrovia.tos.hafizi_quran.library.pageView.model

/**
 * One ayah, and the page it sits on (0 when the page does not matter).
 */
data class AyahInfo(val page: Int, val surah: Int, val ayah: Int)
