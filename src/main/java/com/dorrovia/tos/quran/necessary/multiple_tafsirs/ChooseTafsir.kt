/*
 * Shows a dialog where the user ticks tafsirs, at most five, and saves the choice as a Gson JSON
 * list under KEY_SELECTED_TAFSIRS before passing it to a TafsirsPassListener. showTafsirDialog
 * styles the dialog and wires search, refresh, cancel and OK. Every list build goes through
 * loadAdapters, which takes tafsirs from TafsirApi when it has any and from the Quran database
 * otherwise. Before each rebuild, keepChecks copies the ticks on screen into pendingChecks, so a
 * search, a fetch or a delete keeps unsaved toggles. getSelectedTafsirs reads the stored list,
 * seeds defaults once, and refreshes names from the database.
 */
package com.dorrovia.tos.quran.necessary.multiple_tafsirs

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.Log
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.utils.ItemClickSupport
import com.dorrovia.utils.Keys
import com.dorrovia.utils.KotlinUtils.Companion.deleteTafsirPdfFile
import com.dorrovia.utils.KotlinUtils.Companion.deleteTranslationOrTafsir
import com.dorrovia.utils.KotlinUtils.Companion.isTranslationOrTafsirExists
import com.dorrovia.utils.KotlinUtils.Companion.openDialog
import com.dorrovia.utils.KotlinUtils.Companion.tafsirPdfFile
import com.dorrovia.utils.Utils
import com.dorrovia.utils.VerticalImageSpan
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.webapi.tafsir.TafsirApi
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.TranslatorDialogLayoutBinding

/** Language order of the tafsir list before the priority sort; unlisted languages come last. */
private val langCodePriority = mapOf<String?, Int>("bn" to 0, "en" to 1, "fa" to 2, "ur" to 3, "ar" to 4, "" to 5)

/**
 * Showing the dialog needs colorModel, drawableUtils and suraId to be non-null, and OK needs
 * tafsirsPassListener. The one-argument constructor leaves all of them null, so it only suits
 * calls such as getSelectedTafsirs.
 */
class ChooseTafsir constructor(val activity: Activity, var dialog: Dialog?, val colorModel: ColorModel?, val drawableUtils: DrawableUtils?, val suraId: String?, val tafsirsPassListener: TafsirsPassListener?) {
    // Filled lazily by getQuranDbAccessor and used by getSelectedTafsirs and tafsirList. It is
    // separate from the accessor passed to showTafsirDialog.
    private var quranDbAccessor: QuranDbAccessor? = null

    // Items listed so far in the open dialog, by table name, with their current ticks.
    private val pendingChecks = LinkedHashMap<String?, TafsirConfirmationItem>()

    constructor(context: Activity) : this(context, null, null, null, null, null)

