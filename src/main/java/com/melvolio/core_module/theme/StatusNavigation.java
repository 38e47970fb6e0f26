/*
 * Paints one activity's status and navigation bars from a color model that is loaded on first use.
 * A caller can pass placeholder views to be colored. When a view is null and the API level is 21
 * or higher, the window's own bar color is set instead. After coloring, setStatusNavButtonColor
 * sets the light-icon flags of both bars, judged from the opaque status bar color alone. The color
 * utilities and model are cached for the life of this object and never reset, so later color
 * changes are not re-read.
 */
package com.melvolio.core_module.theme;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusNavigation {
    private Activity activity;

    public StatusNavigation(Activity activity) {
        this.activity = activity;
    }

    public StatusNavigation(Context context) {
        // The context must be an Activity instance; any other Context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
    }

    public void setStatusNavigationColor(View statusBarView, View navBarView) {
        int statusBarColor = getColorModel().getStatusBarColorInt();
        int navigationBarColor = getColorModel().getNavigationColorInt();
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(statusBarColor);
        } else if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(statusBarColor);
        }
        if (navBarView != null) {
            navBarView.setBackgroundColor(navigationBarColor);
        } else if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setNavigationBarColor(navigationBarColor);
        }
        // The navigation bar's icon shade also follows the status bar color, not
        // navigationBarColor.
        setStatusNavButtonColor(getColorUtils().willBeLight(statusBarColor));
    }

    public void setStatusNavigationColorTransparent(View statusBarView, View navBarView) {
        int statusBarColor = getColorModel().getStatusBarColorInt();
        int statusBarColorTransparent = getColorModel().getStatusBarTransparentColorInt();
        int navigationBarColorTransparent = getColorModel().getNavigationTransparentColorInt();
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(statusBarColorTransparent);
        } else if (Build.VERSION.SDK_INT >= 21) {
            // Zero is the fully transparent color int, so on this path the window bar gets no
            // tint, unlike the view path, which uses the model's transparent color.
            this.activity.getWindow().setStatusBarColor(0);
        }
        if (navBarView != null) {
            navBarView.setBackgroundColor(navigationBarColorTransparent);
        } else if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setNavigationBarColor(0);
        }
        // Icon shade is judged from the opaque status bar color even though a transparent one is
        // painted.
        setStatusNavButtonColor(getColorUtils().willBeLight(statusBarColor));
    }

    public void setStatusNavButtonColor(boolean willBeLight) {
        if (willBeLight) {
            setLightStatusNav();
        } else {
            clearLightStatusNav();
        }
    }

    private void setLightStatusNav() {
        // This is a read-modify-write, so other system UI flags survive. The window is set to draw
        // its own bar backgrounds whenever both light flags are set.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void clearLightStatusNav() {
        // ANDing with the complements removes only the two light flags; LIGHT_STATUS_BAR |
        // FULLSCREEN becomes just FULLSCREEN, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added by
        // setLightStatusNav stays set.
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility()
                & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    private ColorUtils colorUtils;
    private ColorModel colorModel;

    private ColorUtils getColorUtils() {
        if (colorUtils == null)
            colorUtils = new ColorUtils();
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel == null)
            colorModel = getColorUtils().initColorModel(activity);
        return colorModel;
    }

}
