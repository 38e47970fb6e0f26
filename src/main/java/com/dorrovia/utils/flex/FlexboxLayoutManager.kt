package com.dorrovia.utils.flex

import android.content.Context

/** The flexbox library's layout manager under the name the verse rows import. */
class FlexboxLayoutManager(context: Context) : com.google.android.flexbox.FlexboxLayoutManager(context)
