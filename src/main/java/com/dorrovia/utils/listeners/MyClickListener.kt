package com.dorrovia.utils.listeners

/**
 * A listener interface for handling click events.
 */
fun interface MyClickListener {
    /**
     * Carries no position or view; use it where the source is implied.
     */
    fun click()
}
