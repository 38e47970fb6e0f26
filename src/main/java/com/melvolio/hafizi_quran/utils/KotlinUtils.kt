/*
 * Copies bundled Quran page images from the APK assets into a folder for each type under
 * Files.Dirs.STORAGE_DIRECTORY_QURAN_PAGES. It also checks whether pages exist in the assets or on
 * storage, and deletes a copied folder. The storage folder name is quranType in upper case, while
 * asset paths are used exactly as given. Both assetToExternal overloads run on GlobalScope
 * coroutines. Each one copies the whole assetPath tree through copyRecursively when a chosen page
 * exists in the assets but not on storage. deleteDirectoryFiles removes such a tree depth-first.
 */
package com.melvolio.hafizi_quran.utils

import android.app.Activity
import android.content.res.AssetManager
import android.util.Log
import com.melvolio.hafizi_quran.detail.QuranActivity
import com.melvolio.hafizi_quran.list.Files
import com.melvolio.hafizi_quran.list.Utils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class KotlinUtils(val activity: Activity) {

    /**
     * Each page is tested on its own. Every page that passes copies the entire assetPath folder,
     * not just that page.
     */
    fun assetToExternal(assetPath: String, quranType: String, pages: Array<Int>) {
        GlobalScope.launch {
            val destination = quranType.uppercase()

            pages.forEach { page ->
                val isImagesExistsOnAsset: Boolean = Utils.isAssetExists("${assetPath}/qm${page}.jpg")
                val isImagesExistsOnSdCard: Boolean = isImagesExistsOnSdCard(destination, page)

                Log.e("DREG", "page: $page, isImagesExistsOnAsset: $isImagesExistsOnAsset, isImagesExistsOnSdCard: $isImagesExistsOnSdCard")

                if (isImagesExistsOnAsset && !isImagesExistsOnSdCard) {
                    val storageDirectoryQuranPages = File("${Files.Dirs.STORAGE_DIRECTORY_QURAN_PAGES}${destination}")

                    if (storageDirectoryQuranPages.exists().not()) {
                        storageDirectoryQuranPages.mkdirs()
                    }

                    val assetManager: AssetManager = activity.assets
                    copyRecursively(assetManager, assetPath, storageDirectoryQuranPages)
                }
            }
        }
    }

    /**
     * totalPages serves as the last page number. For example, 10 checks "{assetPath}/qm10.jpg",
     * and the copy happens only if that page exists in the assets and is missing on storage.
     */
    fun assetToExternal(
        assetPath: String,
        quranType: String,
        totalPages: Int,
        willRestartActivity: Boolean
    ) {
        GlobalScope.launch {
            val destination = quranType.uppercase()

            val isImagesExistsOnAsset: Boolean = Utils.isAssetExists("${assetPath}/qm${totalPages}.jpg")
            val isImagesExistsOnSdCard: Boolean = isImagesExistsOnSdCard(destination, totalPages)

            Log.e("DREG", "isImagesExistsOnAsset: $isImagesExistsOnAsset, isImagesExistsOnSdCard: $isImagesExistsOnSdCard")

            if (isImagesExistsOnAsset && !isImagesExistsOnSdCard) {
                val storageDirectoryQuranPages = File("${Files.Dirs.STORAGE_DIRECTORY_QURAN_PAGES}${destination}")

                if (!storageDirectoryQuranPages.exists()) {
                    storageDirectoryQuranPages.mkdirs()
                }

                val assetManager: AssetManager = activity.assets
                copyRecursively(assetManager, assetPath, storageDirectoryQuranPages)

                if (willRestartActivity) {
                    // The restart happens only after a copy, and only when the activity is a
                    // QuranActivity. The check also smart-casts activity for the call below.
                    if (activity !is QuranActivity) return@launch
                    activity.restartActivity()
                }
            }
        }
    }

    /**
     * Uses the fixed asset root "images/quran_pages/" rather than a caller-supplied path, and
     * returns true if either a .png or a .jpg exists for the page.
     */
    fun isImagesExistsOnAsset(quranType: String, lastPageNumber: Int): Boolean {
        val quranRootDirectory = "images/quran_pages/${quranType}"

        val isFalseForPng: Boolean = Utils.isAssetExists("$quranRootDirectory/qm${lastPageNumber}.png")
        val isFalseForJpg: Boolean = Utils.isAssetExists("$quranRootDirectory/qm${lastPageNumber}.jpg")

        return isFalseForPng || isFalseForJpg
    }

    fun isImagesExistsOnSdCard(destination: String, pageNumber: Int): Boolean {
        // The root and the folder name are joined with no separator. With destination "ABC" and
        // page 3, the check is "{root}ABC/qm3.png", so the root must end in a separator for "ABC"
        // to become a subfolder.
        val storageDirectoryQuranPages = "${Files.Dirs.STORAGE_DIRECTORY_QURAN_PAGES}${destination}"

        val filePng = File("$storageDirectoryQuranPages/qm${pageNumber}.png")
        val fileJpg = File("$storageDirectoryQuranPages/qm${pageNumber}.jpg")

        Log.e("DREG", "filePng: $filePng")
        Log.e("DREG", "fileJpg: $fileJpg")

        return filePng.exists() || fileJpg.exists()
    }

    private fun copyRecursively(assetManager: AssetManager, assetPath: String, targetFile: File) {
        // AssetManager.list returns the child names for a directory and an empty array for a file.
        // An empty result is therefore copied as a single file, and open throws if the path does
        // not exist.
        val assetList: Array<String>? = assetManager.list(assetPath)

        if (assetList != null && assetList.isEmpty()) {
            assetManager.open(assetPath).use { inputStream ->
                FileOutputStream(targetFile.absolutePath).use { outputStream ->
                    inputStream.copyTo(outputStream)
                    outputStream.flush()
                }
            }
        } else {
            // Create directory on file system
            targetFile.delete()
            // delete removes a plain file that sits in the way. It fails on a non-empty directory,
            // so existing files there are overwritten one by one rather than cleared.
            targetFile.mkdir()

            if (assetList != null) {
                for (asset: String in assetList) {
                    // Asset paths always use "/", so each child path mirrors the asset tree under
                    // targetFile.
                    copyRecursively(assetManager, "$assetPath/$asset", File(targetFile, asset))
                }
            }
        }
    }

    fun deleteDirectoryFiles(quranType: String) {
        val destination = quranType.uppercase()
        deleteDirectoryFiles(File("${Files.Dirs.STORAGE_DIRECTORY_QURAN_PAGES}$destination"))
    }

    private fun deleteDirectoryFiles(directory: File) {
        // listFiles returns null when the path is not a readable directory, and then only the
        // final delete runs.
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) deleteDirectoryFiles(file) else file.delete()
        }
        // The directory is deleted last because File.delete fails while it still has contents.
        directory.delete()
    }
}
