package com.dorrovia.tos.quran.file_folder

import androidx.appcompat.app.AppCompatActivity

/**
 * Minimal stand-in for FolderActivity.kt, which stays out of the build until the verse audio work
 * (J18) makes it build; that work deletes this file.
 */
class FolderActivity : AppCompatActivity()
