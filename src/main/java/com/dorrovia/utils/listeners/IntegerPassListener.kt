/*
 * Callback that receives a single Int value from its caller.
 */
package com.dorrovia.utils.listeners

interface IntegerPassListener {
    fun getInt(value: Int)
}
