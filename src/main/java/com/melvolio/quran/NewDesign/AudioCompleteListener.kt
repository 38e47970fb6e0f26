/*
 * Adapts an optional MyMediaController completion callback to the media player's
 * OnCompleteListener, so each completion calls complete() when a callback was given.
 */
package com.melvolio.quran.NewDesign

import com.melvolio.core_module.media_player.OnCompleteListener
import com.dorrovia.tos.quran.MyMediaController

class AudioCompleteListener(private val onCompletionListener: MyMediaController.onCompleteListener?) : OnCompleteListener {
    override fun onComplete() {
        if (onCompletionListener != null) {
            onCompletionListener.complete()
        }
    }
}
