package com.dorrovia.tos.quran

import androidx.appcompat.app.AppCompatActivity

/**
 * Minimal stand-in for SuraDetailsActivity.kt, which stays out of the build until the reading
 * screens work (J24) makes it build; that work deletes this file.
 */
class SuraDetailsActivity : AppCompatActivity()
