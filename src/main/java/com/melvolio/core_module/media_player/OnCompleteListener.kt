package com.melvolio.core_module.media_player

/**
 * Told once when the media being played reaches its end.
 */
interface OnCompleteListener {
    fun onComplete()
}
