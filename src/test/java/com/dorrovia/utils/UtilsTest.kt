/*
 * Checks the two helper objects named Utils together with the network, asset, input-filter and
 * version helpers, using the application context under Robolectric. Language checks store a code
 * and reload the localized strings, and @After sets English back after each test.
 */
package com.dorrovia.utils

import android.content.Context
import android.net.ConnectivityManager
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.tos.quran.necessary.Utils as QuranUtils
import com.melvolio.core_module.localization.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.dorrovia.utils.versions.VersionHelper
import com.melvolio.core_module.Utils as CoreUtils

@RunWith(AndroidJUnit4::class)
class UtilsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Stores the code, then reloads the localized strings so that they match it.
     */
    private fun language(code: String) {
        CoreUtils.putString(context, Constants.PREFS_LANGUAGE_CODE, code)
        CoreUtils.initLocalizedString(context)
    }

    @After
    fun english() = language("en")

    @Test
    fun numbersFollowTheLanguageBothWays() {
        language("bn")
        // Conversion works in both directions and keeps non-digits: "1-7" keeps its dash, and the
        // colon survives the conversion back to "2:255".
        assertEquals("১১৪", QuranUtils.getLocalizedNumber(114))
        assertEquals("১-৭", Utils.getLocalizedNumber("1-7"))
        assertEquals("2:255", QuranUtils.getEnglishNumber("২:২৫৫"))

        language("en")
        assertEquals("114", QuranUtils.getLocalizedNumber(114))
    }

    @Test
    fun bothUtilsShareOneStore() {
        // The verse list writes the last-read sura through one class, the sura list reads it
        // through the other.
        Utils.putInt(context, "Last_Index_Sura", 5)
        assertEquals(5, QuranUtils.getInt(context, "Last_Index_Sura"))
        // An int key that was never written reads as -1 through getMyInt.
        assertEquals(-1, QuranUtils.getMyInt(context, "arabic_font_size"))
        QuranUtils.putBoolean(context, "can_expand_collapse", true)
        assertTrue(Utils.getBoolean(context, "can_expand_collapse"))
    }

    @Test
    fun networkChecksFollowTheActiveNetwork() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        assertTrue(QuranUtils.isNetworkAvailable(context))
        assertTrue(NetworkUtilsKotlin.isNetworkAvailable(context))

        // With the active network info cleared, all three checks report offline, including
        // isDeviceOnline.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertFalse(QuranUtils.isNetworkAvailable(context))
        assertFalse(QuranUtils.isDeviceOnline(context))
        assertFalse(NetworkUtilsKotlin.isNetworkAvailable(context))
    }

    @Test
    fun assetCheckAndVerseNumberFilter() {
        // isAssetExists takes only a path, and a missing asset gives false.
        assertTrue(Utils.isAssetExists("localization/language_list.json"))
        assertFalse(Utils.isAssetExists("databases/none.db"))

        val editText = EditText(context)
        // InputFilterMinMax(1, 7) rejects an edit whose result leaves the range. Appending 1 to
        // "7" would give 71, so the text stays "7".
        editText.filters = arrayOf(InputFilterMinMax(1, 7))
        editText.setText("7")
        assertEquals("7", editText.text.toString())
        editText.text.append("1")
        assertEquals("7", editText.text.toString())
    }

    @Test
    fun savedVersionsKeepOneEntryPerTable() {
        assertEquals("1.0", VersionHelper.getAssetVersions(context).data!!.first { it.name == "bn_taqi" }.value)
        VersionHelper.updateSavedVersions(context, "bn_taqi", "1.0")
        VersionHelper.updateSavedVersions(context, "tafsir_mariful_quran", "1.0")
        // Saving a name again drops its old entry and appends the new one, so bn_taqi moves after
        // tafsir_mariful_quran and holds 1.2.
        VersionHelper.updateSavedVersions(context, "bn_taqi", "1.2")
        val saved = VersionHelper.getSavedVersions(context).data!!
        assertEquals(listOf("tafsir_mariful_quran" to "1.0", "bn_taqi" to "1.2"), saved.map { it.name to it.value })
    }
}
