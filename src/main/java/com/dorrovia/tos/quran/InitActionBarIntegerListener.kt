/*
 * Listener that jumps the verse list, without animation, to each position it receives.
 */
package com.dorrovia.tos.quran

import com.dorrovia.utils.listeners.IntegerPassListener

internal class InitActionBarIntegerListener(
    private val activity: VersesListActivity
) : IntegerPassListener {
    override fun getInt(i: Int) {
        activity.rvSuraLayoutManager().scrollToPosition(i)
    }
}
