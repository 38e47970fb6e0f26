/*
 * Offers and runs the download of the word by word database into TRANSLATION_DB_FOLDER.
 * downloadWordWordQuranWithDialog returns early when words.db is already there; otherwise it makes
 * sure the folder exists and shows a confirm dialog, and only its OK action calls
 * downloadWordWordQuran. That method hands a zip download named "words" to ZipDownloaderCallbacks.
 * clickListener.click() runs when the download completes or the data is reported as existing.
 */
package com.dorrovia.utils.helpers

import android.app.Activity
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.alertdialog.OkCancelDontShowAgainDialogClass
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.ZipDownloaderCallbacks
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.settings.willShowWordWordQuranDialog
import com.melvolio.core_module.localization.Constants.localizedString
import java.io.File

class WordWordQuranDownload(
    private val activity: Activity,
    private val clickListener: MyClickListener
) {

    fun downloadWordWordQuranWithDialog(isFromAutoPrompt: Boolean = false) {

        val dbFileName = "words.db"

        // An existing words.db means there is nothing to do: no dialog is shown and the listener
        // is not called.
        if (File(Constants.TRANSLATION_DB_FOLDER, dbFileName).exists()) return

        val destFolder = File(Constants.TRANSLATION_DB_FOLDER)

        if (!destFolder.exists()) destFolder.mkdirs()

        val ocdsadc = OkCancelDontShowAgainDialogClass(
            activity,
            localizedString.downloadWordByWordQuranTitle,
            localizedString.download_message,
            localizedString.cancel,
            localizedString.download
        )

        // Only the automatic prompt shows the don't-show-again option, stored under
        // "will_show_auto_word_dialog" and preset from willShowWordWordQuranDialog.
        if (isFromAutoPrompt) {
            ocdsadc.willVisibleDontShowView(
                "will_show_auto_word_dialog",
                willShowWordWordQuranDialog(activity)
            )
        }

        ocdsadc.loadDialog {
            // ok clicked
            downloadWordWordQuran()
        }
    }

    private fun downloadWordWordQuran() {
        ZipDownloaderCallbacks(
            activity,
            Constants.TRANSLATION_DB_FOLDER,
            "words",
            Constants.QURAN_TRANSLATION_URL,
            "QuranWord",
            object : Callback {
                // Cancelling and progress updates are ignored, so the listener hears only about an
                // existing or completed download.
                override fun onProcessCancelled() {

                }

                override fun onExists() {
                    clickListener.click()
                }

                override fun onProgressUpdate(progressPercentage: Int) {

                }

                override fun onProcessComplete() {
                    clickListener.click()
                }

            }
        ).downloadData()
    }
}
