/*
 * Shows a short toast on the given activity and holds no state.
 */
package com.dorrovia.tos.hafizi_quran.utils

import android.app.Activity
import android.widget.Toast

class Utils {

    fun showToast(activity: Activity, message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
