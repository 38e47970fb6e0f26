package com.dorrovia.tos.quran.necessary.multiple_tafsirs

import com.dorrovia.tos.quran.model.Tafsir

/**
 * Receives the tafsirs chosen in ChooseTafsir once its OK button saved them.
 */
interface TafsirsPassListener {
    fun getTafsirs(tafsirs: ArrayList<Tafsir>)
}
