/*
 * Builds a plain dialog in the constructor from DialogYesNoLayoutBinding, with the given texts and
 * theme colours. It is not shown here, so the caller shows dialog.
 */
package com.dorrovia.tos.hafizi_quran.ui.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.databinding.DialogYesNoLayoutBinding

/**
 * A title, a message and two buttons side by side. The cancel button only closes the dialog; the
 * ok button closes it and runs onOk.
 */
class YesNoDialogHorizontal(
    context: Context,
    title: String,
    message: String,
    cancelText: String,
    okText: String,
    private val onOk: () -> Unit
) {
    val dialog = Dialog(context)

    init {
        val binding = DialogYesNoLayoutBinding.inflate(LayoutInflater.from(context))
        // The title bar must be removed before setContentView, because window features cannot be
        // requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        // A transparent window background leaves only the layout's own background visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.titleId.text = title
        binding.textId.text = message
        binding.cancelButton.text = cancelText
        binding.okButton.text = okText
        binding.cancelButton.setOnClickListener { dialog.dismiss() }
        binding.okButton.setOnClickListener {
            // The dialog closes before onOk runs.
            dialog.dismiss()
            onOk()
        }
        // Colours apply only when a colour model is returned; otherwise the layout's own colours
        // stay.
        ColorUtils().initColorModel(context)?.let {
            binding.rootLayout.setBackgroundColor(it.backgroundColorInt)
            binding.titleId.setTextColor(it.backgroundTitleColorBoldInt)
            binding.textId.setTextColor(it.backgroundTitleColorInt)
            binding.cancelButton.setTextColor(it.backgroundTitleColorLightInt)
            binding.okButton.setTextColor(it.accentColorInt)
        }
    }
}
