/*
 * Shows a dialog where the user picks up to five Quran translators from those stored locally or
 * listed by a translation API, and saves the choice as JSON in preferences. showTranslatorDialog
 * builds the dialog, and loadAdapters fills one list from two adapters: present translators with
 * tick boxes, then the ones that can still be downloaded. Every rebuild, whether from search,
 * fetch, refresh, delete or download, first calls keepChecks to copy the ticks on screen into
 * pendingChecks, so that loadTranslatorData can restore them. On OK the ticks are counted together
 * with stored selections never listed, and are saved and passed on only if there are five or
 * fewer.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ConcatAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.model.TranslatorConfirmationItem
import com.dorrovia.utils.Keys
import com.dorrovia.utils.KotlinUtils.Companion.deleteTranslationOrTafsir
import com.dorrovia.utils.KotlinUtils.Companion.isTranslationOrTafsirExists
import com.dorrovia.utils.Utils
import com.dorrovia.utils.VerticalImageSpan
import com.dorrovia.utils.alertdialog.AlertDialogYesNo
import com.dorrovia.utils.webapi.translation.TranslationApi
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.TranslatorDialogLayoutBinding
import java.io.File

/**
 * colorModel, drawableUtils and translatorsPassListener must be non-null before
 * showTranslatorDialog is used, since it and its OK handler dereference them with !!.
 */
