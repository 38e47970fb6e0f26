/*
 * Declares hooks for each stage of an Activity's lifecycle, from create to destroy. Each hook
 * takes the activity and an optional extra Bundle that defaults to null.
 */
package com.dorrovia.utils.ads

import android.app.Activity
import android.os.Bundle

interface ActivityStateCallback {
    fun onCreateActivity(activity: Activity, extra: Bundle? = null)
    fun onStartActivity(activity: Activity, extra: Bundle? = null)
    fun onResumeActivity(activity: Activity, extra: Bundle? = null)
    fun onPauseActivity(activity: Activity, extra: Bundle? = null)
    fun onStopActivity(activity: Activity, extra: Bundle? = null)
    fun onDestroyActivity(activity: Activity, extra: Bundle? = null)
}
