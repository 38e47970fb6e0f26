package com.dorrovia.tos.quran

import androidx.appcompat.app.AppCompatActivity

/**
 * Minimal stand-in for DetailsActivity.kt, which stays out of the build until the verse details
 * work (J21) makes it build; that work deletes this file.
 */
class DetailsActivity : AppCompatActivity()
