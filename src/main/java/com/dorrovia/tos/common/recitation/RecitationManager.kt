package com.dorrovia.tos.common.recitation

import android.content.Context
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.webapi.reciter.ReciterData
import com.dorrovia.utils.webapi.reciter.Row
import com.google.gson.Gson
import java.io.File

/**
 * The reciters of the list ReciterSelectionDialog keeps (the bundled one until a fetch replaces
 * it), the one chosen (by name, under Constants.KEY_RECITER), and whether a sura's audio has been
 * downloaded.
 */
class RecitationManager {

    companion object {
        /** Sura audio of the first bundled reciter, the one used until another is chosen. */
        val defaultBaseUrl: String = "http://cdn.reciters.example/quran-audio/reciters/jaber/sura/"

        /** Display name of the reciter last chosen on the verse screens. */
        var reciterName: String = ""

        /**
         * A row's base URL holds "sura/" with the audio and "timing/<code name>.zip" with the ayah
         * timing database; the code name is its last path segment.
         */
        private fun Row.toReciter(): Reciter {
            val codeName = baseUrl.substringAfterLast("/")
            return Reciter(name, name, codeName, true, "$baseUrl/sura/", "$baseUrl/timing/$codeName.zip")
        }
    }

    fun getAllReciters(context: Context): List<Reciter> {
        val data = Utils.getString(context, "RECITER_DATA_PREFERENCE")
            .ifEmpty { ReciterSelectionDialog.INITIAL_RECITER_DATA }
        return Gson().fromJson(data, ReciterData::class.java).data.rows.map { it.toReciter() }
    }

    fun getSelectedReciter(context: Context): Reciter {
        val reciters = getAllReciters(context)
        val name = Utils.getString(context, Constants.KEY_RECITER)
        return reciters.find { it.name == name } ?: reciters[0]
    }

    fun isRecitationPresent(sura: Int, reciter: Reciter): Boolean = File(reciter.getPathFor(sura)).exists()
}
