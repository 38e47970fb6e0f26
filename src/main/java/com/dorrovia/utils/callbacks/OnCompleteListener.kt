package com.dorrovia.utils.callbacks

/**
 * Told once when a piece of work, such as playing a file, has finished.
 */
interface OnCompleteListener {
    fun onComplete()
}
