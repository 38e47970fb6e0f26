package com.dorrovia.utils.swipe_fragment

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that closes when its content is swiped to the right from the left edge. The content
 * set with setContentView is put into a SwipeBackLayoutAppCompat.
 */
open class SwipeBackAppCompatActivity : AppCompatActivity() {

    private val swipeBackLayout by lazy {
        SwipeBackLayoutAppCompat(this).apply {
            onSwipeBack = {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    fun setEdgeLevel(edgeLevel: SwipeBackLayoutAppCompat.EdgeLevel) {
        swipeBackLayout.edgeLevel = edgeLevel
    }

    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, swipeBackLayout, false))
    }

    override fun setContentView(view: View) {
        setContentView(view, view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        swipeBackLayout.removeAllViews()
        swipeBackLayout.addView(view, params)
        super.setContentView(swipeBackLayout)
    }
}
