/*
 * Drives the single-word dialog from start to finish on a bare AppCompatActivity. The word entity,
 * colour model and translations go in through SingleWordParams, and initSingleWordDetailsDialog
 * adds a WordDialogFragment to the activity's fragment manager. Once the main looper is idle, the
 * test reads the sheet's labelled texts and the one coloured span on the Arabic. It then taps the
 * Arabic and checks both effects: the stored search term and the started SearchDetailsActivity.
 */
package com.dorrovia.utils.helpers

import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class VersesWordDialogTest {

    @Test
    fun aWordOpensItsDetailsAndTappingTheArabicSearchesIt() {
        // setup() takes the host through create, start and resume, so its fragment manager can
        // accept the sheet.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val colorUtils = ColorUtils()
        val word = EntityAllWords(36, 40, 3, "befits", null, "yanbaghi")
        VersesWordDialog(SingleWordParams(activity, colorUtils.initColorModel(activity)!!, colorUtils, null,
            "Ya-Sin 40", "يَنْبَغِي", word, MultipleTranslations(activity))).initSingleWordDetailsDialog()
        // Idling the main looper runs posted work, such as a pending fragment commit, before the
        // sheet is looked up.
        shadowOf(getMainLooper()).idle()

        // single() also asserts that exactly one fragment was added to the activity.
        val sheet = activity.supportFragmentManager.fragments.single() as VersesWordDialog.WordDialogFragment
        val view = sheet.requireView()
        assertEquals("Transliteration: yanbaghi", view.findViewById<TextView>(R.id.tvTransliteration).text.toString())
        assertEquals("Meaning: befits", view.findViewById<TextView>(R.id.tvMeaningEng).text.toString())
        val arabic = view.findViewById<TextView>(R.id.tvAr).text
        assertTrue(arabic.contains("يَنْبَغِي"))
        // The noon saakin before the ba is iqlab, coloured.
        assertEquals(1, (arabic as Spanned).getSpans(0, arabic.length, ForegroundColorSpan::class.java).size)

        view.findViewById<TextView>(R.id.tvAr).performClick()
        // The tap is checked by what it leaves behind: the search term in the static
        // Constants.KEY_SEARCH and an intent in the shadow's queue of started activities.
        assertEquals("يَنْبَغِي", Constants.KEY_SEARCH)
        assertEquals(SearchDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
