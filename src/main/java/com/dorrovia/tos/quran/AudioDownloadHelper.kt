/*
 * Drives the audio download indicator in the Quran bottom bar through extension functions on its
 * binding, callable only inside the scope of an AudioDownloadHelper. initDownloadHelper swaps the
 * play item for a themed progress layout with an indeterminate spinner, updatingProgress switches
 * to the determinate ring with a number, and completion, error or a tap all restore the play item
 * through progressEnd. Colors are applied only in initDownloadHelper, so it must run before any
 * progress update.
 */
package com.dorrovia.tos.quran

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.View
import com.dorrovia.utils.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.databinding.QuranLayoutBottomBarBinding

class AudioDownloadHelper(private val colorModel:ColorModel){
    /**
     * A tap resets the UI before calling the cancel callback, so the play item is back before any
     * cancel work runs.
     */
    fun QuranLayoutBottomBarBinding.initDownloadHelper(cancelDownloadCallback:()->Unit) {
        progressLayout.visibility = View.VISIBLE
        layoutPlay.visibility = View.GONE
        progressLayout.setOnClickListener {
            progressEnd()
            cancelDownloadCallback()
        }

        tvProgress.text = Utils.getLocalizedNumber(0)
        tvProgress.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        circularProgressBar1.indeterminateDrawable.colorFilter =
            PorterDuffColorFilter(
                colorModel.backgroundColorfulTitleColorInt,
                PorterDuff.Mode.MULTIPLY
            )

        // The cast needs the ring's progress drawable to be a LayerDrawable with at least two
        // layers: layer 0 is tinted as the track and layer 1 as the filled arc.
        val drawable = circularProgressBar2.progressDrawable as LayerDrawable
        val background = drawable.getDrawable(0)
        val progress = drawable.getDrawable(1)
        background.colorFilter = PorterDuffColorFilter(
                colorModel.backgroundColorSelectedInt,
            PorterDuff.Mode.SRC_IN
        )
        progress.colorFilter = PorterDuffColorFilter(
            colorModel.backgroundColorfulTitleColorInt,
            PorterDuff.Mode.SRC_IN
        )
        // Starts indeterminate; the first updatingProgress call hides the spinner and shows the
        // determinate ring.
        circularProgressBar1.visibility = View.VISIBLE
        circularProgressBar2.visibility = View.GONE
        circularProgressBar2.progress = 0
    }
    /**
     * ProgressBar clamps the value to its range, but the label shows the raw number, so 120 would
     * fill the ring yet read 120.
     */
    fun QuranLayoutBottomBarBinding.updatingProgress(progress:Int){
        circularProgressBar1.visibility = View.GONE
        circularProgressBar2.visibility = View.VISIBLE
        circularProgressBar2.progress = progress
        tvProgress.text = Utils.getLocalizedNumber(progress)
    }
    fun QuranLayoutBottomBarBinding.onDownloadError(){
        progressEnd()
    }
    fun QuranLayoutBottomBarBinding.afterCompleteDownload(){
        progressEnd()
    }
    /**
     * Resetting the ring to 0 means the next download does not start from the old value.
     */
    fun QuranLayoutBottomBarBinding.progressEnd() {
        circularProgressBar2.progress = 0
        progressLayout.visibility = View.GONE
        layoutPlay.visibility = View.VISIBLE
    }
}
