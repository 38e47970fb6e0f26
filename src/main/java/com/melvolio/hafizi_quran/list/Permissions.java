/*
 * Checks runtime permissions and asks only for the missing ones, through the fragment when one is
 * given or else the activity, so the result arrives at whichever made the request. It also shows
 * styled snackbars and a settings dialog. Both lead, through goToSettings, to the app's system
 * details page, started for a result under the caller's request code so the caller can check again
 * on return.
 */
package com.melvolio.hafizi_quran.list;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.melvolio.R;

import java.util.ArrayList;
import java.util.List;

public class Permissions {

    /**
     * Returns true only when every permission is already granted, and false right after it asks
     * for the rest; the user's answer comes later in the permission-result callback. For example,
     * ["A","B"] with only A granted requests just ["B"] and returns false. An empty array returns
     * true and asks for nothing.
     */
    public static boolean checkPermissions(Activity activity, Fragment fragment,
                                           String[] permissions, int PERMISSION_REQUEST_CODE) {
        List<String> permissionsNeeded = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(permission);
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            if (fragment == null) {
                ActivityCompat.requestPermissions(activity,
                        permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                        PERMISSION_REQUEST_CODE);
            } else {
                fragment.requestPermissions(
                        permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                        PERMISSION_REQUEST_CODE);
            }

            return false;
        }

        return true;
    }

    /**
     * Same check as checkPermissions but never asks; it stops at the first missing permission, and
     * an empty array counts as all granted.
     */
    public static boolean isAllPermissionsGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static void setSnackbar(final Activity activity, View view, int bottomMarginToSet, String msgText) {
        setSnackbar(activity, view, bottomMarginToSet, msgText, "OK");
    }

    /**
     * The "Settings" action's click listener is replaced after setAction has set one, so a tap
     * opens the settings page instead of just dismissing the snackbar.
     */
    public static void setSnackbarPermission(final Activity activity, final Fragment fragment, View view,
                                             int bottomMarginToSet, String msgText, int requestCode) {
        TextView tvSettings = setSnackbar(activity, view, bottomMarginToSet, msgText, "Settings");
        tvSettings.setOnClickListener(view1 -> goToSettings(activity, fragment, requestCode));
    }

    /**
     * Builds and shows the snackbar, then returns its action view so callers can change what a tap
     * does.
     */
    private static TextView setSnackbar(final Activity activity, View view, int bottomMarginToSet,
                                        String msgText, String buttonText) {
        Snackbar snackbar = Snackbar.make(view, msgText, Snackbar.LENGTH_LONG);
        snackbar.setAction(buttonText, view1 -> snackbar.dismiss());

        // Changing message text color
        View snackbarLayout = snackbar.getView();
        // snackbar_text and snackbar_action are the Material library's ids for the message and
        // action views inside the snackbar layout.
        AppCompatTextView tvMsg =  snackbarLayout.findViewById(R.id.snackbar_text);
        tvMsg.setTextColor(activity.getResources().getColor(R.color.text_color_snackbar));
        tvMsg.setTextSize(14);

        // Changing action button text color
        TextView tvOK = snackbarLayout.findViewById(R.id.snackbar_action);
        tvOK.setTextColor(activity.getResources().getColor(R.color.title_text_color));
        tvOK.setTextSize(17);


        snackbarLayout.setBackgroundResource(R.mipmap.ic_snackbar_bg);

        // Changing the bottom margin
        ViewGroup.MarginLayoutParams snackbarLayoutParams
                = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();

        // Only the bottom margin is kept; left, top and right are set to zero.
        snackbarLayoutParams.setMargins(0, 0, 0, bottomMarginToSet);
        snackbarLayout.setLayoutParams(snackbarLayoutParams);

        snackbar.show();

        return tvOK;
    }

    /**
     * Opens this app's own system details page, where the user can grant permissions by hand.
     */
    private static void goToSettings(Activity activity, Fragment fragment, int requestCode) {
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));

        if (fragment == null) {
            activity.startActivityForResult(settingsIntent, requestCode);
        } else {
            fragment.startActivityForResult(settingsIntent, requestCode);
        }
    }

    /**
     * Not cancelable, so the user must choose Settings or Cancel.
     */
    public static void setAlertDialogPermission(final Activity activity, final Fragment fragment,
                                                String title, String message, final int requestCode) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Settings", (dialogInterface, i) -> {
                    dialogInterface.dismiss();

                    goToSettings(activity, fragment, requestCode);
                })
                .setNegativeButton("Cancel", (dialogInterface, i) -> {
                    // Cancel calls onBackPressed on the activity even when a fragment was passed.
                    activity.onBackPressed();
                })
                .show();
    }
}
