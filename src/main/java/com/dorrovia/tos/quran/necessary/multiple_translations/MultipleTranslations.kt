/*
 * Builds the verse lists shown on screen by pairing Arabic verse rows from QuranDbAccessor with
 * rows from every translation the user has chosen, and turns translation text into styled spans
 * for display. Each loadListViewComponents overload fetches one Arabic list, then one translation
 * list per chosen translator, and hands both to loadListComponents, which attaches translations to
 * each verse by position. Translation, bookmark and tafsir lookups all route a database name to a
 * DAO, and "bn_muhi" and "bn_taqi" go to their own databases. The span helpers work on
 * SpannableStringBuilder and use the optional drawableUtils and colorModel only when they are
 * present.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.util.Log
import com.dorrovia.tos.quran.CustomTypefaceSpan
import com.dorrovia.tos.quran.FontUtils
import com.dorrovia.tos.quran.databases.EntitySingleTranslation
import com.dorrovia.tos.quran.databases.EntityTafsir23
import com.dorrovia.tos.quran.databases.EntityTafsir45
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_2.Tafsir2Dao
import com.dorrovia.tos.quran.databases.tafsir_2.Tafsir2Database
import com.dorrovia.tos.quran.databases.tafsir_4.Tafsir4Dao
import com.dorrovia.tos.quran.databases.tafsir_4.Tafsir4Database
import com.dorrovia.tos.quran.databases.translations.BnMuhiDatabase
import com.dorrovia.tos.quran.databases.translations.BnTaqiDatabase
import com.dorrovia.tos.quran.databases.translations.TranslationDao
import com.dorrovia.tos.quran.databases.translations.TranslationDatabase
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translation
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * drawableUtils and colorModel may be null. When either is null the sijdah image is never drawn,
 * and when colorModel is null hyperlink matches get no highlight color.
 */
