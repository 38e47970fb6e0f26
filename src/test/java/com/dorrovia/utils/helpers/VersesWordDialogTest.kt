package com.dorrovia.utils.helpers

import android.os.Looper.getMainLooper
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
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = com.dorrovia.QuranApp::class)
class VersesWordDialogTest {

    @Test
    fun aWordOpensItsDetailsAndTappingTheArabicSearchesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        com.melvolio.core_module.Utils.initPrefs(activity)
        val colorUtils = ColorUtils()
        val word = EntityAllWords(112, 1, 2, "He", null, "huwa")
        VersesWordDialog(SingleWordParams(activity, colorUtils.initColorModel(activity)!!, colorUtils, null,
            "Al-Ikhlas 1", "هُوَ", word, MultipleTranslations(activity))).initSingleWordDetailsDialog()
        shadowOf(getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.fragments.single() as VersesWordDialog.WordDialogFragment
        val view = sheet.requireView()
        assertEquals("Transliteration: huwa", view.findViewById<TextView>(R.id.tvTransliteration).text.toString())
        assertEquals("Meaning: He", view.findViewById<TextView>(R.id.tvMeaningEng).text.toString())
        assertTrue(view.findViewById<TextView>(R.id.tvAr).text.toString().contains("هُوَ"))

        view.findViewById<TextView>(R.id.tvAr).performClick()
        assertEquals("هُوَ", Constants.KEY_SEARCH)
        assertEquals(SearchDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
