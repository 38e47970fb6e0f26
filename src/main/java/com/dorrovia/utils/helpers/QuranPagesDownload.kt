/*
 * Downloads a Quran's page archive through the ZipDownloaderCallbacks classes and maps their
 * callbacks onto the two lambdas the caller supplies. download() makes sure localized strings are
 * loaded, then splits quran.downloadUrl into a base URL and a file name. It builds
 * ZipDownloaderParams for the QuranPages folder and picks the dialog variant by quran.type.
 */
package com.dorrovia.utils.helpers

import android.app.Activity
import android.util.Log
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.ZipDownloaderCallbacksWithDialog
import com.dorrovia.utils.downloader.downloader_callbacks.ZipDownloaderCallbacksWithLowHighDialog
import com.dorrovia.utils.downloader.downloader_callbacks.ZipDownloaderParams
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants

class QuranPagesDownload(
    private val activity: Activity,
    private val quran: Quran,
    private val cancelled: () -> Unit,
    private val completed: () -> Unit
) {
    fun download(){
        // The dialog title and message below are read from Constants.localizedString, so it is
        // initialized here first whenever it or its download text is missing.
        if (Constants.localizedString == null || Constants.localizedString?.download == null){
            Utils.initLocalizedString(activity)
        }
        val download = quran.downloadUrl
        // For "x/y/pages.zip" this gives baseUrl "x/y/", fileWithExtension "pages.zip" and fileName
        // "pages". With no "/" in the URL, both baseUrl and fileWithExtension are the whole URL.
        val baseUrl = download.replaceAfterLast("/","")
        val rootFolder = quran.destinationFolder
        val fileWithExtension = download.substringAfterLast("/")
        val fileName = fileWithExtension.substringBeforeLast(".")
        Log.d("wow", "download: ".plus("""
                fullUrl: $download
                baseUrl: $baseUrl
                rootFolder: $rootFolder
                fileWithExtension: $fileWithExtension
                fileName: $fileName
            """.trimIndent()))
        // Both finishing and finding the file already present count as completed, and progress
        // updates are ignored.
        val call = object : Callback {
            override fun onProcessComplete() {
                completed()
            }
            override fun onProgressUpdate(progress: Int) {}
            override fun onProcessCancelled() {
                cancelled()
            }
            override fun onExists() {
                completed()
            }
        }
        val zipDownloaderParams = ZipDownloaderParams(
            activity = activity,
            rootFolder =  rootFolder,
            fileName = fileName,
            baseUrl = baseUrl,
            title = Constants.localizedString.download,
            message = Constants.localizedString.download_message,
            folderName = "QuranPages",
            isPriority = false,
            callback = call
        )
        // Only the exact type hafizi uses the plain dialog; every other type, including unknown
        // ones, gets the low/high dialog.
        if (quran.type == "hafizi"){
            ZipDownloaderCallbacksWithDialog(zipDownloaderParams).downloadDialog()
        }else{
            ZipDownloaderCallbacksWithLowHighDialog(zipDownloaderParams).downloadDialog()
        }
    }
}
