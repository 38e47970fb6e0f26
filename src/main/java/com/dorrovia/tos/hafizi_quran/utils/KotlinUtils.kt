/*
 * Copies asset trees into files and deletes a Quran page folder, both by depth-first recursion.
 * Asset copying treats a path whose listing is empty as a file and anything else as a directory,
 * recursing into each child. Deletion empties each directory before removing it, because
 * File.delete fails on a non-empty directory.
 */
package com.dorrovia.tos.hafizi_quran.utils

import android.app.Activity
import android.content.res.AssetManager
import com.dorrovia.tos.common.Constants
import java.io.File
import java.io.FileOutputStream

class KotlinUtils(val activity: Activity) {

    private fun copyRecursively(
        assetManager: AssetManager,
        assetPath: String,
        targetFile: File
    ) {
        val assetList: Array<String>? = assetManager.list(assetPath)
        // An asset path with no children is a file; otherwise it is a directory
        if (assetList != null && assetList.isEmpty()) {
            assetManager.open(assetPath).use { input ->
                FileOutputStream(targetFile.absolutePath).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }
        } else {
            // An existing file or empty directory at the target is removed so mkdir can create the
            // directory; a non-empty directory stays, and its children are overwritten.
            targetFile.delete()
            targetFile.mkdir()

            assetList?.iterator()?.forEach {
                copyRecursively(assetManager, "$assetPath/$it", File(targetFile, it))
            }
        }
    }

    fun deleteDirectoryFiles(quranType: String) {
        // No separator is inserted here: type "hafs" resolves to QURAN_PAGES_ROOT_DIR + "HAFS".
        val folderName = quranType.uppercase()
        val quranDir = File(Constants.QURAN_PAGES_ROOT_DIR + folderName)
        deleteDirectoryFiles(quranDir)
    }

    private fun deleteDirectoryFiles(file: File) {
        file.listFiles()?.iterator()?.forEach {
            if (it.isDirectory)
                deleteDirectoryFiles(it)
            else
                it.delete()
        }
        file.delete()
    }
}