class MultipleTranslations(
    private val context: Context,
    private val drawableUtils: DrawableUtils?,
    private val colorModel: ColorModel?
) {

    companion object {
        private const val TAG: String = "DREG_MultiTrans"
    }


    /**
     * Builds an instance with no drawable or color helpers, so only the text-only span methods
     * have their full effect.
     */
    constructor(context: Context) : this(context, null, null)

    /**
     * Loads every verse of one sura with its translations, querying each translator's table by the
     * same sura id so its rows can line up with the Arabic rows. A translator whose table_name is
     * null makes the !! throw.
     */
    fun loadListViewComponents(
        quranDbAccessor: QuranDbAccessor, suraId: Int
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {
        val arabicList = quranDbAccessor.getAllVersesBySuraId(suraId)
        val chooseTranslator = ChooseTranslator(context)
        val chosenTranslators = chooseTranslator.selectedTranslators
        var multipleTranslation = ArrayList<List<EntitySingleTranslation>>()
        for (translator in chosenTranslators) {
            val tableName = translator.table_name!!
            multipleTranslation.add(getTranslationListBySuraId(tableName, suraId))
        }

        return loadListComponents(arabicList, multipleTranslation, chosenTranslators)
    }

    /**
     * Single-verse variant. suraId and verseId arrive as strings and are parsed with toInt for the
     * translation query, so non-numeric input throws NumberFormatException, while the Arabic query
     * receives the strings unchanged.
     */
    fun loadListViewComponents(
        quranDbAccessor: QuranDbAccessor, suraId: String, verseId: String
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {
        val arabicList = quranDbAccessor.getQuranBySuraIdVerseId(suraId, verseId)
        val chooseTranslator = ChooseTranslator(context)
        val chosenTranslators = chooseTranslator.selectedTranslators
        val multipleTranslation = ArrayList<List<EntitySingleTranslation>>()
        for (translator in chosenTranslators) {
            val tableName = translator.table_name!!
            multipleTranslation.add(
                getTranslationListBySuraIdVerseId(
                    tableName, suraId.toInt(), verseId.toInt()
                )
            )
        }

        return loadListComponents(arabicList, multipleTranslation, chosenTranslators)
    }

    //BOOKMARK SPECIFIC METHOD
    fun loadListViewComponents(
        quranDbAccessor: QuranDbAccessor,
        query: String,
        ids: List<Int>
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {
        // Bookmark variant: the Arabic rows come from the given query while translations are
        // fetched by the ids list, so the query and the ids must select the same verses in the
        // same order for the positional pairing in loadListComponents to match.
        val arabicList =  quranDbAccessor.getBookmarkInsideQuranDetails(query)
        val chooseTranslator = ChooseTranslator(context)
        val chosenTranslators = chooseTranslator.selectedTranslators
        val multipleTranslation = ArrayList<List<EntitySingleTranslation>>()
        for (translator in chosenTranslators) {
            val tableName = translator.table_name!!
            multipleTranslation.add(getTranslationListByIds(tableName, ids))
        }

        return loadListComponents(arabicList, multipleTranslation, chosenTranslators)
    }

    fun loadListViewComponents(
        quranDbAccessor: QuranDbAccessor
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {
        // Search variant: the Arabic side is the searched list, but each translator's whole table
        // is loaded, and index i of the searched list is paired with row i of each full table.
        val arabicList = quranDbAccessor.getSearchedListInsideQuranDetails()
        val chooseTranslator = ChooseTranslator(context)
        val chosenTranslators = chooseTranslator.selectedTranslators
        val multipleTranslation = ArrayList<List<EntitySingleTranslation>>()
        for (translator in chosenTranslators) {
            val tableName = translator.table_name!!
            multipleTranslation.add(getTranslationList(tableName))
        }

        multipleTranslation[0][0].content
        return loadListComponents(arabicList, multipleTranslation, chosenTranslators)
    }

    /**
     * Attaches translations to verses by index: for verse i it takes element i of every
     * translator's list, in chosenTranslators order, and stores copies as that verse's
     * translationList. Each list must hold at least arabicList.size rows or the lookup throws
     * IndexOutOfBoundsException, and extra rows are ignored. For example, 7 verses and 2
     * translators give each verse a translationList of 2 items.
     */
    private fun loadListComponents(
        arabicList: ArrayList<QuranDetails>,
        multipleTranslation: List<List<EntitySingleTranslation>>,
        chosenTranslators: ArrayList<Translator>
    ): Pair<ArrayList<Translator>, ArrayList<QuranDetails>> {
        for (indexMulti in arabicList.indices) {
            val multipleTranslationItem = ArrayList<Translation>()
            for (translatorItem in multipleTranslation) {
                val translation = translatorItem[indexMulti]
                val translationItem = Translation()
                translationItem.id = translation.id
                // suraId and verseId are nullable on the entity, and a null here throws through
                // !!.
                translationItem.suraId = translation.suraId!!
                translationItem.verseId = translation.verseId!!
                Log.d("DREG_CONTENT", "content: ${translation.content}")
                translationItem.content = translation.content
                multipleTranslationItem.add(translationItem)
            }
            arabicList[indexMulti].translationList = multipleTranslationItem
        }
        // The same arabicList instance is returned after being modified in place.
        return Pair(chosenTranslators, arabicList)
    }

    /**
     * Reads a whole translation table. The same three-way name routing is repeated in every
     * translation lookup below.
     */
    private fun getTranslationList(tableName: String): List<EntitySingleTranslation> {
        val translations: List<EntitySingleTranslation> = if (tableName == "bn_muhi") {
            bnMuhiDao().getTranslations()
        } else if (tableName == "bn_taqi") {
            bnTaqiDao().getTranslations()
        } else {
            translationDao(tableName).getTranslations()
        }
        Log.d("DREG_CONTENT", translations[0].suraId.toString())
        Log.d("DREG_CONTENT", translations[0].verseId.toString())
        Log.d("DREG_CONTENT", translations[0].content.toString())
        return translations
    }

    private fun getTranslationListBySuraId(
        tableName: String, suraId: Int
    ): List<EntitySingleTranslation> {
        val translations: List<EntitySingleTranslation> = if (tableName == "bn_muhi") {
            bnMuhiDao().getTranslationsBySuraId(suraId)
        } else if (tableName == "bn_taqi") {
            bnTaqiDao().getTranslationsBySuraId(suraId)
        } else {
            translationDao(tableName).getTranslationsBySuraId(suraId)
        }
        return translations
    }

    private fun getTranslationListBySuraIdVerseId(
        tableName: String, suraId: Int, verseId: Int
    ): List<EntitySingleTranslation> {
        val translations: List<EntitySingleTranslation> = if (tableName == "bn_muhi") {
            bnMuhiDao().getTranslationsBySuraIdVerseId(suraId, verseId)
        } else if (tableName == "bn_taqi") {
            bnTaqiDao().getTranslationsBySuraIdVerseId(suraId, verseId)
        } else {
            translationDao(tableName).getTranslationsBySuraIdVerseId(suraId, verseId)
        }
        return translations
    }

    /*BOOKMARK SPECIFIC METHOD*/
    fun getTranslationById(databaseName: String, id: Int): EntitySingleTranslation {
        val translation = if (databaseName == "bn_muhi") {
            bnMuhiDao().getTranslationById(id)
        } else if (databaseName == "bn_taqi") {
            bnTaqiDao().getTranslationById(id)
        } else {
            translationDao(databaseName).getTranslationById(id)
        }
        Log.e(TAG, "testingDb: 2 -> $databaseName")
        return translation
    }


    /*BOOKMARK SPECIFIC METHOD*/
    fun getTranslationBySuraIdVerseId(databaseName: String,suraId: String,verseId: String): EntitySingleTranslation {
        // Same as getTranslationById but keyed by sura and verse, which are passed to the DAO as
        // strings.
        val translation = if (databaseName == "bn_muhi") {
            bnMuhiDao().getTranslationBySuraIdVerseId(suraId,verseId)
        } else if (databaseName == "bn_taqi") {
            bnTaqiDao().getTranslationBySuraIdVerseId(suraId,verseId)
        } else {
            translationDao(databaseName).getTranslationBySuraIdVerseId(suraId,verseId)
        }
        Log.e(TAG, "testingDb: 2 -> $databaseName")
        return translation
    }

    /*BOOKMARK SPECIFIC METHOD*/
    fun getTranslationListByIds(
        databaseName: String,
        ids: List<Int>
    ): List<EntitySingleTranslation> {
        // The result keeps whatever order the DAO query yields, and the bookmark overload of
        // loadListViewComponents then pairs it by position with the Arabic rows.
        val translations: List<EntitySingleTranslation> = if (databaseName == "bn_muhi") {
            bnMuhiDao().getTranslationsByIds(ids)
        } else if (databaseName == "bn_taqi") {
            bnTaqiDao().getTranslationsByIds(ids)
        } else {
            translationDao(databaseName).getTranslationsByIds(ids)
        }
        Log.e(TAG, "testingDb: 2 -> $databaseName")
        Log.e(TAG, "testingDb: 2 -> ${translations.size}")
        return translations
    }

    /**
     * "bn_muhi" and "bn_taqi" each have a dedicated database class, and every other name is passed
     * as the table name to TranslationDatabase. Each call requests its DAO through getReferences
     * again.
     */
    private fun bnMuhiDao(): TranslationDao = BnMuhiDatabase.getReferences(
        context
    ).translationDao

    private fun bnTaqiDao(): TranslationDao = BnTaqiDatabase.getReferences(
        context
    ).translationDao

    private fun translationDao(tableName: String): TranslationDao = TranslationDatabase.getReferences(
        context, tableName
    ).translationDao

    /**
     * Builds the display text for one verse's translations. With one translation, only its text is
     * appended, with no translator name. With several, each entry is its translator name, shrunk
     * to 75% and tinted colorLight, then a newline and the text, and entries are separated by
     * newlines, e.g. "A\ntextA\nB\ntextB". chosenTranslators is read by the same index, so it must
     * be at least as long as translationList.
     */
    fun getTranslationText(
        translationList: List<Translation>, chosenTranslators: List<Translator>, colorLight: Int
    ): SpannableStringBuilder {
        val translation = SpannableStringBuilder()
        if (translationList.size == 1) {
            /* For single translation */
            val item = translationList[0]
            val translationItem = chosenTranslators[0]
            appendTranslation(item.content, translation, translationItem.langCode)
            return translation
        } else {
            for (index in translationList.indices) {
                val translator = chosenTranslators[index]
                val translationItem = translationList[index]
                if (index > 0) {
                    translation.append("\n")
                }
                val translatorName = translator.translator_name
                // When a translator has no name, its text is skipped too, not only the header.
                if (translatorName != null) {
                    val translatorNameWithTag = SpannableStringBuilder(translatorName)/* convert to spanableString*/
                    translatorNameWithTag.setSpan(
                        RelativeSizeSpan(0.75f),
                        0,
                        translatorName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )/*making smaller size*/
                    translatorNameWithTag.setSpan(
                        ForegroundColorSpan(colorLight),
                        0,
                        translatorName.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )/*coloring the translator name*/
                    translation.append(translatorNameWithTag)

                    translation.append("\n")
                    appendTranslation(translationItem.content, translation, translator.langCode)
                }
            }
        }
        return translation
    }

    /**
     * Loads the language's typeface asset named by FontUtils on each call and wraps a copy of
     * content in one CustomTypefaceSpan covering all of it. SPAN_EXCLUSIVE_INCLUSIVE lets text
     * later inserted at the span's end take the same font.
     */
    private fun selectFont(
        languageName: String?, content: SpannableStringBuilder
    ): SpannableStringBuilder {
        Log.d("DREG_QURAN_FONT", "languageName: $languageName")
        val tf = Typeface.createFromAsset(
            context.assets, FontUtils.returnCurrentFont(languageName)
        )
        return SpannableStringBuilder(content).apply {
            setSpan(CustomTypefaceSpan("", tf, languageName), 0, content.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    private fun appendTranslation(
        entityTranslation: String?,
        translation: SpannableStringBuilder,
        language: String?
    ) {
        // A null translation appends nothing.
        entityTranslation?.let {
            translation.append(replaceContent(it, language))
        }
    }

    /**
     * For Bengali, matched case-insensitively, digits are localized first. Then the markers are
     * stripped and the language's font is applied. A null language skips localization and is
     * passed on to font selection.
     */
    fun replaceContent(
        content: String,
        language: String?
    ): SpannableStringBuilder {
        var c = content
        if (language.equals("bn", true)) {
            c = Utils.getLocalizedNumber(c)
        }
        return selectFont(language, replaceSpecialString(c))
    }

    /**
     * Unlike the two-argument overload, this always localizes numbers and applies no font span.
     */
    fun replaceContent(content: String): SpannableStringBuilder {
        val c = Utils.getLocalizedNumber(content)
        return replaceSpecialString(c)
    }

    /* Strips the "#%" and "%#" markers from the text */
    private fun replaceSpecialString(translation: String): SpannableStringBuilder {
        // Example: "see #%12%#" becomes "see 12". Markers are removed wherever they appear, even
        // when unpaired.
        var c = translation
        c = c.replace("#%", "")
        c = c.replace("%#", "")
        return SpannableStringBuilder(c)
    }

    /**
     * Styles every match of findText in translation. findText is compiled as a case-insensitive
     * regular expression, so its special characters act as regex syntax. Each match gets the
     * optional click span, the highlight color when colorModel exists, and an underline. Unless
     * scrollTo equals "SCROLL_TO_TIKA", which includes the default null, the match is also raised
     * as superscript at 80% size.
     */
    fun ayahDetailsClickableHyperlink(
        findText: String,
        translation: SpannableStringBuilder, scrollTo: String?= null,
        clickableSpan: ClickableSpan?
    ) {
        val patternText: Pattern = Pattern.compile(findText, Pattern.CASE_INSENSITIVE) //[ON CLICK EVENT]
        val matcherText: Matcher = patternText.matcher(translation)
        while (matcherText.find()) {
            // Find the starting and ending index of the matched text
            val startIndexText: Int = matcherText.start()
            val endIndexText: Int = matcherText.end()
            clickableSpan?.let { translation.setSpan(it, startIndexText, endIndexText, 0) }
            /*Highlight color*/
            colorModel?.let {
                translation.setSpan(
                    ForegroundColorSpan(it.backgroundHighlightedTitleColorInt),
                    startIndexText,
                    endIndexText, 0
                )
            }
            //We set underline and SuperScript to indicate that it is a Hyperlink
            translation.setSpan(UnderlineSpan(), startIndexText, endIndexText, 0)
            if (scrollTo != "SCROLL_TO_TIKA") {
                translation.setSpan(SuperscriptSpan(), startIndexText, endIndexText, 0)
                translation.setSpan(RelativeSizeSpan(0.80f), startIndexText, endIndexText, 0)
            }
        }
    }

    /**
     * Convenience overload that wraps the plain string in a new builder.
     */
    fun replaceSijdahWithImage(arabic: String): SpannableStringBuilder =
        replaceSijdahWithImage(SpannableStringBuilder(arabic))

    /**
     * Marks only the last sijdah symbol with an image span, in place, and returns the same
     * builder. The image is a square sized from the saved "arabic_font_size" doubled in dp, then
     * converted to pixels: for example, 20 becomes 40dp. Nothing changes when the symbol is
     * absent, when either helper is null, or when the drawable lookup returns null.
     */
    fun replaceSijdahWithImage(ssbArabic: SpannableStringBuilder): SpannableStringBuilder {
        val sijdahSymbol = getSijdahSymbol()/*IndoPak = \u065b or Usmani = \u06e9*/

        if (ssbArabic.contains(sijdahSymbol)) {
            /* Only the last sijdah symbol is replaced */
            val startIndexSijd =
                ssbArabic.lastIndexOf(sijdahSymbol)
            // The symbol is a single UTF-16 char, so the span covers exactly one character.
            val endIndexSijd = startIndexSijd + 1

            val default = Utils.getMyInt(
                context, "arabic_font_size"
            )

            /* Image size is twice the arabic font size */
            val sizeDp = default.toFloat() * 2.toFloat()
            val sizePx = com.dorrovia.utils.Utils.dpToPx(sizeDp)

            // The icon is chosen by the app-wide LANGUAGE_CODE and tinted with the highlighted
            // title color. Bounds are set before the ImageSpan is built because ImageSpan draws
            // the drawable at its bounds.
            drawableUtils?.let { drawableUtils ->
                colorModel?.let { colorModel ->
                    drawableUtils.drawable(
                        context,
                        if (Constants.LANGUAGE_CODE == "bn") R.drawable.ic_sijdah_bn else R.drawable.ic_sijdah_en,
                        colorModel.backgroundHighlightedTitleColorInt
                    )?.let { d ->
                        d.setBounds(0, 0, sizePx, sizePx)
                        val imageSpan = ImageSpan(d)
                        ssbArabic.setSpan(imageSpan, startIndexSijd, endIndexSijd, 0)
                        ssbArabic.setSpan(SuperscriptSpan(), startIndexSijd, endIndexSijd, 0)
                    }
                }
            }
        }
        return ssbArabic
    }

    /**
     * Returns one of two code points, chosen by isIndoPakSupported.
     */
    private fun getSijdahSymbol() =
        if (com.dorrovia.utils.Utils.isIndoPakSupported()) "\u065b" else "\u06e9"/*IndoPak = \u065b or Usmani = \u06e9 as Sijdah Symbol*/


    /** Tafsir 2
     *
     * @param databaseName dataBaseName
     * @param suraId sura id
     * @param verseId verse id
     * @return the List of tafsir objects  EntityTafsir23
     */
    fun getAllTafsirBySuraIdVerseId(
        databaseName: String, suraId: String, verseId: String
    ): List<EntityTafsir23> {
        // Returns all tafsir rows for the verse from the named tafsir-2 database, with the ids
        // passed as strings.
        val tafsir = tafsir2Dao(databaseName).getAllTafsir(suraId, verseId)
        Log.e(TAG, "testingDb: 2 -> $databaseName")
        return tafsir
    }


    /**
     * Unlike the tafsir-2 lookup, this takes integer ids and returns a single nullable row.
     */
    fun getTafsir4(databaseName: String, suraId: Int, verseId: Int): EntityTafsir45? {
        val tafsir = tafsir4Dao(databaseName).getTafsir4(suraId, verseId)
        Log.e(TAG, "testingDb: 2 -> $databaseName")
        return tafsir
    }

    /**
     * Both tafsir helpers open the database named by the caller, with no special-cased names.
     */
    private fun tafsir2Dao(databaseName: String): Tafsir2Dao = Tafsir2Database.getReferences(context, databaseName).tafsir2Dao

    private fun tafsir4Dao(databaseName: String): Tafsir4Dao = Tafsir4Database.getReferences(context, databaseName).tafsir4Dao
}
