/*
 * Opens the full-sura and para reading screens by id and waits for their text to load. The tests
 * check the Arabic shown, the font size set from the settings sheet's slider, and that the sheet
 * still works after a rotation. openAndRead is the shared path: it starts the screen with one int
 * extra and idles the main looper until the progress bar is gone.
 */
package com.dorrovia.tos.quran

import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSeekBar

@RunWith(AndroidJUnit4::class)
class ReadingScreensTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Waits up to 60 s of real time for the progress bar to become GONE, idling the looper every
     * 50 ms. On timeout it returns anyway, and the caller's text checks fail instead.
     */
    private fun <T : AppCompatActivity> openAndRead(cls: Class<T>, key: String, id: Int): Pair<T, TextView> {
        val intent = Intent(context, cls).putExtra(key, id)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val tv = activity.findViewById<TextView>(R.id.tvReading)
        val deadline = System.currentTimeMillis() + 60_000
        while (activity.findViewById<View>(R.id.progressBar).visibility != View.GONE &&
            System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(50)
        }
        return activity to tv
    }

    @Test
    fun tilawatShowsTheSuraTextAndTheMoreSheetFontSizeApplies() {
        val (activity, tv) = openAndRead(SuraDetailsActivity::class.java, "suraID", 112)
        assertTrue(tv.text.toString().contains("قُلْ هُوَ"))
        // The sura text opens with the U+FDFD bismillah ligature before the first verse.
        assertTrue(tv.text.toString().startsWith("\ufdfd"))

        // Calls the menu handler directly with a fake item, which opens the settings sheet as a
        // fragment.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
        shadowOf(getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments
            .filterIsInstance<FullSuraReadingDialogMore.SettingsDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.layoutFontSize).performClick()
        shadowOf(getMainLooper()).idle()

        val seekBar = ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.seekBar_ar)
        seekBar.progress = 30
        // Setting progress does not fire the stop-tracking callback, so the listener is taken from
        // the shadow and called as a finished drag would call it.
        Shadow.extract<ShadowSeekBar>(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        val density = activity.resources.displayMetrics.scaledDensity
        // Progress 30 must give a 40 sp text size; textSize is in pixels, hence the scaledDensity
        // factor.
        assertEquals(40f * density, tv.textSize, 0.01f)
    }

    @Test
    fun theMoreSheetStillWorksAfterARotation() {
        val intent = Intent(context, SuraDetailsActivity::class.java).putExtra("suraID", 112)
        val controller = Robolectric.buildActivity(SuraDetailsActivity::class.java, intent).setup()
        controller.get().onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
        shadowOf(getMainLooper()).idle()
        // Recreate destroys the activity while the sheet is open; the restored sheet must still
        // open the font dialog on the new activity.
        controller.recreate()
        shadowOf(getMainLooper()).idle()
        val sheet = controller.get().supportFragmentManager.fragments
            .filterIsInstance<FullSuraReadingDialogMore.SettingsDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.layoutFontSize).performClick()
        shadowOf(getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<SeekBar>(R.id.seekBar_ar) != null)
    }

    @Test
    fun paraOpensWithItsText() {
        val (activity, tv) = openAndRead(ParaDetailsActivity::class.java, "paraID", 30)
        val text = tv.text.toString()
        assertTrue(text.contains("قُلْ هُوَ"))
        assertTrue(activity.findViewById<TextView>(R.id.toolbarTitle).text.isNotEmpty())
    }

    @Test
    fun para13EndsWithTheLastVerseOfSura14() {
        val (_, tv) = openAndRead(ParaDetailsActivity::class.java, "paraID", 13)
        // The verse-number mark: 52 in the app's Mushaf digits between ornate parentheses, the way
        // a verse ends in the text.
        val last = "\uFD3F" + com.dorrovia.tos.quran.necessary.Utils.getArabic_Mushaf_QalamMajeed_Number("52") + "\uFD3E"
        // no heading or bismillah of sura 15 after 14:52
        assertEquals(last, tv.text.toString().trimEnd().takeLast(last.length))
    }
}
