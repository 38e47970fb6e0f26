/*
 * Callback that receives an android Location once one is ready.
 */
package com.dorrovia.utils.listeners

import android.location.Location

interface LocationListener {
    fun onLocationReady(location: Location)
}
