/*
 * Paints the status and navigation bars from a lazily built ColorModel, then picks the bar icon
 * style from the status colour. A supplied background view is coloured instead of the matching
 * window bar. ColorUtils and ColorModel are created on first use and kept for later calls.
 */
package com.melvolio.Theme;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusNavigation {
    private final Activity activity;

    public StatusNavigation(Activity activity) {
        this.activity = activity;
    }

    public StatusNavigation(Context context) {
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        this.activity = (Activity)context;
    }

    private ColorModel colorModel;
    private ColorUtils colorUtils;

    public void setStatusNavigationColor(View statusView, View navView){
        // If no model can be built, neither the bars nor the icon style are changed.
        if (getColorModel()!=null) {
            int statusBarColorInt = getColorModel().getStatusBarColorInt();
            int navigationColorInt = getColorModel().getNavigationColorInt();
            // A given view takes the colour instead of the window bar; with no view below API 21,
            // the bar is left as it is.
            if(statusView != null) {
                statusView.setBackgroundColor(statusBarColorInt);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(statusBarColorInt);
            }
            if(navView != null) {
                navView.setBackgroundColor(navigationColorInt);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setNavigationBarColor(navigationColorInt);
            }

            // Only the status colour decides, and both light flags move together, so navigation
            // icons follow the status colour even when the navigation colour differs.
            setStatusNavButtonColor(getColorUtils().willBeLight(statusBarColorInt));
        }
    }

    public void setStatusNavButtonColor(boolean willBeLight) {
        if (willBeLight) {
            setLightStatusNav();
        }else {
            clearLightStatusNav();
        }
    }

    private void setLightStatusNav() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // ORs both light flags into the current bits so any other visibility flags stay set.
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility()|
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    private void clearLightStatusNav() {
        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility()&
                ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR| View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
    }

    private ColorUtils getColorUtils() {
        if (colorUtils==null){
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    private ColorModel getColorModel() {
        if (colorModel==null){
            colorModel = getColorUtils().initColorModel(activity);
        }
        return colorModel;
    }

}
