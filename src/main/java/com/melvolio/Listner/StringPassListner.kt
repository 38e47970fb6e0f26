/*
 * Single callback that hands a String to its receiver.
 */
package com.melvolio.Listner

interface StringPassListner {
    fun getString(msg:String)
}
