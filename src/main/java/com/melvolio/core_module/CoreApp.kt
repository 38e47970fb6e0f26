package com.melvolio.core_module

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import com.melvolio.core_module.localization.Constants

/**
 * The application the core library reads its resources and folders from. The host application
 * sets it in its onCreate, before anything loads Constants or Utils.
 */
private var coreApp: Application? = null

fun setCoreApp(application: Application) {
    coreApp = application
}

fun getCoreApp(): Application = coreApp!!

fun isLollipop(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

fun isO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isBanglaLanguage(): Boolean = Constants.LANGUAGE_CODE == "bn"

/**
 * PendingIntents need a mutability flag from Android 12 (S) on.
 */
fun getPendingIntentFlag(flag: Int): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flag or PendingIntent.FLAG_IMMUTABLE else flag

fun Context.isMuslimBanglaApp(): Boolean = packageName == "com.melvolio.namajtime"

@JvmName("isMuslimBanglaAppOf")
fun isMuslimBanglaApp(context: Context): Boolean = context.isMuslimBanglaApp()

fun isMuslimDawahApp(context: Context): Boolean = context.packageName == "com.melvolio.quran"
