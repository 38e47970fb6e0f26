/*
 * Callback with a single hook that runs after some work completes.
 */
package com.dorrovia.utils.listeners

interface CompleteListener {

    fun afterComplete()
}
