/*
 * Reacts only to a finished unzip: it builds the path of the extracted translation database, logs
 * whether that file exists, shows the given toast and reopens the matching database references.
 * Every other download or unzip callback does nothing.
 */
package com.dorrovia.tos.quran

import android.util.Log
import android.widget.Toast
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.translations.BnMuhiDatabase
import com.dorrovia.tos.quran.databases.translations.BnTaqiDatabase
import com.dorrovia.tos.quran.databases.translations.TranslationDatabase
import com.dorrovia.utils.Utils
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import java.io.File

class ZipDataDownloadListener(private val dbName: String, private val activity: DetailsActivity, private val toastMsg : String): OnProgressListenerFile {
    override fun downloadProgress(progress: Int, fileSize: Double) { }

    override fun startDownload() { }

    override fun downloadSuccess() { }

    override fun downloadError(message: String) { }

    override fun unZipStart() { }

    override fun unZipSuccess() {
        // The path is the shared translation folder plus dbName and ".db", so dbName must be the
        // bare name: "bn_muhi" gives TRANSLATION_DB_FOLDER/bn_muhi.db.
        val dbFile = File(
            Constants.TRANSLATION_DB_FOLDER + "/" + dbName + ".db"
        )

        Log.d("DREG_TRANSLATION", "dbFile: ${dbFile.absolutePath}")
        Log.d("DREG_TRANSLATION", "dbFile.$dbName.exists: ${dbFile.exists()}")

        Utils.showToast(activity.activity, toastMsg, Toast.LENGTH_LONG)
        // Two names have their own database classes, and any other name goes to
        // TranslationDatabase, which takes the name as an argument.
        when(dbName) {
            "bn_muhi" -> BnMuhiDatabase.getReferences(activity.activity, true)
            "bn_taqi" -> BnTaqiDatabase.getReferences(activity.activity, true)
            else -> TranslationDatabase.getReferences(activity.activity, dbName, true)
        }

    }

    override fun unZipError(message: String) { }

}
