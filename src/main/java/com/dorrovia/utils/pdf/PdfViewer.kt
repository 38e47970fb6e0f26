package com.dorrovia.utils.pdf

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.utils.KotlinUtils
import java.io.File

/**
 * Opens a downloaded PDF in the device's PDF viewer, shared through the app's file provider.
 */
object PdfViewer {

    @JvmStatic
    fun openPdfActivity(activity: Activity, pdfFile: File) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", pdfFile)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, Constants.MIME_TYPE_PDF)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "No PDF viewer is installed.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The tafsir's PDF of the sura, as TafsirAdapter downloads it.
     */
    @JvmStatic
    fun openQuranPDF(activity: Activity, tafsir: Tafsir, suraId: String, suraTitle: String, suraInfo: String) {
        openPdfActivity(activity, KotlinUtils.tafsirPdfFile(tafsir.tableName, suraId))
    }
}
