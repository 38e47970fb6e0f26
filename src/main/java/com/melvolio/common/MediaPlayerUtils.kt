/*
 * Drives an audio player panel inside rootView from a shared MusicServiceConnection. create() must
 * run first: it colors the views, connects, subscribes and wires the buttons, and play, stop and
 * seekTo do nothing until the connection reports connected. Playback state and now-playing
 * metadata arrive through two forever observers that both call updatePlaybackState, which sets the
 * seek bar range, the play/pause icon, panel visibility and one-shot completion callbacks. A
 * self-reposting main-thread runnable extrapolates the current position into a LiveData, whose
 * observer moves the seek bar and hides the panel at the end. Positions are milliseconds, while
 * the seek bar counts whole seconds.
 */
package com.melvolio.common

import android.content.ComponentName
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.velsarix.EMPTY_PLAYBACK_STATE
import com.velsarix.MusicServiceConnection
import com.velsarix.NOTHING_PLAYING
import com.velsarix.OnCompleteListener
import com.velsarix.Server
import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.Theme.DrawableUtils
import com.utils.Constants

import kotlin.math.floor

/**
 * Every play, stop and seekTo call rewrites currentMediaId, and isSameMediaId compares it with the
 * loaded metadata's media id. So showUi and the play/pause toggle act only for the media this
 * instance last addressed.
 */
