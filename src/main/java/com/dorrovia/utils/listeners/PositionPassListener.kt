/*
 * Callback that passes an Int position; the default body does nothing.
 */
package com.dorrovia.utils.listeners

interface PositionPassListener {
    fun getPosition(data: Int) {}
}
