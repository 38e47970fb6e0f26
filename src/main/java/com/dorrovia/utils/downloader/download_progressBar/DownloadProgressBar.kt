package com.dorrovia.utils.downloader.download_progressBar

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import com.melvolio.quranproject.R

/**
 * Download progress dialog: a "connecting" row until the caller switches to the downloading row,
 * a 0..100 bar and a size text. It cannot be dismissed by back or outside taps; the close button
 * dismisses it and then tells the close listener.
 */
class DownloadProgressBar private constructor(context: Context, closeListener: (() -> Unit)?) {
    private val dialog = Dialog(context)
    private val view: View = LayoutInflater.from(context).inflate(R.layout.download_progress_bar, null)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        view.findViewById<View>(R.id.download_close).setOnClickListener {
            dismiss()
            closeListener?.invoke()
        }
    }

    fun show() = dialog.show()

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun updateProgress(progress: Int) {
        view.findViewById<ProgressBar>(R.id.download_progress).progress = progress
    }

    fun setLayoutConnectingVisibility(visibility: Int) {
        view.findViewById<View>(R.id.layout_connecting).visibility = visibility
    }

    fun setLayoutDownloadingVisibility(visibility: Int) {
        view.findViewById<View>(R.id.layout_downloading).visibility = visibility
    }

    fun setOutOfMbText(text: String) {
        view.findViewById<TextView>(R.id.download_out_of_mb).text = text
    }

    class Builder(private val context: Context) {
        private var closeListener: (() -> Unit)? = null

        fun setCloseListener(listener: () -> Unit): Builder {
            closeListener = listener
            return this
        }

        fun build() = DownloadProgressBar(context, closeListener)
    }
}
