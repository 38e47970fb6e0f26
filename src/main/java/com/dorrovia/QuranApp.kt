package com.dorrovia

import android.app.Application
import com.melvolio.core_module.setCoreApp

/**
 * Base application of the Quran library: hands itself to the core library, whose Constants and
 * Utils read their resources and folders from it.
 */
open class QuranApp : Application() {

    override fun onCreate() {
        super.onCreate()
        setCoreApp(this)
    }
}
