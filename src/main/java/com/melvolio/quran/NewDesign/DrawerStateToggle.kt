/*
 * Attaches the sura drawer to the activity's toolbar, and closes the left drawer whenever a drawer
 * starts settling while that drawer is open.
 */
package com.melvolio.quran.NewDesign

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.melvolio.R

class DrawerStateToggle(
    private val activity: VersesListActivity,
    drawerLayout: View,
    toolbar: View
) : ActionBarDrawerToggle(
    activity, drawerLayout as DrawerLayout, toolbar as Toolbar,
    R.string.drawer_open, R.string.drawer_close
) {
    override fun onDrawerStateChanged(newState: Int) {
        // Only the settling state, for example after a fling, triggers the open check.
        if (newState == DrawerLayout.STATE_SETTLING) {
            if (activity.findViewById<DrawerLayout>(R.id.sura_drawer_layout)
                    .isDrawerOpen(activity.findViewById<ScrollView>(R.id.left_drawer))) {
                activity.findViewById<DrawerLayout>(R.id.sura_drawer_layout)
                    .closeDrawer(activity.findViewById<ScrollView>(R.id.left_drawer))
            }
        }
    }
}
