/*
 * Shares a piece of text through Android's send intent. sendViaIntent builds a plain-text
 * ACTION_SEND intent and opens a chooser only when Utils.isIntentAvailable reports an app that can
 * take it; otherwise it shows a short toast.
 */
package com.dorrovia.tos.quran.necessary;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

public class SharingKit {

    private Activity context = null;

    public SharingKit() {
    }

    public SharingKit(Activity context) {
        this.context = context;
    }

    /**
     * Uses the activity passed here, not the one given to the constructor.
     */
    public void sendViaIntent(Activity activity, String shareBody) {
        // Create the Share Intent
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.setType("text/plain");

        // Show a chooser if any app can handle the share
        if (Utils.isIntentAvailable(activity, sendIntent)) {
            // On API 14 and above the chooser title and toast use the escaped Unicode text; below
            // that they use the English text.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                activity.startActivity(Intent.createChooser(sendIntent, "\u0986\u09df\u09be\u09a4\u099f\u09bf \u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09c1\u09a8..."));
            } else {
                activity.startActivity(Intent.createChooser(sendIntent, "Share this Ayat....."));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                Toast.makeText(activity, "\u0986\u09df\u09be\u09a4\u099f\u09bf \u09b6\u09c7\u09df\u09be\u09b0 \u0995\u09b0\u09be\u09b0 \u09ae\u09a4 \u0995\u09cb\u09a8 \u0985\u09aa\u09b6\u09a8 \u09a8\u09c7\u0987...", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "No action to perform share.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
