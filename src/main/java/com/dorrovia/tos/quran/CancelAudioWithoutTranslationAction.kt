/*
 * Function object that cancels the activity's audio-without-translation downloader when invoked.
 */
package com.dorrovia.tos.quran

internal class CancelAudioWithoutTranslationAction(
    private val activity: VersesListActivity
) : () -> Unit {
    override fun invoke() {
        activity.cancelAudioWithoutTranslationDownloader()
    }
}
