/*
 * Clickable span that jumps the verse list to the verse number in its text. It closes an open left
 * drawer, scrolls that verse near the list's middle, then requests the verse's details.
 */
package com.dorrovia.tos.quran

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding

internal class ClickableVerseSpan(
    var mWord: String?,
    private val binding: QuranVerseslist2Binding,
    private val activity: VersesListActivity,
    private val scrollTo: String
) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        }
        // mWord is a 1-based number, so "5" gives position 4, and null or non-numeric text throws.
        val position = Integer.parseInt(mWord!!) - 1
        val firstChild = binding.rvSura.getChildAt(0)
        val recyclerviewHeight = binding.rvSura.height
        val firstViewHeight = firstChild?.height ?: 0
        // With a 1000 px list and a 200 px first child, the offset is 400.
        val toCenter = recyclerviewHeight / 2 - firstViewHeight / 2
        activity.rvSuraLayoutManager().scrollToPositionWithOffset(position, toCenter)
        activity.ayahDetails(position, scrollTo)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity as Context, R.color.primaryColor)
    }
}
