/*
 * Storage helpers for page images. An instance reports whether page n exists as qm<n>.png or
 * qm<n>.jpg under a folder, and can copy an asset path into a file tree. The companion deletes a
 * directory tree and then runs a callback.
 */
package com.dorrovia.tos.hafizi_quran.utils

import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SDCardUtils(val context : Context) {

    fun isImagesExistsOnSdCard(destination: String,pageNumber: Int): Boolean
    {
        val filePng = File("$destination/qm$pageNumber.png")
        val fileJpg = File("$destination/qm$pageNumber.jpg")
        Log.e("DREG", "filePng: $filePng")
        Log.e("DREG", "fileJpg: $fileJpg")
        return filePng.exists() ||  fileJpg.exists()
    }

    @Throws(IOException::class)
    private fun AssetManager.copyRecursively(assetPath: String, targetFile: File) {

        val children = this.list(assetPath)
        // An asset path that lists no children is treated as a file and streamed into the target.
        // A non-empty or null listing falls to the directory branch, and a null listing there just
        // yields an empty directory.
        if (children != null && children.isEmpty()) {
            this.open(assetPath).use { input ->
                FileOutputStream(targetFile.absolutePath).use { output ->
                    input.copyTo(output)
                    output.flush()
                }
            }

        } else {
            // Clears any plain file at the target before creating the directory. On a non-empty
            // directory delete fails, so the copy merges into what is already there.
            targetFile.delete()
            targetFile.mkdir()
            children?.forEach { child ->
                copyRecursively("$assetPath/$child", File(targetFile, child))
            }
        }

    }



    companion object
    {
        // afterDelete always runs, whether or not any deletion succeeded, because the results of
        // delete are never checked.
        fun deleteDirectoryFiles(directory:String,afterDelete:()->Unit){
            deleteDirectoryFiles(File(directory))
            afterDelete()
        }

        // Depth-first, so children go before their parent, since File.delete fails on a non-empty
        // directory. If listFiles returns null, for a plain file or an unreadable path, only the
        // path itself is deleted.
        private fun deleteDirectoryFiles(directory: File) {
            // get all the files from a directory
            val fileList = directory.listFiles()
            if (fileList != null) {
                for (file in fileList) {
                    if (file.isDirectory) {
                        deleteDirectoryFiles(file)
                    } else {
                        file.delete()
                    }
                }
            }
            directory.delete()
        }
    }

}
