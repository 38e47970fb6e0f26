/*
 * Pairs a mutable reciter string with a checked flag that starts false.
 */
package com.melvolio.DataClass

class ReciterConfirmationItem(var reciter: String) {
    var isChecked: Boolean = false
}
