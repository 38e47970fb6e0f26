/*
 * Search-result highlighting: one function copies a spanned text and paints the matches of a query
 * on the copy, so the builder passed in never gains highlight spans.
 */
package com.dorrovia.tos.quran.necessary.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.graphics.Typeface

object SearchUtils {
    /** Marks every case-insensitive occurrence of the search text, keeping the text's other spans. */
    @JvmStatic
    fun getHighlightedText2(text: SpannableStringBuilder, searchText: String?): SpannableStringBuilder {
        val result = SpannableStringBuilder(text)
        // An empty query would match at index 0 again and again and never move forward, so it
        // returns the copy unmarked.
        if (searchText.isNullOrEmpty()) return result
        // Matching runs on lowercased strings, and the indexes found there are applied to result.
        val lower = result.toString().lowercase()
        val query = searchText.lowercase()
        var start = lower.indexOf(query)
        while (start >= 0) {
            val end = start + query.length
            result.setSpan(BackgroundColorSpan(Color.parseColor("#FCFF48")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            result.setSpan(ForegroundColorSpan(Color.parseColor("#a10901")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            result.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The next search starts after this match, so matches never overlap: in "aaa" the
            // query "aa" marks only 0 to 2.
            start = lower.indexOf(query, end)
        }
        return result
    }
}
