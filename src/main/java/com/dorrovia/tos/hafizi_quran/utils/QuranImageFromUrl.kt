/*
 * Fetches up to four preview page images per Quran edition into local folders, and reports whether
 * they are already on disk. Each public entry point checks network availability and then launches
 * work on the caller's scope, on the IO dispatcher in all but the first overload. It then calls a
 * private per-edition routine that loops over pages 1 to 4, skipping a page when a .png or a .jpg
 * for it already exists. The fetch itself is handed to downloadQuranPreviewPage. The deprecated
 * overloads derive folders and names from a fixed list of folder strings, while the newer ones use
 * a Quran model's type and destinationImageFolder.
 */
package com.dorrovia.tos.hafizi_quran.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.model.QuranType
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksBackground
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Deprecated("")
fun Activity.downloadQuranPreviewPages(scope: CoroutineScope) = scope.launch {
    // Without network nothing is attempted, and the launched coroutine completes at once.
    if (Utils.isNetworkAvailable(this@downloadQuranPreviewPages)) {
        arrayListOfQuranPages().forEach {
            downloadQuranPreview(it)
        }
    }
}
@Deprecated("")
fun Activity.downloadQuranPreviewPages(scope: CoroutineScope, quranType:String) = scope.launch(Dispatchers.IO) {
    if (Utils.isNetworkAvailable(this@downloadQuranPreviewPages)) {
        Log.d("DREG_QURAN_PREVIEW", "quranType: $quranType")
        // Matching strips everything from the last underscore: "tajweed_720" gives "tajweed" and
        // "hafizi_emdadia_1152" gives "hafizi_emdadia". "hafizi" has no underscore, so it is
        // returned whole and matches "hafizi".
        val uniqueFolder = arrayListOfQuranPages().find {
            quranType == it.substringBeforeLast("_")
        }
        Log.d("DREG_QURAN_PREVIEW", "uniqueFolder: $uniqueFolder")
        if (uniqueFolder != null) downloadQuranPreview(uniqueFolder)
    }
}

@Deprecated("")
private fun Activity.downloadQuranPreview(uniqueFolder: String) {
    // Only the plain "hafizi" entry keeps its pages directly in its folder; every other entry uses
    // a pages/ subfolder.
    val rootFolder = if (uniqueFolder.equals("hafizi",true)) {
        Constants.QURAN_PAGES_ROOT_DIR + "$uniqueFolder/"
    } else {
        Constants.QURAN_PAGES_ROOT_DIR + "$uniqueFolder/pages/"
    }
    val baseUrl = uniqueFolder.substringBeforeLast("_")
    for (i in 1..4) {
        for (extension in arrayOf(".png", ".jpg")) {
            Log.d("DREG_QURAN_PREVIEW", "page: ${baseUrl}_qm$i$extension")
            val url = "https://cdn.quranpages.example/quran-pages/preview/${baseUrl}_qm$i$extension"
            // Shadows the outer baseUrl. For page 2 of "madani_1352" the URL ends in
            // "madani_qm2.png", so this keeps everything up to and including that last underscore.
            // fileNameWithExtension becomes "qm2", which has no extension despite its name.
            val baseUrl = url.replaceAfterLast("_", "")
            val fileNameWithExtension = url.substringAfterLast("_").substringBeforeLast(".")

            Log.d("DREG_QURAN_PREVIEW", "url: $url")
            Log.d("DREG_QURAN_PREVIEW", "baseUrl: $baseUrl")
            Log.d("DREG_QURAN_PREVIEW", "rootFolder: $rootFolder")
            Log.d("DREG_QURAN_PREVIEW", "fileNameWithExtension: $fileNameWithExtension$extension")

            // Both extensions are checked, so a page already saved as .jpg is not fetched again as
            // .png, and the reverse.
            val isQPreviewPageExists = File("${rootFolder}${fileNameWithExtension}.png").exists() ||
                    File("${rootFolder}${fileNameWithExtension}.jpg").exists()
            Log.d("DREG_QURAN_PREVIEW", "isQPreviewPageExists: $isQPreviewPageExists")
            if (!isQPreviewPageExists) {
                downloadQuranPreviewPage(baseUrl, rootFolder, fileNameWithExtension, extension)
            }
        }
    }
}

