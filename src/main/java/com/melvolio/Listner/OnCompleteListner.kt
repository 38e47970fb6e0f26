/*
 * Single no-argument callback invoked to signal that work has completed.
 */
package com.melvolio.Listner

interface OnCompleteListner {
    fun complete()
}
