/*
 * Shows a two-button dialog themed from the current colour model, with an optional "do not show
 * again" row. willVisibleDontShowView and isCancellable only set fields, so they must be called
 * before loadDialog, which reads those fields once. A ticked box is saved as false under the key
 * when the dialog is dismissed. Once false is stored, later calls to loadDialog with that key
 * return without showing anything.
 */
package com.dorrovia.utils.alertdialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.DialogYesNoBinding

/**
 * An OK / Cancel dialog. With willVisibleDontShowView it also offers "do not show again": once
 * that box is ticked, the dialog is not shown again for the same key.
 */
class OkCancelDontShowAgainDialogClass(
    private val activity: Activity?,
    private val title: String?,
    private val message: String?,
    private val cancelText: String?,
    private val okText: String?
) {
    private var dontShowKey: String? = null
    private var isDue = true
    private var cancellable = false

    /**
     * Offers "do not show again", kept under key; isDue false skips this showing.
     */
    fun willVisibleDontShowView(key: String, isDue: Boolean) {
        dontShowKey = key
        this.isDue = isDue
    }

    fun isCancellable(cancellable: Boolean) {
        this.cancellable = cancellable
    }

    /**
     * Shows the dialog (unless skipped as above); okListener runs when OK is pressed.
     */
    fun loadDialog(okListener: () -> Unit) {
        val activity = activity ?: return
        if (!com.dorrovia.tos.quran.necessary.Utils.isActivityActive(activity)) return
        val key = dontShowKey
        // The dialog is skipped when a key is set and either this showing is not due or the stored
        // flag is false. The flag defaults to true, so a key that was never saved still shows the
        // dialog. Without a key, isDue is ignored.
        if (key != null && (!isDue || !Utils.getBoolean(activity, key, true))) return

        val binding = DialogYesNoBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(cancellable)

        // When no colour model is returned, the layout keeps its own colours.
        ColorUtils().initColorModel(activity)?.let { colorModel ->
            binding.root.setBackgroundColor(colorModel.backgroundColorInt)
            for (textView in listOf(binding.tvTitle, binding.tvMessage, binding.tvChecked, binding.tvCancel, binding.tvOk))
                textView.setTextColor(colorModel.backgroundTitleColorInt)
        }
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.tvCancel.text = cancelText
        binding.tvOk.text = okText
        binding.tvChangeLanguage.visibility = View.GONE
        binding.layoutDontShowView.visibility = if (key != null) View.VISIBLE else View.GONE
        binding.tvChecked.text = localizedString.doNotShowAgain
        // Tapping the label toggles the box, just as tapping the box does.
        binding.tvChecked.setOnClickListener { binding.cbChecked.toggle() }

        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        binding.tvOk.setOnClickListener {
            dialog.dismiss()
            okListener()
        }
        // The flag is saved on any dismissal, so OK, Cancel and, when cancellable, a back press
        // all keep a ticked box.
        dialog.setOnDismissListener {
            if (key != null && binding.cbChecked.isChecked) Utils.putBoolean(activity, key, false)
        }
        dialog.window?.attributes = Utils.getLayoutParams(dialog)
        dialog.show()
    }
}
