package com.dorrovia.utils.swipe

import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity

/**
 * A swipe-back screen (see SwipeBackAppCompatActivity).
 */
open class SwipeBackActivity : SwipeBackAppCompatActivity()
