package com.dorrovia.utils.downloader.downloader_callbacks

/**
 * Outcome of a download made through the downloader callbacks classes. onExists replaces the whole
 * download when its file is already there; a cancel by the user and a failed download both end in
 * onProcessCancelled.
 */
interface Callback {
    fun onProcessComplete()

    fun onProgressUpdate(progress: Int)

    fun onProcessCancelled()

    fun onExists()
}
