/*
 * Tests that TranslationApi fetches the translation list and keeps it where a new instance can
 * read it. It also tests that a second fetch on the same day calls back only when forced. The
 * fetch helper counts completions in loads through the callback, and each assertion compares that
 * count.
 */
package com.dorrovia.utils.webapi

import android.app.Application
import android.os.Looper.getMainLooper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.utils.webapi.translation.TranslationApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Fetches from the local stand-in server (stubs/server), which must be running. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TranslationApiTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private var loads = 0

    /**
     * Polls for up to five seconds, idling the main looper so a callback posted there can run. It
     * returns as soon as loads changes; if no callback arrives, the wait runs to the deadline and
     * loads stays the same.
     */
    private fun fetch(isForce: Boolean) {
        TranslationApi(context).fetchTranslationsFromApi(isForce) { loads++ }
        val end = System.currentTimeMillis() + 5_000
        val before = loads
        while (loads == before && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun listIsFetchedOnceADayUnlessForcedAndReadByEveryInstance() {
        assertTrue(TranslationApi(context).translations.isEmpty())
        fetch(false)
        assertEquals(1, loads)
        val translations = TranslationApi(context).translations
        assertTrue(translations.any { it.db_name == "bn_taqi" && it.lang_code == "bn" && it.translator_name != null })

        // The unforced second call must not call back, while the forced one that follows must.
        fetch(false)
        assertEquals(1, loads)
        fetch(true)
        assertEquals(2, loads)
    }
}
