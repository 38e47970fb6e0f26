/*
 * Fills the Quran verse screen's bottom bar: it makes sure localized strings are loaded, picks
 * whether the word-by-word or search item is shown, then gives every item its label, tint, ripple
 * background and click handler through setBottomItem. The word-by-word item reflects the current
 * state: when the words database exists and the saved preference is on, it offers to turn the
 * feature off. Handlers come from BottomClickedParams, so this code only sets up views and never
 * acts on a tap itself.
 */
package com.dorrovia.tos.quran

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.dorrovia.tos.common.Constants.TRANSLATION_DB_FOLDER
import com.dorrovia.utils.BanglaTextViewQuran
import com.dorrovia.utils.setImageTintColor
import com.melvolio.core_module.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding
import java.io.File

internal fun QuranVerseslist2Binding.loadBottom(
    bottomHelperParams: BottomHelperParams,
    bottomClickedParams: BottomClickedParams
) {
    // Strings are initialized when none are loaded and also when withWordByWordQuran is null, so
    // the labels read below are filled in.
    if (Constants.localizedString != null) {
        if (Constants.localizedString?.withWordByWordQuran == null)
            Utils.initLocalizedString(bottomHelperParams.context)
    } else {
        Utils.initLocalizedString(bottomHelperParams.context)
    }

    Log.e("DREG_ERR", "localizedString.language: ${Constants.localizedString.language}")
    Log.e("DREG_ERR", "localizedString.goToVerse: ${Constants.localizedString.goToVerse}")

    quranBottomBar.run {
        val localizedString1 = Constants.localizedString
       bottomLayout.setBackgroundColor(bottomHelperParams.colorModel.backgroundColorInt)

        quranBottomBar.run {
            bottomHelperParams.setBottomItem(
                layoutTafsir, ivTafsir, tvTafsir,
                localizedString1.tafsir, bottomClickedParams.onTafsirClicked
            )

            // Only one of word-by-word and search is visible, word-by-word when Indo-Pak is
            // supported and search otherwise; both are still configured below so either one works.
            if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
                layoutWordByWord.visibility = View.VISIBLE
                layoutSearch.visibility = View.GONE
            } else {
                layoutWordByWord.visibility = View.GONE
                layoutSearch.visibility = View.VISIBLE
            }

            val wordWordQuranText: String
                // Both conditions must hold: with the preference true but words.db missing, the
                // item shows the "with" label and normal icon, offering to turn the feature on.
                if (File(TRANSLATION_DB_FOLDER, "words.db").exists()
                    && com.dorrovia.tos.quran.necessary.Utils.getBoolean(
                        bottomHelperParams.context,
                        "WILL_SHOW_WORD_BY_WORD_QURAN",
                        false
                    )
                ) {
                    wordWordQuranText = localizedString1.withoutWordByWordQuran
                    ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
                } else {
                    wordWordQuranText = localizedString1.withWordByWordQuran
                    ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                }

                bottomHelperParams.setBottomItem(
                    layoutWordByWord, ivWordByWord, tvWordByWord, wordWordQuranText,
                    bottomClickedParams.onWordWordQuranClicked
                )

            bottomHelperParams.setBottomItem(
                layoutSearch, ivSearch, tvSearch,
                localizedString1.search, bottomClickedParams.onSearchClicked
            )

            bottomHelperParams.setBottomItem(
                layoutPlay, ivPlay, tvPlay,
                localizedString1.playAudio, bottomClickedParams.onAudioClicked
            )

            bottomHelperParams.setBottomItem(
                layoutAutoScroll, ivAutoScroll, tvAutoScroll,
                localizedString1.auto_scroll, bottomClickedParams.onAutoScrollClicked
            )

            bottomHelperParams.setBottomItem(
                layoutMore, ivMore, tvMore,
                localizedString1.details, bottomClickedParams.onMoreClicked
            )

        }
    }
}

/**
 * Gives an item the shared look: icon tinted with the colorful title color, text in the title
 * color and a circular ripple from the background to the selected color.
 */
private fun BottomHelperParams.setBottomItem(
        pLayout: LinearLayout,
        pIv: AppCompatImageView,
        pTv: BanglaTextViewQuran,
        viewText: String,
        onClicked: (() -> Unit)? = null
    ) {
        pIv.setImageTintColor(colorModel.backgroundColorfulTitleColorInt)
        pTv.text = viewText
        pTv.setTextColor(colorModel.backgroundTitleColorInt)
        pLayout.background = drawableUtils.getAdaptiveRippleDrawableCircular(
            colorModel.backgroundColorInt,
            colorModel.backgroundColorSelectedInt
        )
        // The listener is set even when onClicked is null, so the item still shows its ripple but
        // does nothing.
        pLayout.setOnClickListener { onClicked?.invoke() }
    }
