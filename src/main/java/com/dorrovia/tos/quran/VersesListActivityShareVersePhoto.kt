package com.dorrovia.tos.quran

import android.util.Log
import android.view.View
import android.widget.Toast

import com.dorrovia.utils.Utils
import com.dorrovia.utils.helpers.saveImage
import com.dorrovia.utils.helpers.shareImageUri

import androidx.core.view.drawToBitmap
import androidx.core.view.isGone

internal fun VersesListActivity.shareVersePhoto(itemView: View) {
    try {
        val viewBitmap = itemView.drawToBitmap()

        val toolBarBitmap = quranShareableToolbar.drawToBitmap()


        // The toolbar and verse bitmaps are captured separately and merged into one image.
        val resultBitmap = combineImages(toolBarBitmap, viewBitmap)

        val uri = saveImage(this, resultBitmap)
        // Nothing is shared when saving yields no uri.
        if (uri != null) {
            shareImageUri(this, uri)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("VERSE_SHARE", "e: ${e.message}")
        runOnUiThread {
            Utils.showToast(activity, "Error In Sharing Verse Image", Toast.LENGTH_LONG)
        }
    }
    // This runs after both success and failure. It is posted, so the toolbar is hidden only after
    // this call returns.
    quranShareableToolbar.post { quranShareableToolbar.isGone = true }
}
