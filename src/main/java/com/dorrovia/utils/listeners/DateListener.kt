/*
 * Callback that receives a java.util.Date from its caller.
 */
package com.dorrovia.utils.listeners

import java.util.Date

interface DateListener {

    fun getDate(date: Date)
}
