/*
 * Drives the translator and tafsir chooser dialogs through Robolectric on a bare
 * AppCompatActivity, checking downloads, the search filter, the limit of five picks and the
 * default picks per language. Helpers set the app language, pump the main looper, open the
 * translator dialog and wait until its ConcatAdapter shows six rows. In that adapter the first
 * child holds installed translators with their check state and the second holds downloadable ones.
 * The field picked is filled by the listener the dialog calls, so tests read it after ok(). The
 * translation folder on disk outlives a test, so tests that need a known set of installed files
 * write or delete them first.
 */
package com.dorrovia.tos.quran.necessary

import android.content.Context
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.ChooseTafsir
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.TafsirsPassListener
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.necessary.multiple_translations.TranslatorAdapter
import com.dorrovia.tos.quran.necessary.multiple_translations.TranslatorsPassListener
import com.melvolio.core_module.localization.Constants.PREFS_LANGUAGE_CODE
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The translator chooser and the rules both choosers share. Lists and downloads come from
 * the local stand-in server (stubs/server), which must be running.
 */
@RunWith(AndroidJUnit4::class)
class ChoosersTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own activity,
     * color model and an empty picked.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val context: Context = activity
    private val colorModel = ColorUtils().initColorModel(activity)
    /**
     * Tests add or delete .db files here before opening the dialog, which changes which
     * translators the dialog lists as installed.
     */
    private val folder = File(Constants.TRANSLATION_DB_FOLDER)
    private var picked: List<String>? = null

    /**
     * Clearing all default preferences first drops picks saved by an earlier test, so the choosers
     * start from the language's defaults. The code is then stored and the localized strings are
     * reloaded to match it.
     */
    private fun language(code: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit()
        com.melvolio.core_module.Utils.putString(context, PREFS_LANGUAGE_CODE, code)
        com.melvolio.core_module.Utils.initLocalizedString(context)
    }

    /**
     * Advances the paused main looper by ms and runs the posted work that falls due in that span.
     * With 0 it runs only the work due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * Polls with real sleeps as well as looper idling, because lists and downloads finish on other
     * threads. The assertion after the loop fails with "timed out" if done is still false once
     * timeoutMs has passed.
     */
    private fun waitFor(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            idle(20)
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * The listener stores only table names. The wait for six rows covers both lists loading, which
     * every test here expects.
     */
    private fun translatorDialog(): RecyclerView {
        ChooseTranslator(context, null, colorModel, DrawableUtils(), object : TranslatorsPassListener {
            override fun getTranslators(translators: ArrayList<Translator>) { picked = translators.map { it.table_name!! } }
        }).showTranslatorDialog(QuranDbAccessor(context))
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        waitFor { (list.adapter as ConcatAdapter).itemCount == 6 }
        return list
    }

    /**
     * Check state lives on the first adapter's confirmationItems, which the search box narrows.
     */
    private fun picks(list: RecyclerView) = ((list.adapter as ConcatAdapter).adapters[0] as TranslatorAdapter).confirmationItems

    /** The list's row at this position, scrolled into view, as a finger would reach it. */
    private fun row(list: RecyclerView, position: Int): View {
        // RecyclerView binds holders only for rows that are laid out, so the row is scrolled to
        // and the looper idled before findViewHolderForAdapterPosition can return it.
        list.scrollToPosition(position)
        idle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun ok() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        idle()
    }

    @Test
    fun aTranslationIsDownloadedPickedAndThenShownWithTheVerses() {
        language("bn")
        folder.mkdirs()
        // Deleting en_sahih.db first puts it among the downloadable rows, so the click below has
        // to download it.
        File(folder, "en_sahih.db").delete()
        val list = translatorDialog()
        val installed = picks(list).size
        val downloadable = ((list.adapter as ConcatAdapter).adapters[1] as androidx.recyclerview.widget.ListAdapter<*, *>)
        val index = (0 until downloadable.itemCount).first {
            (downloadable.currentList[it] as com.dorrovia.tos.quran.model.TranslatorConfirmationItem).translator.table_name == "en_sahih"
        }
        // Downloadable rows follow the installed ones in the combined list, so the adapter
        // position is the installed count plus the index within the second adapter.
        row(list, installed + index).performClick()
        // After the download, en_sahih turns up among the installed items already checked.
        waitFor { picks(list).any { it.translator.table_name == "en_sahih" && it.isChecked } }
        ok()
        // Under bn the defaults bn_taqi and en_taqi stay picked alongside the new one.
        assertEquals(setOf("bn_taqi", "en_taqi", "en_sahih"), picked!!.toSet())

        // The translator list and each verse's translationList share their order, so the index
        // found for en_sahih also selects its text for verse 1:1.
        val (translators, verses) = MultipleTranslations(context).loadListViewComponents(QuranDbAccessor(context), "1", "1")
        val sahih = translators.indexOfFirst { it.table_name == "en_sahih" }
        assertEquals("Saheeh International", translators[sahih].translator_name)
        assertTrue(verses[0].translationList[sahih].content.isNotBlank())
    }

    @Test
    fun aPickedTranslatorHiddenByTheSearchStaysPickedAfterOk() {
        language("bn")
        val list = translatorDialog()
        // Searching narrows the installed items so that en_taqi drops out of confirmationItems. OK
        // must still return it, because it was picked before the search.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etSearch).setText("Bangla")
        idle()
        assertTrue(picks(list).none { it.translator.table_name == "en_taqi" })
        ok()
        assertEquals(setOf("bn_taqi", "en_taqi"), picked!!.toSet())
    }

    @Test
    fun atMostFiveArePicked() {
        language("en")
        folder.mkdirs()
        // Empty files are enough to list a translator as installed: five of them plus en_taqi give
        // six installed rows, one more than the limit.
        for (name in listOf("bn_taqi", "bn_muhi", "en_sahih", "ur_jalandhry", "fa_ansarian")) File(folder, "$name.db").writeText("")
        val list = translatorDialog()
        // Rows already checked are skipped so that each click checks rather than unchecks.
        // Afterwards all six are checked.
        for (position in 0 until 6) if (!picks(list)[position].isChecked) row(list, position).performClick()
        ok()
        // Six picks exceed five, so OK shows the warning toast, leaves the dialog open and saves
        // nothing, and a fresh chooser still reads only en_taqi.
        assertEquals(localizedString.translationSelectionWarningToast, ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("en_taqi"), ChooseTranslator(context).selectedTranslators.map { it.table_name })
        // Unchecking the last row brings the count to five. OK accepts that, closes the dialog and
        // passes five names to the listener.
        row(list, 5).performClick()
        ok()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(5, picked!!.size)

        // The same for the tafsirs.
        val tafsirs = ChooseTafsir(activity, null, colorModel, DrawableUtils(), "1", object : TafsirsPassListener {
            override fun getTafsirs(tafsirs: ArrayList<Tafsir>) {}
        })
        tafsirs.showTafsirDialog(QuranDbAccessor(context))
        val tafsirList = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        waitFor { tafsirList.adapter!!.itemCount == 6 }
        // Every row is clicked without checking its state, because under en no tafsir starts
        // picked. Six picks are then rejected by OK and nothing is saved.
        for (position in 0 until 6) row(tafsirList, position).performClick()
        ok()
        assertEquals(localizedString.tafsirSelectionWarningToast, ShadowToast.getTextOfLatestToast())
        assertTrue(tafsirs.getSelectedTafsirs().isEmpty())
    }

    @Test
    fun theFirstChoiceFollowsTheLanguage() {
        language("en")
        // With nothing saved, a fresh chooser takes its default from the language: en gives
        // en_taqi and no tafsir, while bn puts bn_taqi first and picks both tafsirs in the order
        // shown.
        assertEquals(listOf("en_taqi"), ChooseTranslator(context).selectedTranslators.map { it.table_name })
        assertTrue(ChooseTafsir(activity).getSelectedTafsirs().isEmpty())
        language("bn")
        assertEquals(listOf("bn_taqi", "en_taqi"), ChooseTranslator(context).selectedTranslators.map { it.table_name })
        assertEquals(listOf("tafsir_tawzihul_quran", "tafsir_mariful_quran"),
            ChooseTafsir(activity).getSelectedTafsirs().map { it.tableName })
    }
}
