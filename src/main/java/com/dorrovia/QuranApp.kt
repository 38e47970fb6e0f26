package com.dorrovia

import android.app.Application
import com.melvolio.core_module.Utils
import com.melvolio.core_module.setCoreApp

/**
 * Base application of the Quran library: hands itself to the core library, whose Constants and
 * Utils read their resources and folders from it, and stores the default language and loads the
 * localized strings once per process, so every screen may be started first.
 */
open class QuranApp : Application() {

    override fun onCreate() {
        super.onCreate()
        setCoreApp(this)
        Utils.initPrefs(this)
    }
}
