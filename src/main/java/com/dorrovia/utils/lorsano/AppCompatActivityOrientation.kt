/*
 * Locks activities that extend this class to portrait during onCreate, except on API levels 26 and
 * 27, where the requested orientation is left unchanged.
 */
package com.dorrovia.utils.lorsano

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

open class AppCompatActivityOrientation : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The orientation is set after super.onCreate, and any exception from setting it is
            // only printed, so the activity still finishes creating.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Log.d("DREG_SDK", "asche")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
