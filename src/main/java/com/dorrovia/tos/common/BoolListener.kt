/*
 * Callback interface that hands back a single boolean result.
 */
package com.dorrovia.tos.common

interface BoolListener {
    fun isExists(exists: Boolean)
}
