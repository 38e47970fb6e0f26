/*
 * Keeps one media browser connection to the playback service for the whole process and republishes
 * what the service reports as LiveData. getInstance builds the instance on first use under
 * double-checked locking, and building it starts connecting at once. When the connection comes up,
 * a MediaControllerCompat is made from the session token, and a controller callback feeds
 * playbackState and nowPlaying. isConnected follows connect, suspend, failure and session end.
 * transportControls can be read only after onConnected has set the controller.
 */
package com.melvolio.core_module.media_player

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData

/** The playback state before anything has been prepared. */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/** The metadata while nothing is loaded: an empty media id and no duration. */
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()

/**
 * One connection per process to the playback service: it publishes the service's playback state
 * and metadata, and hands out the session's transport controls once connected.
 */
class MusicServiceConnection private constructor(context: Context, serviceComponent: ComponentName) {

    val isConnected = MutableLiveData(false)
    val playbackState = MutableLiveData(EMPTY_PLAYBACK_STATE)
    val nowPlaying = MutableLiveData(NOTHING_PLAYING)

    // lateinit and set only in onConnected, so reading transportControls before the connection
    // comes up throws UninitializedPropertyAccessException.
    private lateinit var mediaController: MediaControllerCompat

    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    // Connecting starts while the instance is being built, so the callbacks below can fire as soon
    // as the service answers.
    private val mediaBrowser: MediaBrowserCompat = MediaBrowserCompat(
        context, serviceComponent, ConnectionCallback(context.applicationContext), null
    ).apply { connect() }

    private inner class ConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(ControllerCallback())
            }
            // postValue rather than setValue because these callbacks need not run on the main
            // thread; observers get the value later on the main thread.
            isConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            isConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            isConnected.postValue(false)
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            playbackState.postValue(state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Null metadata, or metadata without a media id, is replaced by NOTHING_PLAYING, so
            // observers always see a non-null media id.
            nowPlaying.postValue(
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) NOTHING_PLAYING
                else metadata
            )
        }

        override fun onSessionDestroyed() {
            isConnected.postValue(false)
        }
    }

    companion object {
        @Volatile
        private var instance: MusicServiceConnection? = null

        /**
         * Later calls return the first instance and ignore their arguments, even a different
         * serviceComponent.
         */
        fun getInstance(context: Context, serviceComponent: ComponentName): MusicServiceConnection =
            instance ?: synchronized(this) {
                instance ?: MusicServiceConnection(context.applicationContext, serviceComponent)
                    .also { instance = it }
            }
    }
}
