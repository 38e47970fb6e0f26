/*
 * Checks the word-by-word feature on sura 1 under Robolectric: the download prompt on the second
 * verse-list open, the download of words.db into the translation folder once the user agrees, the
 * per-word grid inside a verse row, and the dialog for one word. open sets SuraHelper.suraId and
 * the intent extra, then waits only for the adapter. waitFor allows twenty seconds because the
 * download must finish before the grid fills. Each dialog step reads ShadowDialog.getLatestDialog,
 * so it acts on whatever the previous click just showed.
 */
package com.dorrovia.tos.quran

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.helpers.VersesWordDialog
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** words.db from the local stand-in server (stubs/server, must be running), the grid, a word. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WordByWordTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun open(): VersesListActivity {
        // The sura is set both on SuraHelper and in the intent extra, and both carry 1.
        SuraHelper.suraId = 1
        val intent = Intent(context, VersesListActivity::class.java).putExtra("key_sura_id", "1")
        val screen = Robolectric.buildActivity(VersesListActivity::class.java, intent).setup().get()
        waitFor { screen.adapter != null }
        return screen
    }

    @Test
    fun promptOnTheSecondOpenThenTheButtonDownloadsWordsShowsTheGridAndOpensAWord() {
        bindMediaService(context)
        open()
        // The first open must show no dialog at all.
        assertNull(ShadowDialog.getLatestDialog())
        // The second verse-list open offers the download by itself.
        open()
        // Cancelling only dismisses the prompt; what matters is that the second open showed it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()

        val screen = open()
        screen.findViewById<View>(R.id.layoutWordByWord).performClick()
        // tvOk confirms the download the word-by-word button offers.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        val words = File(com.dorrovia.tos.common.Constants.TRANSLATION_DB_FOLDER, "words.db")
        // The row's holder is looked up again on every call, since the list can rebind rows while
        // the download runs.
        val flow = { (screen.findViewById<RecyclerView>(R.id.rvSura).findViewHolderForAdapterPosition(1)
                as RecyclerVerseListAdapter.ViewHolder).rvVersesFlow }
        // All three must hold together: the file is on disk, the grid is shown, and verse 2's grid
        // holds its four words.
        waitFor { words.exists() && flow().visibility == View.VISIBLE && flow().childCount == 4 }

        // 1:2 has four words, each with its meaning under it; a word opens its dialog.
        val word = flow().findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("meaning 2", word.findViewById<TextView>(R.id.wordTransTextView).text.toString())
        word.performClick()
        idle()
        // The word dialog is taken as the last fragment added by the click.
        val sheet = screen.supportFragmentManager.fragments.last() as VersesWordDialog.WordDialogFragment
        assertEquals("Meaning: meaning 2", sheet.requireView().findViewById<TextView>(R.id.tvMeaningEng).text.toString())
        assertEquals("Transliteration: kalima 2", sheet.requireView().findViewById<TextView>(R.id.tvTransliteration).text.toString())
    }
}