    fun showTafsirDialog(quranDbAccessor: QuranDbAccessor): Dialog? {
        // A second call while the dialog is open returns it unchanged, so its pendingChecks
        // survive.
        if (dialog?.isShowing == true) return dialog
        // Ticks from an earlier dialog would otherwise override the stored selection in
        // loadTafsirData.
        pendingChecks.clear()
        val bDialog = TranslatorDialogLayoutBinding.inflate(activity.layoutInflater)
        dialog = Dialog(activity, R.style.MyCustomTheme)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setContentView(bDialog.root)
        dialog?.window?.attributes = Utils.getLayoutParams(dialog)

        // These throw when the one-argument constructor was used.
        val colorModel = colorModel!!
        val drawableUtils = drawableUtils!!

        bDialog.layoutMasayelHintDialog.setBackgroundColor(colorModel.backgroundColorInt)

        val tafsirAdapter = loadAdapters(bDialog, quranDbAccessor)
        var tafsirAdapter2 = tafsirAdapter

        // The value returned is the adapter passed in, because the watcher reassigns it only
        // later. The OK handler therefore reads the current adapter from the RecyclerView.
        tafsirAdapter2 = searchAdapter(bDialog, tafsirAdapter2, quranDbAccessor)

        // cancel button
        bDialog.btnCancel.text = Constants.localizedString.cancel
        bDialog.btnCancel.background = drawableUtils.getRectNormalDrawable(colorModel.backgroundColorSelectedInt, 0)
        bDialog.btnCancel.setTextColor(colorModel.backgroundTitleColorLightInt)

        // ok button
        bDialog.btnOk.text = Constants.localizedString.ok
        bDialog.btnOk.background = drawableUtils.getRectNormalDrawable(colorModel.statusBarColorInt, 0)
        bDialog.btnOk.setTextColor(colorModel.toolbarTitleColorInt)

        bDialog.btnCancel.setOnClickListener { dialog!!.dismiss() }

        bDialog.btnOk.setOnClickListener {
            // The list shown now: the fetch, a search or a delete may have replaced the first one.
            val confirmationItems = (bDialog.rvMasayelHintItem.adapter as TafsirAdapter).confirmationItems
            // Run before counting so the ticks of the list on screen are in pendingChecks too.
            keepChecks(bDialog)
            // Items listed earlier in this dialog keep their ticks, and stored tafsirs never
            // listed here stay selected.
            val listedItems = pendingChecks.values
            val hiddenTafsirs = getSelectedTafsirs().filter { !pendingChecks.containsKey(it.tableName) }
            // Example: 3 ticked listed items plus 2 stored but never listed gives 5, which is
            // saved; a sixth shows the warning toast instead.
            val selectedItems = listedItems.filter { item -> item.isChecked }.size + hiddenTafsirs.size

            Log.d("DREG_TAFSIRS", "confirmationItems.size: ${confirmationItems.size}")
            Log.d("DREG_TAFSIRS", "checkedTafsirCounter: $selectedItems")

            if (selectedItems <= 5) {
                // back to default
                Utils.putString(activity, Keys.KEY_SELECTED_TAFSIRS, "")
                // Example: hidden [A], listed B ticked, C unticked, D ticked stores [A, B, D].
                updateSelectedTafsirs(ArrayList(hiddenTafsirs))
                // Clearing first and restoring the hidden stored tafsirs lets the loop append the
                // checked listed items in list order. Each call re-reads the preference,
                // appends and rewrites it.
                listedItems.forEach { addSelectedTafsir(it.tafsir, it.isChecked) }

                dialog!!.dismiss()
                // Re-read after writing, so the listener gets names refreshed from the database.
                tafsirsPassListener!!.getTafsirs(getSelectedTafsirs())
            } else {
                Utils.showToast(activity, Constants.localizedString.tafsirSelectionWarningToast, 1)
            }
        }

        // Once the fetch calls back, the list is rebuilt with an empty constraint, whatever the
        // search box holds.
        getTafsirApi().fetchTafsirFromApi {
            loadAdapters(bDialog, quranDbAccessor)
        }

        bDialog.refreshButton.setOnClickListener {
            Utils.animateRotate(it, 360f)
            // After a refresh the list is likewise rebuilt unfiltered.
            getTafsirApi().fetchTafsirFromApi(true) {
                loadAdapters(bDialog, quranDbAccessor, "")
            }
        }

        dialog!!.show()
        return dialog
    }

