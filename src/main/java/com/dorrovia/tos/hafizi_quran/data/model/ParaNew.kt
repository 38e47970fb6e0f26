package com.dorrovia.tos.hafizi_quran.data.model

/**
 * One para (chapter) of a print. startIndex and endIndex are 0-based page positions, so the para's
 * first page image is qm(startIndex + 1).
 */
class ParaNew {
    var name: String = ""
    var nameAr: String = ""
    var startIndex: Int = 0
    var endIndex: Int = 0
}