@Deprecated("")
fun isQuranPreviewExists(quranType:String): Boolean {
    Log.d("DREG_QURAN_PREVIEW", "quranType: $quranType")
    val uniqueFolder = arrayListOfQuranPages().find {
            quranType == it.substringBeforeLast("_")
        }
    Log.d("DREG_QURAN_PREVIEW", "uniqueFolder: $uniqueFolder")
    if (uniqueFolder == null) return false
    val rootFolder = if (uniqueFolder.equals("hafizi",true)) {
        Constants.QURAN_PAGES_ROOT_DIR + "$uniqueFolder/"
    } else {
        Constants.QURAN_PAGES_ROOT_DIR + "$uniqueFolder/pages/"
    }
    val baseUrl = uniqueFolder.substringBeforeLast("_")
    for (i in 1..4) {
        for (extension in arrayOf(".png", ".jpg")) {
            Log.d("DREG_QURAN_PREVIEW", "page: ${baseUrl}_qm$i$extension")
            val url = "https://cdn.quranpages.example/quran-pages/preview/${baseUrl}_qm$i$extension"
            val baseUrl = url.replaceAfterLast("_", "")
            val fileNameWithExtension = url.substringAfterLast("_").substringBeforeLast(".")

            Log.d("DREG_QURAN_PREVIEW", "url: $url")
            Log.d("DREG_QURAN_PREVIEW", "baseUrl: $baseUrl")
            Log.d("DREG_QURAN_PREVIEW", "rootFolder: $rootFolder")
            Log.d("DREG_QURAN_PREVIEW", "fileNameWithExtension: $fileNameWithExtension$extension")

            val isQPreviewPageExists = File("$rootFolder${fileNameWithExtension}.png").exists() ||
                    File("$rootFolder${fileNameWithExtension}.jpg").exists()
            Log.d("DREG_QURAN_PREVIEW", "isQPreviewPageExists: $isQPreviewPageExists")
            if (!isQPreviewPageExists) return false
        }
    }
    return true
}
/**
 * Uses File(parent, child), so the folder needs no trailing separator here. downloadQuranPreview
 * joins paths by string concatenation, so there the folder must already end in one.
 */
fun isQuranPreviewExists(quran:Quran): Boolean {
    for (i in 1..4) {
        val fileJpeg = File(quran.destinationImageFolder,"qm${i}.jpg")
        val filePng = File(quran.destinationImageFolder,"qm${i}.png")
        if (!fileJpeg.exists() && !filePng.exists()) return false
    }
    return true
}
fun Context.downloadQuranPreviewPages(scope: CoroutineScope, quranList: List<Quran>) =
    scope.launch(Dispatchers.IO) {
        if (Utils.isNetworkAvailable(this@downloadQuranPreviewPages)) {
            // Editions whose type equals QuranType.OFFLINE.type are never downloaded.
            quranList.filter { it.type!=QuranType.OFFLINE.type }.forEach {
                downloadQuranPreview(it)
            }
        }
    }
fun Context.downloadQuranPreviewPages(scope: CoroutineScope, quran:Quran) =
    scope.launch(Dispatchers.IO) {
        if (Utils.isNetworkAvailable(this@downloadQuranPreviewPages)) {
           downloadQuranPreview(quran)
        }
    }

private fun Context.downloadQuranPreview(quran:Quran) {
    val rootFolder = quran.destinationImageFolder
    for (i in 1..4) {
        // Checks all four pages at once. If every page exists the iteration is skipped; otherwise
        // each page is checked on its own below.
        if (isQuranPreviewExists(quran))  continue
        for (extension in arrayOf(".png", ".jpg")) {
            Log.d("DREG_QURAN_PREVIEW", "page: ${quran.type}_qm$i$extension")
            // For type "naskh", page 3 and ".png", the URL ends in "naskh_3.png", while the local
            // name is qm3 in rootFolder.
            val baseUrl = "https://cdn.quranpages.example/quran-pages/preview/${quran.type}_"
            val url = "$baseUrl$i$extension"
            val fileNameWithExtension = "qm${i}${extension}"

            Log.d("DREG_QURAN_PREVIEW", "url: $url")
            Log.d("DREG_QURAN_PREVIEW", "baseUrl: $baseUrl")
            Log.d("DREG_QURAN_PREVIEW", "rootFolder: $rootFolder")
            Log.d("DREG_QURAN_PREVIEW", "fileNameWithExtension: $fileNameWithExtension")

            val isQPreviewPageExists = File("${rootFolder}qm${i}.png").exists() ||
                    File("${rootFolder}qm${i}.jpg").exists()
            Log.d("DREG_QURAN_PREVIEW", "isQPreviewPageExists: $isQPreviewPageExists")
            if (!isQPreviewPageExists) {
                downloadQuranPreviewPage(baseUrl, rootFolder, "qm${i}", extension)
            }
        }
    }
}

/**
 * Wraps FileDownloaderCallbacksBackground with the fixed label "QuranPages" and a callback whose
 * hooks all do nothing, then starts it with downloadData. No progress, completion or cancellation
 * reaches the caller of this function.
 */
fun Context.downloadQuranPreviewPage(
    baseUrl:String,
    rootFolder:String,
    fileName: String,
    extension: String,
) {
    val backgroundCallback = object : Callback {
        override fun onProgressUpdate(progress: Int) {}
        override fun onProcessComplete() {}
        override fun onProcessCancelled() {}
        override fun onExists() {}
    }
    (FileDownloaderCallbacksBackground(
        this, baseUrl,
        rootFolder, fileName, extension, "QuranPages", backgroundCallback
    ))
        .downloadData()
}

/**
 * Each entry is a folder name under QURAN_PAGES_ROOT_DIR. The part before its last underscore is
 * the type used for matching and in preview URLs.
 */
@Deprecated("")
private fun arrayListOfQuranPages() = arrayOf(
    "naskh_1152",
    "nurani_670",
    "tajweed_720",
    "madani_1352",
    "hafizi_emdadia_1152",
    "color_hafizi_560",
    "hafizi",
)
