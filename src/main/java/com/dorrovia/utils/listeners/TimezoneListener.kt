package com.dorrovia.utils.listeners

/**
 * Callback that reports either a resolved time-zone name or a failure.
 */
interface TimezoneListener {
    fun onTimeZoneReady(timezoneName: String)
    fun onTimeZoneFailed()
}
