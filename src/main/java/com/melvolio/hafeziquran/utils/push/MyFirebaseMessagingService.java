/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification. On a new token it
 * subscribes the device to the "BD" topic and logs the success or failure text. onMessageReceived
 * collects a title, a body and at most one of url or playstore. CustomNotification then builds the
 * intent for a tap and posts the notification.
 */
package com.melvolio.hafeziquran.utils.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melvolio.hafeziquran.R;
import com.melvolio.hafeziquran.activity.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    @Override
    public void onNewToken(@NonNull String s) {
        Log.e("NEW_TOKEN", s);
        FirebaseMessaging.getInstance()
                .subscribeToTopic("BD")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                        String msg = getString(R.string.msg_subscribed);

                        if (!task.isSuccessful()) {
                            msg = getString(R.string.msg_subscribe_failed);
                        }
                        Log.e("NEW_TOKEN", msg);
                    }
                });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String messageTitle = "";
        String messageBody = "";
        String key = "";
        String value = "";

        // Title and body default to "" when missing, and url takes precedence over playstore. If
        // neither is present, key stays "" and CustomNotification falls through to SplashActivity.
        if (remoteMessage.getData().size() > 0) {
            Log.e("devlog 1", remoteMessage.getData().get("title") + " @ " + remoteMessage.getData().get("body") + " @ " + remoteMessage.getData().get("url"));
            messageTitle = remoteMessage.getData().get("title") != null ? remoteMessage.getData().get("title") : "";
            messageBody = remoteMessage.getData().get("body") != null ? remoteMessage.getData().get("body") : "";
            if (remoteMessage.getData().get("url")!=null){
                value = remoteMessage.getData().get("url");
                key = "url";
            }else  if (remoteMessage.getData().get("playstore") != null) {
                value = remoteMessage.getData().get("playstore");
                key = "playstore";
            }
        }



        // A notification payload overrides any title and body taken from the data payload, and its
        // getters may return null.
        if (remoteMessage.getNotification() != null) {
            Log.e("devlog-2", remoteMessage.getNotification().getTitle() + " @ " + remoteMessage.getNotification().getBody() + " @ " + remoteMessage.getNotification().getLink());

            messageTitle = remoteMessage.getNotification().getTitle();
            messageBody = remoteMessage.getNotification().getBody();
        }

        CustomNotification(messageTitle, messageBody, key, value);

    }

    /**
     * Keys are compared ignoring case, so "URL" also matches. Only the url branch passes title,
     * body and the link as extras; the playstore branch opens the store page directly.
     */
    public void CustomNotification(String messageTitle, String messageBody, String key, String value) {
        Intent intent;
        if (key.equalsIgnoreCase("url")) {
            intent = new Intent(this, PushNotificationActivity.class);
            intent.putExtra("title", messageTitle);
            intent.putExtra("body", messageBody);
            intent.putExtra(key + "", value + "");
        } else  if (key.equalsIgnoreCase("playstore")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + value));
        }else {
            intent = new Intent(this, SplashActivity.class);
        }
        Log.e("devlog", messageTitle + "  " + messageBody + "  " +key + "  " + value);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent whose extras are replaced by the newest. FLAG_IMMUTABLE provides the
        // mutability flag that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification shows only in a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists has no effect, so calling this for every
            // message is harmless. TAG doubles as the channel id.
            notificationManager.createNotificationChannel(new NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, TAG)
                .setSmallIcon(R.drawable.notify_icon)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // The fixed id 0 makes each new notification replace the previous one, and setAutoCancel
        // removes it when tapped.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