    private fun searchAdapter(
        bDialog: TranslatorDialogLayoutBinding,
        tafsirAdapter: TafsirAdapter,
        quranDbAccessor: QuranDbAccessor
    ): TafsirAdapter {
        var tafsirAdapter1 = tafsirAdapter
        val colorModel = colorModel!!
        val drawableUtils = drawableUtils!!

        // search bar
        val ss1 = SpannableString("  " + Constants.localizedString.search)
        val searchDrawable: Drawable =
            drawableUtils.getImageDrawable(
                AppCompatResources.getDrawable(
                    activity,
                    R.drawable.ic_search
                ),
                colorModel.backgroundTitleColorLightInt
            )!!
        // Sized to the EditText's line height so the icon matches the hint text.
        searchDrawable.setBounds(0, 0, bDialog.etSearch.lineHeight, bDialog.etSearch.lineHeight)
        val imageSpan = VerticalImageSpan(searchDrawable)
        // The span covers only the first of the two leading spaces. The icon replaces it, and the
        // second space separates it from the word.
        ss1.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        bDialog.etSearch.hint = SpannableString(ss1)

        bDialog.etSearch.setBackgroundColor(colorModel.backgroundColorSelectedInt)
        bDialog.etSearch.setHintTextColor(colorModel.backgroundTitleColorLightInt)
        bDialog.etSearch.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)

