/*
 * Shows a bottom sheet with the details of one verse word: its Arabic text with tajweed styling,
 * transliteration, localized and English meaning, all colored from the supplied color model.
 * VersesWordDialog keeps at most one WordDialogFragment; each call to initSingleWordDetailsDialog
 * dismisses a still-visible earlier sheet, inflates a fresh binding and shows a new fragment built
 * on it. The fragment fills that binding in onCreateView, then in onStart dims the window behind
 * and expands the sheet through BottomSheetBehavior. bottomSheetView is shared between
 * onCreateView and onStart and is cleared again on cancel or dismiss.
 */
package com.dorrovia.utils.helpers

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.ImageViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ItemWordDetailsBinding
import android.content.DialogInterface

class VersesWordDialog(private val singleWordParams: SingleWordParams) {

    private var wordDialogFragment: WordDialogFragment? = null
    /**
     * Only valid after the first initSingleWordDetailsDialog call; each call replaces it, so every
     * fragment gets its own freshly inflated view tree.
     */
    private lateinit var binding: ItemWordDetailsBinding

    fun initSingleWordDetailsDialog() {

        // Dismiss the previous instance of the fragment dialog if it is showing.
        if (wordDialogFragment != null && isShowing()) {
            wordDialogFragment?.dismiss()
        }

        // Inflated with the activity's inflater before the fragment exists; the fragment only
        // returns binding.root from onCreateView and never inflates itself.
        binding = ItemWordDetailsBinding.inflate(singleWordParams.activity.layoutInflater)

        wordDialogFragment = WordDialogFragment(singleWordParams, binding)

        wordDialogFragment?.let {
            it.isCancelable = true
            // A fragment not yet added has a null tag, so it is shown untagged through the
            // activity's supportFragmentManager.
            it.show(it.singleWordParams.activity.supportFragmentManager, it.tag)
        }
    }

    // This method can be used to check if the fragment is showing on the screen.
    private fun isShowing(): Boolean {
        // True only when the fragment has a dialog, that dialog is showing, and the fragment is
        // not being removed; a fragment without a dialog counts as not showing.
        return if (wordDialogFragment?.dialog != null) {
            wordDialogFragment?.dialog?.isShowing!! && !wordDialogFragment!!.isRemoving

        } else false
    }

