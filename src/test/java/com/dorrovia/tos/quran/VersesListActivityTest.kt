/*
 * Drives VersesListActivity under Robolectric at a fixed 360x640dp xhdpi screen, opening it by
 * intent and checking what the verse list, its sheets and dialogs, the clipboard, started intents
 * and stored preferences hold afterwards. Before each test, setUp binds the media service; open
 * then builds the activity through setup(), waits until its adapter exists and drains the main
 * looper so rows are laid out. Verse actions go through the row's more button and then a view
 * inside the last-added DialogFragment. The controller field keeps the latest activity, so a test
 * can pause, destroy or recreate the screen it just opened.
 */
package com.dorrovia.tos.quran

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.common.quran_params.QuranParams
import com.dorrovia.tos.common.quran_params.quranParams
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.listeners.ReportQuranCallback
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The verse list opened by intent, its verse actions and its auto-scroll. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VersesListActivityTest {
    /**
     * The application context serves intents, preference reads and writes, and system services
     * such as the clipboard.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        bindMediaService(context)
    }

    /**
     * Runs every task now queued on the main looper, so posted layout and click work has taken
     * effect before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to ten seconds, idling the looper and sleeping 20 ms between checks, so work
     * done off the main thread can post its result back; the closing assert makes a timeout fail
     * the test instead of returning quietly.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Each call to open replaces this, so pause, destroy and recreate always act on the screen
     * opened last.
     */
    private var controller: ActivityController<VersesListActivity>? = null

    /** Opens a sura by intent: the extras name sura and verse. */
    private fun open(sura: Int, verse: Int? = null): VersesListActivity {
        // The sura id is put as a String, while the verse id below is put as an Int.
        val intent = Intent(context, VersesListActivity::class.java).putExtra("key_sura_id", "$sura")
        if (verse != null) intent.putExtra("key_verses_id", verse)
        // setup() takes the activity through create, start, post-create, resume and visible in one
        // call.
        controller = Robolectric.buildActivity(VersesListActivity::class.java, intent).setup()
        val screen = controller!!.get()
        // Rows can only be read once the adapter is set, so open blocks on it.
        waitFor { screen.adapter != null }
        // This final idle lets the RecyclerView lay out its rows, so
        // findViewHolderForAdapterPosition can find them.
        idle()
        return screen
    }

    private fun VersesListActivity.list() = findViewById<RecyclerView>(R.id.rvSura)
    private fun VersesListActivity.layoutManager() = list().layoutManager as LinearLayoutManager
    /**
     * True only when the whole row is on screen; a row cut at either edge does not count, so with
     * rows 0 to 3 wholly visible, shows(4) is false.
     */
    private fun VersesListActivity.shows(position: Int) =
        position in layoutManager().findFirstCompletelyVisibleItemPosition()..layoutManager().findLastCompletelyVisibleItemPosition()
    /**
     * The cast fails when the position has no laid-out holder, so only rows currently on screen
     * can be read.
     */
    private fun VersesListActivity.row(position: Int) =
        list().findViewHolderForAdapterPosition(position) as RecyclerVerseListAdapter.ViewHolder

    /** The sheet a tap just opened, and one of its views. */
    private fun VersesListActivity.sheetView(id: Int): View {
        idle()
        // The tap is expected to have just added a DialogFragment, so the last fragment is taken;
        // its views live in its dialog, not in the activity's view tree.
        val sheet = supportFragmentManager.fragments.last() as DialogFragment
        return sheet.dialog!!.findViewById(id)
    }

    /**
     * Opens the row's action sheet, clicks the given action inside it, and idles so the action's
     * effects are applied before the caller checks them.
     */
    private fun VersesListActivity.verseActions(position: Int, action: Int) {
        row(position).ivMore.performClick()
        sheetView(action).performClick()
        idle()
    }

    /** Every sura is bundled, not only the short ones. */
    @Test
    fun yaSinOpensWithAllItsVerses() {
        // Sura 36 has 83 verses, and the adapter holds one item per verse.
        val screen = open(36)
        assertEquals(83, screen.adapter!!.itemCount)
        assertTrue(screen.row(0).versesAra.text.contains("يسٓ"))
        assertTrue(screen.row(0).versesOthers.text.contains("Ya, Seen"))
    }

    @Test
    fun suraOpensByIntentWithItsTranslationAndGoesToAVerse() {
        val screen = open(1)
        assertEquals(7, screen.adapter!!.itemCount)
        assertEquals("Al-Fatihah", screen.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        val row = screen.row(0)
        assertTrue(row.versesAra.text.isNotBlank())
        assertEquals(View.VISIBLE, row.versesOthers.visibility)
        assertTrue(row.versesOthers.text.contains("In the name of Allah"))

        // The title opens go-to-verse; verse 5 is list position 4.
        assertFalse(screen.shows(4))
        // Clicking the app bar shows the go-to-verse dialog; IME_ACTION_DONE on its field submits
        // the typed number.
        screen.findViewById<View>(R.id.app_bar).performClick()
        val goTo = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etGoToAyat)
        goTo.setText("5")
        goTo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertTrue(screen.shows(4))

        // The position is kept when the screen goes, and comes back with it.
        val first = screen.layoutManager().findFirstVisibleItemPosition()
        // The old screen is taken through pause, stop and destroy before open(1) builds a new one
        // from the same intent.
        controller!!.pause().stop().destroy()
        assertEquals(first, open(1).layoutManager().findFirstVisibleItemPosition())

        // key_verses_id opens the sura at that verse.
        assertTrue(open(1, verse = 5).shows(4))
    }

    @Test
    fun theSuraExtraAloneOpensThatSuraAfterAnother() {
        // Opening sura 112 first shows that the sura extra on its own decides the next screen, not
        // the sura shown before.
        open(112)
        val screen = open(114)
        assertEquals("An-Nas", screen.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // An-Nas has 6 verses, so six items.
        assertEquals(6, screen.adapter!!.itemCount)
    }

    @Test
    fun banglaDrawerNotesAndTheMoreSheetsFontSizeTajweedAndTransliteration() {
        // Stores "bn" as the language code and reloads the localized strings before open, so the
        // drawer and labels come up in Bangla.
        com.melvolio.core_module.Utils.putString(context, Constants.PREFS_LANGUAGE_CODE, "bn")
        com.melvolio.core_module.Utils.initLocalizedString(context)
        val screen = open(1)
        val more = screen.findViewById<View>(R.id.layoutMore)

        // The drawer holds the sura's notes; a verse number there opens that verse's note.
        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(GravityCompat.START))
        assertTrue(screen.findViewById<TextView>(R.id.tvNamkoron).text.contains("আল-ফাতিহা"))
        val explained = screen.findViewById<TextView>(R.id.tvBaykkha)
        (explained.text as Spanned).getSpans(0, explained.text.length, ClickableSpan::class.java)[0].onClick(explained)
        val note = shadowOf(screen).nextStartedActivity
        assertEquals("2", note.getParcelableExtra<QuranDetails>("verseItem")!!.verse_id)
        assertEquals("SCROLL_TO_BAKKHA", note.getStringExtra("SCROLL_TO"))

        more.performClick()
        screen.sheetView(R.id.layoutFontSize).performClick()
        ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.seekBar_ar).progress = 30
        idle()
        // The stored size is the bar position plus 10.
        assertEquals(40, com.dorrovia.tos.quran.necessary.Utils.getMyInt(context, "arabic_font_size"))
        // textSize is in pixels, so the stored size of 40 is scaled by scaledDensity (2 at xhdpi
        // with the default font scale, giving 80 px), with a 0.5 px tolerance.
        assertEquals(40 * context.resources.displayMetrics.scaledDensity, screen.row(1).versesAra.textSize, 0.5f)

        // The visibility before the toggle is recorded, so the test passes from either starting
        // state as long as the toggle flips it.
        val transliteration = screen.row(1).tvTransliteration.visibility
        more.performClick()
        screen.sheetView(R.id.layoutTransliteration).performClick()
        idle()
        assertTrue(screen.row(1).tvTransliteration.visibility != transliteration)

    }

    @Test
    fun tajweedColoursAMeemSaakinBeforeBaUntilTheToggleTurnsItOff() {
        val screen = open(105)
        // Counts the ForegroundColorSpans on row 3, which is verse 4; text that is not Spanned
        // counts as zero.
        fun colours() = screen.row(3).versesAra.text.let { (it as? Spanned)?.getSpans(0, it.length, ForegroundColorSpan::class.java)?.size ?: 0 }
        // 105:4 "tarmeehim bi-hijarah": the meem and the ba after it.
        assertEquals(1, colours())
        screen.findViewById<View>(R.id.layoutMore).performClick()
        screen.sheetView(R.id.layoutTajweed).performClick()
        idle()
        // The toggle both turns off the preference read by willShowTajweed and redraws the row
        // without colour spans.
        assertFalse(com.dorrovia.utils.KotlinUtils.willShowTajweed(context))
        assertEquals(0, colours())
    }

    /** 2:10 "aleemun bima": a tanween before ba is an iqlab and takes its colour. */
    @Test
    fun tajweedColoursAnIqlabAfterATanween() {
        // Opening at verse 10 puts list position 9 on screen, so its holder exists.
        val text = open(2, 10).row(9).versesAra.text as Spanned
        val words = "أَلِيمٌۢ بِمَا"
        val at = text.indexOf(words)
        assertTrue(at >= 0)
        // At least one span over these two words must carry exactly this ARGB colour.
        assertTrue(text.getSpans(at, at + words.length, ForegroundColorSpan::class.java).any { it.foregroundColor == 0xFF26BFFD.toInt() })
    }

    @Test
    fun verseActionsBookmarkCopyShareAndReport() {
        // In Bangla the Bangla and the English translations are chosen.
        com.melvolio.core_module.Utils.putString(context, Constants.PREFS_LANGUAGE_CODE, "bn")
        com.melvolio.core_module.Utils.initLocalizedString(context)
        val screen = open(36)
        // The first item is verse 1 of sura 36; its id is the bookmark key and its verse_id is
        // what the report must carry.
        val verse = screen.versesItems!![0]

        screen.verseActions(0, R.id.layoutBookmark)
        // The bookmark is looked up by the item's id converted to Int.
        assertTrue(BookmarkUtil.isBookmarked(context, verse.id.toInt()))
        assertEquals(Constants.localizedString.addedToBookmark, ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.row(0).bookmarkedImageView.visibility)

        screen.verseActions(0, R.id.layoutCopy)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val copied = clipboard.primaryClip!!.getItemAt(0).text.toString()
        // The Arabic, a blank line, both translations, then "—sura - verse", no line indented.
        val lines = copied.lines()
        assertEquals(listOf("يسٓ", ""), lines.take(2))
        assertTrue(lines.contains("ইয়া-সীন") && lines.contains("Ya, Seen"))
        assertTrue(lines.last().startsWith("\u2014"))
        assertTrue(lines.none { it.startsWith(" ") })

        // Registers an activity for ACTION_SEND with text/plain, so the share action finds a
        // target; the started intent is a chooser that wraps the send intent under EXTRA_INTENT.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        shadowOf(context.packageManager).addResolveInfoForIntent(send, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "share.example"; name = "Share" }
        })
        screen.verseActions(0, R.id.layoutShare)
        val chooser = shadowOf(screen).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text must match the copied text exactly, so copy and share build the same
        // string.
        assertEquals(copied, shared.getStringExtra(Intent.EXTRA_TEXT))

        var reported: QuranDetails? = null
        // Sets the global quranParams to one whose report callback keeps the details passed to it,
        // so the test can read which verse was reported.
        quranParams = QuranParams().apply {
            reportQuranCallback = ReportQuranCallback { _, details, _ -> reported = details }
        }
        screen.verseActions(0, R.id.layoutReport)
        assertEquals(verse.verse_id, reported!!.verse_id)
    }

    /** The verse's action sheet has lost its verse when a rotation rebuilds the screen, so it closes. */
    @Test
    fun aRotationClosesTheVerseActionSheet() {
        open(1).row(0).ivMore.performClick()
        idle()
        // recreate destroys and rebuilds the activity, and the new instance is read back from the
        // controller.
        controller!!.recreate()
        idle()
        assertTrue(controller!!.get().supportFragmentManager.fragments.none { it is VersesDialogMore.SettingsDialogFragment })
    }

    @Test
    fun verseSharesAsAPhotoThroughTheFileProvider() {
        val screen = open(1)
        screen.verseActions(0, R.id.layoutSharePhoto)
        // The started intent is awaited by polling rather than read right after idle.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, started.action)
        assertEquals("image/jpeg", started.type)
        val image = started.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The image Uri must come from the expected FileProvider authority, not a raw file path.
        assertEquals("com.melvolio.hafeziquran.fileProvider", image.authority)
        // The JPEG must exist under images/ in the cache dir and be non-empty.
        assertTrue(File(context.cacheDir, "images/quran_verse_image.jpeg").length() > 0)
    }

    @Test
    fun autoScrollPlaysPausesChangesSpeedAndCloses() {
        val screen = open(1)
        val scrollLayout = screen.findViewById<View>(R.id.quranScrollLayout)
        val speed = screen.findViewById<TextView>(R.id.scrollSpeedText)

        // Starting auto-scroll shows the scroll controls, hides the bottom bar, starts at 3x and
        // is already running.
        screen.findViewById<View>(R.id.layoutAutoScroll).performClick()
        idle()
        assertEquals(View.VISIBLE, scrollLayout.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.quranBottomBar).visibility)
        assertEquals("3x", speed.text.toString())
        assertTrue(screen.isAutoScrollRunning)

        // scrollPlay toggles the running state, so one click from running pauses it.
        screen.findViewById<View>(R.id.scrollPlay).performClick()
        assertFalse(screen.isAutoScrollRunning)

        // One add click takes 3x to 4x; five minus clicks from 4x would reach -1 but stop at 1x,
        // so 1 is the lower bound.
        screen.findViewById<View>(R.id.scrollAdd).performClick()
        assertEquals("4x", speed.text.toString())
        repeat(5) { screen.findViewById<View>(R.id.scrollMinus).performClick() }
        assertEquals("1x", speed.text.toString())

        screen.findViewById<View>(R.id.scrollClose).performClick()
        assertEquals(View.GONE, scrollLayout.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.quranBottomBar).visibility)
    }

    /** The tafsir button opens the verse that shows most: the first one wholly on screen. */
    @Test
    fun tafsirOpensTheMostVisibleVerse() {
        val screen = open(1)
        fun tafsirOf(position: Int, offset: Int): String {
            // scrollToPositionWithOffset(2, 0) puts position 2, verse 3, flush with the top; an
            // offset of -10 moves it 10 px up past the edge.
            screen.layoutManager().scrollToPositionWithOffset(position, offset)
            idle()
            screen.findViewById<View>(R.id.layoutTafsir).performClick()
            val started = shadowOf(screen).nextStartedActivity
            return started.getParcelableExtra<QuranDetails>("verseItem")!!.verse_id
        }
        assertEquals("3", tafsirOf(2, 0))
        // Verse 3 is cut at the top, so verse 4 is the first one wholly shown.
        assertEquals("4", tafsirOf(2, -10))
    }

    /** Copy and share carry the Arabic, a blank line, the translations, then "—sura - verse". */
    @Test
    fun shareTextHoldsArabicTranslationAndReference() {
        val screen = open(1)
        // Position 1 is verse 2.
        screen.copyVerse(1)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val lines = clipboard.primaryClip!!.getItemAt(0).text.toString().lines()
        assertEquals(screen.versesItems!![1].arabic_content, lines[0])
        assertEquals("", lines[1])
        assertTrue(lines.any { it.contains("praise is [due] to Allah") })
        // The reference is an em dash (U+2014), the sura name, a spaced hyphen and the verse
        // number.
        assertEquals("\u2014Al-Fatihah - 2", lines.last())
    }
}
