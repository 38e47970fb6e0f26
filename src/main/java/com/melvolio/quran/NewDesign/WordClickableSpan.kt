/*
 * Makes a word clickable. Tapping it closes the open left drawer, centers the sura list on the
 * entry the word numbers, and scrolls to that entry's details. The word is drawn in the primary
 * color.
 */
package com.melvolio.quran.NewDesign

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ScrollView
import androidx.drawerlayout.widget.DrawerLayout
import com.melvolio.R
import com.melvolio.quran.necessary.woozzu.IndexableListView

class WordClickableSpan(
    word: String?,
    private var activity: VersesListActivity
) : ClickableSpan() {
    var mWord: String? = word

    override fun onClick(widget: View) {
        if (activity.findViewById<DrawerLayout>(R.id.sura_drawer_layout)
                .isDrawerOpen(activity.findViewById<ScrollView>(R.id.left_drawer))) {
            activity.findViewById<DrawerLayout>(R.id.sura_drawer_layout)
                .closeDrawer(activity.findViewById<ScrollView>(R.id.left_drawer))
        }

        // The word is a 1-based number, so "3" gives index 2. A null or non-numeric word throws.
        activity.index = mWord!!.toInt() - 1
        val chapter = activity.findViewById<IndexableListView>(R.id.suraListView)

        val v = chapter.getChildAt(0)
        // This centers the row using the first child's height. For example, a 1000 px list with
        // 100 px rows gives an offset of 450.
        val offset = chapter.height / 2 - v.height / 2
        chapter.setSelectionFromTop(activity.index, offset)

        activity.scrollsToAyahDetails(activity.index)

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = activity.resources.getColor(R.color.primaryColor)
    }
}
