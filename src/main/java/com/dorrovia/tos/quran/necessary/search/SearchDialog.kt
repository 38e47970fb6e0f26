/*
 * Builds and runs a search dialog with two modes: a free-text word search that hands the typed
 * text to a SearchPassListener, and a sura-and-verse picker that opens VersesListActivity. In sura
 * mode, each keystroke in the sura field filters the sura list loaded from HafiziQuranDbAccessor
 * into an auto-suggest spinner. Picking a sura locks that field, unlocks the verse field, and
 * limits verse input to that sura's verse count. The verse field feeds a second spinner the same
 * way. The file-level lists and strings hold the picker state that the text watchers, the spinner
 * selection listeners, the close icons and the final validation all read and write.
 */
package com.dorrovia.tos.quran.necessary.search

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import com.dorrovia.tos.quran.SuraHelper
import com.dorrovia.tos.quran.VersesListActivity
import com.dorrovia.tos.quran.databases.SuraModel2
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.tos.quran.necessary.multiple_translations.TranslatorsPassListener
import com.dorrovia.utils.InputFilterMinMax
import com.dorrovia.utils.Utils
import com.dorrovia.utils.hideKeyboard
import com.skydoves.powerspinner.PowerSpinnerView
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.LayoutDialogSearchBinding
import com.dorrovia.tos.quran.necessary.Utils as GeneralUtils

/** Sura Search Data start **/
private var suraList: ArrayList<SuraModel2> = arrayListOf()
/**
 * Like the other file-level values around it, this list is shared by every SearchDialog instance
 * and outlives a dismissed dialog. It holds the filtered suras in the same order as the sura
 * spinner's items, so a selected spinner index points straight into it.
 */
private var searchedSuraList: ArrayList<SuraModel2> = arrayListOf()
/**
 * Holds the text matched by suraContains while the user types. After a selection it holds the
 * shown label, such as the localized number followed by ". " and the sura name.
 */
private var suraSearchText = ""
/**
 * Holds the chosen sura's id as a string, and stays empty until a sura is picked or after the sura
 * close icon is tapped. isSuraIdValid parses it and accepts only 1..114.
 */
private var suraId = ""
/**
 * Holds the numbers 1..versesCount for the chosen sura. autoSuggestVerseSpinner builds it lazily,
 * and it is cleared whenever the sura changes.
 */
private var verseList: ArrayList<Int> = arrayListOf()
/**
 * Holds the filtered verse numbers, kept in the same order as the verse spinner's items so that a
 * selection index maps into it.
 */
private var searchedVerseList: ArrayList<Int> = arrayListOf()
private var verseSearchText = ""
/**
 * Set either by a verse spinner selection or, at search time, by isVerseIdValid from the typed
 * verse text.
 */
private var verseId = ""
/** Sura Search Data end **/

