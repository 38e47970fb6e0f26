package com.melvolio.quran.NewDesign

import com.velsarix.OnCompleteListener
import com.melvolio.quran.MediaPlayer.MyMediaController

/**
 * A null listener turns completion into a no-op.
 */
class AudioCompleteListener(private val onCompletionListener: MyMediaController.onCompleteListner?) : OnCompleteListener {
    override fun onComplete() {
        if (onCompletionListener != null) {
            onCompletionListener.onComplete()
        }
    }
}
