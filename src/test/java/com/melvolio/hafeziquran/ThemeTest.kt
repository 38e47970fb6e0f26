/*
 * Checks theme handling at two levels. The first is picking a row in ThemeSelectorDialog, opened
 * from the list screen's menu. The second is the getThemeName, changeTheme, setNight and
 * setAutoTheme functions on their own. reset runs after each test and clears the night flag and
 * the shared ColorUtils.colorModel, so one test's theme does not reach the next.
 */
package com.melvolio.hafeziquran

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.changeTheme
import com.melvolio.core_module.theme.getThemeName
import com.melvolio.core_module.theme.setAutoTheme
import com.melvolio.core_module.theme.setNight
import com.melvolio.hafeziquran.activity.QuranListActivity
import com.melvolio.hafeziquran.utils.theme.ThemeSelectorDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ThemeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun reset() {
        setNight(false)
        ColorUtils.colorModel = null
    }

    @Test
    fun themeChoiceRecoloursTheListScreen() {
        val list = Robolectric.buildActivity(QuranListActivity::class.java).setup().get()
        val toolbar = list.findViewById<android.view.View>(R.id.hafizi_list_toolbar)
        // The root view's first child is the background mesh image, and under the starting theme
        // its alpha is 76.
        val mesh = list.rootView.getChildAt(0) as ImageView
        assertEquals(76, mesh.imageAlpha)

        shadowOf(list).clickMenuItem(R.id.change_theme)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = list.supportFragmentManager.fragments.filterIsInstance<ThemeSelectorDialog>().single()
        val themes = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        themes.measure(0, 0)
        // The list gets a size so that view holders exist for the row lookup below.
        themes.layout(0, 0, 720, 2000)
        // theme_list.json: light, dark, green_light, dark_violet, maroon ...
        themes.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<android.view.View>(R.id.linearLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Choosing maroon changes four things: the stored name, the shared colour model, the
        // toolbar's background and the mesh, which rises to full opacity.
        assertEquals("maroon", getThemeName(list))
        assertEquals(Color.parseColor("#35091F"), ColorUtils.colorModel!!.toolbarColorInt)
        assertEquals(Color.parseColor("#35091F"), (toolbar.background as ColorDrawable).color)
        assertEquals(255, (list.rootView.getChildAt(0) as ImageView).imageAlpha)
    }

    @Test
    fun autoThemeTurnsDarkOnlyAtNight() {
        assertEquals("light", getThemeName(context))
        // The mixed-case name is stored in lower case, as the next assertion shows.
        changeTheme(context, "Ocean_Blue")
        assertEquals("ocean_blue", getThemeName(context))

        // Night alone changes nothing. Only with auto theme on does night give "dark", and turning
        // night off again brings back the chosen theme.
        setNight(true)
        assertEquals("ocean_blue", getThemeName(context))
        setAutoTheme(context, true)
        assertEquals("dark", getThemeName(context))
        setNight(false)
        assertEquals("ocean_blue", getThemeName(context))
    }
}
