/*
 * Helpers for decoding a bitmap from the app's assets and for testing a string against several
 * substrings.
 */
package com.dorrovia.utils.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

@Throws(IOException::class)
fun getBitmapFromAsset(context: Context, path: String): Bitmap {
    val assetManager = context.assets
    // use closes the stream upon success or failure
    val bm = assetManager.open(path).use { istr ->
        BitmapFactory.decodeStream(istr)
    }
    return bm
}

/**
 * Stops at the first element found inside the receiver; an empty list gives false, and case is
 * ignored unless told otherwise.
 */
fun String.contains(strings: ArrayList<String>, ignoreCase: Boolean = true): Boolean {
    for (str in strings) {
        if (this.contains(str, ignoreCase))
            return true
    }
    return false
}
