package com.dorrovia.utils.counter

import android.content.Context
import com.dorrovia.utils.Keys
import com.dorrovia.utils.Utils

/**
 * Counts the user's completed actions under Keys.KEY_ACTION_COUNTER.
 */
class CounterAction(private val context: Context) {

    /**
     * A recitation was fetched; counted when isCompleted is true.
     */
    fun reciter(isCompleted: Boolean) {
        if (isCompleted) increase()
    }

    private fun increase() {
        Utils.putInt(context, Keys.KEY_ACTION_COUNTER, Utils.getInt(context, Keys.KEY_ACTION_COUNTER) + 1)
    }
}
