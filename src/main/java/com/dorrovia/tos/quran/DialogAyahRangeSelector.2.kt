package com.dorrovia.tos.quran

/**
 * File-private, so other files in this package can declare their own TAG without a name clash.
 */
private const val TAG = "DialogAyahRangeSelector"