class SearchDialog(
    val activity: Activity,
    var dialog: Dialog?,
    val colorModel: ColorModel?,
    val drawableUtils: DrawableUtils?,
    private val searchPassListener: SearchPassListener?
) {
    /**
     * Created only on first use by getQuranDbAccessor, which the translator button needs.
     */
    private var quranDbAccessor: QuranDbAccessor? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null
    /**
     * Stores one Runnable per spinner, created once and reused. Because the same instance is
     * posted each time, removeCallbacks in clearSpinner can cancel a pending delayed show.
     */
    private val spinnerCallbacks = HashMap<PowerSpinnerView, Runnable>()

    /**
     * Returns the dialog that is already showing instead of building a second one. Otherwise it
     * inflates a new dialog, styles it, wires the listeners and shows it.
     */
    fun showSearchDialog(): Dialog? {
        // Only these two lists are emptied here, so suraList is reloaded from the database on the
        // first sura keystroke. The selected ids, search texts and filtered lists keep their old
        // values.
        suraList.clear()
        verseList.clear()
        if (dialog != null && dialog!!.isShowing) {
            return dialog
        }

        dialog = Dialog(activity, R.style.dialog_soft_input)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)

        val binding = LayoutDialogSearchBinding.inflate(activity.layoutInflater)
        dialog!!.setContentView(binding.root)

        // If either theme object is null, the dialog is still shown, but with no texts, colors or
        // listeners attached.
        if (colorModel != null && drawableUtils != null) {
            val localizedString = Constants.localizedString
            binding.layoutSearch.setBackgroundColor(colorModel.backgroundColorInt)
            binding.tvTitle.text = localizedString.doSearch
            binding.tvTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

            /** Search Type Data start **/
            binding.tvSearchType.text = localizedString.searchType
            binding.tvSearchType.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            val searchTypeList: ArrayList<String> = arrayListOf(localizedString.searchWithWord, localizedString.suraSearch)
            // Word search is the default mode, so the spinner label, the visible layout and the
            // radio button below all start on it.
            binding.spSearchType.text = searchTypeList[0]
            binding.layoutWordSearchView.visibility = View.VISIBLE
            binding.layoutSuraSearchView.visibility = View.GONE
            setSpinner(binding.spSearchType)
            binding.spSearchType.setItems(searchTypeList)

            // Index 0 switches to word search and any other index switches to sura search. The
            // radio buttons below toggle the same layouts, but neither control updates the other.
            binding.spSearchType.setOnSpinnerItemSelectedListener<String> { _, _, newIndex, _ ->
                if (newIndex == 0) {
                    run {
                        clearFocusAndHideKeyboard(binding.etSura)
                        clearFocusAndHideKeyboard(binding.etVerse)
                        binding.etSearch.requestFocus()
                        binding.layoutWordSearchView.visibility = View.VISIBLE
                        binding.layoutSuraSearchView.visibility = View.GONE
                    }
                } else {
                    run {
                        clearFocusAndHideKeyboard(binding.etSearch)
                        // sura search view
                        binding.layoutWordSearchView.visibility = View.GONE
                        binding.layoutSuraSearchView.visibility = View.VISIBLE
                    }
                }
            }

            val rbBookmark = binding.rgSearchType
            // Radio state is set by hand in both click handlers, so exactly one button stays
            // checked after each click.
            binding.rbQuranSearch.isChecked = true
            binding.rbSuraSearch.isChecked = false


            binding.layoutWordSearchView.visibility = View.VISIBLE
            binding.layoutSuraSearchView.visibility = View.GONE
            binding.rbQuranSearch.apply {
                text = localizedString.searchWithWord
                setTextColor(colorModel.backgroundTitleColorInt)
                CompoundButtonCompat.setButtonTintList(
                    this,
                    ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
                )
                // Mirrors the spinner's index-0 branch: it drops focus and the keyboard from the
                // sura and verse fields, then focuses the word field.
                setOnClickListener {
                    binding.rbQuranSearch.isChecked = true
                    binding.rbSuraSearch.isChecked = false
                    clearFocusAndHideKeyboard(binding.etSura)
                    clearFocusAndHideKeyboard(binding.etVerse)
                    binding.etSearch.requestFocus()
                    binding.layoutWordSearchView.visibility = View.VISIBLE
                    binding.layoutSuraSearchView.visibility = View.GONE
                }
            }

            binding.rbSuraSearch.apply {
                text = localizedString.suraSearch
                setTextColor(colorModel.backgroundTitleColorInt)
                CompoundButtonCompat.setButtonTintList(
                    this,
                    ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
                )
                // Mirrors the spinner's sura branch: it checks this button and shows the sura
                // layout in place of the word layout.
                setOnClickListener {
                    binding.rbQuranSearch.isChecked = false
                    binding.rbSuraSearch.isChecked = true
                    clearFocusAndHideKeyboard(binding.etSearch)
                    // sura search view
                    binding.layoutWordSearchView.visibility = View.GONE
                    binding.layoutSuraSearchView.visibility = View.VISIBLE
                }
            }
            /** Search Type Data end **/


            /** Word Search Data start **/
            binding.etSearch.requestFocus()
            // Gives the word field its themed hint, colors and a 2 dp stroked background.
            editTextDesign(binding.etSearch, localizedString.banglaArabicTypeHint)
            /** Word Search Data end **/


            // sura verse
            binding.tvSuraTitle.text = localizedString.surah
            binding.tvSuraTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            binding.tvVerseTitle.text = localizedString.verse
            binding.tvVerseTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            editTextDesign(binding.etSura, localizedString.suraSearchHint)
            editTextDesign(binding.etVerse, localizedString.verseSearchHint)
            textViewDesign(binding.tvSura, colorModel)
            textViewDesign(binding.tvVerse, colorModel)

            // The listener rewrites the button text each time the user confirms a new set of
            // translators in the translator dialog.
            val translators = ChooseTranslator(activity, null, colorModel, drawableUtils, object : TranslatorsPassListener {
                override fun getTranslators(translators: ArrayList<Translator>) {
                    setTranslatorText(
                        localizedString,
                        binding.btnTranslators,
                        translators,
                        colorModel.backgroundColorfulTitleColorBoldInt
                    )
                }
            })
            // Fills the button once with the current selection so it is correct before the
            // translator dialog is ever opened.
            val chooseTranslators = translators.selectedTranslators
            setTranslatorText(
                localizedString,
                binding.btnTranslators,
                chooseTranslators,
                colorModel.backgroundColorfulTitleColorBoldInt
            )
            val design = drawableUtils.getRectNormalDrawable(
                colorModel.backgroundColorSelectedInt,
                0
            )
            binding.btnTranslators.background = design
            binding.btnTranslators.setTextColor(colorModel.backgroundTitleColorLightInt)
            binding.btnTranslators.setOnClickListener {
                // The getter always assigns an accessor before returning it, so the non-null
                // assertion here holds.
                val translatorDb = getQuranDbAccessor()!!
                translators.showTranslatorDialog(translatorDb)
            }

            binding.btnSearch.text = localizedString.search
            val design1 = drawableUtils.getRectNormalDrawable(
                colorModel.statusBarColorInt,
                0
            )
            binding.btnSearch.background = design1
            binding.btnSearch.setTextColor(colorModel.toolbarTitleColorInt)

            // Both spinners and the close icons are wired before the dialog is shown. The verse
            // block stays hidden until a sura is picked from the sura spinner.
            setSuraSpinner(binding)
            setVerseSpinner(binding)
            setSuraVerseClose(binding)
            binding.layoutSuraView.visibility = View.VISIBLE
            binding.layoutVerseView.visibility = View.GONE

            // The keyboard's search and done actions run the word search and consume the event.
            // Any other action returns false so the default handling still runs.
            binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyboard(activity)
                    afterWordSearch(localizedString, binding.etSearch.text.toString())
                    return@setOnEditorActionListener true
                }
                false
            }
            binding.btnSearch.setOnClickListener {
                // The visible layout decides the mode, so the radio buttons and the type spinner
                // both steer this one button.
                if (binding.layoutWordSearchView.visibility == View.VISIBLE) {
                    afterWordSearch(localizedString, binding.etSearch.text.toString())
                } else {
                    afterSuraSearch(binding)
                }
            }
        }
        // Runs whether or not the theme objects were present, and the stored dialog is returned to
        // the caller.
        dialog!!.show()
        return dialog
    }

    /** Clear Focus And Hide Keyboard Method start **/
    private fun clearFocusAndHideKeyboard(etView: EditText) {
        // Clears focus before hiding the keyboard so the field does not grab focus again and
        // reopen the keyboard.
        etView.clearFocus()
        etView.hideKeyboard()
    }
    /** Clear Focus And Hide Keyboard Method end **/

    /** Word Search Design Method start **/
    private fun editTextDesign(et: EditText, hint: String) {
        // Does nothing unless both theme objects are present, the same guard used by setSpinner
        // and setCloseDesign.
        if (colorModel != null && drawableUtils != null) {
            et.setHintTextColor(colorModel.backgroundTitleColorLightInt)
            et.hint = hint
            et.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
            // The stroke width is 2 dp converted to pixels for this screen density.
            val strokeSizePx = drawableUtils.dpToPx(2)
            val backgroundDrawable = drawableUtils.getDrawable(
                colorModel.backgroundColorSelectedInt,
                0,
                colorModel.backgroundTitleColorInt,
                strokeSizePx
            )
            et.background = backgroundDrawable
        }
    }
    /** Word Search Design Method end **/


    /** Sura Search Design Method start **/

    private fun textViewDesign(tv: TextView, colorModel: ColorModel) {
        tv.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
    }

    /**
     * Each edit to the sura field empties the sura spinner and, for non-empty text, rebuilds its
     * suggestions. The selection listener is then attached once.
     */
    private fun setSuraSpinner(binding: LayoutDialogSearchBinding) {
        val sp = binding.spSuraList
        setSpinner(sp)
        binding.etSura.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing on every change also cancels any pending delayed popup. Clearing the
                // text only empties the spinner and shows nothing.
                clearSpinner(binding.spSuraList)
                suraSearchText = binding.etSura.text.toString()
                if (suraSearchText.isNotEmpty()) {
                    autoSuggestSuraSpinner(binding)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        afterSuraSpinnerSelected(binding)
    }

    /**
     * Matches the typed text as a lower-cased substring of the sura's numeric id, its localized
     * number, or any of its three names. For example, typing "2" matches sura 2 and also 12, 20 to
     * 29, 32 and others.
     */
    private fun autoSuggestSuraSpinner(binding: LayoutDialogSearchBinding) {
        if (suraList.isEmpty()) {
            // Loads all suras once per dialog show, since showSearchDialog empties the list. The
            // non-null assertion throws if the accessor returns null.
            suraList =
                getHafiziQuranDbAccessor()?.allSuras!!
        }

        // The list is rebuilt from scratch on every keystroke, so no results carry over from
        // earlier text.
        searchedSuraList.clear()

        for (sura in suraList) {
            if (suraContains(sura.id.toString())
                || suraContains(Utils.getLocalizedNumber(sura.id))
                || suraContains(sura.suraNameArabic)
                || suraContains(sura.suraName)
                || suraContains(sura.suraNameEn)
            ) {
                searchedSuraList.add(sura)
            }
        }

        updateSuraSpinner(binding)
    }

    /**
     * Turns each match into a spinner label made of the localized number, ". " and the sura name.
     * It puts the first label in the spinner's text and schedules the popup.
     */
    private fun updateSuraSpinner(binding: LayoutDialogSearchBinding) {
        val sp = binding.spSuraList
        val searchList = mutableListOf<String>()

        Log.d("DREG_SURA_VERSE_SIZE", "suraList.size: ${suraList.size}")
        Log.d("DREG_SURA_VERSE_SIZE", "searchedSuraList.size: ${searchedSuraList.size}")

        if (searchedSuraList.size > 0) {
            for (sura in searchedSuraList) {
                val suraNumberName = Utils.getLocalizedNumber(sura.id) + ". " + sura.suraName
                searchList.add(suraNumberName)
            }

            sp.text = searchList[0]
            sp.setItems(searchList.toMutableList())

            // The popup allows 45 dp per item, capped at 150 dp. One match gives 45 dp, three give
            // 135 dp, and four or more give 150 dp.
            val heightWeightPerSpinnerItem = searchList.size * 45
            val maxHeight = if (heightWeightPerSpinnerItem > 150) 150 else heightWeightPerSpinnerItem
            sp.spinnerPopupHeight = Utils.dpToPx(maxHeight)

            showSpinner(sp)
        } else {
            // With no matches, the popup height is set to 0 and no show is scheduled.
            sp.spinnerPopupHeight = 0
        }
    }

    /**
     * A selection commits the sura: it stores the id and label, wipes all verse state, swaps the
     * sura field for its text view, and opens a fresh verse field.
     */
    private fun afterSuraSpinnerSelected(binding: LayoutDialogSearchBinding) {
        binding.spSuraList.setOnSpinnerItemSelectedListener<String> { _, _, index, newItem ->
            Utils.hideKeyboard(activity, binding.etSura)
            // The index comes from the spinner's items, which were built in searchedSuraList
            // order, so this points at the chosen sura.
            suraId = searchedSuraList[index].id.toString()
            binding.tvSura.text = newItem.toString()
            suraSearchText = binding.tvSura.text.toString()
            verseSearchText = ""
            verseId = ""
            verseList.clear()
            searchedVerseList.clear()
            // The order of these two calls matters. The first call shows ivVerseClose as iv2, and
            // the second hides it again as iv1, so only the sura close icon ends up visible. The
            // second call also clears the verse text, which fires the verse watcher with empty
            // text.
            makeEditable(
                ViewModel(binding.etSura, binding.tvSura, binding.ivSuraClose, binding.ivVerseClose),
                false
            )
            makeEditable(
                ViewModel(binding.etVerse, binding.tvVerse, binding.ivVerseClose),
                true
            )
            binding.layoutVerseView.visibility = View.VISIBLE
            val verseCount = searchedSuraList[index].versesCount
            // The hint shows the allowed range. For a sura with 7 verses, it is the verse hint
            // followed by the localized form of "(1-7)".
            binding.etVerse.hint = Constants.localizedString.verseSearchHint + " (" + Utils.getLocalizedNumber("1-$verseCount") + ")"
            // The filter restricts typed verse numbers to 1..verseCount for this sura. The
            // non-null assertion throws if the count is missing.
            binding.etVerse.filters = arrayOf<InputFilter>(InputFilterMinMax(1, verseCount!!))
        }
    }

    /** Verse Search Data start **/
    private fun setVerseSpinner(binding: LayoutDialogSearchBinding) {
        // Uses the same watcher-then-selection pattern as setSuraSpinner, but applied to the verse
        // field.
        val sp = binding.spVerseList
        setSpinner(sp)
        binding.etVerse.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                clearSpinner(binding.spVerseList)
                verseSearchText = binding.etVerse.text.toString()
                if (verseSearchText.isNotEmpty()) {
                    autoSuggestVerseSpinner(binding)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        afterVerseSpinnerSelected(binding)
    }

    /**
     * Builds the verse numbers for the chosen sura once, then keeps each number whose plain or
     * localized text contains the typed text. In a 20-verse sura, typing "1" gives 1 and 10
     * through 19.
     */
    private fun autoSuggestVerseSpinner(binding: LayoutDialogSearchBinding) {
        if (verseList.isEmpty()) {
            // Indexes suraList at suraId - 1, which relies on suraList being ordered by id from 1
            // with no gaps. It also needs suraId to be set, and the verse field only appears after
            // a sura is chosen.
            val verseSize: Int = suraList[suraId.toInt() - 1].versesCount!!
            verseList = ArrayList((1..verseSize).toList())
        }

        searchedVerseList.clear()

        for (verse in verseList) {
            if (verseContains(verse.toString()) || verseContains(Utils.getLocalizedNumber(verse))) {
                searchedVerseList.add(verse)
            }
        }

        updateVerseSpinner(binding)
    }

    /**
     * Labels are only the localized verse numbers, and the first one becomes the spinner's shown
     * text.
     */
    private fun updateVerseSpinner(binding: LayoutDialogSearchBinding) {
        val sp = binding.spVerseList
        val searchList = mutableListOf<String>()

        Log.d("DREG_SURA_VERSE_SIZE", "verseList.size: ${verseList.size}")
        Log.d("DREG_SURA_VERSE_SIZE", "searchedVerseList.size: ${searchedVerseList.size}")

        if (searchedVerseList.size > 0) {
            for (verse in searchedVerseList) {
                val verseNumber = Utils.getLocalizedNumber(verse)
                searchList.add(verseNumber)
            }

            sp.text = searchList[0]
            sp.setItems(searchList.toMutableList())

            // Uses the same sizing as the sura popup: 45 dp per match, capped at 150 dp.
            val heightWeightPerSpinnerItem = searchedVerseList.size * 45

            val maxHeight = if (heightWeightPerSpinnerItem > 150) 150 else heightWeightPerSpinnerItem
            sp.spinnerPopupHeight = Utils.dpToPx(maxHeight)

            showSpinner(sp)
        } else {
            sp.spinnerPopupHeight = 0
        }
    }

    /**
     * Stores the picked verse, replaces the verse field with its text view and close icon, and
     * then empties the spinner.
     */
    private fun afterVerseSpinnerSelected(binding: LayoutDialogSearchBinding) {
        binding.spVerseList.setOnSpinnerItemSelectedListener<String> { _, _, index, newItem ->
            Utils.hideKeyboard(activity, binding.etVerse)
            // The index maps into searchedVerseList because the spinner's items were built in that
            // list's order.
            verseId = searchedVerseList[index].toString()
            binding.tvVerse.text = newItem.toString()
            verseSearchText = binding.tvVerse.text.toString()
            makeEditable(
                ViewModel(binding.etVerse, binding.tvVerse, binding.ivVerseClose),
                false
            )
            // Clearing after the pick removes the items and any pending popup, so the list does
            // not show again until the user types.
            clearSpinner(binding.spVerseList)
        }
    }

    /**
     * Cancels the spinner's pending delayed show, closes any open popup, and drops its selection
     * and items. The cancel step keeps a show queued by an earlier keystroke from popping up after
     * the text has changed.
     */
    private fun clearSpinner(sp: PowerSpinnerView) {
        spinnerCallbacks[sp]?.let { sp.removeCallbacks(it) }
        dismissSpinner(sp)
        sp.clearSelectedItem()
        sp.clearAnimation()
        sp.setItems(arrayListOf<String>())
    }

    private fun dismissSpinner(sp: PowerSpinnerView) {
        if (sp.isShowing) {
            sp.dismiss()
        }
    }

    /**
     * Posts the show 200 ms later instead of right away.
     */
    private fun showSpinner(sp: PowerSpinnerView) {
        val callBack = runnable(sp)
        // getOrPut keeps the first Runnable made for each spinner. Later calls post that same
        // instance, and the newly built callBack is not stored.
        sp.postDelayed(spinnerCallbacks.getOrPut(sp) { Runnable { callBack.invoke() } }, 200)
    }

    /**
     * The returned lambda checks isShowing first, so a second queued run never reopens a popup
     * that is already open.
     */
    private fun runnable(spinner: PowerSpinnerView): () -> Unit {
        val callBack = {
            if (!spinner.isShowing) spinner.show()
        }
        return callBack
    }

    /**
     * Applies the shared theme to a spinner. This includes a text size of 17 sp scaled by
     * GeneralUtils.increaseDecrease, and dismissal of the popup on any touch outside it.
     */
    private fun setSpinner(sp: PowerSpinnerView) {
        if (colorModel != null && drawableUtils != null) {
            sp.setTypeface(Utils.getBanglaEnglishFont(activity), Typeface.NORMAL)
            sp.setTextSize(
                Dimension.SP,
                (GeneralUtils.increaseDecrease() * 17).toFloat()
            )
            sp.dividerColor = colorModel.backgroundTitleColorLightInt
            sp.spinnerPopupBackgroundColor = colorModel.backgroundColorInt
            sp.background = drawableUtils.getAdaptiveRippleDrawable(
                colorModel.backgroundColorInt,
                colorModel.backgroundColorSelectedInt, Utils.dpToPx(3),
                colorModel.backgroundColorfulTitleColorInt, Utils.dpToPx(1)
            )
            sp.setTextColor(colorModel.backgroundTitleColorBoldInt)
            sp.setHintTextColor(colorModel.backgroundTitleColorLightInt)
            sp.setOnSpinnerOutsideTouchListener { _, _ -> sp.dismiss() }
            sp.arrowDrawable = drawableUtils.getImageDrawable(
                sp.arrowDrawable,
                colorModel.backgroundTitleColorInt
            )
        }
    }
    /** Verse Search Data end **/

    /** set Translator Text Start **/
    private fun setTranslatorText(
        localizedString: LocalizedString,
        btnTranslators: Button,
        it: ArrayList<Translator>,
        colorInt: Int
    ) {
        // When translators are selected, the button shows the localized translator label colored
        // by colorInt, followed by their names. With no translators, it shows the no-translator
        // message instead.
        if (it.size > 0) {
            val txt: String = localizedString.translator
            val translatorText = SpannableStringBuilder(txt)
            val text1ColorState = ColorStateList.valueOf(colorInt)
            val textAppearanceSpan1 = TextAppearanceSpan(
                null, Typeface.NORMAL, -1, text1ColorState, null
            )
            // The span covers only the label's length. Because it is exclusive at both ends, the
            // names appended afterwards do not take on this color.
            translatorText.setSpan(
                textAppearanceSpan1,
                0,
                translatorText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            for ((index, translator) in it.withIndex()) {
                translatorText.append(translator.translator_name)
                // Adds a separator after every name except the last, so two translators read as
                // "A, B".
                if ((index + 1) != it.size) {
                    translatorText.append(", ")
                }
            }
            btnTranslators.setText(translatorText, TextView.BufferType.NORMAL)
        } else {
            btnTranslators.text = localizedString.noTranslatorSelected
        }
    }
    /** set Translator Text end **/


    private fun afterWordSearch(localizedString: LocalizedString, searchText: String) {
        // Blank or whitespace-only text shows a toast and keeps the dialog open. Any other text
        // closes the dialog and is handed to the listener as typed.
        if (searchText.isNotBlank()) {
            dialog!!.dismiss()
            searchPassListener?.getSearch(searchText)
        } else {
            Utils.showToast(activity, localizedString.searchAlertMessage, Toast.LENGTH_LONG)
        }
    }

    /**
     * Checks the sura before doing anything else. With no valid sura, it shows a toast and keeps
     * the dialog open.
     */
    private fun afterSuraSearch(binding: LayoutDialogSearchBinding) {

        val localizedString = Constants.localizedString

        if (!isSuraIdValid()) {
            Utils.showToast(activity, localizedString.suraSearchAlertMessage, Toast.LENGTH_LONG)
            return
        }

        // The dialog is dismissed before the activity starts. The verse is checked later, inside
        // startVersesListActivity, and is optional.
        dialog?.dismiss()
        startVersesListActivity(binding)
    }

    /**
     * Creates the accessor on first call and reuses it afterwards.
     */
    private fun getQuranDbAccessor(): QuranDbAccessor? {
        if (quranDbAccessor == null) {
            quranDbAccessor = QuranDbAccessor(activity)
        }
        return quranDbAccessor
    }

    /** Verse Search Data start **/
    private fun getHafiziQuranDbAccessor(): HafiziQuranDbAccessor? {
        // Created on the first sura keystroke and then kept for the dialog object's lifetime.
        if (hafiziQuranDbAccessor == null) {
            hafiziQuranDbAccessor = HafiziQuranDbAccessor(activity)

        }
        return hafiziQuranDbAccessor
    }
    /** Verse Search Data end **/

    /** Sura Search Data start **/
    private fun startVersesListActivity(binding: LayoutDialogSearchBinding) {
        // Writes the sura and a selection index into static fields on SuraHelper and
        // VersesListActivity before building the intent, so both the statics and the bundle carry
        // the sura.
        SuraHelper.setIsfromChapter(false)
        VersesListActivity.indexforselection = 0
        SuraHelper.suraId = suraId.toInt()
        val intent = Intent(activity, VersesListActivity::class.java)
        val bundle = Bundle()
        // The sura goes in as a String under "key_sura_id", while the verse goes in as an Int
        // under "key_verses_id", and only when it is valid.
        bundle.putString("key_sura_id", suraId)

        // This check can overwrite verseId with the raw text typed in the verse field.
        val isVerseValid = isVerseIdValid(binding)

        if (isVerseValid) {
            bundle.putInt("key_verses_id", verseId.toInt())
        }
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Parsing failures such as an empty or non-numeric id are caught and return false. For
     * example, "" gives false, "114" gives true and "115" gives false.
     */
    private fun isSuraIdValid(): Boolean {
        Log.d("DREG_SURA_VERSE", "suraId: $suraId")
        var isValid = false
        try {
            val suraPosition = suraId.toInt()

            if (suraPosition in 1..114) {
                isValid = true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isValid
    }

    /**
     * First tries the verse picked from the spinner. If that fails, it falls back to whatever is
     * typed in the verse field, storing it in verseId. For example, typing "5" without picking a
     * verse still passes in a sura of five or more verses.
     */
    private fun isVerseIdValid(binding: LayoutDialogSearchBinding): Boolean {
        val isVerseIdValid = isValidVerse()

        if (isVerseIdValid) {
            return true
        }

        val text = binding.etVerse.text.toString()
        verseId = text
        val isVerseSearchText = isValidVerse()

        if (isVerseSearchText) {
            return true
        }

        return false
    }

    /**
     * Accepts verseId only within 1..versesCount of the sura at position suraId - 1. Any failure
     * returns false: a bad number, an empty suraList, or a missing count.
     */
    private fun isValidVerse(): Boolean {
        var isVerseValid = false
        try {

            val verseCount = suraList[suraId.toInt() - 1].versesCount!!
            Log.d("DREG_SURA_VERSE", "verseId: $verseId")
            val versePosition = verseId.toInt()

            if (versePosition in 1..verseCount) {
                isVerseValid = true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isVerseValid
    }


    /** Sura Verse Shut Data start **/
    private fun setSuraVerseClose(binding: LayoutDialogSearchBinding) {
        // Both icons start hidden and appear only after a selection. The sura icon resets every
        // sura and verse value, and the verse icon resets only the verse values.
        binding.ivSuraClose.apply {
            visibility = View.GONE
            setCloseDesign(this)
            setOnClickListener {
                visibility = View.GONE

                suraSearchText = ""
                suraId = ""
                searchedSuraList.clear()
                verseSearchText = ""
                verseId = ""
                verseList.clear()
                searchedVerseList.clear()
                binding.layoutVerseView.visibility = View.GONE
                // Reopening the sura field clears its text, which fires the sura watcher and
                // empties suraSearchText and the spinner. The verse views are switched back to
                // display mode, but they stay out of sight because the verse block was just
                // hidden.
                makeEditable(
                    ViewModel(binding.etSura, binding.tvSura, binding.ivSuraClose),
                    true
                )
                makeEditable(
                    ViewModel(binding.etVerse, binding.tvVerse, binding.ivVerseClose),
                    false
                )
            }
        }

        // Clears only the verse choice and reopens an empty verse field. The sura choice and the
        // verse range filter are kept.
        binding.ivVerseClose.apply {
            visibility = View.GONE
            setCloseDesign(this)
            setOnClickListener {
                visibility = View.GONE

                verseSearchText = ""
                verseId = ""
                verseList.clear()
                searchedVerseList.clear()
                makeEditable(
                    ViewModel(binding.etVerse, binding.tvVerse, binding.ivVerseClose),
                    true
                )
            }
        }
    }

    /**
     * Gives the close icon a circular ripple background and a tint that changes color when
     * pressed.
     */
    private fun setCloseDesign(iv: AppCompatImageView) {
        if (colorModel != null && drawableUtils != null) {
            iv.background = drawableUtils.getAdaptiveRippleDrawableCircular(
                colorModel.backgroundColorSelectedInt, colorModel.backgroundColorInt
            )
            ImageViewCompat.setImageTintList(
                iv, drawableUtils.getPressedColorSelector(
                    colorModel.errorColorInt, colorModel.prayerMakruhTimeColorInt
                )
            )
        }
    }

    /**
     * Groups a field, the text view that replaces it, and one or two close icons. iv2 is optional
     * and is only toggled when given.
     */
    data class ViewModel(
        val et: EditText,
        val tv: TextView,
        val iv1: AppCompatImageView,
        val iv2: AppCompatImageView? = null
    )

    /**
     * When true, the method hides the icons, empties both texts and shows the field. When false,
     * it shows the icons and swaps the field for its text view.
     */
    private fun makeEditable(viewModel: ViewModel, boolean: Boolean) {
        if (boolean) {
            viewModel.iv1.visibility = View.GONE
            viewModel.iv2?.visibility = View.GONE
            // Setting the field's text fires its TextWatcher, which clears that field's spinner
            // and search text.
            viewModel.et.setText("")
            viewModel.tv.text = ""

            viewModel.et.visibility = View.VISIBLE
            viewModel.tv.visibility = View.GONE
        } else {
            viewModel.iv1.visibility = View.VISIBLE
            // A null iv2 is skipped by the safe call, so only iv1 changes.
            viewModel.iv2?.visibility = View.VISIBLE
            viewModel.et.visibility = View.GONE
            viewModel.tv.visibility = View.VISIBLE
        }
    }
    /** Sura Verse Shut Data end **/


    private fun suraContains(fullText: String?): Boolean = !Utils.isEmpty(fullText) && GeneralUtils.toLowerCase(fullText).contains(GeneralUtils.toLowerCase(suraSearchText))

    /**
     * Like suraContains above, this returns false for null or empty source text and otherwise does
     * a lower-cased substring test. Both functions are only called with non-empty search text.
     */
    private fun verseContains(fullText: String?): Boolean = !Utils.isEmpty(fullText) && GeneralUtils.toLowerCase(fullText).contains(GeneralUtils.toLowerCase(verseSearchText))
    /** Sura Search Data end **/
}
