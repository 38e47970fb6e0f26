/*
 * Stores the application context in a companion field at startup so static code can read it, then
 * starts the ad display logic.
 */
package com.melvolio.hafeziquran

import android.content.Context
import com.dorrovia.QuranApp
import com.melvolio.hafeziquran.utils.AdHelper
import kotlin.jvm.JvmStatic

class HafiziApplication : QuranApp() {

    companion object {
        private var _context: Context? = null

        /**
         * Reading this before onCreate has run throws a NullPointerException from the !!
         * assertion.
         */
        @JvmStatic
        val context: Context
            get() = _context!!
    }

    override fun onCreate() {
        super.onCreate()
        _context = applicationContext
        AdHelper.initAdShowingLogic(this)
    }
}
