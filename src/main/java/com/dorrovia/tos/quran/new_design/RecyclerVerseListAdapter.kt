/*
 * Binds each verse of one surah into a card in a scrolling list. Each card shows the Arabic text,
 * an optional transliteration, the chosen translations and tafsir links, along with the bookmark,
 * settings and detail controls. onBindViewHolder reads the verse from versesItems and picks one of
 * three ways to show the Arabic. Where word data exists it uses either a word-by-word list
 * (through VersesViewHolderHelper) or inline tappable words (through makeLinks and onAyahTouched);
 * otherwise it shows plain tajweed text. Bookmarking, dialogs and hyperlink wiring go to
 * VersesListAdapterCallback. The adapter tracks lastRead, updatedColorPos and a single pulse
 * animator, and these decide how a row is highlighted when it is bound.
 */
package com.dorrovia.tos.quran.new_design

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.MyMediaController
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.model.Quran
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.VersesViewHolderHelper
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.TouchTextViewKt
import com.dorrovia.utils.Utils
import com.dorrovia.utils.callbacks.VersesListAdapterCallback
import com.dorrovia.utils.helpers.SingleWordParams
import com.dorrovia.utils.helpers.VersesWordDialog
import com.dorrovia.utils.helpers.tafsirDrawable
import com.dorrovia.utils.spannable.LineBgSpan
import com.dorrovia.utils.tajweed.TajweedUtils
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.isO
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.io.File

/**
 * Also acts as a FastScrollRecyclerView.SectionedAdapter, so the fast-scroll bubble gets its label
 * from getSectionName. The word sources wordByWordDbFile and allWordsList can be replaced later
 * through updateAdapter, while the other constructor values stay fixed.
 */
