package com.dorrovia.tos.quran

import android.view.View
import com.dorrovia.tos.quran.model.QuranDetails

/**
 * Does the verse photo share of VersesListActivity off the main thread. The verse list is read
 * when the work runs, so a list that is gone by then shares nothing.
 */
internal class PhotoShareHelper(
    private val activity: VersesListActivity,
    private val versesItems: () -> ArrayList<QuranDetails>?
) {
    fun sharePhotoWork(itemView: View) {
        if (versesItems().isNullOrEmpty()) return
        activity.drawAndShareVersePhoto(itemView)
    }
}
