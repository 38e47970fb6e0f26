package com.dorrovia.tos.quran.model

/**
 * A translator row of the chooser dialog, with its tick.
 */
class TranslatorConfirmationItem(val translator: Translator) {
    var isChecked: Boolean = false
}
