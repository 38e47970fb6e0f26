package com.dorrovia.utils.flex

import android.content.Context

/**
 * The flexbox layout manager under the name the verse rows import; the library's class does the
 * work.
 */
class FlexboxLayoutManager(context: Context) : com.google.android.flexbox.FlexboxLayoutManager(context)
