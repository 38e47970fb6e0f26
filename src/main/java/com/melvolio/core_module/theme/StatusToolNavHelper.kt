/*
 * Sizes placeholder views to match the system status and navigation bars, and makes those bars
 * draw transparently or in a given color over the app's content. The public setters size the view
 * first and then call one of the transparentStatus variants. Those variants choose their behaviour
 * by API level: on KitKat they keep the translucent-status window flag, from KitKat on they
 * request layout behind the bars, and from Lollipop on they clear that flag and set a bar color
 * instead. Below Lollipop the navigation height comes from comparing the display's usable and real
 * sizes; from Lollipop on it comes from window insets delivered later to a listener. The light-bar
 * functions only add or remove icon-contrast bits in the decor view's system UI visibility.
 */
package com.melvolio.core_module.theme

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * On KitKat and above the placeholder height comes from the system dimension; below KitKat it is
 * 0. A null view or null layout params skip the sizing through the safe calls, but the window
 * styling still runs. On Lollipop and above, transparentStatus clears the translucent flag set
 * here again and uses a transparent color instead.
 */
fun setStatusBarHeightWithTransparency(activity: Activity, statusBar: View?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        val window = activity.window
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBar?.layoutParams?.height = getStatusBarHeight(activity)
    } else {
        statusBar?.layoutParams?.height = 0
    }
    transparentStatus(activity)
}

/**
 * Works like the nullable overload, but the view must already have layout params. From Lollipop on
 * the status bar is tinted with color, so a fully transparent color behaves like the overload
 * above.
 */
fun setStatusBarHeightWithTransparency(activity: Activity, statusBar: View, color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        val window = activity.window
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBar.layoutParams.height = getStatusBarHeight(activity)
    } else {
        statusBar.layoutParams.height = 0
    }
    transparentStatus(activity, color)
}

fun setNavBarHeightTransparent(activity: Activity, navBar: View) {
    // The value -1 means no override here: the helpers treat only 0 specially, so any nonzero
    // value falls through to the measured bar height.
    setNavBarHeightTransparent(activity, navBar, -1)
}

/**
 * Below Lollipop the height is set at once from display metrics. From Lollipop on it is set only
 * when insets are dispatched to navBar, so the change can land after this call returns. In both
 * cases the status and navigation bars are made transparent.
 */
fun setNavBarHeightTransparent(activity: Activity, navBar: View, customHeight: Int) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        setNavBarHeight(activity, navBar, customHeight)
    else
        setNavBarHeight21(navBar, customHeight)
    transparentStatusAndNavigation(activity)
}

/**
 * A customHeight of 0 collapses the view; any other value uses the y of getNavigationBarSize. That
 * y is the bar height for a bottom bar but the full usable height for a side bar.
 */
private fun setNavBarHeight(activity: Activity, navBar: View, customHeight: Int) {
    if (customHeight == 0) {
        navBar.layoutParams.height = customHeight
    } else {
        val navBarSize = getNavigationBarSize(activity)
        navBar.layoutParams.height = navBarSize.y
    }

}

private fun setNavBarHeight21(navBar: View, customHeight: Int) {
    // This replaces any insets listener already set on navBar. The height becomes the bottom
    // system inset unless customHeight is 0.
    ViewCompat.setOnApplyWindowInsetsListener(navBar) { view, windowInsets ->
        val height = if (customHeight == 0) customHeight else windowInsets.systemWindowInsetBottom
        Log.d("DREG_NAV_HEIGHT", "height1: ${height}")
        Log.d("DREG_NAV_HEIGHT", "height2: ${windowInsets.systemWindowInsetBottom}")
        navBar.layoutParams.height = height
        // The returned insets have the system window part consumed, so they are not passed on as
        // unconsumed.
        windowInsets.consumeSystemWindowInsets()
    }
}

/**
 * Infers the bar from the gap between the full and app-usable display sizes. For example, real
 * 1080x2340 and usable 1080x2214 give Point(1080, 126). Equal sizes, or an API level below KitKat,
 * give (0,0).
 */
private fun getNavigationBarSize(context: Context): Point {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        val appUsableSize: Point = getAppUsableScreenSize(context)
        val realScreenSize: Point = getRealScreenSize(context)

        // navigation bar on the side
        if (appUsableSize.x < realScreenSize.x) {
            return Point(realScreenSize.x - appUsableSize.x, appUsableSize.y)
        }

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            return Point(appUsableSize.x, realScreenSize.y - appUsableSize.y)
        }

        // navigation menu is not present, probably hardware key-based
        return Point()
    }

    // size is not measured before KitKat
    return Point()
}

/**
 * getSize leaves out system decorations such as the navigation bar, while getRealSize includes
 * them; their difference is the bar.
 */
private fun getAppUsableScreenSize(context: Context): Point {
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.getDefaultDisplay()
    val size = Point()
    display.getSize(size)
    return size
}

private fun getRealScreenSize(context: Context): Point {
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.getDefaultDisplay()
    val size = Point()
    display.getRealSize(size)
    return size
}


/**
 * layout-fullscreen and layout-stable replace all other system UI visibility bits, so light-bar
 * bits set earlier are lost. Call setLightStatusBar and similar functions after this.
 */
fun transparentStatus(activity: Activity, color: Int) {
    val window = activity.window
    if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // statusBarColor only takes effect while the translucent-status flag is off, which is why
        // it is cleared first.
        setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = color
    }
}

//for status bar only
fun transparentStatus(activity: Activity) {
    // Follows the same steps as the color overload, with Color.TRANSPARENT.
    val window = activity.window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}

//for status and navigation bars
fun transparentStatusAndNavigation(activity: Activity) {
    // On KitKat the navigation translucency flag is added as well. Lollipop and above clear only
    // the status flag, because the navigation flag is set on KitKat alone.
    val window = activity.window
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS + WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}

/**
 * ORs the light-icon bits onto the current flags: the status bit from M on and the navigation bit
 * from O on. Below M nothing changes.
 */
fun setLightStatusAndNavigationBar(activity: Activity){
    var decorView = activity.window.decorView
    var flags = decorView.systemUiVisibility
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    } else {
        flags
    }
    decorView.systemUiVisibility = flags
}

fun setLightStatusBar(activity: Activity, lightStatusBar: Boolean) {
    setLightBar(activity, lightStatusBar, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
}

fun setLightNavigationBar(activity: Activity, lightNavigationBar: Boolean) {
    setLightBar(activity, lightNavigationBar, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
}

/**
 * Sets or clears one bit and keeps the others. For example, flags 0x2400 with light false and
 * systemUiFlag 0x2000 give 0x0400.
 */
private fun setLightBar(activity: Activity, light: Boolean, systemUiFlag: Int) {
    val decorView = activity.window.decorView
    var systemUiVisibility = decorView.systemUiVisibility

    systemUiVisibility = if (light) {
        systemUiVisibility or systemUiFlag
    } else {
        systemUiVisibility and systemUiFlag.inv()
    }

    activity.window.decorView.systemUiVisibility = systemUiVisibility
}



/**
 * Reads, changes and writes back the window attributes; assigning them back is what applies the
 * change to the window.
 */
private fun setWindowFlag(window: Window, bits: Int, on: Boolean) {
    val winParams = window.attributes

    if (on)
        winParams.flags = winParams.flags or bits
    else
        winParams.flags = winParams.flags and bits.inv()

    window.attributes = winParams
}


/**
 * Looks up the platform dimension by name. getIdentifier returns 0 when nothing is found, so the
 * height falls back to 0.
 */
fun getStatusBarHeight(activity: Activity): Int {
    val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
}
