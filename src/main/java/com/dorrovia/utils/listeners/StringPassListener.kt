/*
 * Callback that passes a String; the default body ignores it, so overriding is optional.
 */
package com.dorrovia.utils.listeners

interface StringPassListener {
    fun getString(data: String) {}
}
