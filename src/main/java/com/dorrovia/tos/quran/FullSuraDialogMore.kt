/*
 * Builds and shows a bottom-sheet action menu for one sura over the verses screen, styled from the
 * colors in a ColorModel. initSettingsDialog creates a SettingsDialogFragment and adds it through
 * the activity's fragment manager. The framework then calls getTheme, onCreateDialog and
 * onCreateView, and after that onStart, which dims the screen and opens the sheet fully expanded.
 * Nearly every menu row dismisses the sheet and then calls a method on the VersesListActivity
 * host. Toggle rows first save a boolean preference through Utils.putBoolean and refresh the
 * activity's adapter. The host activity, the view binding and bottomSheetView are shared fragment
 * state, and binding is only usable once onCreateView has run.
 */
package com.dorrovia.tos.quran

import android.app.Activity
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.ImageViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorrovia.tos.quran.file_folder.FolderActivity
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.helpers.WordWordQuranDownload
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranLayoutSuraMoreBinding
import android.content.DialogInterface

/**
 * Stateless launcher: each call to initSettingsDialog builds a new fragment, so nothing carries
 * over between openings except the saved preferences.
 */
class FullSuraDialogMore {
    /**
     * Opens a new sheet for suraId. The id is only read when the "downloaded" row passes it on to
     * FolderActivity.
     */
    fun initSettingsDialog(activity: AppCompatActivity,colorUtils: ColorUtils,colorModel: ColorModel,drawableUtils: DrawableUtils,suraId: Int){
        // The colors, drawables and sura id go straight into the fragment's constructor rather
        // than into an arguments Bundle, so the fragment holds them only for as long as this
        // instance lives.
        val fragment = SettingsDialogFragment(activity,colorUtils, colorModel, drawableUtils, suraId)
        // Lets the back key or a tap outside the sheet cancel it, which runs onCancel and then
        // onDismiss.
        fragment.isCancelable=true
        // fragment.tag is still null at this point, because a fragment has no tag until it is
        // added, so the sheet is shown without a tag.
        fragment.show(activity.supportFragmentManager, fragment.tag)
    }
    /**
     * Bottom sheet whose content depends on the host: menu rows are filled in and wired only when
     * the host is a VersesListActivity. It keeps its own copy of the host in hostActivity instead
     * of reading the fragment's attached activity.
     */
    class SettingsDialogFragment(activity: Activity,
                                 private val colorUtils: ColorUtils,
                                 private val colorModel: ColorModel,
                                 private val drawableUtils: DrawableUtils,
                                 private val suraId: Int
                                 ) : BottomSheetDialogFragment() {

        /**
         * Holds the inflated root from onCreateView until cancel or dismiss clears it. onStart
         * skips the expand step while it is null.
         */
        var bottomSheetView: View? = null
        /**
         * Every preference write, toast and Intent in this class uses this activity. setActivity
         * can point it at another host after construction.
         */
        private var hostActivity: Activity = activity

        fun getHostActivity(): Activity = hostActivity

        fun setActivity(activity: Activity) {
            hostActivity = activity
        }

        /**
         * Starts from the standard bottom-sheet dialog and only adds the navigation-bar coloring
         * on API 27 (O_MR1) and above. Older devices keep the default window background.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setWhiteNavigationBar(dialog)
            }
            return dialog
        }
        /**
         * Picks the dialog theme from the background color: when ColorUtils.willBeLight reports
         * that the background is light, the default bottom-sheet theme is used. Otherwise
         * R.style.Theme_NoWiredStrapInNavigationBar is returned.
         */
        override fun getTheme(): Int {
                val backgroundColorInt = colorModel.backgroundColorInt
                val willBeLight = colorUtils.willBeLight(backgroundColorInt)
                return if (willBeLight) {
                    super.getTheme()
                } else {
                    R.style.Theme_NoWiredStrapInNavigationBar
                }

        }
        /**
         * Replaces the window background with a two-layer drawable. Layer 0 is a GradientDrawable
         * with no color set, so it paints nothing. Layer 1 is a rectangle in the theme background
         * color. For example, with heightPixels = 2000, layer 1 begins at y = 2000. Does nothing
         * if the dialog has no window yet.
         */
        private fun setWhiteNavigationBar(dialog: Dialog) {
            val window = dialog.window
            if (window != null) {
                val metrics = DisplayMetrics()
                // defaultDisplay and getMetrics are deprecated on newer API levels but still fill
                // metrics here. The height read here sets where the colored layer starts.
                window.windowManager.defaultDisplay.getMetrics(metrics)
                val dimDrawable = GradientDrawable()

                val navigationBarDrawable = GradientDrawable()
                navigationBarDrawable.shape = GradientDrawable.RECTANGLE
                navigationBarDrawable.setColor(colorModel.backgroundColorInt)
                // Order matters: setLayerInsetTop below targets index 1, so the colored rectangle
                // must stay second in this array.
                val layers = arrayOf<Drawable>(dimDrawable,navigationBarDrawable)
                val windowBackground = LayerDrawable(layers)
                // Push the colored layer below the screen height so it only fills the navigation bar area
                windowBackground.setLayerInsetTop(
                    1,
                    metrics.heightPixels
                )
                window.setBackgroundDrawable(windowBackground)
            }
        }
        /**
         * Assigned at the start of onCreateView. setExpandCollapseImage and afterUnzip read it, so
         * calling either before the view exists throws UninitializedPropertyAccessException.
         */
        private lateinit var binding: QuranLayoutSuraMoreBinding
        /**
         * Inflates the menu layout without attaching it to container, since the dialog attaches it
         * itself. The root is returned whatever the host is.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            binding = QuranLayoutSuraMoreBinding.inflate(inflater,container,false)
            bottomSheetView = binding.root
                // For any other kind of host, the layout comes back with no text, colors or click
                // listeners set.
                if(hostActivity is VersesListActivity){
                    (hostActivity as VersesListActivity).apply {
                        // The activity has a binding of its own; this local keeps every binding
                        // below on the sheet's layout.
                        val binding = this@SettingsDialogFragment.binding
                        // Inside apply, unqualified calls such as getSurahName, dismiss,
                        // startActivity, resources and adapter resolve against the activity when
                        // it has the member, and otherwise against the fragment. dismiss therefore
                        // closes this sheet.
                        binding.tvSura.text=getSurahName()
                        val colorModel = this@SettingsDialogFragment.colorModel
                        val localizedString = Constants.localizedString
                        // The three section headers share a style: colorful title text on the
                        // selected-background color. The rows below use the bold title color
                        // instead.
                        binding.tvFeature.text = localizedString.feature
                        binding.tvFeature.setTextColor(colorModel.backgroundColorfulTitleColorInt)
                        binding.tvFeature.setBackgroundColor(colorModel.backgroundColorSelectedInt)

                        binding.tvView.text = localizedString.view
                        binding.tvView.setTextColor(colorModel.backgroundColorfulTitleColorInt)
                        binding.tvView.setBackgroundColor(colorModel.backgroundColorSelectedInt)

                        binding.tvSettings.text = localizedString.settings
                        binding.tvSettings.setTextColor(colorModel.backgroundColorfulTitleColorInt)
                        binding.tvSettings.setBackgroundColor(colorModel.backgroundColorSelectedInt)

                        val playVerses = Constants.localizedString.playWithTranslation
                        val tilawatMode = Constants.localizedString.tilawatMode
                        val changeQari = Constants.localizedString.changeReciter
                        val changeTranslation = Constants.localizedString.changeTranslator
                        val fontSize = Constants.localizedString.increaseDecreaseFont

                        val quranExpandCollapse = Constants.localizedString.screen_expand_collapse
                        val quranExpandCollapseMessage = Constants.localizedString.screen_expand_collapse_message

                        // The play-with-translation row appears only when translatedAudioBaseUrl
                        // is non-null, not blank and not the literal "404". For example, "404"
                        // hides the row, just as null or "" does.
                        binding.layoutPlayVerses.visibility =
                            if (!Constants.localizedString.translatedAudioBaseUrl.isNullOrBlank()&&Constants.localizedString.translatedAudioBaseUrl != "404") View.VISIBLE else View.GONE
                        binding.tvPlayVerses.text=playVerses
                        // Each action listener dismisses the sheet before calling into the
                        // activity, so any dialog or screen the activity opens is not stacked
                        // under this sheet.
                        binding.layoutPlayVerses.setOnClickListener {
                            dismiss()
                            playAudioWithTranslation()
                        }
                        binding.tvSearch.text=Constants.localizedString.search

                        binding.layoutSearch.setOnClickListener {
                            dismiss()
                            onSearchClicked()
                        }
                        binding.tvAutoScroll.text=Constants.localizedString.auto_scroll
                        binding.ivAutoScroll.setImageResource(R.drawable.ic_auto_scroll)
                        binding.layoutAutoScroll.setOnClickListener {
                            dismiss()
                            addAutoScroll()
                        }
                        binding.tvReadingMode.text=tilawatMode
                        binding.layoutReadingMode.setOnClickListener {
                            dismiss()
                            readingMode()

                        }
                        // Tajweed is offered only when KotlinUtils.isTajweedSupported() is true.
                        // The label names the action the tap will take, so while tajweed is shown
                        // the row reads "without tajweed" with the hide icon.
                        if (KotlinUtils.isTajweedSupported()){
                            binding.layoutTajweed.visibility=View.VISIBLE
                            if (KotlinUtils.willShowTajweed(hostActivity)){
                                binding.tvTajweed.text=Constants.localizedString.withoutTajweed
                                binding.ivTajweed.setImageResource(R.drawable.quran_ic_tajweed_hide)
                            } else {
                                binding.tvTajweed.text=Constants.localizedString.withTajweed
                                binding.ivTajweed.setImageResource(R.drawable.quran_ic_tajweed)
                            }
                            binding.layoutTajweed.setOnClickListener {
                                dismiss()
                                // Flips the stored flag from its current saved value, not from the
                                // label. For example, if willShowTajweed returns true, it writes
                                // false to "key_will_show_tajweed" and the label changes to
                                // withTajweed.
                                if (KotlinUtils.willShowTajweed(hostActivity)){
                                    Utils.putBoolean(hostActivity, "key_will_show_tajweed",false)
                                    binding.tvTajweed.text=Constants.localizedString.withTajweed
                                    binding.ivTajweed.setImageResource(R.drawable.quran_ic_tajweed)
                                } else {
                                    Utils.putBoolean(hostActivity, "key_will_show_tajweed",true)
                                    binding.tvTajweed.text=Constants.localizedString.withoutTajweed
                                    binding.ivTajweed.setImageResource(R.drawable.quran_ic_tajweed_hide)
                                }
                                // Rebinds every verse row so the new tajweed setting appears at
                                // once. The `!!` throws if the activity's adapter is null.
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            binding.layoutTajweed.visibility=View.GONE
                        }
                        // The transliteration toggle exists only when LANGUAGE_CODE is "bn". Its
                        // labels come from Android string resources rather than from
                        // Constants.localizedString.
                        if (Constants.LANGUAGE_CODE=="bn"){
                            binding.layoutTransliteration.visibility=View.VISIBLE
                            if (KotlinUtils.willShowTransliteration(hostActivity)){
                                binding.tvTransliteration.text=resources.getString(R.string.show_without_transliteration)
                                binding.ivTransliteration.setImageResource(R.drawable.ic_word_by_word_off)
                            } else {
                                binding.tvTransliteration.text=resources.getString(R.string.show_with_transliteration)
                                binding.ivTransliteration.setImageResource(R.drawable.ic_word_by_word)
                            }
                            binding.layoutTransliteration.setOnClickListener {
                                dismiss()
                                // Same flip pattern as tajweed, this time on the
                                // "will_show_transliteration" key, followed by a full adapter
                                // refresh.
                                if (KotlinUtils.willShowTransliteration(hostActivity)){
                                    Utils.putBoolean(hostActivity, "will_show_transliteration",false)
                                    binding.tvTransliteration.text=resources.getString(R.string.show_with_transliteration)
                                    binding.ivTransliteration.setImageResource(R.drawable.ic_word_by_word)
                                } else {
                                    Utils.putBoolean(hostActivity, "will_show_transliteration",true)
                                    binding.tvTransliteration.text=resources.getString(R.string.show_without_transliteration)
                                    binding.ivTransliteration.setImageResource(R.drawable.ic_word_by_word_off)
                                }
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            binding.layoutTransliteration.visibility=View.GONE
                        }
                        // The details toggle has the same "bn"-only rule and flip pattern, stored
                        // under "will_show_details".
                        if (Constants.LANGUAGE_CODE=="bn"){
                            binding.layoutDetails.visibility=View.VISIBLE
                            if (KotlinUtils.willShowDetails(hostActivity)){
                                binding.tvDetails.text=Constants.localizedString.withoutDetails
                                binding.ivDetails.setImageResource(R.drawable.quran_ic_details_off)
                            } else {
                                binding.tvDetails.text=Constants.localizedString.withDetails
                                binding.ivDetails.setImageResource(R.drawable.quran_ic_details)
                            }
                            binding.layoutDetails.setOnClickListener {
                                dismiss()
                                if (KotlinUtils.willShowDetails(hostActivity)){
                                    Utils.putBoolean(hostActivity, "will_show_details",false)
                                    binding.tvDetails.text=Constants.localizedString.withDetails
                                    binding.ivDetails.setImageResource(R.drawable.quran_ic_details)
                                } else {
                                    Utils.putBoolean(hostActivity, "will_show_details",true)
                                    binding.tvDetails.text=Constants.localizedString.withoutDetails
                                    binding.ivDetails.setImageResource(R.drawable.quran_ic_details_off)
                                }
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            binding.layoutDetails.visibility=View.GONE
                        }

                        binding.tvChangeQari.text=changeQari
                        binding.layoutChangeQari.setOnClickListener {
                            dismiss()
                            changeQariClicked()
                        }
                        binding.tvDownloaded.text=Constants.localizedString.downloaded

                        binding.layoutDownloaded.setOnClickListener {
                            dismiss()
                            // The sura id is sent as a String extra, not an Int. For example,
                            // suraId 36 is sent as "36" under "SURA_ID".
                            startActivity(Intent(hostActivity,FolderActivity::class.java).putExtra(
                                "SURA_ID","" + suraId))
                        }
                        binding.tvFontSize.text=fontSize
                        binding.layoutFontSize.setOnClickListener {
                            dismiss()
                            setFontSize()
                        }
                        binding.tvTranslator.text=changeTranslation
                        binding.layoutTranslator.setOnClickListener {
                            dismiss()
                            translatorChangeDialog()
                        }

                    // Starts from the activity's current answer to canExpandCollapse(). The
                    // listener captures this local and flips it on each tap, then applies the new
                    // value to the activity with setExpandCollapse and setBehaviour.
                    var canCollapseExpandQuran = canExpandCollapse()
                    setExpandCollapseImage(canCollapseExpandQuran)
                    binding.tvExpandCollapse.text = quranExpandCollapse
                    binding.layoutExpandCollapse.setOnClickListener {
                        canCollapseExpandQuran = !canCollapseExpandQuran
                        setExpandCollapse(canCollapseExpandQuran)
                        setExpandCollapseImage(canCollapseExpandQuran)
                        dismiss()
                        setBehaviour(canCollapseExpandQuran)
                        // The explanatory toast appears only when the mode has just been switched
                        // on. Switching it off shows nothing.
                        if(canCollapseExpandQuran){
                            com.dorrovia.tos.hafizi_quran.utils.Utils().showToast(hostActivity,quranExpandCollapseMessage)
                        }
                    }
                        // Applies theme colors after all rows are set up: the sura title uses the
                        // plain title color, every row label uses the bold title color, and the
                        // icons below are tinted with the colorful title color.
                        val backgroundColor=colorModel.backgroundColorInt
                        val backgroundTitleColorInt=colorModel.backgroundTitleColorInt
                        val backgroundTitleColorBoldInt=colorModel.backgroundTitleColorBoldInt
                        val backgroundColorfulTitleColorInt=colorModel.backgroundColorfulTitleColorInt
                        binding.parentLayout.setBackgroundColor(backgroundColor)
                        binding.tvSura.setTextColor(backgroundTitleColorInt)
                        binding.tvPlayVerses.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvReadingMode.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvTajweed.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvTransliteration.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvDetails.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvChangeQari.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvDownloaded.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvTranslator.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvExpandCollapse.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvFontSize.setTextColor(backgroundTitleColorBoldInt)
                        // The word-by-word label and icon are colored here, but no click listener
                        // for that row is set anywhere in onCreateView.
                        binding.tvWordByWord.setTextColor(backgroundTitleColorBoldInt)


                        binding.tvSearch.setTextColor(backgroundTitleColorBoldInt)
                        binding.tvAutoScroll.setTextColor(backgroundTitleColorBoldInt)

                        // ImageViewCompat applies the tint consistently across API levels. Icons
                        // whose drawables were swapped earlier, such as tajweed and
                        // expand/collapse, keep this tint because tint is a property of the view.
                        ImageViewCompat.setImageTintList(binding.ivPlayVerses, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivReadingMode, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivTajweed, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivTransliteration, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivDetails, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivChangeQari, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivDownloaded, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivTranslator, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivFontSize, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivWordByWord, ColorStateList.valueOf(backgroundColorfulTitleColorInt))

                        ImageViewCompat.setImageTintList(binding.ivSearch, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivAutoScroll, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                        ImageViewCompat.setImageTintList(binding.ivExpandCollapse, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
                    }

                }

            return bottomSheetView
        }

        /**
         * true shows ic_screen_expand and false shows ic_screen_collapse, so the icon follows the
         * flag that the expand/collapse listener tracks.
         */
        private fun setExpandCollapseImage(canCollapseExpandQuran: Boolean) {
            binding.ivExpandCollapse.setImageResource(if (canCollapseExpandQuran) R.drawable.ic_screen_expand else R.drawable.ic_screen_collapse)
        }

        /**
         * Runs each time the dialog becomes visible. It sets a 0.3 dim behind the sheet, where 0
         * is no dim and 1 is fully dark.
         */
        override fun onStart() {
            super.onStart()
            val window = dialog?.window
            if (window != null) {
                val windowParams = window.attributes
                windowParams.dimAmount = 0.3f
                windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                window.attributes = windowParams
            }
            // BottomSheetBehavior is attached to the container that holds the inflated root, so it
            // is looked up on the parent. Setting STATE_EXPANDED opens the sheet at full height
            // instead of at its peek height.
            bottomSheetView?.let {
                val parent = it.parent as View
                val bottomSheetBehaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
                 bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Clears the shared view reference so that a later onStart does not try to expand a
         * discarded view.
         */
        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            bottomSheetView = null
        }

        /**
         * Runs on every close, including after cancel, so bottomSheetView is null once the sheet
         * is gone either way.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            bottomSheetView = null
        }

        /**
         * Checks connectivity first. If the network is available, WordWordQuranDownload runs with
         * its own dialog and calls afterUnzip when done. Otherwise a long toast shows
         * checkInternet and nothing is downloaded.
         */
        private fun downloadWordWordQuranDataBase() {
            if (NetworkUtilsKotlin.isNetworkAvailable(hostActivity)) {
                WordWordQuranDownload(hostActivity) { afterUnzip() }.downloadWordWordQuranWithDialog()
            } else {
                com.dorrovia.utils.Utils.showToast(hostActivity, Constants.localizedString.checkInternet, Toast.LENGTH_LONG)
            }
        }

        /**
         * Switches the word-by-word row to its "with word-by-word" label and icon, then forwards
         * to the host's afterUnzip. The host must be a VersesListActivity for the cast to succeed,
         * and binding must already be assigned.
         */
        private fun afterUnzip() {
            binding.tvWordByWord.text=Constants.localizedString.withWordByWordQuran
            binding.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
            (hostActivity as VersesListActivity).afterUnzip()
        }


    }
}
