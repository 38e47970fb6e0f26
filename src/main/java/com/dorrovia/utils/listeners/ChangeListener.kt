/*
 * Callback with a single hook that runs after something has changed.
 */
package com.dorrovia.utils.listeners

interface ChangeListener {

    fun afterChanged()
}
