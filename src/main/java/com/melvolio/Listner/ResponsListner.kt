/*
 * Result callback delivering either an error message or a Date value.
 */
package com.melvolio.Listner

import com.melvolio.DataClass.Date

interface ResponsListner {
    fun error(msg : String)
    fun success(date: Date)
}