class RecyclerVerseListAdapter(private val activity: Activity,
                               private var versesItems: ArrayList<QuranDetails>,
                               private var lastRead: Int,
                               private val suraId: Int,
                               private val surahName: String,
                               private val choosedTranslators: ArrayList<Translator>,
                               private var wordByWordDbFile: File?,
                               private var allWordsList: List<EntityAllWords>?,
                               private val db: QuranDbAccessor,
                               private val tafsirMarifulDb: TafsirMarifulQuranDao,
                               private val tafsirTawzihulDb: TafsirTawzihulQuranDao,
                               val colorUtils: ColorUtils?,
                               val colorModel: ColorModel?,
                               private val drawableUtils: DrawableUtils?,
                               val arabicFont: Typeface?,
                               private val banglaFont: Typeface?,
                               private val myMediaController: MyMediaController,
                               val mTrans: MultipleTranslations,
                               private val versesListAdapterCallback: VersesListAdapterCallback) : RecyclerView.Adapter<RecyclerVerseListAdapter.ViewHolder>(), FastScrollRecyclerView.SectionedAdapter {
    /**
     * Once set true by the pulse animator ending or being cancelled, the lastRead row is not
     * pulsed again by this adapter unless the flag is set back to false from outside.
     */
    var animationComplete = false
    /**
     * The running pulse on the lastRead card, or null when none is running; a non-null value also
     * stops a second pulse from starting while one is in progress.
     */
    private var pulseAnimator: ObjectAnimator? = null
    /**
     * The position whose card gets the selected background at bind time; -1 matches no position,
     * so every card gets the normal background.
     */
    private var updatedColorPos = -1

    /**
     * Only swaps the word sources. Rows already on screen keep what they showed until they are
     * bound again.
     */
    fun updateAdapter(wordByWordDbFile: File?, allWordsList: List<EntityAllWords>?) {
        this.wordByWordDbFile = wordByWordDbFile
        this.allWordsList = allWordsList
    }

    /**
     * Example: position 0 gives the prefix plus the localized form of 1. The prefix is a fixed
     * localized string when LANGUAGE_CODE is "bn", and "Verse No:" otherwise.
     */
    override fun getSectionName(position: Int): String {
        var headerTextArray = ("" + (if (Constants.LANGUAGE_CODE == "bn") {"\u0986\u09df\u09be\u09a4 \u09a8\u0982:"} else {"Verse No:"}) + " ")
        headerTextArray += Utils.getLocalizedNumber(position + 1)
        return headerTextArray
    }

    fun updateColorPos(updatedColorPos: Int) {
        this.updatedColorPos = updatedColorPos
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.quran_verses_list_content3, parent, false)
        return ViewHolder(view)
    }

    /**
     * Builds a whole card from versesItems[position]. The bind also reads adapter state (lastRead,
     * updatedColorPos, pulseAnimator, animationComplete) and persisted settings such as font sizes
     * and the word-by-word flag.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding happens only when both theme objects are present; otherwise the holder is left
        // as inflated or as last bound.
        if (colorModel != null && drawableUtils != null) {
            if (!com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                // Adds half the text size as extra line spacing; for example, a 40px text size
                // gets 20px of extra spacing.
                holder.tvTransliteration.setLineSpacing(holder.tvTransliteration.getPaint().getTextSize() * 0.5f, 1.0f)
                holder.versesOthers.setLineSpacing(holder.versesOthers.getPaint().getTextSize() * 0.5f, 1.0f)
            }
            val suraNo = suraId.toString()
            // The Bismillah header appears only above the first verse, and never for surah 1 or
            // surah 9.
            holder.rell.visibility = if ((position == 0) && (suraId != 1) && (suraId != 9))  View.VISIBLE else View.GONE
            // The bottom margin view appears only on the last row, where size == position + 1.
            holder.view.visibility = if (versesItems.size == (position+1)) View.VISIBLE else View.GONE

            val versesData = versesItems[position]

            val verseNo = versesData.verse_id
            val versesViewHolderHelper = VersesViewHolderHelper(activity, db, tafsirTawzihulDb, suraNo, verseNo, colorModel, colorUtils, drawableUtils)
            // Gives the title used by the word dialogs, in the form surah name, the localized
            // verse label, then the localized verse number.
            val suraTitle = surahName + ", " + Constants.localizedString.verse + ": " + com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(verseNo)


            Log.d("DREG_VERSE", "---")
            /*VERSES WORDS LIST*/
            val verseWordsListWithAllWordList = allWordsList?.filter { it.verse_id == verseNo.toInt() }
            // filter returns a list (possibly empty) whenever allWordsList is non-null. So
            // verseWordsList is null only when allWordsList itself is null.
            var verseWordsList = verseWordsListWithAllWordList
            Log.d("DREG_VERSE", "---")
            // Falls back to querying the database per verse only when no in-memory word list was
            // supplied and the word-by-word file exists on disk.
            if (wordByWordDbFile != null && wordByWordDbFile!!.exists() && verseWordsList == null) {
                verseWordsList = db.getWordList(suraId.toString(), verseNo)
            }

            Log.d("DREG_VERSE", "suraId: $suraId, ayat_no: $verseNo")
            Log.d("DREG_VERSE", "verseWordsListSize: ${verseWordsList?.size}")

            if (verseWordsList != null) {
                val arContent = versesData.arabic_content
                Log.e("DREG_ARABIC_CONTENT", "arContent: $arContent")
                val arContent2 = KotlinUtils.replaceIndopakText(arContent)
                Log.e("DREG_ARABIC_CONTENT", "arContent: $arContent2")
                // Splits on single spaces, so the i-th Arabic word is paired with the i-th entry
                // of verseWordsList. For example, "a b" gives ["a", "b"]. Consecutive spaces would
                // give empty words.
                val arabicContentWords = arContent2.trim().split(" ")

                // A persisted setting chooses between the word-by-word list and inline tappable
                // words; it defaults to false.
                val willShowWordByWordQuran = Utils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)

                if (willShowWordByWordQuran) {
                    holder.wordByWordVisibility(true)
                    //Word By Word
                    versesViewHolderHelper.wordByWordQuran(holder, suraTitle, arabicContentWords, verseWordsList, arabicFont, banglaFont, mTrans)
                } else {
                    // Inline mode: the Arabic stays in one TextView, and each word opens its own
                    // detail dialog when tapped.
                    holder.wordByWordVisibility(false)
                    Log.d("DREG_VERSE", "exists")
                    makeLinks(holder.versesAra, suraTitle, arabicContentWords, verseWordsList)
                }

            } else {
                // With no word data, the Arabic is shown as tajweed text only, with sijdah marks
                // swapped for images and no per-word taps.
                holder.wordByWordVisibility(false)
                TajweedUtils.setTajweedText(activity, holder.versesAra, mTrans.replaceSijdahWithImage(versesData.arabic_content!!))
            }

            // Transliteration is shown only when all three hold: the language is "bn", the trimmed
            // text is not empty, and the user setting allows it. The !! throws if transliteration
            // is null in the "bn" case.
            if (Constants.LANGUAGE_CODE == "bn") {
                val transliterationText = versesData.transliteration!!.trim()
                if (!TextUtils.isEmpty(transliterationText)) {
                    if (KotlinUtils.willShowTransliteration(activity)) {
                        holder.tvTransliteration.visibility = View.VISIBLE
                        holder.tvTransliteration.text = transliterationText
                    } else {
                        holder.tvTransliteration.visibility = View.GONE
                    }
                } else {
                    holder.tvTransliteration.visibility = View.GONE
                }
            } else {
                holder.tvTransliteration.visibility = View.GONE
            }
            // Combines the chosen translators' texts into one text, using the light title colour.
            val mQDetailsText = mTrans.getTranslationText(versesData.translationList, choosedTranslators, colorModel.backgroundTitleColorLightInt)
            /*Hyperlink setup with Tafsir NO.*/
            for (i in 0..9) {
                // Each of the ten digits is localized and, if it appears anywhere in the
                // translation text, handed to the callback as a link to the Tawzihul tafsir. For
                // example, if the localized 3 appears in the text, it is linked.
                val retValue = com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(i.toInt())
                if (mQDetailsText.contains(retValue)) {
                    versesListAdapterCallback.ayahDetailsClickableHyperlink(retValue, mQDetailsText, position, "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN")
                }
            }

            // The callback decides the details view's state for this row; the third argument is
            // always true here.
            versesListAdapterCallback.setDetailsVisibility(holder.detailsView, position, true)

            // Both targets open the verse details; they differ only in the scroll target passed to
            // the callback.
            holder.detailsView.setOnClickListener { v -> versesListAdapterCallback.ayahDetails(position, "SCROLL_TO_TOP") }
            holder.versesTafsirTitle.setOnClickListener { v -> versesListAdapterCallback.ayahDetails(position, "SCROLL_TO_TAFSIR") }

            holder.versesTafsirTitle.visibility = View.VISIBLE

            // Tika links are added only when the first tika string already appears in the
            // translation text.
            if (db.isAyatWordTikaExists(suraNo, verseNo)) {
                val tikaMain = db.getAyatWordTika(suraNo, verseNo).tika!!
                if (mQDetailsText.contains(tikaMain)) {
                    val qurans: List<Quran> = db.getAyatWordTikas(suraNo, verseNo)
                    var c = 0
                    while (c < qurans.size) {
                        val tika = qurans[c].tika!!
                        // Tika strings of two characters or fewer are skipped; for example, a
                        // length-2 tika gets no link.
                        if (tika.length > 2) {
                            versesListAdapterCallback.ayahDetailsClickableHyperlink(tika, mQDetailsText, position, "SCROLL_TO_TIKA")
                        }
                        c++
                    }
                }
            }

            // The touch listener is given the same text object that is set on the view, so touches
            // resolve against the spans added above.
            holder.versesOthers.setOnTouchListener(TouchTextView(mQDetailsText))
            holder.versesOthers.setText(mQDetailsText)

            if (!mQDetailsText.isBlank()) {
                holder.versesOthers.visibility = View.VISIBLE
            } else {
                holder.versesOthers.visibility = View.GONE
            }

            // parseInt throws NumberFormatException if verse_id is not purely numeric.
            val localizedVerseNo = com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(Integer.parseInt(verseNo)).trim()

            holder.tvAyatNo.text = localizedVerseNo
            holder.versesTafsirTitle.text = Constants.localizedString.tafsir
            // Arabic size is the stored arabic_font_size times a multiplier. For example, a stored
            // 20 with a multiplier m gives 20·m.
            holder.versesAra.textSize = (com.dorrovia.tos.quran.necessary.Utils.getMyInt(activity, "arabic_font_size").toDouble() * com.dorrovia.tos.quran.necessary.Utils.increaseQuranAraTxtSize()).toFloat()

            // Transliteration uses 0.8 of the translation size. For example, a stored
            // bangla_font_size of 20 gives 16 times increaseBn() here, against 20 times
            // increaseBn() for the translation.
            holder.tvTransliteration.textSize = (com.dorrovia.tos.quran.necessary.Utils.getMyInt(activity, "bangla_font_size").toDouble() * 0.8 * com.dorrovia.tos.quran.necessary.Utils.increaseBn()).toFloat()
            holder.versesOthers.textSize = (com.dorrovia.tos.quran.necessary.Utils.getMyInt(activity, "bangla_font_size").toDouble() * com.dorrovia.tos.quran.necessary.Utils.increaseBn()).toFloat()

            // The more icon and the card itself open the same settings dialog. colorUtils!! is
            // evaluated at click time and throws if it is null then.
            holder.ivMore.setOnClickListener { v ->
                versesListAdapterCallback.initSettingsDialog(activity,
                        holder,
                        colorUtils!!,
                        colorModel, drawableUtils,
                        position,
                        holder.itemView,
                        myMediaController)
            }

            holder.verseCardView.setOnClickListener { v ->
                versesListAdapterCallback.initSettingsDialog(activity,
                        holder,
                        colorUtils!!,
                        colorModel, drawableUtils,
                        position,
                        holder.itemView,
                        myMediaController)
            }

            versesViewHolderHelper.setDetails(holder)

            // The callback sets the bookmark icon for this position, and the click handler below
            // toggles it through the same callback.
            versesListAdapterCallback.setBookmarkedImage(colorModel, drawableUtils, holder.bookmarkedImageView, position)

            holder.bookmarkedImageView.setOnClickListener { v ->
                versesListAdapterCallback.bookmark(colorModel, drawableUtils, holder, position)
            }

            holder.versesAra.setTypeface(arabicFont)
            holder.versesOthers.setTypeface(banglaFont)
            holder.versesTafsirTitle.setTypeface(banglaFont)
            holder.tvShaneNujul.setTypeface(banglaFont)
            holder.tvBykkha.setTypeface(banglaFont)
            holder.tvTika.setTypeface(banglaFont)
            holder.tvJogoshutro.setTypeface(banglaFont)
            holder.tvMulniti.setTypeface(banglaFont)
            holder.tvAyatNo.setTypeface(banglaFont)

            val backgroundColorInt = colorModel.backgroundColorInt
            val backgroundColorSelectedInt = colorModel.backgroundColorSelectedInt
            val backgroundColorfulTitleColorInt = colorModel.backgroundColorfulTitleColorInt
            val backgroundTitleColorInt = colorModel.backgroundTitleColorInt
            val backgroundTitleColorLightInt = colorModel.backgroundTitleColorLightInt
            var ayatNoTextColor = colorModel.backgroundColorfulTitleColorInt

            holder.versesAra.setTextColor(backgroundTitleColorInt)
            holder.tvTransliteration.setTextColor(backgroundTitleColorLightInt)
            holder.versesOthers.setTextColor(backgroundTitleColorInt)

            holder.versesTafsirTitle.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

            holder.tvShaneNujul.setTextColor(backgroundTitleColorInt)
            holder.tvBykkha.setTextColor(backgroundTitleColorInt)
            holder.tvTika.setTextColor(backgroundTitleColorInt)
            holder.tvJogoshutro.setTextColor(backgroundTitleColorInt)
            holder.tvMulniti.setTextColor(backgroundTitleColorInt)

            // A recycled holder may still be the animator's target; if it now shows a verse other
            // than lastRead, the pulse is cancelled so the colour animation does not carry over to
            // another verse.
            pulseAnimator?.let { if (it.target === holder.verseCardView && position != lastRead) it.cancel() }
            // This sets the base colour; a pulse started below then animates from this base.
            holder.verseCardView.setCardBackgroundColor(if (updatedColorPos == position) colorModel.backgroundColorSelectedInt else colorModel.backgroundColorInt)

            ImageViewCompat.setImageTintList(holder.ivMore, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
            ImageViewCompat.setImageTintList(holder.ivBismillah, ColorStateList.valueOf(backgroundColorfulTitleColorInt))
            ImageViewCompat.setImageTintList(holder.bookmarkedImageView, ColorStateList.valueOf(backgroundColorfulTitleColorInt))

            var ayaNoColor = colorModel.quranIndexBackgroundColorInt
            // The last-read verse gets a darker number badge, with the toolbar title colour for
            // its digits.
            if (position == lastRead) {
                ayaNoColor = colorModel.quranIndexBackgroundColorIntDark
                ayatNoTextColor = colorModel.toolbarTitleColorInt
            }

            val roundBgDrawable = AppCompatResources.getDrawable(activity, R.drawable.round_bg)
            // The badge drawable is wrapped so DrawableCompat can tint it. If the resource does
            // not load, the badge background becomes null.
            val ayatNoBackgroundDrawable: Drawable? = if (roundBgDrawable != null) DrawableCompat.wrap(roundBgDrawable) else null
            if (ayatNoBackgroundDrawable != null) {
                DrawableCompat.setTint(ayatNoBackgroundDrawable, ayaNoColor)
            }
            holder.tvAyatNo.background = ayatNoBackgroundDrawable

            holder.tvAyatNo.setTextColor(ayatNoTextColor)

            holder.versesTafsirTitle.background = tafsirDrawable(colorModel, drawableUtils)

            if (position == lastRead) {
                // Starts a pulse only once per adapter and never while one is running. The card
                // goes normal → selected → normal over 800 ms, and repeatCount 1 plays it twice,
                // about 1.6 s after a 200 ms delay.
                if (!animationComplete && pulseAnimator == null) {
                    val objectAnimator = ObjectAnimator.ofInt(holder.verseCardView, "cardBackgroundColor",
                            backgroundColorInt, backgroundColorSelectedInt, backgroundColorInt)
                    objectAnimator.setDuration(800)
                    // ArgbEvaluator makes the animation blend colour channels instead of
                    // interpolating the raw colour integers.
                    objectAnimator.setEvaluator(ArgbEvaluator())
                    objectAnimator.repeatCount = 1
                    objectAnimator.startDelay = 200L
                    pulseAnimator = objectAnimator
                    objectAnimator.start()
                    objectAnimator.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(mAnimator: Animator) {}
                        // Both end and cancel mark the pulse as done and release the animator, so
                        // a later bind of lastRead does not start it again.
                        override fun onAnimationEnd(mAnimator: Animator) {
                            animationComplete = true
                            pulseAnimator = null
                        }

                        override fun onAnimationCancel(mAnimator: Animator) {
                            animationComplete = true
                            pulseAnimator = null
                        }

                        override fun onAnimationRepeat(mAnimator: Animator) {}
                    })
                }
            }
        }
    }

    /**
     * Builds a tappable copy of the verse word by word: each word gets a ClickableSpan over its
     * own characters and is followed by one space. For example, two words of lengths 4 and 3 give
     * spans [0,4) and [5,8). Tapping the word at index i opens the dialog for
     * verseWordsList[index]; this throws if the word list has fewer entries than the text has
     * words.
     */
    private fun makeLinks(verseTextView: TextView, suraTitle: String, arabicContentWords: List<String>, verseWordsList: List<EntityAllWords>) {
        val spannableString = SpannableStringBuilder()
        for ((index, word) in arabicContentWords.withIndex()) {
            val wordText = KotlinUtils.replaceIndopakTextReverse(word)
            val wordSpannable = mTrans.replaceSijdahWithImage(wordText)
            wordSpannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Log.d("DREG_VERSE", "clicked")
                    val wordDetails = verseWordsList[index]
                    VersesWordDialog(SingleWordParams(activity as AppCompatActivity, colorModel!!, colorUtils!!, arabicFont, suraTitle, wordText, wordDetails, mTrans)).initSingleWordDetailsDialog()
                }
            }, 0, wordText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.append(wordSpannable)
            spannableString.append(" ")
        }
        // toString drops the clickable spans. The displayed text is rebuilt from plain characters,
        // run through sijdah replacement again and styled for tajweed.
        val spnWordsTxt = mTrans.replaceSijdahWithImage(spannableString.toString())
        val mTajweedSpanned = TajweedUtils.getTajweedText(verseTextView.context, spnWordsTxt)
        verseTextView.text = mTajweedSpanned

        // Touches are resolved against the word spans, highlighting is drawn on the tajweed text
        verseTextView.setOnTouchListener(TouchTextViewKt(spannableString, onAyahTouched(verseTextView, mTajweedSpanned)))
    }

    /**
     * Called from the touch listener with the touched span's range. A negative begin or a zero end
     * means no word was hit, and then only the text is reassigned. isSelected picks the selected
     * colours; otherwise the normal background colour is painted over the range.
     */
    private fun onAyahTouched(verseTextView: TextView, spnWordsTxt: SpannableStringBuilder): (Boolean, Int, Int) -> Unit = { isSelected, mBeginForeground, mEndForeground ->
        if (colorModel != null) {
            if (mBeginForeground >= 0 && mEndForeground > 0) {
                val highlightedColor = if (isSelected) colorModel.backgroundColorSelectedInt else colorModel.backgroundColorInt

                val highlightedTitleColor = if (isSelected) colorModel.backgroundColorfulTitleColorInt else colorModel.backgroundTitleColorInt

                // The layout line is converted to 1-based so it can be compared with lineCount.
                // For example, a word on the third of three lines gives 3 == 3.
                val currentLineNumber = verseTextView.layout.getLineForOffset(mBeginForeground) + 1
                Log.d("DREG_LINE", "currentLineNumber: $currentLineNumber")
                val totalLine = verseTextView.lineCount
                Log.d("DREG_LINE", "totalLine: $totalLine")

                // LineBgSpan is used only when isO() holds and the touched word is on the last
                // line; every other case uses a plain BackgroundColorSpan.
                val backgroundSpan = if (isO() && currentLineNumber == totalLine) {
                    LineBgSpan(verseTextView, highlightedColor, mBeginForeground, mEndForeground)
                } else {
                    BackgroundColorSpan(highlightedColor)
                }

                // Spans accumulate on the same builder. Deselecting paints the normal background
                // colour over the range instead of removing the earlier span.
                spnWordsTxt.setSpan(backgroundSpan, mBeginForeground, mEndForeground, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The text is assigned again, with or without a new span, so the TextView redraws.
            verseTextView.text = spnWordsTxt
        }
    }

    /**
     * One row per verse of this surah; the header and bottom margin belong to the first and last
     * rows rather than being separate items.
     */
    override fun getItemCount(): Int {
        return versesItems.size
    }

    /**
     * Only stored. Rows pick it up when they are next bound, and the new lastRead is pulsed only
     * if animationComplete is still false.
     */
    fun setLastRead(lastRead: Int) {
        this.lastRead = lastRead
    }

    /**
     * Looks up every child view of quran_verses_list_content3 once per inflated row, so binds
     * reuse these references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mainContainer: ConstraintLayout = itemView.findViewById(R.id.main_container)

        val ivBismillah: ImageView = itemView.findViewById(R.id.ivBismillah)
        val tvTransliteration: TextView = itemView.findViewById(R.id.tvTransliteration)

        val versesOthers: TextView = itemView.findViewById(R.id.view_verses_others)
        val versesTafsirTitle: TextView = itemView.findViewById<TextView>(R.id.tvTafsirTitle)
        val versesTafsir: TextView = itemView.findViewById<TextView>(R.id.tvTafsir)

        val layoutQuranDetails: View = itemView.findViewById(R.id.layoutQuranDetails)
        val tvShaneNujul: TextView = itemView.findViewById(R.id.tvShaneNujul)
        val tvBykkha: TextView = itemView.findViewById(R.id.tvBykhkha)
        val tvTika: TextView = itemView.findViewById(R.id.tvTika)
        val tvJogoshutro: TextView = itemView.findViewById(R.id.tvJogoshutro)
        val tvMulniti: TextView = itemView.findViewById(R.id.tvMulniti)

        val ivMore: ImageView = itemView.findViewById(R.id.ivMore)

        val bookmarkedImageView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.bookmarkedImageView)
        val playView: ImageView = itemView.findViewById<ImageView>(R.id.playView)

        val versesAra: TextView = itemView.findViewById<TextView>(R.id.view_verses_ara)
        val tvAyatNo: TextView = itemView.findViewById<TextView>(R.id.tvAyatNo)
        val view: View = itemView.findViewById(R.id.viewMarginBottom)
        val rell: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rell)
        val rvVersesFlow: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rvVersesFlow)

        var verseCardView: CardView = itemView.findViewById(R.id.verseCardView)

        var detailsView: TextView = itemView.findViewById(R.id.detailsView)

        /**
         * Shows exactly one of the inline Arabic TextView and the word-by-word list, and hides the
         * other.
         */
        fun wordByWordVisibility(isWordByWordVisible: Boolean) {
            if(isWordByWordVisible) {
                versesAra.visibility = View.GONE
                rvVersesFlow.visibility = View.VISIBLE
            } else {
                versesAra.visibility = View.VISIBLE
                rvVersesFlow.visibility = View.GONE
            }
        }
    }
}
