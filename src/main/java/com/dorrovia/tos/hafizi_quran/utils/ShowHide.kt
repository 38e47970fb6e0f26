/*
 * Switches an activity between immersive full-screen mode and normal mode by writing system UI
 * flags to the window's decor view and toggling two caller-supplied background views for the
 * status and navigation bars. Each method assigns a whole new flag set rather than adding to the
 * current one, so the last call decides the state. isStatusLightTheme chooses whether the light
 * status and navigation bar flags are included, which ask the system for dark bar icons.
 */
package com.dorrovia.tos.hafizi_quran.utils

import android.app.Activity
import android.view.View

class ShowHide(
    private val activity: Activity,
    private val statusBarBackground:View,
    private val navBarBackground:View,
    private val isStatusLightTheme:Boolean
){
    /**
     * Decor view of the activity's window, read once at construction; every method writes its
     * flags here.
     */
    private var mDecorView: View = activity.window.decorView

    /**
     * Hides both bars and both background views; IMMERSIVE_STICKY lets an edge swipe show the bars
     * for a moment while the hide flags stay set.
     */
    fun hideSystemUI() {
        statusBarBackground.visibility = View.GONE
        navBarBackground.visibility = View.GONE
        //Hide the status bar

        if(isStatusLightTheme)
            mDecorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        else
            mDecorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY



    }
    /**
     * Hides only the navigation bar: FULLSCREEN is left out and the status bar background stays as
     * it was, so the status bar remains visible.
     */
    fun hideNavBarUI() {
        navBarBackground.visibility = View.GONE

        if(isStatusLightTheme)
            mDecorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        else
            mDecorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY



    }
    /**
     * Showing works by overwriting the flags without any HIDE or FULLSCREEN bit, while keeping the
     * LAYOUT flags so content stays laid out behind the bars and does not shift when they return.
     */
    fun showSystemUI() {
        statusBarBackground.visibility = View.VISIBLE
        navBarBackground.visibility = View.VISIBLE
        if(isStatusLightTheme)
            mDecorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        else
            mDecorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
