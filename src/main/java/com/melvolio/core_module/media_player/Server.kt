/*
 * Runs audio playback as a media browser service. A MediaSessionCompat exposes ExoPlayer to
 * controllers through a MediaSessionConnector, and a notification manager drives the service's
 * foreground state. A controller's prepare-from-URI request replaces the one-item queue in
 * mediaItems, sets the session metadata and hands ExoPlayer a concatenated progressive source
 * built from that list. Player state changes show or hide the notification, and notification
 * callbacks start or stop the foreground service. The browser children, the queue navigator and
 * the source builder all read mediaItems, so its order must match the player's window indices.
 */
package com.melvolio.core_module.media_player

import android.app.Notification
import android.app.PendingIntent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.widget.Toast
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.melvolio.core_module.getPendingIntentFlag

class Server:MediaBrowserServiceCompat() {
    private lateinit var notificationManager: NotificationManager
    private lateinit var mediaSource: MediaSource
    private lateinit var mediaSession: MediaSessionCompat
    /**
     * Set to true when an ongoing notification puts the service in the foreground, and back to
     * false when the notification is cancelled.
     */
    private var isForegroundService = false
    private lateinit var mediaItems : ArrayList<MediaMetadataCompat>
    private lateinit var mediaSessionConnector: MediaSessionConnector