internal class MediaPlayerUtils(
    private var currentMediaId: String,
    private val rootView: View,
    private var fabPlayButton: View,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner
) {

    /**
     * Track duration in ms, taken from the last metadata with a positive duration. A value of 0
     * means unknown or already completed, because updatePlaybackState clears it after firing
     * onComplete.
     */
    private var finalTime: Long = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned only by playbackStateObserver, and read by mediaMetadataObserver and by the
     * position poll.
     */
    private lateinit var playbackState: PlaybackStateCompat
    /**
     * Mirrors connector.isConnected. Every transport command and the seek-bar listener check it
     * first, so calls made before connection are dropped.
     */
    private var isConnectorConnect: Boolean = false
    /**
     * Both this field and startTime are reset to each polled position. Forward steps from
     * timeElapsed and backward steps from startTime.
     */
    private var timeElapsed: Long = 0
    private var startTime: Long = 0
    private var isSameMediaId = false
    private var isCompleteNotified = false
    private var onCompleteListner: OnCompleteListener? = null
    private lateinit var connector: MusicServiceConnection
    private lateinit var transportControls: MediaControllerCompat.TransportControls

    private var mainLayout = rootView.findViewById<LinearLayout>(R.id.popupContainer)
    private var tvTitle = rootView.findViewById<TextView>(com.melvolio.hafeziquran.R.id.tvTitle)
    private var tvDuration = rootView.findViewById<TextView>(R.id.tv_time_duration)
    private var tvTotalTime = rootView.findViewById<TextView>(R.id.tv_time)
    private var backward = rootView.findViewById<ImageView>(R.id.backwardButton)
    private var forward = rootView.findViewById<ImageView>(R.id.forwardButton)
    private var ivPlayPause = rootView.findViewById<ImageView>(R.id.playButton)
    private var ivStop = rootView.findViewById<ImageView>(R.id.stopButton)
    private var seekBar = rootView.findViewById<SeekBar>(R.id.seekBar2)

    /**
     * Step sizes in milliseconds, because seekTo passes positions straight to
     * TransportControls.seekTo.
     */
    private val forwardTime = 500
    private val backwardTime = 500

    /**
     * Created lazily by the getters at the end of the class; setupColor is their only caller here.
     */
    private var drawableUtils: DrawableUtils? = null
    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null

    // Current playback position in milliseconds
    private val mediaDurationCurrentPosition = MutableLiveData<Long>().apply { postValue(0) }

    // Observer for playback state changes
    private val playbackStateObserver = Observer<PlaybackStateCompat?> {
        // A null state becomes EMPTY_PLAYBACK_STATE so the lateinit field is assigned. The UI
        // refresh waits for the connection and falls back to NOTHING_PLAYING when no metadata is
        // loaded.
        playbackState = it ?: EMPTY_PLAYBACK_STATE
        if (isConnectorConnect) {
            val metaData = connector.nowPlaying.value ?: NOTHING_PLAYING
            updatePlaybackState(playbackState, metaData)
        }
    }
    /**
     * Reads the field filled by playbackStateObserver, which is why create() registers that
     * observer first.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> { updatePlaybackState(playbackState, it) }

    /**
     * Call once before the other public methods. The two forever observers are removed and the
     * poll is cancelled on ON_DESTROY of lifecycleOwner, while the connection and position
     * observers are bound to that lifecycle directly.
     */
    fun create() {
        setupColor()
        connector = MusicServiceConnection.getInstance(context, ComponentName(context, Server::class.java)).also {
            // observer for playing state
            it.playbackState.observeForever(playbackStateObserver)
            // observer for media data
            it.nowPlaying.observeForever(mediaMetadataObserver)
            // Starts the repeating poll, which is queued on the main looper rather than run
            // inline.
            checkPlaybackPosition()
        }
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                connector.playbackState.removeObserver(playbackStateObserver)
                connector.nowPlaying.removeObserver(mediaMetadataObserver)
                // Passing null removes every pending poll runnable, which ends the loop that
                // otherwise reposts itself indefinitely.
                handler.removeCallbacksAndMessages(null)
            }
        })
        connector.isConnected.observe(lifecycleOwner, Observer {
            isConnectorConnect = it
            // Refreshes from current values on each connection change, because
            // playbackStateObserver skips its update while disconnected.
            if (connector.nowPlaying.value != null && connector.playbackState.value != null) {
                updatePlaybackState(connector.playbackState.value!!, connector.nowPlaying.value!!)
            }
        })
        // Each polled position resets both step anchors and the elapsed label. Example: 83,400 ms
        // sets seek bar progress 83.
        mediaDurationCurrentPosition.observe(lifecycleOwner, Observer {
            timeElapsed = it
            startTime = it
            tvDuration.text = timestampToMSS(it)
            val progress = it.toInt() / 1000
            // Any position at or past finalTime hides the panel, including while finalTime is 0
            // because no positive duration has arrived or completion was just reported.
            if (it >= finalTime) {
                hideUi()
            } else {
                seekBar.progress = progress
            }
        })

        /** UI Listener */
        ivPlayPause.setOnClickListener {
            updateTransportControl()
        }

        ivStop.setOnClickListener {
            stop(currentMediaId)
        }

        // The jump runs 200 ms after the tap and only if it stays within the track. With finalTime
        // 10,000 and timeElapsed 9,400, a tap seeks to 9,900 ms; a second tap before the next poll
        // would reach 10,400 and is ignored.
        forward.setOnClickListener {
            Handler(Looper.getMainLooper()).postDelayed({
                if ((timeElapsed + forwardTime) <= finalTime) {
                    timeElapsed += forwardTime
                    seekTo(currentMediaId, timeElapsed)
                }
            }, 200)
        }

        // Backward moves only while the result stays above zero. From 700 ms a tap seeks to 200
        // ms; from 500 ms or less it does nothing.
        backward.setOnClickListener {
            Handler(Looper.getMainLooper()).postDelayed({
                if ((startTime.toInt() - backwardTime > 0)) {
                    startTime -= backwardTime
                    seekTo(currentMediaId, startTime)
                }
            }, 200)
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar1: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is whole seconds, so a drag to 42 seeks to 42,000 ms, and a drag onto
                // seekBar.max sends no seek. Updates made by the poll have fromUser false, so they
                // are not sent back as seeks.
                if (fromUser && progress < seekBar.max) {
                    if (isConnectorConnect) {
                        seekTo(currentMediaId, progress.toLong() * 1000)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /** Helper Method */
    fun play(mediaId: String, uri: String, title: String, onCompleteListener: OnCompleteListener) {
        currentMediaId = mediaId
        onCompleteListner = onCompleteListener
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            val bundle = Bundle().apply {
                putString(Constants.NOTIFICATION_TITLE, title)
                putString(Constants.MEDIA_ID, mediaId)
            }
            // The title and media id reach the service as extras. The pause icon is set at once,
            // but showUi only reveals the panel if isSameMediaId already matched from earlier
            // metadata.
            transportControls.prepareFromUri(Uri.parse(uri), bundle)
            ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
            showUi()
        }
    }

    /**
     * Same as the four-argument play, but leaves the stored completion listener unchanged.
     */
    fun play(mediaId: String, uri: String, title: String) {
        currentMediaId = mediaId
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            val bundle = Bundle().apply {
                putString(Constants.NOTIFICATION_TITLE, title)
                putString(Constants.MEDIA_ID, mediaId)
            }
            transportControls.prepareFromUri(Uri.parse(uri), bundle)
            ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
            showUi()
        }
    }

    fun stop(mediaId: String) {
        currentMediaId = mediaId
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            transportControls.stop()
            // Hides the panel immediately instead of waiting for a state update.
            hideUi()
        }
    }

    /**
     * progress is an absolute position in milliseconds, not a seek-bar value.
     */
    fun seekTo(mediaId: String, progress: Long) {
        currentMediaId = mediaId
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            transportControls.seekTo(progress)
        }
    }

    /**
     * Toggles only when the connection holds a playing, buffering or paused state and the loaded
     * metadata matches currentMediaId; otherwise the tap does nothing. The icon switches to the
     * target state before the service confirms it.
     */
    fun updateTransportControl() {
        if (isConnectorConnect) {
            transportControls = connector.transportControls
            if (connector.playbackState.value != null &&
                (connector.playbackState.value!!.state == PlaybackStateCompat.STATE_PLAYING || connector.playbackState.value!!.state == PlaybackStateCompat.STATE_BUFFERING || connector.playbackState.value!!.state == PlaybackStateCompat.STATE_PAUSED)
                && isSameMediaPlaying()
            ) {
                if (connector.playbackState.value != null) {
                    if (connector.playbackState.value!!.state == PlaybackStateCompat.STATE_PLAYING || connector.playbackState.value!!.state == PlaybackStateCompat.STATE_BUFFERING) {
                        ivPlayPause.setImageResource(R.mipmap.quran_ic_play)
                        transportControls.pause()
                    } else {
                        ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
                        transportControls.play()
                    }
                }
            }
        }
    }

    /**
     * Called by both observers and on connection changes. A duration of 0 or less keeps the
     * previous finalTime and seek bar range. Example: a duration of 245,900 ms gives seekBar.max
     * 245 and a total label of 4 minutes 5 seconds.
     */
    private fun updatePlaybackState(
        playbackState: PlaybackStateCompat,
        mediaMetadata: MediaMetadataCompat,
    ) {
        // Ids match case-insensitively, and metadata without a media id counts as different media.
        isSameMediaId = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID).equals(currentMediaId, ignoreCase = true)
        val duration = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        if (duration > 0) {
            tvTotalTime.text = timestampToMSS(duration)
            finalTime = duration
            val progressMax = (duration / 1000).toInt()
            seekBar.max = progressMax
        }
        // Playing or buffering shows the panel when the ids match. Other states only swap the icon
        // and never hide the panel.
        if (playbackState.state == PlaybackStateCompat.STATE_PLAYING || playbackState.state == PlaybackStateCompat.STATE_BUFFERING) {
            showUi()
            ivPlayPause.setImageResource(R.mipmap.quran_ic_pause)
        } else {
            ivPlayPause.setImageResource(R.mipmap.quran_ic_play)
        }

        // Fires completion only for the media this instance started. onComplete runs once, until
        // the position is again before the end.
        if (mediaDurationCurrentPosition.value != null && finalTime != 0L && isSameMediaId) {
            if (mediaDurationCurrentPosition.value!! >= finalTime) {
                if (!isCompleteNotified) {
                    isCompleteNotified = true
                    // Clearing finalTime blocks further completion checks until a new positive
                    // duration arrives, because the enclosing test requires finalTime != 0.
                    finalTime = 0
                    onCompleteListner?.onComplete()
                }
            } else {
                isCompleteNotified = false
            }
        }
    }

    private fun isSameMediaPlaying() = isSameMediaId

    /**
     * Each run computes the position, posts it if it changed, then queues itself again with no
     * delay, so it repeats on every main-looper turn until ON_DESTROY clears the handler. While
     * playing, the position is extrapolated: position 10,000 ms, last updated 2,000 ms ago at
     * speed 1.0, gives 12,000 ms.
     */
    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        val currentPosition = if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            val timeDelta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
            (playbackState.position + timeDelta * playbackState.playbackSpeed).toLong()

        } else {
            playbackState.position
        }

        // postValue delivers on a later main-thread turn. Equal positions are not re-posted, so a
        // paused track does not trigger repeated observer runs.
        if (this@MediaPlayerUtils.mediaDurationCurrentPosition.value == null || this@MediaPlayerUtils.mediaDurationCurrentPosition.value != currentPosition) this@MediaPlayerUtils.mediaDurationCurrentPosition.postValue(
            currentPosition
        )
        checkPlaybackPosition()
    }, 0)

    private fun isTransportControlAvailable() = isConnectorConnect && this::transportControls.isInitialized

    /**
     * Seconds are floored, so 61,999 ms formats as 1 minute 1 second through duration_format. Any
     * negative position returns the duration_unknown string instead.
     */
    fun timestampToMSS(position: Long): String {
        val totalSeconds = floor(position / 1E3).toInt()
        val minutes = totalSeconds / 60
        val remainingSeconds = totalSeconds - (minutes * 60)
        return if (position < 0) rootView.context.getString(R.string.duration_unknown)
        else rootView.context.getString(R.string.duration_format).format(minutes, remainingSeconds)
    }

    /**
     * Shows the panel only for the matching media, and hides the floating play button while the
     * panel is visible.
     */
    private fun showUi() {
        if (isSameMediaPlaying()) {
            rootView.visibility = View.VISIBLE
            fabPlayButton.visibility = View.GONE
        }
    }

    /**
     * Runs unconditionally, unlike showUi.
     */
    private fun hideUi() {
        rootView.visibility = View.GONE
        fabPlayButton.visibility = View.VISIBLE
    }

    /**
     * The background uses the toolbar color. The title, elapsed label, thumb and all four buttons
     * use the title color. The seek bar track is layered from a title-colored rectangle and a
     * subtitle-colored one clipped horizontally from the left.
     */
    private fun setupColor() {
        /** Color Setup */
        val toolbarColorInt = getColorModel().toolbarColorInt
        val toolbarTitleColorInt = getColorModel().toolbarTitleColorInt
        val toolbarSubTitleColorInt = getColorModel().toolbarSubTitleColorInt

        /** MainLayout Background */
        mainLayout.setBackgroundColor(toolbarColorInt)
        tvTitle.setTextColor(toolbarTitleColorInt)
        tvDuration.setTextColor(toolbarTitleColorInt)

        /** SeekBar Setup */
        var thumb: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_seekbar_thumb)!!
        thumb = DrawableCompat.wrap(thumb).also {
            DrawableCompat.setTint(it, toolbarTitleColorInt)
        }
        seekBar.thumb = thumb

        val progress: Drawable = getDrawableUtils().getRectNormalDrawable(toolbarTitleColorInt, 20)

        val progress1: Drawable = getDrawableUtils().getRectNormalDrawable(toolbarSubTitleColorInt, 20)

        val backgroundDrawable1: Drawable = ClipDrawable(progress1, Gravity.LEFT, ClipDrawable.HORIZONTAL)

        val progressDrawable = LayerDrawable(arrayOf(progress, backgroundDrawable1, backgroundDrawable1))
        seekBar.progressDrawable = progressDrawable

        ImageViewCompat.setImageTintList(ivPlayPause, ColorStateList.valueOf(toolbarTitleColorInt))
        ImageViewCompat.setImageTintList(ivStop, ColorStateList.valueOf(toolbarTitleColorInt))
        ImageViewCompat.setImageTintList(backward, ColorStateList.valueOf(toolbarTitleColorInt))
        ImageViewCompat.setImageTintList(forward, ColorStateList.valueOf(toolbarTitleColorInt))
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            // Cached after the first call. The assertion throws if initColorModel returns null.
            colorModel = getColorUtils().initColorModel(context)!!
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }
}
