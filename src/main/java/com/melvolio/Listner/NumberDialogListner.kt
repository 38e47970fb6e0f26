/*
 * Callback receiving a verse range with bismillah and repeat flags, or a message.
 */
package com.melvolio.Listner

interface NumberDialogListner {
    fun values(fromVerse: Int, toVerse: Int, enableBismillah: Boolean, repet: Boolean)
    fun message(message: String)
}
