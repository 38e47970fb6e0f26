/*
 * Copies one bundled asset into a file on storage, replacing any existing file and creating the
 * target directory when it is missing. It logs the absolute path it wrote.
 */
package com.dorrovia.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object CopyAssets {

    /**
     * assetPath is joined to fileName without a separator, so it must end with one, e.g. "db/" +
     * "a.sqlite".
     */
    fun copyAssetToFile(context: Context, assetPath: String, filePath: File, fileName: String){
        val inputStream = context.assets.open(assetPath + fileName)
        inputStream.use { Log.v("DREG_COPY",getFilePath(inputStream,filePath,fileName)) }

    }

    private fun getFilePath(inputStream: InputStream, filePath: File, fileName: String): String {
        val file = File(filePath, fileName)
        if (file.exists()) {
            file.delete()
        } else {
            if (!filePath.exists()) {
                //directories
                filePath.mkdirs()
            }
        }
        val outputStream = FileOutputStream(File(file.absolutePath))
        // Copies in 4 KB chunks. use closes the output here, and the caller's use closes the
        // input.
        outputStream.use { inputStream.copyTo(it, 4 * 1024) }
        return file.absolutePath
    }

}
