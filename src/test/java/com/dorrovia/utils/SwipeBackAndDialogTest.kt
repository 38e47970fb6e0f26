/*
 * Exercises two shared UI helpers on a minimal swipe-back activity. The first is the edge swipe
 * that finishes the screen; the second is the OK/Cancel dialog whose don't-show-again box
 * suppresses it for a preference key. Swipes are built as raw MotionEvents sent to the swipe
 * layout, and the settling scroll is then driven by calling computeScroll by hand before the
 * looper is idled.
 */
package com.dorrovia.utils

import android.app.Dialog
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.dorrovia.utils.alertdialog.OkCancelDontShowAgainDialogClass
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.dorrovia.utils.swipe_fragment.SwipeBackLayoutAppCompat
import com.melvolio.quranproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper.getMainLooper

@RunWith(AndroidJUnit4::class)
class SwipeBackAndDialogTest {

    class Screen : SwipeBackAppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat views require an AppCompat theme, so it is set before super.onCreate
            // builds anything. The FrameLayout only gives the screen a body.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
    }

    private fun swipeRight(activity: Screen) {
        // The first child of android.R.id.content is taken as the swipe layout that receives the
        // touches.
        val layout = activity.findViewById<View>(android.R.id.content).let { (it as FrameLayout).getChildAt(0) }
        val width = layout.width.toFloat()
        // All events share one timestamp. The down lands 5 px from the left edge, ten moves cover
        // the width in tenths, and the up lands at the full width.
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, x: Float) = MotionEvent.obtain(t, t, action, x, 200f, 0)
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5f))
        for (i in 1..10) layout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 5f + width * i / 10))
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, width))
        shadowOf(getMainLooper()).idle()
        // Each computeScroll call advances the settling scroll by one step. A hundred calls, with
        // idling before and after, give the layout the chance to finish the activity.
        repeat(100) { layout.computeScroll() }
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun swipeFromTheEdgeClosesTheScreenUnlessTheEdgeIsOff() {
        val closed = Robolectric.buildActivity(Screen::class.java).setup().get()
        swipeRight(closed)
        assertTrue(closed.isFinishing)

        val kept = Robolectric.buildActivity(Screen::class.java).setup().get()
        // With NO_EDGE the same gesture does not finish the screen.
        kept.setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.NO_EDGE)
        swipeRight(kept)
        assertFalse(kept.isFinishing)
    }

    @Test
    fun dontShowAgainSkipsTheDialogForItsKey() {
        val activity = Robolectric.buildActivity(Screen::class.java).setup().get()
        var downloads = 0
        // Every prompt uses the key will_show_auto_word_dialog, so a choice saved by one dialog
        // governs the later ones.
        fun prompt() = OkCancelDontShowAgainDialogClass(activity, "Word by word", "Download?", "Cancel", "Download")
            .apply { willVisibleDontShowView("will_show_auto_word_dialog", true) }

        prompt().loadDialog { downloads++ }
        var dialog: Dialog = ShadowDialog.getLatestDialog()
        // OK runs the callback once.
        dialog.findViewById<View>(R.id.tvOk).performClick()
        assertEquals(1, downloads)

        prompt().loadDialog { downloads++ }
        dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The box is checked and then Cancel is pressed, so the callback does not run, yet the
        // choice still applies to the key.
        dialog.findViewById<View>(R.id.cbChecked).performClick()
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        shadowOf(getMainLooper()).idle()

        // reset clears Robolectric's record of shown dialogs, so a null latest dialog proves that
        // the third prompt showed none. The callback count stays at 1.
        ShadowDialog.reset()
        prompt().loadDialog { downloads++ }
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(1, downloads)
    }
}