class ChooseTranslator(
    val context: Context,
    var dialog: Dialog?,
    val colorModel: ColorModel?,
    val drawableUtils: DrawableUtils?,
    private val translatorsPassListener: TranslatorsPassListener?
) {
    /**
     * Backing field for the lazy quranDbAccessor getter, which serves the getTranslator lookups;
     * list queries use the accessor passed to showTranslatorDialog instead.
     */
    private var quranDbAccessorField: QuranDbAccessor? = null

    // Items listed so far in the open dialog, by table name, with their current ticks.
    private val pendingChecks = LinkedHashMap<String?, TranslatorConfirmationItem>()

    /**
     * With this constructor only members that don't need colors, drawables or the listener, such
     * as selectedTranslators, can be used.
     */
    constructor(context: Context) : this(context, null, null, null, null)


    /**
     * Returns the dialog already on screen unchanged, or builds, shows and returns a new one.
     */
    fun showTranslatorDialog(quranDbAccessor: QuranDbAccessor): Dialog? {

        // Reusing the open dialog keeps its pendingChecks; clearing them here would drop ticks
        // that are still on screen.
        if (dialog != null && dialog!!.isShowing) {
            return dialog
        }

        // Ticks from a previous opening must not carry into a fresh list.
        pendingChecks.clear()
        val binding = TranslatorDialogLayoutBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context, R.style.MyCustomTheme)
        // Android requires window features to be requested before setContentView, which is why
        // this comes first.
        if (dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(true)

        dialog!!.setContentView(binding.root)
        dialog!!.window?.attributes = Utils.getLayoutParams(dialog)

        val colorModel: ColorModel = colorModel!!
        val drawableUtils: DrawableUtils = drawableUtils!!

        binding.layoutMasayelHintDialog.setBackgroundColor(colorModel.getBackgroundColorInt())

        // The first build uses an empty search, and searchAdapter then attaches the search box,
        // whose edits rebuild the list.
        var adapter = loadAdapters(binding, quranDbAccessor)
        adapter = searchAdapter(binding, adapter, quranDbAccessor)

        val drawableStroke: Int = colorModel.getStatusBarColorInt()
        val drawableSolid: Int = colorModel.getBackgroundColorSelectedInt()

        binding.btnCancel.text = Constants.localizedString.cancel
        binding.btnCancel.background =
            drawableUtils.getRectNormalDrawable(drawableSolid, 0)
        binding.btnCancel.setTextColor(colorModel.getBackgroundTitleColorLightInt())

        binding.btnOk.text = Constants.localizedString.ok
        binding.btnOk.background =
            drawableUtils.getRectNormalDrawable(drawableStroke, 0)
        binding.btnOk.setTextColor(colorModel.getToolbarTitleColorInt())

        binding.btnCancel.setOnClickListener { dialog!!.dismiss() }

        binding.btnOk.setOnClickListener {
            var checkedTranslatorCounter = 0
            // The list shown now: the fetch, a search or a delete may have replaced the first one.
            val confirmationItems: ArrayList<TranslatorConfirmationItem> =
                ((binding.rvMasayelHintItem.adapter as ConcatAdapter).adapters[0] as TranslatorAdapter).confirmationItems
            // Moves the ticks on screen into pendingChecks so that the count below sees them.
            keepChecks(binding)
            // Items listed earlier in this dialog keep their ticks, and stored translators never
            // listed here stay selected.
            val listedItems = pendingChecks.values.filter { isExistsTable(it.translator.table_name!!) }
            // Example: stored [A,B,C]; a search shows only A and D; the user unticks A and ticks
            // D. Then pendingChecks is {A:false, D:true}, unlisted is [B,C], the count is 2+1=3,
            // and [B,C,D] is saved.
            val unlistedSelected = selectedTranslators.filter {
                !pendingChecks.containsKey(it.table_name) && isExistsTable(it.table_name!!)
            }
            checkedTranslatorCounter += unlistedSelected.size

            for (confirmationItem in listedItems) {
                if (confirmationItem.isChecked) checkedTranslatorCounter++
            }

            Log.d("DREG_TRANS", "confirmationItems.size: " + confirmationItems.size)
            Log.d("DREG_TRANS", "checkedTranslatorCounter: " + checkedTranslatorCounter)
            // More than five ticks only shows a warning and keeps the dialog open with the ticks
            // intact.
            if (checkedTranslatorCounter <= 5) {
                // The stored list is cleared, rewritten with the unlisted ones, and then each
                // ticked listed item is appended by addSelectedTranslator re-reading and rewriting
                // the preference.
                Utils.putString(context, Keys.KEY_SELECTED_TRANSLATORS, "")
                updateSelectedTranslators(ArrayList(unlistedSelected))
                //selected translators
                for (confirmationItem in listedItems) {
                    addSelectedTranslator(confirmationItem.translator, confirmationItem.isChecked)
                }
                dialog!!.dismiss()
                // The listener gets the list re-read from preferences, with names refreshed from
                // the database.
                translatorsPassListener!!.getTranslators(selectedTranslators)
            } else {
                Utils.showToast(
                    context,
                    Constants.localizedString.translationSelectionWarningToast,
                    Toast.LENGTH_LONG
                )
            }
        }

        // The first list is built from the database or from earlier API data; this fetch rebuilds
        // it once the API answers.
        translationApi.fetchTranslationsFromApi { loadAdapters(binding, quranDbAccessor) }
        binding.refreshButton.setOnClickListener {
            Utils.animateRotate(it, 360f)

            // The refresh button fetches again with the flag set and rebuilds the list when that
            // finishes.
            translationApi.fetchTranslationsFromApi(true) {
                loadAdapters(binding, quranDbAccessor)
            }
        }

        dialog!!.show()

        return dialog
    }

    private fun searchAdapter(
        binding: TranslatorDialogLayoutBinding,
        translationAdapter: TranslatorAdapter,
        quranDbAccessor: QuranDbAccessor,
    ): TranslatorAdapter {
        val colorModel = colorModel!!
        val drawableUtils = drawableUtils!!

        // The first of the two leading spaces is replaced by the search icon through the span over
        // index 0..1; the second is the gap before the text.
        val hintString = "  ${Constants.localizedString.search}"
        val spannableString = SpannableString(hintString)
        val drawable: Drawable =
            drawableUtils.getImageDrawable(
                AppCompatResources.getDrawable(context , R.drawable.ic_search),
                colorModel.getBackgroundTitleColorLightInt()
            )!!
        // Sizing the icon to the line height makes it match the hint text.
        drawable.setBounds(
            0, 0,
            binding.etSearch.lineHeight,
            binding.etSearch.lineHeight
        )
        val imageSpan = VerticalImageSpan(drawable)
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.etSearch.setHint(SpannableString(spannableString))
        binding.etSearch.setBackgroundColor(colorModel.getBackgroundColorSelectedInt())
        binding.etSearch.setHintTextColor(colorModel.getBackgroundTitleColorLightInt())
        binding.etSearch.setTextColor(colorModel.getBackgroundColorfulTitleColorBoldInt())

        var locTransAdapter= translationAdapter

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit rebuilds the whole list with the new filter; loadAdapters keeps the ticks
            // through keepChecks.
            override fun afterTextChanged(s: Editable?) {
                val searchText: String = binding.etSearch.getText().toString()
                locTransAdapter = loadAdapters(binding, quranDbAccessor, searchText)
            }
        })

        return locTransAdapter
    }

    /**
     * Rebuilds both lists for searchText, puts them on the RecyclerView and returns the adapter of
     * present translators.
     */
    fun loadAdapters(
        binding: TranslatorDialogLayoutBinding,
        quranDbAccessor: QuranDbAccessor,
        searchText: String = "",
    ): TranslatorAdapter {

        // Ticks in the list being replaced are kept so the rebuilt list shows them.
        keepChecks(binding)
        val translations = translationApi.translations
        // The local database is used only while no translation list has been fetched from the API
        val allSortedTranslators = if (translations.isEmpty()) {
            // In this branch filtering by searchText is left to the database query.
            quranDbAccessor.getAllTranslators(searchText)
        } else {
            // API entries become Translators without an id. The filter matches name, language name
            // or code case-insensitively; an empty search keeps any entry with one non-null field.
            // The second sort is stable, so the name order survives inside each group: present
            // first, then en, bn, fa, ur, then the rest.
            translations.map {
                Translator(
                    table_name = it.db_name,
                    translator_name = it.translator_name,
                    langCode = it.lang_code,
                    langName = it.lang_name,
                )
            }.sortedWith(compareBy<Translator> { it.translator_name })
                .filter { data ->
                    data.translator_name?.contains(searchText, ignoreCase = true) == true ||
                            data.langName?.contains(searchText, ignoreCase = true) == true ||
                            data.langCode?.contains(searchText, ignoreCase = true) == true
                }.sortedWith(
                    compareByDescending<Translator> { isExistsTable(it.table_name!!) }
                        .thenByDescending { it.langCode == "en" }
                        .thenByDescending { it.langCode == "bn" }
                        .thenByDescending { it.langCode == "fa" }
                        .thenByDescending { it.langCode == "ur" }
                ).toMutableList()
        }

        // Snapshot read once per build; the download listener adds to this copy, and preferences
        // change only on OK.
        val selectedTranslators = selectedTranslators
        val confirmationItems = ArrayList<TranslatorConfirmationItem>()

        val downloadableItems = ArrayList<TranslatorConfirmationItem>()

        // Splits the translators into present ones with ticks and downloadable ones.
        loadTranslatorData(
            allSortedTranslators as ArrayList<Translator>,
            selectedTranslators,
            confirmationItems,
            downloadableItems,
        )

        Log.d("DREG_TRANS", "allTranslators.size: " + allSortedTranslators.size)
        Log.d("DREG_TRANS", "selectedTranslators.size: " + selectedTranslators.size)
        Log.d("DREG_TRANS", "confirmationItems.size: " + confirmationItems.size)
        Log.d("DREG_TRANS", "downloadableItems.size: " + downloadableItems.size)

        var downloadableAdapter: DownloadableTranslatorAdapter? = null

        val colorModel = colorModel!!

        // position indexes the confirmationItems of this build; the click asks whether to delete
        // that translation.
        val adapter = TranslatorAdapter(context, confirmationItems, colorModel, onClickListener = { position ->
            afterClickDeleteTranslation(
                binding,
                confirmationItems[position].translator.table_name,
                quranDbAccessor,
                searchText,
            )
        })

        // After a download, the ticks are kept and its pending entry removed, so that
        // loadTranslatorData ticks it from the snapshot. The same list objects are refilled in
        // place, and then both adapters are notified.
        downloadableAdapter = DownloadableTranslatorAdapter(
            context,
            colorModel,
            successListener = { item ->
                // Unsaved ticks survive the rebuild; the downloaded item starts ticked.
                keepChecks(binding)
                pendingChecks.remove(item.translator.table_name)
                selectedTranslators.add(item.translator)
                loadTranslatorData(
                    allSortedTranslators,
                    selectedTranslators,
                    confirmationItems,
                    downloadableItems,
                )
                downloadableAdapter?.notifyDataSetChanged()
                adapter.notifyDataSetChanged()
            }
        )

        Constants.localizedString.translator

        downloadableAdapter.submitList(downloadableItems)


        // The present translators come first because adapters[0] is read as the TranslatorAdapter
        // by the OK handler and by keepChecks.
        val concatAdapter = ConcatAdapter(adapter, downloadableAdapter)

        binding.rvMasayelHintItem.setAdapter(concatAdapter)
        return adapter
    }

    private fun afterClickDeleteTranslation(
        binding: TranslatorDialogLayoutBinding,
        tableName: String?,
        quranDbAccessor: QuranDbAccessor,
        searchText: String,
    ) {
        // Only an item whose translation file is present can be deleted.
        if (tableName == null || !isTranslationOrTafsirExists(tableName)) return

        // The dialog text is chosen from the language code: Bangla for "bn", English otherwise.
        val isBangla = Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)

        val title = if (isBangla) "ডিলেট" else "Delete"
        val msg =
            if (isBangla) "আপনি কি এই অনুবাদটি ডিলেট করতে চান?"
            else "Do you want to delete this translation?"

        AlertDialogYesNo.Builder(context)
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(true)
            .setCancelListener(Constants.localizedString.no) {}
            .setOkListener(Constants.localizedString.ok) {
                deleteTranslationOrTafsir(tableName)
                // Rebuilding with the same search moves the deleted item to the downloadable part;
                // its pendingChecks entry stays, but OK filters it out through isExistsTable.
                loadAdapters(binding, quranDbAccessor, searchText)
            }
            .build().show()
    }

    /**
     * Refills both lists in place, since the adapters hold them; every translator needs a non-null
     * table_name.
     */
    private fun loadTranslatorData(
        allTranslators: ArrayList<Translator>,
        selectedTranslators: ArrayList<Translator>,
        confirmationItems: ArrayList<TranslatorConfirmationItem>,
        downloadableItems: ArrayList<TranslatorConfirmationItem>,
    ) {
        confirmationItems.clear()
        downloadableItems.clear()

        for (translator in allTranslators) {
            if (isExistsTable(translator.table_name!!)) {
                val item = TranslatorConfirmationItem(translator).apply {
                    // A tick kept from an earlier list wins over the stored selection, so an
                    // untick survives a search or refresh.
                    isChecked = pendingChecks[translator.table_name]?.isChecked
                        ?: contains(selectedTranslators, translator)
                }
                confirmationItems.add(item)
            } else {
                downloadableItems.add(TranslatorConfirmationItem(translator))
            }

        }

    }

    /**
     * A translation counts as present if its database ships as an asset or has been downloaded
     * into the translation folder.
     */
    private fun isExistsTable(tableName: String): Boolean {
        val assetLocation = "databases/quran/$tableName.db"
        val fileLocation =
            File(com.dorrovia.tos.common.Constants.TRANSLATION_DB_FOLDER + "/$tableName.db")
        return Utils.isAssetExists(assetLocation) || fileLocation.exists()
    }


    private fun keepChecks(binding: TranslatorDialogLayoutBinding) {
        // Before the first list is set there is no ConcatAdapter, so the safe casts yield null and
        // nothing is kept.
        val shown = (binding.rvMasayelHintItem.adapter as? ConcatAdapter)
            ?.adapters?.firstOrNull() as? TranslatorAdapter
        // Re-inserted so the stored order follows the list shown last, as it did before.
        shown?.confirmationItems?.forEach {
            // Removing first makes the put append at the end, because a LinkedHashMap keeps the
            // old position when an existing key is put again.
            pendingChecks.remove(it.translator.table_name)
            pendingChecks[it.translator.table_name] = it
        }
    }

    /**
     * Re-reads the stored list and appends the translator if ticked; there is no duplicate check,
     * and OK relies on listed and unlisted items being disjoint.
     */
    private fun addSelectedTranslator(translation: Translator, isChecked: Boolean) {
        val selectedTranslatorsNew = selectedTranslators

        if (isChecked) selectedTranslatorsNew.add(translation)

        updateSelectedTranslators(selectedTranslatorsNew)
    }

    /**
     * Adds the translator if it is absent, or removes every entry with the same table_name, and
     * then saves the list.
     */
    private fun addRemoveSelectedTranslator(translation: Translator, isChecked: Boolean) {
        val selectedTranslatorsNew = selectedTranslators
        Log.d("DREG_TRANS", selectedTranslatorsNew.size.toString())
        Log.d("DREG_TRANS", translation.table_name + ", " + isChecked)
        if (isChecked) {
            if (!contains(selectedTranslatorsNew, translation)) {
                Log.d("DREG_TRANS", "add: " + translation.table_name)
                selectedTranslatorsNew.add(translation)
            }
        } else {
            if (contains(selectedTranslatorsNew, translation)) {
                Log.d("DREG_TRANS", "remove: " + translation.table_name)
                selectedTranslatorsNew.removeAll { it.table_name == translation.table_name }
            }
        }
        updateSelectedTranslators(selectedTranslatorsNew)
    }

    /**
     * Membership is decided by table_name alone; every entry in the list needs a non-null
     * table_name.
     */
    private fun contains(translatorList: ArrayList<Translator> , translation: Translator): Boolean {
        for (translatorLoc in translatorList) {
            if (translatorLoc.table_name!! == translation.table_name) {
                return true
            }
        }
        return false
    }

    /**
     * The flag is set once, so defaults are written only on the first read and only if nothing is
     * stored yet; a list emptied later is not reseeded.
     */
    private fun setDefaultTranslator() {
        if (!Utils.getBoolean(context, Keys.KEY_DEFAULT_TRANSLATOR, false)) {
            Utils.putBoolean(context, Keys.KEY_DEFAULT_TRANSLATOR, true)
            val translatorsVal = Utils.getString(context, Keys.KEY_SELECTED_TRANSLATORS)
            if (Utils.isEmpty(translatorsVal)) {
                updateSelectedTranslators(translatorList())
            }
        }
    }

    /**
     * The default tables depend on whether this is the Muslim Bangla app and on the Bangla
     * language, and each is looked up in the database for its details.
     */
    private fun translatorList(): ArrayList<Translator> {
        val translators = ArrayList<Translator>()

        val muslimBanglaApp = context.isMuslimBanglaApp()
        val translationTables: Array<String> =
            if (muslimBanglaApp) {
                arrayOf("bn_taqi", "bn_muhi", "bn_islamic_foundation")
            } else if (isBanglaLanguage()) {
                arrayOf("bn_taqi", "en_taqi")
            } else {
                arrayOf("en_taqi")
            }

        for (table_name in translationTables) {
            val translator: Translator = quranDbAccessor.getTranslator(table_name)
            val id = translator.id
            val tableName = translator.table_name
            val translatorName = translator.translator_name
            val langCode = translator.langCode
            val langName = translator.langName
            // The database must hold a table name and translator name for each default table, or
            // the !! throws.
            val translatorLoc = Translator(id, tableName!!, translatorName!!, langCode, langName)
            translators.add(translatorLoc)
        }

        return translators
    }

    /**
     * Each read parses the stored JSON and builds a new list, so changes to the result are not
     * saved. Names come from the database, falling back to the stored name when that is null or
     * empty; the other fields come from the JSON.
     */
    val selectedTranslators: ArrayList<Translator>
        get() {
            setDefaultTranslator()
            var translatorList = ArrayList<Translator>()
            val translatorsValJson = Utils.getString(context, Keys.KEY_SELECTED_TRANSLATORS)
            if (!Utils.isEmpty(translatorsValJson)) {
                translatorList = Gson().fromJson(
                    translatorsValJson,
                    object : TypeToken<ArrayList<Translator>>() {}.type
                )
            }
            val finalList = ArrayList<Translator>()
            for (translationInfo in translatorList) {
                val dbTranslator: Translator =
                    quranDbAccessor.getTranslator(translationInfo.table_name!!)
                var translatorName = dbTranslator.translator_name

                if (translatorName.isNullOrEmpty()) translatorName = translationInfo.translator_name


                val id = translationInfo.id
                val tableName = translationInfo.table_name
                val langCode = translationInfo.langCode
                val langName = translationInfo.langName

                val translator =
                    Translator(id, tableName!!, translatorName!!, langCode, langName)
                finalList.add(translator)
            }
            return finalList
        }

    /**
     * Overwrites the whole stored selection with list.
     */
    private fun updateSelectedTranslators(list: ArrayList<Translator>) {
        val translatorsValJson: String = Gson().toJson(list)
        Utils.putString(context, Keys.KEY_SELECTED_TRANSLATORS, translatorsValJson)
        Log.d("DREG_TRANSLATION", "translatorsValJson: $translatorsValJson")
    }


    /**
     * A new TranslationApi is created on every access.
     */
    private val translationApi: TranslationApi
        get() = TranslationApi(context)

    /**
     * Created on first use and reused afterwards.
     */
    private val quranDbAccessor: QuranDbAccessor
        get() {
            if (quranDbAccessorField == null) quranDbAccessorField = QuranDbAccessor(context)
            return quranDbAccessorField!!
        }

}