    /**
     * DefaultDataSource handles local and content URIs itself and passes HTTP(S) URIs to the
     * wrapped HTTP factory, which sends the given user agent.
     */
    private val dataSourceFactory by lazy {
        DefaultDataSource.Factory(this,DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this,"tos_agent")))
    }

    private val uAmpAudioAttributes = AudioAttributes.Builder()
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()

    /**
     * Lazy, so the player and its listener are first built when onCreate passes it to the
     * connector. Passing true to setAudioAttributes lets the player manage audio focus. The noisy
     * flag pauses playback when audio output becomes noisy, as when headphones are unplugged.
     */
    private val exoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            setAudioAttributes(uAmpAudioAttributes,true)
            setHandleAudioBecomingNoisy(true)
            addListener(PlayerEventCallback())
        }
    }


    override fun onCreate() {
        super.onCreate()
        val sessionIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val sessionActivityPendingIntent =
            sessionIntent?.let {
                PendingIntent.getActivity(
                    this,
                    0,
                    it,
                    getPendingIntentFlag(0)
                )
            }

        mediaSession =  MediaSessionCompat(this, "PlayerService").apply {
            setSessionActivity(sessionActivityPendingIntent)
            isActive = true
        }


        // MediaBrowserServiceCompat needs the session token set in onCreate so that connecting
        // browsers can reach the session.
        sessionToken = mediaSession.sessionToken
        notificationManager = NotificationManager(this,mediaSession.sessionToken,PlayerNotificationListener())
        mediaSource = MediaSource(this)
        // Must be initialized before the connector is set up, because the queue navigator reads
        // this list as soon as the player's timeline is queried.
        mediaItems = arrayListOf()
        mediaSessionConnector = MediaSessionConnector(mediaSession)
        mediaSessionConnector.apply {
            setPlaybackPreparer(MyPlaybackPreparer())
            setQueueNavigator(QueueNavigator(mediaSession))
            setPlayer(exoPlayer)
        }
        // Asked here once, then again on every buffering or ready state from PlayerEventCallback.
        notificationManager.showNotificationForPlayer(exoPlayer)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaSession.run {
            isActive = false
            release()
        }
        exoPlayer.release()
    }

    private inner class PlayerNotificationListener : PlayerNotificationManager.NotificationListener{

        override fun onNotificationPosted(
            notificationId: Int,
            notification: Notification,
            ongoing: Boolean
        ) {
            // An ongoing notification keeps the service in the foreground while it plays; a
            // paused player's notification stays detached.
            if (ongoing) {
                // Moves the service into the foreground only for ongoing notifications, so a
                // paused player's notification does not pin it there.
                startForeground(notificationId,notification)
                isForegroundService = true
            }
        }

        /**
         * Whether the user dismissed the notification or it was hidden by the player listener, the
         * notification is removed and the service stops itself.
         */
        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            stopForegroundService(true)
            isForegroundService = false
            stopSelf()
        }
    }


    /**
     * With true the notification is removed together with the foreground state; with false it is
     * detached and stays visible while the service becomes stoppable. API 24 and above use the
     * flag constants, older versions use the boolean overload.
     */
    private fun stopForegroundService(boolean: Boolean){
        if(boolean){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                stopForeground(STOP_FOREGROUND_REMOVE)
            }else{
                stopForeground(true)
            }
        }else{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                stopForeground(STOP_FOREGROUND_DETACH)
            }else{
                stopForeground(false)
            }
        }

    }


    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {

        // Every client gets the same root ID and no extras; onLoadChildren does not read the
        // parent ID.
        return BrowserRoot("ROOT_ID",null)

    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {

        // Each queued track becomes one playable item built from its description, in queue order.
        if (::mediaItems.isInitialized) {
            result.sendResult(mediaItems.map { metadata ->
                MediaBrowserCompat.MediaItem(metadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
            })
        } else {
            result.sendResult(null)
        }

    }

    /**
     * Adds one child source per metadata entry in list order, so window i of the player matches
     * mediaItems[i].
     */
    fun List<MediaMetadataCompat>.toMediaSource(factory: DataSource.Factory): ConcatenatingMediaSource{
        val concatenatingMediaSource = ConcatenatingMediaSource()
        forEach {
            concatenatingMediaSource.addMediaSource(it.toMediaSource(factory))
        }
        return concatenatingMediaSource
    }

    /**
     * Expects the track URI to be stored under METADATA_KEY_MEDIA_URI; it is parsed into a
     * MediaItem for a progressive (non-adaptive) source.
     */
    private fun MediaMetadataCompat.toMediaSource(factory: DataSource.Factory): ProgressiveMediaSource {
        return ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(
            Uri.parse(getString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
            )))
    }


    private inner class MyPlaybackPreparer : MediaSessionConnector.PlaybackPreparer{

        override fun getSupportedPrepareActions(): Long {

            // Only these two actions are advertised to controllers through the connector.
            return PlaybackStateCompat.ACTION_PREPARE_FROM_URI or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

        }

        override fun onPrepare(playWhenReady: Boolean) {

        }

        override fun onPrepareFromMediaId(
            mediaId: String,
            playWhenReady: Boolean,
            extras: Bundle?,
        ) {

        }

        override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {

        }

        /**
         * Requires non-null extras. Missing keys fall back to defaults: with no NOTIFICATION_TITLE
         * the item's title becomes "Title", and with no MEDIA_ID it becomes "ROOT_ID".
         */
        override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {

            // Stopping first and clearing the list means the queue always holds exactly this one
            // track, so index 0 below is the current item.
            exoPlayer.stop()
            mediaItems.clear()
            mediaItems.add(
                mediaSource.metadata(
                extras!!.getString("MEDIA_ID","ROOT_ID"),
                uri.toString(),
                extras.getString("NOTIFICATION_TITLE","Title"),
            ))

            // Publishes the track's metadata to the session so that controllers and the
            // notification can show it.
            mediaSession.setMetadata(mediaItems[0])


            val mediaInstance = mediaItems.toMediaSource(dataSourceFactory)

            exoPlayer.playWhenReady = playWhenReady
            exoPlayer.setMediaSource(mediaInstance)
            // prepare() must follow setMediaSource so the new source is loaded; play() then starts
            // it whatever playWhenReady was passed.
            exoPlayer.prepare()
            exoPlayer.play()

        }

        override fun onCommand(
            player: Player,
            command: String,
            extras: Bundle?,
            cb: ResultReceiver?,
        ): Boolean {

            // Returning false tells the connector that no custom command is handled here.
            return false

        }

    }



    private inner class QueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession){
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {

            // The timeline's window index is used directly as the list position, which relies on
            // the one-to-one order set up by toMediaSource.
            return mediaItems[windowIndex].description

        }

    }



    private inner class PlayerEventCallback : Player.Listener{

        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            // For example, pausing in the ready state gives READY with playWhenReady false: the
            // notification stays and is detached from the foreground. IDLE or ENDED hides it,
            // which then leads to onNotificationCancelled.
            when(playbackState){
                Player.STATE_BUFFERING,Player.STATE_READY ->{
                    notificationManager.showNotificationForPlayer(exoPlayer)

                    if(playbackState == Player.STATE_READY){
                        if(!playWhenReady){
                            stopForegroundService(false)
                        }
                    }
                }
                else -> {
                    notificationManager.hideNotification()
                }
            }

        }

        override fun onPlayerError(error: PlaybackException) {

            // Picks a toast message by comparing the error code with the ExoPlaybackException type
            // constants. The four listed cases are logged first; any other code shows "UnKnown
            // Error" without a log entry.
            val message = when(error.errorCode){
                ExoPlaybackException.TYPE_REMOTE->{
                    Log.e("PlayerEventListener","TYPE_REMOTE: ${error.message}")
                    "UnKnown Error"
                }
                ExoPlaybackException.TYPE_RENDERER->{
                    Log.e("PlayerEventListener","TYPE_RENDERER: ${error.message}")
                    "UnKnown Error"
                }
                ExoPlaybackException.TYPE_UNEXPECTED->{
                    Log.e("PlayerEventListener","TYPE_UNEXPECTED: ${error.message}")
                    "UnKnown Error"
                }
                ExoPlaybackException.TYPE_SOURCE->{
                    Log.e("PlayerEventListener","TYPE_SOURCE: ${error.message}")
                    "Media Root Not Found"
                }
                else -> {
                    "UnKnown Error"
                }
            }

            // The toast uses the application context because the service has no activity window to
            // attach it to.
            Toast.makeText(applicationContext,message, Toast.LENGTH_LONG).show()

        }

    }

}
