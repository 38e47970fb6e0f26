/*
 * Drives the verse details screen under Robolectric. Each test builds the screen from a verse item
 * and translator list made the way the app makes them. It then taps through tafsir rows, the
 * tafsir chooser dialog, sharing, downloads and version checks, and asserts on views, started
 * intents, files and saved versions. Waiting advances the main looper's clock in short steps while
 * real time passes, because downloads and server replies finish off the main thread. setUp resets
 * the media service binding, the language, the database folders and the tafsir downloader's static
 * state before every test, so the tests do not depend on their order.
 */
package com.dorrovia.tos.quran

import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDatabase
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDatabase
import com.dorrovia.tos.quran.databases.translations.BnTaqiDatabase
import com.dorrovia.tos.quran.databases.translations.TranslationDatabase
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.TafsirConfirmationItem
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.TafsirAdapter as ChooserAdapter
import com.dorrovia.utils.Utils
import com.dorrovia.utils.tajweed.TajweedUtils
import com.dorrovia.utils.tajweed.model.TajweedRule
import com.dorrovia.utils.versions.VersionHelper
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The verse details screen, opened with the extras a verse's Tafsir button or an "s:v" link
 * gives it. Downloads come from the local stand-in server (stubs/server), which must be running.
 */
@RunWith(AndroidJUnit4::class)
class DetailsActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The folder the translation and tafsir databases live in; the download and version tests
     * check files in it by name, such as tafsir_ibn_kathir_en.db.
     */
    private val folder = File(Constants.TRANSLATION_DB_FOLDER)

    @Before
    fun setUp() {
        // Must come before any screen opens: the verse list's player binds to the playback
        // service, and that connection is a process-wide singleton.
        bindMediaService(context)
        // The language is saved as "bn" and the localized strings are reloaded from it, so titles
        // and toasts come out in Bengali, which the assertions compare against.
        com.melvolio.core_module.Utils.putString(context, com.melvolio.core_module.localization.Constants.PREFS_LANGUAGE_CODE, "bn")
        com.melvolio.core_module.Utils.initLocalizedString(context)
        // The folders' paths and the opened databases outlive a test; start each from the bundled copies.
        folder.deleteRecursively()
        folder.mkdirs()
        File(Constants.TAFSIR_PDF_FOLDER).deleteRecursively()
        BnTaqiDatabase.getReferences(context, true)
        TranslationDatabase.getReferences(context, "en_taqi", true)
        TafsirTawzihulQuranDatabase.getReferences(context, true)
        TafsirMarifulQuranDatabase.getReferences(context, true)
        // The tafsir adapter keeps its current downloader and a stack of queued downloads in
        // static fields. Clearing them keeps a download started in one test from carrying into the
        // next; the download tests read a null downloader as nothing in progress.
        TafsirAdapter.zipDataDownloader = null
        TafsirAdapter.downloadStack.clear()
    }

    /**
     * Builds the screen as the verse list would: translators and verse items come from the app's
     * own loader for the sura and verse, both passed as strings, and verses[0] is the asked verse.
     * scrollTo, when given, becomes the SCROLL_TO extra naming the section to jump to. After setup
     * (create, start, resume) the looper is drained once, so posted work runs before the caller
     * looks at views.
     */
    private fun open(sura: String, verse: String, scrollTo: String? = null): DetailsActivity {
        val (translators, verses) = MultipleTranslations(context)
            .loadListViewComponents(QuranDbAccessor(context), sura, verse)
        val intent = Intent(context, DetailsActivity::class.java)
            .putExtra("verseItem", verses[0]).putExtra("translator_list", translators)
        scrollTo?.let { intent.putExtra("SCROLL_TO", it) }
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Advances the paused main looper's clock by ms and runs whatever falls due; with 0 it runs
     * only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * Polls done, idling 20 ms of looper time and sleeping 20 ms of real time per round, so
     * results posted from background threads reach the main thread. After timeoutMs (20 s by
     * default) it fails with "timed out"; done is checked once more then, so a late success still
     * passes.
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
     * Only the rows the RecyclerView has laid out as children, not every adapter item; callers
     * idle first so the layout is current.
     */
    private fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    /** The chooser's row of the first item that matches, scrolled into view. */
    private fun item(list: RecyclerView, match: (TafsirConfirmationItem) -> Boolean): View {
        // indexOfFirst gives -1 when nothing matches; no holder is then found and the !! below
        // throws, failing the test here.
        val position = (list.adapter as ChooserAdapter).confirmationItems.indexOfFirst(match)
        list.scrollToPosition(position)
        // The scroll takes effect only once the looper runs, so the holder is looked up after 100
        // ms of idling.
        idle(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun row(activity: DetailsActivity, title: String): View {
        idle(100)
        // Matched by prefix because a row's title can carry more text after the tafsir's name;
        // first throws when no laid-out row matches.
        return rows(activity.binding.rvTafsir).first { it.text(R.id.tvTafsirTitle).startsWith(title) }
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Ticks a tafsir in the chooser the screen opens by itself on first run (once the server's list is in), then OK. */
    private fun chooseTafsir(name: String) {
        // The chooser is the latest dialog shown, and its list fills only after the server's list
        // arrives.
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        // Waits for the six entries the tests expect once the server's list is in; clicking
        // earlier could pick from a partial list and miss a tafsir that only the server offers.
        waitFor { list.adapter!!.itemCount == 6 }
        item(list) { it.tafsir.tafsirName == name }.performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()
    }

    @Test
    fun showsTheVerseWithTajweedAndTranslationsAndScrollsToTheAskedSection() {
        // SCROLL_TO_BAKKHA asks for the section shown by tvBykhkha. The screen scrolls there after
        // a delay, hence the second of idling before scrollY is checked.
        val activity = open("1", "2", "SCROLL_TO_BAKKHA")
        val b = activity.binding
        // The expected title is in Bengali because setUp switched the language.
        assertEquals("আল-ফাতিহা, আয়াতঃ ২", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // tvMeaning holds one labelled block per translator from the list passed in open, here a
        // Bengali one and an English one.
        assertTrue(b.tvMeaning.text.contains("বাংলা অনুবাদ") && b.tvMeaning.text.contains("English translation"))
        idle(1_000)
        assertEquals(View.VISIBLE, b.tvBykhkha.visibility)
        assertTrue(b.scrollView.scrollY > 0)

        // 105:4 has a meem saakin before ba, which the engine colours.
        val tvSura = open("105", "4").binding.tvSura
        // The tajweed engine is run directly on the shown text, and the screen must carry exactly
        // as many colour spans as the engine makes; coloured > 0 keeps the check from passing when
        // both counts are zero.
        val tajweed = TajweedUtils.getAllTajweedSpannableString(tvSura.text.toString(), TajweedRule.NASKH_RULES)
        val coloured = (tvSura.text as Spanned).getSpans(0, tvSura.length(), ForegroundColorSpan::class.java).size
        assertTrue(coloured > 0)
        assertEquals(tajweed.getSpans(0, tajweed.length, ForegroundColorSpan::class.java).size, coloured)
    }

    @Test
    fun theVerseListsTafsirLinkOpensTheVerseAtItsTafsirs() {
        // Set to the same sura as the extra, as every test that opens the verse list does.
        SuraHelper.suraId = 1
        val list = Robolectric.buildActivity(VersesListActivity::class.java,
            Intent(context, VersesListActivity::class.java).putExtra("key_sura_id", "1")).setup().get()
        // The list's adapter is built asynchronously; tapping before it exists would find no
        // holder.
        waitFor { list.adapter != null }
        // The row at adapter position 1 is the one whose tafsir link leads to verse 2 of sura 1,
        // as the title check below confirms.
        list.findViewById<RecyclerView>(R.id.rvSura).findViewHolderForAdapterPosition(1)!!
            .itemView.findViewById<View>(R.id.tvTafsirTitle).performClick()
        // Under Robolectric the click only records the intent, so the test starts the details
        // screen from that same intent to see what it carries.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals("SCROLL_TO_TAFSIR", intent.getStringExtra("SCROLL_TO"))
        val activity = Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
        assertEquals("আল-ফাতিহা, আয়াতঃ ২", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
    }

    @Test
    fun aBundledTafsirExpandsAndCollapsesAndIsShared() {
        val activity = open("1", "2")
        // A bundled tafsir is read from the databases restored in setUp, so its row is there
        // without any download.
        val row = row(activity, "তাফসীরে তাওযীহুল কুরআন")
        // The text starts hidden; each tap on the header toggles it.
        assertFalse(row.shown(R.id.tvTafsirDetails))
        row.findViewById<View>(R.id.layoutTafsirHeader).performClick()
        assertTrue(row.shown(R.id.tvTafsirDetails))
        assertTrue(row.text(R.id.tvTafsirDetails).isNotBlank())
        row.findViewById<View>(R.id.layoutTafsirHeader).performClick()
        assertFalse(row.shown(R.id.tvTafsirDetails))

        // Share sends the verse with the tafsirs' text.
        activity.binding.fabShare.performClick()
        // Lets the share dialog appear before its confirm button is looked up.
        idle(400)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOK).performClick()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text starts with the same title as the toolbar. Each tafsir appears as its
        // name, its language in brackets and a blank line, then its text.
        assertTrue(text.startsWith("আল-ফাতিহা, আয়াতঃ ২") && text.contains("তাফসীরে তাওযীহুল কুরআন (Bangla)\n\n"))
    }

    @Test
    fun anotherTafsirIsDownloadedReadAndDeleted() {
        val activity = open("1", "2")
        // Ibn Kathir is not bundled, so it becomes a row only after it is ticked in the chooser
        // that opens on first run.
        chooseTafsir("Tafsir Ibn Kathir")
        // The download button needs the server's versions to know what to fetch, so the tap waits
        // for them.
        waitFor { VersionHelper.getServerVersions(context).data != null }
        row(activity, "Tafsir Ibn Kathir").findViewById<View>(R.id.ivDownloadOrUpdate).performClick()
        // Both parts are needed: the file is the download's result, and a null downloader shows
        // nothing is still running.
        waitFor { File(folder, "tafsir_ibn_kathir_en.db").exists() && TafsirAdapter.zipDataDownloader == null }
        idle(500)
        val row = row(activity, "Tafsir Ibn Kathir")
        assertTrue(row.shown(R.id.tvTafsirDetails))
        // Once downloaded, the row opens with its text, which begins with the expected numbered
        // prefix, and the download button is gone.
        assertTrue(row.text(R.id.tvTafsirDetails).startsWith("১. "))
        assertFalse(row.shown(R.id.layoutDownloadOrUpdate))

        // The chooser offers to delete what was downloaded.
        activity.binding.fabTafsirs.performClick()
        idle(500)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        item(list) { it.tafsir.tableName == "tafsir_ibn_kathir_en" }.findViewById<View>(R.id.ivDelete).performClick()
        // Deleting asks for confirmation in a second dialog, and the file is gone right after its
        // OK.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        assertFalse(File(folder, "tafsir_ibn_kathir_en.db").exists())
    }

    @Test
    fun aBundledTafsirIsUpdatedWhenTheServerHasANewerVersion() {
        val activity = open("1", "2")
        // The update button of a bundled tafsir needs the server's versions, and shows only when
        // the server's version is newer than the saved one.
        waitFor { VersionHelper.getServerVersions(context).data != null }
        idle()
        val row = row(activity, "তাফসীরে তাওযীহুল কুরআন")
        assertTrue(row.shown(R.id.layoutDownloadOrUpdate))
        row.findViewById<View>(R.id.ivDownloadOrUpdate).performClick()
        // The saved version turning to 2.0.0, the version the server reports for this tafsir,
        // marks the update as done.
        waitFor { VersionHelper.getSavedVersions(context).data!!.any { it.name == "tafsir_tawzihul_quran" && it.value == "2.0.0" } }
        idle(500)
        // After the update the saved and server versions agree, so the update button is hidden.
        assertFalse(row(activity, "তাফসীরে তাওযীহুল কুরআন").shown(R.id.layoutDownloadOrUpdate))
        // Its translation is fetched again too.
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "বাংলা অনুবাদ-এর অনুবাদ আপডেট করা হয়েছে।" }
    }

    @Test
    fun aPdfTafsirIsDownloadedAndOpened() {
        // The folder's path was fixed in an earlier test's storage; the file provider looks there too.
        ShadowEnvironment.setExternalStorageDirectory(File(Constants.TAFSIR_PDF_FOLDER.substringBefore("/Android/")).toPath())
        // Sura 112, verse 1 is the verse whose PDF, tafsir_112.pdf in tafsir_pdf_bn, the row
        // downloads.
        val activity = open("112", "1")
        chooseTafsir("তাফসীর (PDF)")
        // For a PDF tafsir, tapping the header starts the download instead of expanding text. Once
        // the file is in place, the screen opens it with a view intent of the PDF MIME type.
        row(activity, "তাফসীর (PDF)").findViewById<View>(R.id.layoutTafsirHeader).performClick()
        waitFor { File(Constants.TAFSIR_PDF_FOLDER + "tafsir_pdf_bn/tafsir_112.pdf").exists() && TafsirAdapter.zipDataDownloader == null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Constants.MIME_TYPE_PDF, opened.type)
    }

    @Test
    fun versionsBundledCopiesAndTheDailyServerCheck() {
        // A bundled tafsir newer than the saved copy is copied again; an equal one is left alone.
        folder.mkdirs()
        // A three-byte file saved as version 0.9 marks an outdated copy. After open, the bundled
        // database, which is far larger, must have replaced it, and the saved version must be 1.0.
        val copy = File(folder, "tafsir_mariful_quran.db").apply { writeText("old") }
        VersionHelper.updateSavedVersions(context, "tafsir_mariful_quran", "0.9")
        // Saved at 1.0, the same as the bundled version (as the mariful check below shows), so
        // this copy must stay untouched.
        VersionHelper.updateSavedVersions(context, "tafsir_tawzihul_quran", "1.0")
        File(folder, "tafsir_tawzihul_quran.db").writeText("kept")
        open("1", "1")
        assertTrue(copy.length() > 100)
        assertEquals("kept", File(folder, "tafsir_tawzihul_quran.db").readText())
        assertEquals("1.0", VersionHelper.getSavedVersions(context).data!!.first { it.name == "tafsir_mariful_quran" }.value)

        // The server's versions are asked for at most once a day.
        waitFor { VersionHelper.getServerVersions(context).data != null }
        // An empty saved string reads back as no server data, which shows whether the next open
        // fetches again.
        Utils.putString(context, Constants.KEY_SERVER_VERSIONS, "")
        open("1", "1")
        // Real time passes so that a request, had one started, could answer; the versions must
        // still be missing because the last load was less than a day ago.
        Thread.sleep(1_000)
        idle(100)
        assertEquals(null, VersionHelper.getServerVersions(context).data)
        // Moving the saved load time 25 hours back puts it past the one-day limit, so the next
        // open asks the server again.
        Utils.putLong(context, Constants.VERSION_LOAD_TIME, System.currentTimeMillis() - TimeUnit.HOURS.toMillis(25))
        open("1", "1")
        waitFor { VersionHelper.getServerVersions(context).data != null }
    }
}
