package com.dorrovia.tos.common.recitation

import android.content.Context
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.necessary.Utils
import java.io.File

/**
 * The reciters, the one chosen (kept by code name under Constants.KEY_RECITER), and whether a
 * sura's audio has been downloaded.
 */
class RecitationManager {

    companion object {
        private const val RECITER_ROOT_URL = "http://cdn.reciters.example/quran-audio/"

        /** Sura audio of the first reciter, the one used until another is chosen. */
        val defaultBaseUrl: String = RECITER_ROOT_URL + "reciters/jaber/sura/"

        /** Display name of the reciter last chosen on the verse screens. */
        var reciterName: String = ""

        private fun reciter(name: String, nameBn: String, codeName: String, highlighting: Boolean) =
            Reciter(
                name, nameBn, codeName, highlighting,
                RECITER_ROOT_URL + "reciters/$codeName/sura/",
                RECITER_ROOT_URL + "timing/$codeName.zip",
            )

        private val reciters = listOf(
            reciter("Ali Jaber", "আলী জাবের", "jaber", true),
            reciter("Abdur-Rahman as-Sudais", "আব্দুর রহমান আস-সুদাইস", "sudais", true),
            reciter("Mishary Rashid Alafasy", "মিশারী রাশিদ আলাফাসি", "alafasy", true),
            reciter("Saad Al Ghamidi", "সাদ আল গামিদি", "ghamidi", false),
        )
    }

    fun getAllReciters(context: Context): List<Reciter> = reciters

    fun getSelectedReciter(context: Context): Reciter {
        val codeName = Utils.getString(context, Constants.KEY_RECITER)
        return reciters.find { it.codeName == codeName } ?: reciters[0]
    }

    fun setSelectedReciter(context: Context, reciter: Reciter) {
        Utils.putString(context, Constants.KEY_RECITER, reciter.codeName)
    }

    fun isRecitationPresent(sura: Int, reciter: Reciter): Boolean = File(reciter.getPathFor(sura)).exists()
}
