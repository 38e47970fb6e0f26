package com.dorrovia.tos.quran

import androidx.appcompat.app.AppCompatActivity

/**
 * Minimal stand-in so the verse list's search button builds; the search work (J23) joins the
 * search screen in its place.
 */
class SearchDetailsActivity : AppCompatActivity()
