/*
 * Tests the rating dialog on a plain activity. rate opens the dialog, clicks a star and submits.
 * One to four stars start a send intent aimed at the installed mail package with the feedback
 * address, and five stars open the store page for this package. The last test checks that five
 * showRatingDialogWithSleep calls bring the dialog up once the looper is advanced. After the
 * rated-previously button is clicked, ten more calls bring nothing.
 */
package com.melvolio.hafeziquran.utils.rating

import android.app.Dialog
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hafeziquran.R
import com.willy.ratingbar.RotationRatingBar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
class RatingDialogTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var ratingDialog: RatingDialog

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each test gets a new dialog object, so counts from one test do not carry into the next.
        ratingDialog = RatingDialog(activity, ColorUtils().getColorModel(activity), DrawableUtils())
    }

    private fun rate(stars: Int) {
        ratingDialog.showRatingDialog(true)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        // Stars are the rating bar's children indexed from 0, so rate(3) clicks child 2; tvRate
        // then submits.
        dialog.findViewById<RotationRatingBar>(R.id.ratingBar).getChildAt(stars - 1).performClick()
        dialog.findViewById<View>(R.id.tvRate).performClick()
    }

    @Test
    fun oneToFourStarsSendAFeedbackMail() {
        val gmail = "com.google.android.gm"
        // Installs a mail package in the shadow package manager, so the feedback intent can be
        // aimed at it.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = gmail
            applicationInfo = ApplicationInfo().apply { packageName = gmail; enabled = true }
        })
        rate(3)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals(gmail, intent.`package`)
        assertArrayEquals(arrayOf("feedback@developer.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun fiveStarsOpenTheStore() {
        rate(5)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Five stars lead to a market: link with this app's package id.
        assertEquals("market://details?id=com.melvolio.hafeziquran", intent.dataString)
    }

    @Test
    fun everyFifthCallShowsItUntilRatedPreviously() {
        repeat(5) { ratingDialog.showRatingDialogWithSleep() }
        // Advances the main looper by 3 seconds, so anything the calls scheduled within that time
        // runs before the check.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<View>(R.id.tvRatedPreviously).performClick()
        // Clearing ShadowDialog's record makes the null below mean that none of the ten later
        // calls built a dialog. Ten calls are twice the five that brought it up before.
        ShadowDialog.reset()
        repeat(10) { ratingDialog.showRatingDialogWithSleep() }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
