// Stand-in for Firebase Cloud Messaging (not served, not rebuilt): a message's data pairs and its
// optional notification part.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Map;

/**
 * Unlike Firebase, whose getData never gives null, this stub returns the map it was given, null
 * included.
 */
public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri link;

        public Notification(String title, String body, Uri link) {
            this.title = title;
            this.body = body;
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getLink() {
            return link;
        }
    }
}
