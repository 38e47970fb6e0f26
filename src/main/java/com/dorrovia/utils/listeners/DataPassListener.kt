/*
 * Generic callback that passes one value; the default body ignores it, so overriding is optional.
 */
package com.dorrovia.utils.listeners

interface DataPassListener<T> {
    fun data(data: T) {}
}
