/*
 * Wraps ExoPlayer's PlayerNotificationManager for the service's media session. The init block
 * builds it with a fixed notification id and channel, a description adapter that reads from a
 * controller of the same session, and the caller's listener. It then links the manager to the
 * session token. showNotificationForPlayer attaches a player so the notification follows that
 * player's state. hideNotification detaches the player, which stops the notification.
 */
package com.melvolio.core_module.media_player

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.melvolio.core_module.R

private const val NOW_PLAYING_CHANNEL_ID = "com.melvolio.core_module.media_player.NOW_PLAYING"
/**
 * Every instance uses this same id, so a newer manager's notification replaces the older one
 * instead of adding a second.
 */
private const val NOW_PLAYING_NOTIFICATION_ID = 0xb339

/**
 * The playback notification of the service's session: title from the session's metadata, tap
 * opens the session's activity.
 */
class NotificationManager(
    context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: PlayerNotificationManager.NotificationListener
) {
    private val playerNotificationManager: PlayerNotificationManager

    init {
        // A separate controller on the session, so the adapter reads title, text and content
        // intent from the session's current metadata rather than from the player.
        val mediaController = MediaControllerCompat(context, sessionToken)
        playerNotificationManager = PlayerNotificationManager.Builder(
            context, NOW_PLAYING_NOTIFICATION_ID, NOW_PLAYING_CHANNEL_ID
        )
            .setChannelNameResourceId(R.string.notification_channel_playback)
            .setMediaDescriptionAdapter(DescriptionAdapter(mediaController))
            .setNotificationListener(notificationListener)
            .build()
        playerNotificationManager.setMediaSessionToken(sessionToken)
    }

    fun showNotificationForPlayer(player: Player) {
        playerNotificationManager.setPlayer(player)
    }

    fun hideNotification() {
        playerNotificationManager.setPlayer(null)
    }

    private class DescriptionAdapter(private val controller: MediaControllerCompat) :
        PlayerNotificationManager.MediaDescriptionAdapter {

        /**
         * The title may not be null, so it falls back to an empty string when no metadata or title
         * is loaded; the text below may be null.
         */
        override fun getCurrentContentTitle(player: Player): CharSequence =
            controller.metadata?.description?.title?.toString() ?: ""

        override fun createCurrentContentIntent(player: Player): PendingIntent? = controller.sessionActivity

        override fun getCurrentContentText(player: Player): CharSequence? =
            controller.metadata?.description?.subtitle

        /**
         * No large icon is shown, and none arrives later, since the callback is never called.
         */
        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? = null
    }
}
