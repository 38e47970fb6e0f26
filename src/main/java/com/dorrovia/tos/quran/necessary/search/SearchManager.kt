/*
 * Builds the displayed translation of one verse for the chosen translators and puts it into
 * `tvSource`. With several translations, each gets a small coloured translator-name header.
 * Localized digits 0–9 found in the text are then turned into clickable spans via `mTrans`, whose
 * click opens `DetailsActivity` for this verse. The search text is highlighted last, and the
 * highlighted result is what the view displays.
 */
package com.dorrovia.tos.quran.necessary.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import com.dorrovia.tos.quran.DetailsActivity
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.Utils
import com.melvolio.core_module.theme.ColorModel

class SearchManager(val activity: Activity, private val tvSource: TextView, val quranDetails: QuranDetails, private val choosedTranslators: ArrayList<Translator>, val searchText: String?, val colorModel: ColorModel, private val mTrans: MultipleTranslations) {

    fun setTranslationText(): SpannableStringBuilder {
        val translationList = quranDetails.translationList
        val translation = SpannableStringBuilder()
        // A single translation is shown without a name header. Otherwise `choosedTranslators` must
        // be index-aligned with `translationList` and at least as long, and every
        // `translator_name` must be non-null.
        if (translationList.size == 1) {
            val item = translationList[0]
            appendTranslation(item.content, translation, choosedTranslators[0].langCode)
        } else
            for ((i, item) in translationList.withIndex()) {
                val translator = choosedTranslators[i]
                if (i > 0) {
                    translation.append("\n")
                }
                val nameStr = translator.translator_name
                val name = SpannableStringBuilder(nameStr)
                val tcs = RelativeSizeSpan(0.75f)
                name.setSpan(tcs, 0, nameStr!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                name.setSpan(ForegroundColorSpan((colorModel.backgroundTitleColorLightInt)), 0, nameStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                translation.append(name)
                translation.append("\n")
                appendTranslation(item.content, translation, translator.langCode)
            }
        // Digit links are added before highlighting, so the highlighting step receives the text
        // that already carries them.
        findNumberClicable(translation)

        val editedTranslation = SearchUtils.getHighlightedText2(translation, searchText)

        // The touch listener receives the same text that is set on the view.
        tvSource.setOnTouchListener(TouchTextView(editedTranslation))
        tvSource.setText(editedTranslation, TextView.BufferType.NORMAL)
        // Returns the builder that was handed to highlighting; the view holds the result of
        // `getHighlightedText2`.
        return translation
    }

    /**
     * Skips content that `Utils.isEmpty` rejects. Otherwise it trims leading and trailing spaces
     * and control characters (all chars ≤ ' ') before passing the text through a new
     * `MultipleTranslations` for the given language.
     */
    private fun appendTranslation(entityTranslation: String?, translation: SpannableStringBuilder, language: String?) {
        if (!Utils.isEmpty(entityTranslation)) {
            val translations = MultipleTranslations(activity)
            val trimedString = entityTranslation!!.trim { it <= ' ' }
            translation.append(translations.replaceContent(trimedString, language))
        }
    }

    /**
     * Checks each localized digit 0–9 separately and links only the digits present in the text.
     */
    private fun findNumberClicable(translation: SpannableStringBuilder) {
        for (i in 0..9) {
            val findText = Utils.getLocalizedNumber(i)
            if (translation.contains(findText)) {
                ayahDetailsClickableHyperlink(findText, translation)
            }
        }
    }

    private fun ayahDetailsClickableHyperlink(findText: String, translation: SpannableStringBuilder) {
        mTrans.ayahDetailsClickableHyperlink(findText, translation, null, clickableSpan())
    }

    private fun clickableSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                ayahDetails()
            }
        }
    }

    /**
     * Sends the verse, the full translator list and a scroll-target key so that `DetailsActivity`
     * can open at the relevant section.
     */
    fun ayahDetails() {
        val intent = Intent(activity, DetailsActivity::class.java)
        val b = Bundle()
        b.putParcelable("verseItem", quranDetails)
        b.putSerializable("translator_list", choosedTranslators)
        b.putString("SCROLL_TO", "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN")
        intent.putExtras(b)
        activity.startActivity(intent)
    }
}
