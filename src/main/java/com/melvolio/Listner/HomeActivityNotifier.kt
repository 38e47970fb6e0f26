/*
 * Callbacks that push prayer names and times, city, Arabic and localized dates, a font, error text
 * and an amal title, text and on/off flag to a receiver.
 */
package com.melvolio.Listner

import android.graphics.Typeface

interface HomeActivityNotifier {
    fun setNextPrayerTime(value: String?)
    fun setCurrentPrayerName(value: String?)
    fun setCurrentPrayerTime(value: String?)
    fun setCity(value: String?)
    fun setArabicdate(value: String?)
    fun setLocalizedate(value: String?)
    fun setFont(font: Typeface?)
    fun error(e: String?)

    fun setTodayAmalTitle(title: String?)
    fun setTodayAmalText(content: String?)
    fun allowTodayAmal(value: Boolean)
}
