package com.dorrovia.utils.callbacks

/**
 * Told once when a player has finished the file it was given.
 */
interface OnCompleteListener {
    fun onComplete()
}
