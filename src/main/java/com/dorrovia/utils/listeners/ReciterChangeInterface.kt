/*
 * Callback with a single hook that runs when its data has changed.
 */
package com.dorrovia.utils.listeners

interface ReciterChangeInterface {
    fun onDataChanged()
}
