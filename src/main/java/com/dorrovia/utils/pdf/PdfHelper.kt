/*
 * Opens PDF links. A URL is split into base URL, file name and extension, then looked up in a
 * fixed local folder. If the file is there, it opens at once; otherwise a dialog-driven download
 * runs first, and its completion callback opens the file in the PDF viewer.
 */
package com.dorrovia.utils.pdf

import android.app.Activity
import android.util.Log
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksWithDialog
import com.melvolio.core_module.localization.Constants.localizedString
import java.io.File

/**
 * Returns false for null or non-.pdf strings so the caller can handle them otherwise; true means
 * an open or a download was started.
 */
fun String?.downloadOrOpenPdf(activity: Activity): Boolean {
    if (this == null) return false
    val fullUrl: String = this

    // The check is case-sensitive, so a URL ending in .PDF returns false.
    if (!fullUrl.endsWith(".pdf")) {
        return false
    }

    Log.d("DREG_DOWNLOAD_BOOK", "url: $fullUrl")

    fullUrl.downloadAndOpenPdfFile(activity)

    return true
}

fun String.downloadAndOpenPdfFile(activity: Activity) {
    val fullUrl: String = this
    // For x/y/a.b.pdf, the base is x/y/, the name is a.b and the extension is .pdf, because every
    // split uses the last separator.
    val baseUrl = fullUrl.replaceAfterLast("/", "") // to get base url
    val fileNameWithExtension = fullUrl.substringAfterLast("/")
    val fileName = fileNameWithExtension.substringBeforeLast(".")
    val fileExtension =
        fileNameWithExtension.replaceBeforeLast(".", "") // to get file extension
    val rootFolder: String = Constants.KITAB_PDF_FOLDER

    Log.d("DREG_DOWNLOAD_BOOK", "fullUrl: $fullUrl")
    Log.d("DREG_DOWNLOAD_BOOK", "baseUrl: $baseUrl")
    Log.d("DREG_DOWNLOAD_BOOK", "rootFolder: $rootFolder")
    Log.d("DREG_DOWNLOAD_BOOK", "fileNameWithExtension: $fileNameWithExtension")
    Log.d("DREG_DOWNLOAD_BOOK", "fileName: $fileName")
    Log.d("DREG_DOWNLOAD_BOOK", "extension: $fileExtension")


    // The local file is keyed only by the last path segment, so two URLs with the same file name
    // share one stored file.
    val pdfFile = File(
        rootFolder,
        fileNameWithExtension
    ) //File in the Root Folder
    //check if the file exists, if not download the file and open it
    if (pdfFile.exists()) {
        openPdfFile(activity, pdfFile)
    } else {
        FileDownloaderCallbacksWithDialog(
            activity,
            baseUrl,
            rootFolder,
            fileName,  //without extension
            fileExtension,
            localizedString.download,
            localizedString.download_message,
            "PDF",
            false,
            object :
                Callback {
                // Only completion opens the file; cancel, exists and progress do nothing here.
                override fun onProcessComplete() {
                    openPdfFile(activity, pdfFile)
                }

                override fun onProcessCancelled() {

                }

                override fun onExists() {
                }

                override fun onProgressUpdate(progress: Int) {
                }
            }
        ).downloadDialog()

    }

}

private fun openPdfFile(activity: Activity, pdfFile: File) {
    PdfViewer.openPdfActivity(
        activity, pdfFile
    )
}
