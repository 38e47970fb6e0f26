package com.dorrovia.tos.quran.necessary.multiple_translations

import com.dorrovia.tos.quran.model.Translator

/**
 * Receives the translators chosen in ChooseTranslator once its OK button saved them.
 */
interface TranslatorsPassListener {
    fun getTranslators(translators: ArrayList<Translator>)
}
