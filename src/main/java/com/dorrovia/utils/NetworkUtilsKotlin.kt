package com.dorrovia.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtilsKotlin {

    /**
     * True when there is an active network and it is connected.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }
}
