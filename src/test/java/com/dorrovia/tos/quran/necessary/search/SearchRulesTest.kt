package com.dorrovia.tos.quran.necessary.search

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.utils.settings.verseOpenCounter
import com.dorrovia.utils.settings.willShowWordWordQuranDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchRulesTest {

    @Test
    fun searchMatchesWholeWordsIgnoringCaseAndWordsWithOneLetterOff() {
        val utils = PartialSearchUtils()
        assertTrue(utils.hasPartialSearchExists("In the name of Allah", "NAME"))
        // one letter too many: each mask makes the letter before it optional
        assertTrue(utils.hasPartialSearchExists("the Most Merciful", "Merciiful"))
        // each mask makes one letter optional, so the match is loose; a word with no letter in common misses
        assertFalse(utils.hasPartialSearchExists("the Most Merciful", "xyz"))
    }

    @Test
    fun aTwoLetterQueryMissesAnUnrelatedTextAndBracketsAreLetters() {
        val utils = PartialSearchUtils()
        // "b?" (the variant of "by" with its last letter masked) must not match the empty string
        assertFalse(utils.hasPartialSearchExists("In the name of Allah", "by"))
        // brackets are plain letters, not regex syntax
        assertTrue(utils.hasPartialSearchExists("Moses (peace be upon him)", "(peace)"))
    }

    @Test
    fun wordByWordPromptOnSecondSeventhTwelfthOpen() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val shown = (1..12).filter {
            verseOpenCounter(context)
            willShowWordWordQuranDialog(context)
        }
        assertEquals(listOf(2, 7, 12), shown)
    }
}
