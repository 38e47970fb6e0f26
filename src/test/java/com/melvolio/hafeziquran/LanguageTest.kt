/*
 * Walks through a language change that starts on the list screen. The settings menu item starts
 * LanguageActivity for a result. Picking the second row and tapping OK sets
 * Constants.LANGUAGE_CODE and finishes with RESULT_OK. Handing that result back to the list and
 * idling the looper must leave the title and the first row in Bengali, read again through the same
 * controller.
 */
package com.melvolio.hafeziquran

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.ui.LanguageActivity
import com.melvolio.hafeziquran.activity.QuranListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class LanguageTest {

    @Test
    fun languageOkReturnsResultAndTheListSpeaksIt() {
        val controller = Robolectric.buildActivity(QuranListActivity::class.java).setup()
        val list = controller.get()
        assertEquals("Al Quran", list.findViewById<TextView>(R.id.hafizi_list_title).text.toString())

        shadowOf(list).clickMenuItem(R.id.action_settings)
        val request = shadowOf(list).nextStartedActivityForResult
        assertEquals(LanguageActivity::class.java.name, request.intent.component!!.className)
        val language = Robolectric.buildActivity(LanguageActivity::class.java, request.intent).setup().get()
        val rows = language.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView attaches no view holders until it is measured and laid out, so the rows
        // get a size before one is looked up.
        rows.measure(0, 0)
        rows.layout(0, 0, 720, 2000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()  // language_list.json: en, bn
        language.findViewById<TextView>(R.id.tvOk).performClick()

        assertTrue(language.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(language).resultCode)
        assertEquals("bn", Constants.LANGUAGE_CODE)

        // Robolectric does not pass a finished activity's result back by itself, so receiveResult
        // hands the code and intent to the list by hand.
        shadowOf(list).receiveResult(request.intent, shadowOf(language).resultCode, shadowOf(language).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val again = controller.get()
        assertEquals("আল কুরআন", again.findViewById<TextView>(R.id.hafizi_list_title).text.toString())
        assertEquals("হাফেজি কুরআন", again.findViewById<RecyclerView>(R.id.hafizi_list_recycler)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.hafizi_row_name).text.toString())
    }
}
