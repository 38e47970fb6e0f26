package com.dorrovia.tos.quran.woozzu.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A ListView whose fast-scroll thumb jumps through the sections of its adapter (a SectionIndexer).
 */
class IndexableListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListView(context, attrs) {
    init {
        isFastScrollEnabled = true
    }
}
