/*
 * Maps a language code to the path of the font file for Quran text in that language, falling back
 * to the English font.
 */
package com.dorrovia.tos.quran

import java.io.FileNotFoundException

object FontUtils {

    private enum class QuranLanguage (val langCode: String) {
        bn("bn"),
        ar("ar"),
        en("en")
    }

    private enum class FontFile(val font: String) {
        BANGLA("fonts/bangla/Bangla.ttf"),
        ARABIC("fonts/arabic/PDMS_Saleem_ACQuranFont_shipped.ttf"),
        ENGLISH("fonts/Roboto_Light.ttf")
    }

    @Throws(FileNotFoundException::class)
    fun returnCurrentFont(language: String?): String {
        // Matching is exact and case-sensitive, so null, "AR" or "fr" all reach else and return
        // fonts/Roboto_Light.ttf.
        return when(language) {
            QuranLanguage.bn.langCode -> FontFile.BANGLA.font
            QuranLanguage.ar.langCode -> FontFile.ARABIC.font
            QuranLanguage.en.langCode -> FontFile.ENGLISH.font
            else -> FontFile.ENGLISH.font
        }
    }
}
