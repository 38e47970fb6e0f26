package com.dorrovia.tos.quran.necessary.multiple_tafsirs

import com.dorrovia.tos.quran.model.Tafsir

/**
 * A tafsir row of the chooser dialog, with its tick.
 */
class TafsirConfirmationItem(val tafsir: Tafsir) {
    var isChecked: Boolean = false
}
