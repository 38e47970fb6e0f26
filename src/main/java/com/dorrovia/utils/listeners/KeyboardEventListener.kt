/*
 * Reports soft-keyboard visibility for a view by watching every global layout and comparing the
 * visible window frame with the root view height.
 */
package com.dorrovia.utils.listeners

import android.graphics.Rect
import android.util.Log
import android.view.View

fun View.keyboardDetection(onKeyboardVisibilityChanged: (Boolean) -> Unit) {
    // Captured by the listener, so the callback fires only when visibility flips, not on every
    // layout.
    var isKeyboardShowing = false
    viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.height
        val keypadHeight = screenHeight - rect.bottom
        Log.d("DREG", "keypadHeight = $keypadHeight")
        // With a root height of 2000 and a frame bottom of 1200, the gap is 800, above 300, so the
        // keyboard counts as shown.
        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
            if (!isKeyboardShowing) {
                isKeyboardShowing = true
                onKeyboardVisibilityChanged(true)
            }
        } else {
            if (isKeyboardShowing) {
                isKeyboardShowing = false
                onKeyboardVisibilityChanged(false)
            }
        }
    }
}