    class WordDialogFragment(
        var singleWordParams: SingleWordParams,
        private val binding: ItemWordDetailsBinding
    ) : BottomSheetDialogFragment() {
        var bottomSheetView: View? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // The window background is only changed on API 27 (O_MR1) and later; older versions
            // keep the default dialog window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog)
            }
            return dialog
        }

        override fun getTheme(): Int {
            val backgroundColor = singleWordParams.colorModel.backgroundColorInt
            // A background that colorUtils judges light keeps the default bottom sheet theme,
            // while a dark one switches to R.style.Theme_NoWiredStrapInNavigationBar.
            return if (singleWordParams.colorUtils.willBeLight(backgroundColor)) {
                super.getTheme()
            } else {
                R.style.Theme_NoWiredStrapInNavigationBar
            }
        }

        private fun setWhiteNavigationBar(dialog: Dialog) {
            val bk = singleWordParams.colorModel.backgroundColorInt
            dialog.window?.let { window ->
                val dm = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(dm)
                val emptyDrawable = GradientDrawable()
                val backgroundDrawable = GradientDrawable()
                backgroundDrawable.shape = GradientDrawable.RECTANGLE
                backgroundDrawable.setColor(bk)
                val layers = arrayOf<Drawable>(emptyDrawable, backgroundDrawable)
                val windowBackground = LayerDrawable(layers)
                // The colored layer is inset from the top by the full display height, so on a 2400
                // px tall display it starts at y = 2400; above that only the empty first layer is
                // drawn, and the color appears only beyond the display height.
                windowBackground.setLayerInsetTop(1, dm.heightPixels)
                window.setBackgroundDrawable(windowBackground)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            bottomSheetView = binding.root

            val colorModel = singleWordParams.colorModel
            // True only for the code "bn"; it picks the escaped labels below over the English
            // ones.
            val bn = Constants.LANGUAGE_CODE.equals("bn")
            // A null or blank localized meaning counts as absent and hides that line.
            val showMeaningLocalized = singleWordParams.verseWord.wordLocalized?.isNotBlank() ?: false
            with(binding) {
                // Set Background Color
                layoutMain.setBackgroundColor(colorModel.backgroundColorInt)
                // Set Title
                tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
                tvTitle.text = singleWordParams.suraTitle
                // Set Arabic Word
                tvAr.typeface = singleWordParams.arabicFont
                tvAr.setTextColor(colorModel.backgroundTitleColorInt)
                // The converted word is written back into the params, so the search text set in
                // the click listener below uses this converted form.
                singleWordParams.arabicWord =
                    KotlinUtils.replaceIndopakTextReverse(singleWordParams.arabicWord)

                // Only the displayed text gets the sijdah image; the stored arabicWord keeps the
                // plain text used for searching.
                val arabicWord = singleWordParams.mTrans.replaceSijdahWithImage(singleWordParams.arabicWord)

                TajweedUtils.setTajweedText(singleWordParams.activity, tvAr, arabicWord)
                tvAr.setOnClickListener {
                    // The word is handed over through the shared KEY_SEARCH field rather than an
                    // Intent extra, so it has to be set before the activity starts.
                    com.dorrovia.tos.common.Constants.KEY_SEARCH = singleWordParams.arabicWord
                    singleWordParams.activity.startActivity(Intent(singleWordParams.activity, SearchDetailsActivity::class.java))
                }
                // Set Transliteration
                val tLMeaning = (if (bn) "\u0989\u099a\u09cd\u099a\u09be\u09b0\u09a3" else "Transliteration") + ": " + singleWordParams.verseWord.transEn
                tvTransliteration.setTextColor(colorModel.backgroundTitleColorInt)
                tvTransliteration.text = tLMeaning
                // Set Meaning In Selected Locale
                if (showMeaningLocalized) {
                    tvMeaningLocalized.visibility = View.VISIBLE
                    tvMeaningLocalized.setTextColor(colorModel.backgroundTitleColorInt)
                    val meaningLocalized =
                        (if (bn) "\u09b6\u09ac\u09cd\u09a6\u09be\u09b0\u09cd\u09a5:" else "Meaning:") + " " + singleWordParams.verseWord.wordLocalized
                    tvMeaningLocalized.text = meaningLocalized
                } else {
                    tvMeaningLocalized.visibility = View.GONE
                }
                // Set English Meaning
                val english =
                    (if (showMeaningLocalized) "" else "Meaning: ") + singleWordParams.verseWord.wordEn
                tvMeaningEng.setTextColor(colorModel.backgroundTitleColorInt)
                tvMeaningEng.text = english
                // Set Close Image Icon
                ImageViewCompat.setImageTintList(
                    ivClose,
                    ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
                )
                ivClose.setOnClickListener {
                    dismiss()
                }
            }
            return bottomSheetView
        }

        override fun onStart() {
            super.onStart()
            dialog?.window?.let { window ->
                val attributes = window.attributes
                // Dims the content behind the sheet to 30 percent; the flag is needed for
                // dimAmount to take effect.
                attributes.dimAmount = 0.3f
                attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                window.attributes = attributes
            }
            bottomSheetView?.let {
                // The binding root sits inside the sheet container that carries the behavior; the
                // cast throws if the root has no parent yet.
                val parent = it.parent as View
                val behaviour = BottomSheetBehavior.from(parent)
                // Opens the sheet fully instead of stopping at its peek height.
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            // Cleared so a later onStart does not act on a view from a closed sheet.
            bottomSheetView = null
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            bottomSheetView = null
        }
    }
}
