/*
 * Builds a prefilled feedback email and hands it to a mail app. feedbackGmail checks that one
 * fixed mail package is both installed and enabled, then passes that result to feedback as
 * isGmail. feedback fills in recipients, a subject with the app name, blank lines for the user's
 * text and a footer of device and app details. With isGmail true it sends the intent straight to
 * that package. Otherwise it opens a chooser when some activity accepts message/rfc822. If the
 * targeted path throws, feedback calls itself once with isGmail false.
 */
package com.melvolio.hafeziquran.utils.rating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.core_module.localization.Constants;
import com.melvolio.hafeziquran.R;

public class Feedback {
    /**
     * Only existence is tested, so a disabled package still returns true. An unknown package
     * reaches the catch as NameNotFoundException.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * False covers both a disabled app and a missing one. For a missing app the exception is
     * printed and appStatus keeps its initial false.
     */
    public static boolean isAppEnabled(Context context, String packageName) {
        boolean appStatus = false;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            if (ai != null) {
                appStatus = ai.enabled;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appStatus;
    }

    public static void feedbackGmail(Activity context) {
        // Both checks are needed because isAppInstalled alone accepts a disabled package.
        feedback(context, isAppInstalled(context, "com.google.android.gm") && isAppEnabled(context, "com.google.android.gm"));
    }

    private static boolean isMailClientPresent(Context context) {
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("message/rfc822");
        // Any resolved activity counts, so one installed handler for message/rfc822 is enough to
        // take the chooser path.
        return context.getPackageManager().queryIntentActivities(mailIntent, 0).size() != 0;
    }


    /**
     * When isGmail is true and anything in the outer try throws, the catch repeats the call with
     * false, so the recursion goes at most one level deep.
     */
    @SuppressLint("IntentReset")
    public static void feedback(Activity context, boolean isGmail) {

        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            String appName = context.getResources().getString(R.string.app_name);

            String[] recipients = new String[]{"feedback@developer.example"};
            String[] cc = new String[]{""};

            String subjectHeader = "Feedback on '" + appName + "' App";
            // Six newlines leave empty room above the footer where the user types. Formatting with
            // "%s" returns the same text.
            String emailTextHeaderPortion = "\n\n\n\n\n\n";
            String emailTextHeaderCompiled = String.format("%s", emailTextHeaderPortion);
            String footerText = "\n----------------------------------------------";
            footerText += "\nModel                 " + Build.BRAND + " ~~ " + Build.MODEL;
            footerText += "\nVersion               " + Build.VERSION.SDK + "_" + Build.VERSION.RELEASE;
            footerText += "\nApp Version       95_8.3.1";


            footerText += "\nLanguage           " + Constants.localizedString.getLanguageName();
            // Location joins the stored values under the keys city_name and country_code with a
            // comma.
            footerText += "\nLocation             "+ Utils.getString(context, "city_name")+", " +Utils.getString(context, "country_code");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
            emailIntent.putExtra(Intent.EXTRA_CC, cc);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectHeader);
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailTextHeaderCompiled + footerText);
            // Errors while setting the data, type or read-permission flag are only printed, so the
            // send goes on with the intent as built so far.
            try {
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("message/rfc822");
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isGmail) {
                emailIntent.setPackage("com.google.android.gm");
                context.startActivity(emailIntent);
            } else {
                if (isMailClientPresent(context)) {
                    context.startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                } else {
                    com.dorrovia.utils.Utils.showToast(context, "There is no email client installed.", Toast.LENGTH_LONG);
                }
            }
        } catch (Exception e) {
            // Only a failure on the targeted path is retried. Without isGmail the exception is
            // dropped, and the user sees neither a mail app nor a toast.
            if (isGmail) {
                feedback(context, false);
            }
        }

    }



}