        bDialog.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit builds a new adapter and sets it on the RecyclerView. Unsaved toggles
                // are carried over by loadAdapters.
                tafsirAdapter1 =
                    loadAdapters(bDialog, quranDbAccessor, bDialog.etSearch.text.toString())
            }
        })
        return tafsirAdapter1
    }

    fun loadAdapters(
        bDialog: TranslatorDialogLayoutBinding,
        quranDbAccessor: QuranDbAccessor,
        constraint: String = ""
    ): TafsirAdapter {
        fun loadAllTafsirs(): MutableList<Tafsir> {
            // An empty API list falls back to the database, which gets the constraint itself. The
            // API branch filters below.
            val tafsirs = getTafsirApi().tafsirs
            return if (tafsirs.isEmpty()) {
                ArrayList(quranDbAccessor.getAllTafsirs(constraint))
            } else {
                // The later stable priority sort puts Constants.LANGUAGE_CODE first, then en, bn,
                // fa, ur, then other languages, and ar last. Example: with "bn" the order is bn,
                // en, fa, ur, others, ar. With "ar", ar items come first because the first key
                // wins.
                tafsirs.asSequence()
                    .map { tafsir ->
                        Tafsir(
                            tableName = tafsir.db_name,
                            tafsirName = tafsir.translator_name,
                            langCode = tafsir.lang_code,
                            langName = tafsir.lang_name,
                            type = tafsir.type,
                            dbType = tafsir.db_type.toIntOrNull()
                        )
                    }
                    .sortedWith(compareBy { langCodePriority[it.langCode] ?: langCodePriority[""] }) // sort by language
                    .filter {
                        // This is a case-insensitive substring test on name, language name or
                        // code. An empty constraint matches every tafsir with at least one of
                        // these non-null, and a tafsir with all three null is always dropped.
                        it.tafsirName?.contains(constraint, ignoreCase = true) == true ||
                            it.langName?.contains(constraint, ignoreCase = true) == true ||
                            it.langCode?.contains(constraint, ignoreCase = true) == true
                    }
                    .sortedWith(compareByDescending<Tafsir> { it.langCode == Constants.LANGUAGE_CODE }
                        .thenByDescending { it.langCode == "en" }
                        .thenByDescending { it.langCode == "bn" }
                        .thenByDescending { it.langCode == "fa" }
                        .thenByDescending { it.langCode == "ur" }
                        .thenBy { it.langCode == "ar" }) // sort by priority
                    .toMutableList()
            }
        }

        // Ticks in the list being replaced are kept so the rebuilt list shows them.
        keepChecks(bDialog)
        // Loaded after keepChecks, so the new items can pick up ticks from the list just replaced.
        val allTafsirs: MutableList<Tafsir> = loadAllTafsirs()
        val selectedTafsirs = getSelectedTafsirs()
        val confirmationItems = ArrayList<TafsirConfirmationItem>()
        // Items keep a tick given earlier in this dialog, else are checked when their tableName
        // appears in the stored selection.
        loadTafsirData(allTafsirs, selectedTafsirs, confirmationItems)

        Log.d("DREG_TAFSIRS", "allTafsirs.size: ${allTafsirs.size}")
        Log.d("DREG_TAFSIRS", "selectedTafsirs.size: ${selectedTafsirs.size}")
        Log.d("DREG_TAFSIRS", "confirmationItems.size: ${confirmationItems.size}")

        // suraId must be non-null here.
        val adapter = TafsirAdapter(
            activity,
            confirmationItems,
            colorModel!!,
            suraId!!,
            object : ItemClickSupport.OnClickListener {
                override fun onItemClicked(position: Int) {
                    // The position indexes this build's confirmationItems. The constraint is
                    // reused so the list stays filtered after a delete.
                    afterClickDeleteTafsir(bDialog, confirmationItems[position].tafsir.tableName, confirmationItems[position].tafsir.type, quranDbAccessor, constraint)
                }
            }
        )

        bDialog.rvMasayelHintItem.adapter = adapter
        return adapter
    }

    private fun afterClickDeleteTafsir(
        bDialog: TranslatorDialogLayoutBinding,
        tableName: String?,
        type: String?,
        quranDbAccessor: QuranDbAccessor,
        constraint: String = ""
    ) {
        if (tableName != null) {
            // Only tafsirs present as a stored table, or as a PDF for this sura, offer deletion.
            // Clicks on others do nothing.
            if (isTranslationOrTafsirExists(tableName) || tafsirPdfFile(tableName, suraId).exists()) {
                // The title and message are Bangla when the app language is "bn" and English
                // otherwise.
                val isBangla = Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)
                val title = if (isBangla) "ডিলেট" else "Delete"
                val message = if (isBangla) "আপনি কি এই তাফসীরটি ডিলেট করতে চান?" else "Do you want to delete this tafsir?"

                openDialog(
                    activity,
                    title,
                    message,
                    cancelButton = Constants.localizedString.cancel,
                    okButton = Constants.localizedString.delete,
                    clickListener = object : MyClickListener { override fun click() {
                    // Only types "db" and "pdf" delete anything, but the list is rebuilt either
                    // way.
                    if (type == "db") {
                        deleteTranslationOrTafsir(tableName)
                    } else if (type == "pdf") {
                        deleteTafsirPdfFile(tableName, suraId)
                    }
                    // This rebuild keeps current ticks through keepChecks inside loadAdapters.
                    loadAdapters(bDialog, quranDbAccessor, constraint)
                } })
            }
        }
    }
    private fun loadTafsirData(
        allTafsirs: MutableList<Tafsir>,
        selectedTafsirs: ArrayList<Tafsir>,
        confirmationItems: ArrayList<TafsirConfirmationItem>
    ) {
        confirmationItems.clear()
        allTafsirs.forEach { allTafsir ->
            val confirmationItem = TafsirConfirmationItem(allTafsir)
            // pendingChecks holds the item objects themselves, so it reads whatever isChecked they
            // carry now. Example: X is stored but was unticked in an earlier list, so it stays
            // unticked here.
            confirmationItem.isChecked = pendingChecks[allTafsir.tableName]?.isChecked
                ?: selectedTafsirs.contains2(allTafsir)
            confirmationItems.add(confirmationItem)
        }
    }

    // Before the first adapter is set, there is nothing to copy.
    private fun keepChecks(bDialog: TranslatorDialogLayoutBinding) {
        // Re-inserted so the stored order follows the list shown last.
        (bDialog.rvMasayelHintItem.adapter as? TafsirAdapter)?.confirmationItems?.forEach {
            // In a LinkedHashMap, put on an existing key keeps the old position. Removing first
            // moves the key to the end.
            pendingChecks.remove(it.tafsir.tableName)
            pendingChecks[it.tafsir.tableName] = it
        }
    }

    // Each call reads, appends and rewrites the whole preference. Since getSelectedTafsirs
    // refreshes names, even an unselected call rewrites the stored names.
    private fun addSelectedTafsir(tafsir: Tafsir, isSelected: Boolean) {
        val list = getSelectedTafsirs()
        if (isSelected) {
            list.add(tafsir)
        }
        updateSelectedTafsirs(list)
    }

    // matches by table name
    private fun List<Tafsir?>.contains2(tafsir: Tafsir): Boolean {
        for (tafsir1 in this)
            // Each element and its tableName must be non-null, or the !! throws.
            if (tafsir1!!.tableName!! == tafsir.tableName)
                return true
        return false
    }

    /*
    This method set default tafsirs into the KEY_SELECTED_TAFSIRS
    (only for the first time)
     */
    private fun setDefaultTafsir() {
        // The flag is set before the check, so seeding runs at most once, even if the seeded list
        // is empty.
        if (!Utils.getBoolean(activity, Keys.KEY_DEFAULT_TAFSIR, false)) {
            // set default tafsir
            Utils.putBoolean(activity, Keys.KEY_DEFAULT_TAFSIR, true)

            if (Utils.isEmpty(Utils.getString(activity, Keys.KEY_SELECTED_TAFSIRS))) {
                // Only an empty stored selection is seeded. An existing one is left alone.
                updateSelectedTafsirs(tafsirList())
            }
        }
    }

    private fun tafsirList(): java.util.ArrayList<Tafsir> {
        val quranDbAccessor = getQuranDbAccessor()
        // The database's tafsirs for "Bangla" under language "bn", otherwise for "English", become
        // the defaults.
        val searchTerm = if (Constants.LANGUAGE_CODE == "bn") "Bangla" else "English"
        return quranDbAccessor.getAllTafsirs(searchTerm)
    }

    // This returns new Tafsir objects built from the stored JSON, so changing them does not touch
    // the preference until updateSelectedTafsirs is called.
    fun getSelectedTafsirs(): java.util.ArrayList<Tafsir> {
        // set default tafsir
        setDefaultTafsir()

        val tafsirsValJson = Utils.getString(activity, Keys.KEY_SELECTED_TAFSIRS)
        // A missing or empty preference gives an empty list, not a parse.
        val list2: ArrayList<Tafsir> = if (Utils.isEmpty(tafsirsValJson)) {
            ArrayList()
        } else {
            val type = object : TypeToken<ArrayList<Tafsir>>() {}.type
            Gson().fromJson(tafsirsValJson, type)
        }
        return list2.map {
            val quranDbAccessor = getQuranDbAccessor()
            val table = it.tableName!!
            // Names come from the database when it has one for the table. Otherwise the stored
            // name is kept, and it must then be non-null for tName!!.
            val tafsirName = quranDbAccessor.getTafsir(table).tafsirName
            val tName = if (tafsirName.isNullOrEmpty()) it.tafsirName else tafsirName
            Tafsir(
                it.id, table, tName!!, it.langCode, it.langName, it.size, it.type,
                it.relatedTranslation, it.relatedTranslator, it.dbType
            )
        } as java.util.ArrayList<Tafsir>
    }

    private fun updateSelectedTafsirs(list: ArrayList<Tafsir>) {
        // The whole list is written as one JSON string, replacing the previous value.
        val tafsirsValJson = Gson().toJson(list)
        Utils.putString(activity, Keys.KEY_SELECTED_TAFSIRS, tafsirsValJson)
        Log.d("DREG_TAFSIR", "tafsirsValJson: $tafsirsValJson")
    }

    // A new TafsirApi is built on every call, so this class keeps no instance between calls.
    private fun getTafsirApi(): TafsirApi = TafsirApi(activity)

    // Created on first use and then reused for the life of this object.
    private fun getQuranDbAccessor(): QuranDbAccessor {
        if (quranDbAccessor == null)
            quranDbAccessor = QuranDbAccessor(activity)
        return quranDbAccessor!!
    }
}
