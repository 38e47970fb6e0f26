/*
 * Single callback signalling a location change, with no data passed.
 */
package com.melvolio.Listner

interface LocationChangeListner {
    fun changeLocation()
}
