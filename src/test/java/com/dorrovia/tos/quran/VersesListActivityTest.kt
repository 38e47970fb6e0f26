package com.dorrovia.tos.quran

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = com.dorrovia.QuranApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class VersesListActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        com.melvolio.core_module.Utils.initPrefs(context)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertEquals(true, condition())
    }

    private fun open(sura: Int, verse: Int? = null): VersesListActivity {
        SuraHelper.suraId = sura
        val intent = Intent(context, VersesListActivity::class.java).putExtra("key_sura_id", "$sura")
        if (verse != null) intent.putExtra("key_verses_id", verse)
        val screen = Robolectric.buildActivity(VersesListActivity::class.java, intent).setup().get()
        waitFor { screen.adapter != null }
        return screen
    }

    @Test
    fun opens() {
        val screen = open(1)
        println("ITEMS " + screen.adapter!!.itemCount)
    }
}
