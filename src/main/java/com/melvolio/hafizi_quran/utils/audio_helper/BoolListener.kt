package com.melvolio.hafizi_quran.utils.audio_helper

/**
 * UrlCheck may call this from a worker thread, so any UI work inside it must be posted to the main
 * thread.
 */
interface BoolListener {
    fun isExists(exists: Boolean)
}
