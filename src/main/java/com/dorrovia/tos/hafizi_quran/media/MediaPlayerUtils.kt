/*
 * Drives a compact audio player panel tied to a media service connection. It wires the panel's
 * buttons and seek bar to the service's transport controls and mirrors the service's playback
 * state and metadata back onto the views. create() must run once after construction: it registers
 * the observers, starts a 100 ms position poll on the main thread, and removes both when the owner
 * reaches ON_DESTROY. The polled position moves through mediaDurationCurrentPosition to the seek
 * bar, the elapsed-time text, the highlight mediator and the segment-repeat logic driven by a
 * PlayingMediaInfo. While the connection reports disconnected, play, seek and stop calls only
 * record their arguments in fields and return without contacting the service.
 */
package com.dorrovia.tos.hafizi_quran.media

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
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.util.Log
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

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.PlayingMediaInfo
import com.melvolio.core_module.media_player.MusicServiceConnection
import com.melvolio.core_module.media_player.NOTHING_PLAYING
import com.melvolio.core_module.media_player.OnCompleteListener
import com.melvolio.core_module.media_player.Server
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

/**
 * All views are looked up from rootView at construction, so rootView must contain every id used in
 * init. fabPlayButton is made visible whenever the panel is hidden and gone whenever it is shown.
 */
class MediaPlayerUtils(
        private val context: Context,
        private val lifecycleOwner: LifecycleOwner,
        private var currentMediaId: String,
        private val rootView: View,
        private var fabPlayButton: View
) {

    /**
     * Assigned only in create(), so anything that reaches connector before create() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connector: MusicServiceConnection

    private var startTime: Long = 0
    /**
     * Media duration in ms, taken from metadata whenever it reports a positive duration, and set
     * to 0 right after a completion is reported.
     */
    private var finalTime: Long = 0
    private val handler: Handler
    /**
     * Last state pushed by the service, cached for isPlaying() and the position poll.
     */
    private var playbackState: PlaybackStateCompat? = null
    private var transportControls: MediaControllerCompat.TransportControls? = null
    private lateinit var mainLayout: LinearLayout

    private lateinit var tvTitle: TextView
    private lateinit var tvDuration: TextView
    private lateinit var tvTotalTime: TextView
    /**
     * True when the metadata's media id equals currentMediaId, ignoring case. It gates showUi(),
     * the play/pause toggle and completion reporting.
     */
    private var isSameMediaId: Boolean = false
    /**
     * Latch that keeps onComplete from firing again until the position drops back below the end.
     */
    private var isCompleteNotified: Boolean = false
    private lateinit var backward: ImageView
    private lateinit var forward: ImageView
    private lateinit var ivPlayPause: ImageView
    private lateinit var ivStop: ImageView
    private lateinit var seekBar: SeekBar

    private val POSITION_POLL_MILLIS = 100L

    private val forwardTime = 500
    private val backwardTime = 500

    /**
     * Current position in ms. postValue applies asynchronously, so value can still be null right
     * after construction, and the null checks allow for this.
     */
    private val mediaDurationCurrentPosition : MutableLiveData<Long> = MutableLiveData<Long>().apply {
        postValue(0)
    }
    private var currentDuration :Int = 0
    private var timeElapsed :Long = 0
    /**
     * Passed together with the position to the highlight mediator. play() overwrites it with
     * mediaId parsed as an Int, and startPlaying() overwrites it with info.sura.
     */
    private var currentSurah =1

    /**
     * Mirrors connector.isConnected. Every control method returns early while this is false.
     */
    private var isConnectorConnect :Boolean= false

    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private var colorModel: ColorModel? = null

    private var audioHighlightMediator: AudioHighlightMediator? = null
    private var onCompleteListener : OnCompleteListener? = null

    /**
     * Caches the state first so the poll can use it, then redraws, falling back to NOTHING_PLAYING
     * when no metadata is set yet.
     */
    private val playbackStateObserver = Observer<PlaybackStateCompat> {
        playbackState = it
        if (isConnectorConnect){
            updatePlaybackState(it, connector.nowPlaying.value?:NOTHING_PLAYING)
        }
    }

    /**
     * Depends on a playback state having been cached by playbackStateObserver before metadata
     * arrives.
     */
    private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
        updatePlaybackState(playbackState!!, it)
    }


    fun getAudioHighlightMediator(): AudioHighlightMediator? {
        return audioHighlightMediator
    }

    fun setAudioHighlightMediator(audioHighlightMediator: AudioHighlightMediator?) {
        this.audioHighlightMediator = audioHighlightMediator
    }

    /**
     * Holds 1 after a repeat seek-back has been issued, so polls that still read a position past
     * endingTime before the seek lands do not add more repeats. It returns to 0 once the position
     * is before endingTime again.
     */
    private var unwantedMethodInvocation =0
    private var currentMediaInfo : PlayingMediaInfo? =null

    init {
        handler = Handler(Looper.getMainLooper())
        mainLayout = rootView.findViewById(R.id.popupContainer)
        tvTitle = rootView.findViewById(R.id.tvTitle)
        tvDuration = rootView.findViewById(R.id.tv_time_duration)
        tvTotalTime = rootView.findViewById(R.id.tv_time)
        backward = rootView.findViewById(R.id.backwardButton)
        forward = rootView.findViewById(R.id.forwardButton)
        ivPlayPause = rootView.findViewById(R.id.playButton)
        ivStop = rootView.findViewById(R.id.stopButton)
        seekBar = rootView.findViewById(R.id.seekBar2)
    }

    /**
     * Sets up colours, the connection, the observers and the click listeners. Call it once: each
     * call adds another set of observers and another poll loop.
     */
    fun create() {
        setupColor()

        connector = MusicServiceConnection.getInstance(context, ComponentName(context, Server::class.java))
        // These observers stay registered until the lifecycleOwner is destroyed, so they keep
        // receiving updates whatever the lifecycleOwner state until then.
        connector.playbackState.observeForever(playbackStateObserver)
        connector.nowPlaying.observeForever(mediaMetadataObserver)
        // Starts the self-reposting poll, which runs until ON_DESTROY clears the handler's
        // callbacks.
        checkPlaybackPosition()
        // observeForever is not tied to the lifecycle, so both observers and the poll are removed
        // here by hand.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                connector.playbackState.removeObserver(playbackStateObserver)
                connector.nowPlaying.removeObserver(mediaMetadataObserver)
                handler.removeCallbacksAndMessages(null)
            }
        })

        // Updating UI
        connector.isConnected.observe(lifecycleOwner, Observer(){ isConnected ->
            isConnectorConnect = isConnected
            // Redraws whenever the connection flag changes, but only when both a state and
            // metadata are already known.
            if (connector.nowPlaying.value != null && connector.playbackState.value != null)
                updatePlaybackState(connector.playbackState.value!!, connector.nowPlaying.value!!)
        })


        // Tracks the playback position: updates the seekbar and handles repeats and the end of the media
        mediaDurationCurrentPosition.observe(lifecycleOwner, Observer { result ->
            timeElapsed = result

            // The text and the seek bar follow the same value, so both stay in step every poll.
            tvDuration.text = timestampToMSS(timeElapsed)
            startTime = result
            // The seek bar works in whole seconds, matching seekBar.max. For example, 83500 ms
            // becomes progress 83.
            val pos = result.toInt() / 1000
            // While finalTime is 0, any non-negative position meets this test and the panel is
            // hidden.
            if (timeElapsed >= finalTime) {
                hideUi()
            } else {
                seekBar.progress = pos
            }
            currentDuration = result.toInt()
            // Called on every position change, including when the position is unchanged from the
            // mediator's point of view.
            audioHighlightMediator?.currentPlayingTime(currentSurah, currentDuration)


            currentMediaInfo?.let {
                // Only runs for segment playback started through startPlaying(), and stop() ends
                // it by clearing currentMediaInfo.
                if (timeElapsed< it.endingTime){
                    unwantedMethodInvocation = 0
                }
                else{
                    // With totalRepeatCount 2 and repeated starting at 0, the segment seeks back
                    // twice (it plays three times) before stop is called.
                    if (it.repeated<it.totalRepeatCount){
                        if (unwantedMethodInvocation ==0) {
                            it.repeated += 1
                            unwantedMethodInvocation += 1
                            seekTo(it.mediaID , it.startingTime)
                        }
                    }
                    else stop(it.mediaID)
                }
            }
        })

        ivPlayPause.setOnClickListener {
            updateTransportControl()
        }

        ivStop.setOnClickListener {
            stop(currentMediaId)
        }

        // Forward and backward jump to the ayah boundaries supplied by the mediator. Without a
        // mediator the buttons do nothing.
        forward.setOnClickListener {
            audioHighlightMediator?.let {
                seekTo(currentMediaId, it.nextAyahStart )
            }
        }

        backward.setOnClickListener {
            audioHighlightMediator?.let {
                seekTo(currentMediaId, it.previousAyahStart )
            }
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Ignores programmatic updates and the very last tick, and converts seconds back
                // to ms: progress 83 seeks to 83000.
                if (fromUser && progress < seekBar.max && isConnectorConnect) {
                    seekTo(currentMediaId, progress.toLong() * 1000)
                }
            }

            override fun onStartTrackingTouch(arg0: SeekBar) {}
            override fun onStopTrackingTouch(arg0: SeekBar) {}
        })
    }

    /**
     * Stores the listener even when disconnected. Only the prepare request is sent here, and
     * starting playback is left to the service's handling of it. The pause icon is set before any
     * state comes back.
     */
    fun play(mediaId: String, uri: String, title: String, onCompleteListener: OnCompleteListener) {

        currentMediaId = mediaId
        currentSurah = mediaId.toInt()
        this.onCompleteListener = onCompleteListener
        if (!isConnectorConnect) return

        transportControls = connector.transportControls
        val bundle = Bundle()
        bundle.putString(Constants.NOTIFICATION_TITLE, title)
        bundle.putString(Constants.MEDIA_ID, mediaId)
        transportControls!!.prepareFromUri(Uri.parse(uri), bundle)

        ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
        showUi()
    }

     /**
      * Same as the other play(), but it keeps whatever completion listener was stored earlier.
      */
     fun play(mediaId: String, uri: String, title: String) {

        currentMediaId = mediaId
        currentSurah = mediaId.toInt()
        if (!isConnectorConnect) return

        transportControls = connector.transportControls
        val bundle = Bundle()
        bundle.putString(Constants.NOTIFICATION_TITLE, title)
        bundle.putString(Constants.MEDIA_ID, mediaId)
        transportControls!!.prepareFromUri(Uri.parse(uri), bundle)

        ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
        showUi()
    }

    @Deprecated("")
     fun playFrom(starting : Long, mediaId: String, uri: String, title: String){

        currentMediaId = mediaId
        currentSurah = mediaId.toInt()
        if (!isConnectorConnect) return

        transportControls = connector.transportControls
        val bundle = Bundle()
        bundle.putString(Constants.NOTIFICATION_TITLE, title)
        bundle.putString(Constants.MEDIA_ID, mediaId)
        Log.d("MediaPlayerUtils", "playFrom: $starting")
        transportControls!!.prepareFromUri(Uri.parse(uri), bundle)
        transportControls!!.seekTo(starting)
        ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
        showUi()
    }

     /**
      * Starts a segment from startingTime and arms the repeat logic. It resets the seek-back guard
      * so the first pass past endingTime can trigger a repeat.
      */
     fun startPlaying(info : PlayingMediaInfo){

        currentMediaInfo = info
        currentMediaId = info.mediaID
        currentSurah = info.sura
        unwantedMethodInvocation =0
        if (!isConnectorConnect) return

        transportControls = connector.transportControls
        val bundle = Bundle()
        bundle.putString(Constants.NOTIFICATION_TITLE, info.notificationTitle)
        bundle.putString(Constants.MEDIA_ID, info.mediaID)
        Log.d("MediaPlayerUtils", "playFrom: ${info.startingTime}")
        transportControls!!.prepareFromUri(Uri.parse(info.uri), bundle)
        transportControls!!.seekTo(info.startingTime)
        ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
        showUi()
    }


    /**
     * Counts a paused session as playing as well. It returns false when no state has arrived yet.
     */
    fun isPlaying() : Boolean{
        return (playbackState?.let {
            it.state == PlaybackStateCompat.STATE_PLAYING || it.state == PlaybackStateCompat.STATE_PAUSED
        }) ?: false
    }

    /**
     * Clears the segment and the guard before the connection check, so segment repeats end even
     * when disconnected.
     */
    fun stop(mediaId: String) {

        currentMediaId = mediaId
        currentMediaInfo =null
        unwantedMethodInvocation =0

        if (!isConnectorConnect) return
        transportControls = connector.transportControls
        transportControls!!.stop()

        hideUi()

        audioHighlightMediator?.playerStopped()
    }

    /**
     * progress is in ms. currentMediaId is updated even when no seek is sent.
     */
    fun seekTo(mediaId: String, progress: Long) {
        currentMediaId = mediaId
        if (!isConnectorConnect) return
        transportControls = connector.transportControls
        transportControls!!.seekTo(progress)
    }

    /**
     * Toggles only when the service is paused, playing or buffering and its metadata matches
     * currentMediaId. In every other state it does nothing.
     */
    fun updateTransportControl() {
        if (!isConnectorConnect) return
        transportControls = connector.transportControls

        if (connector.playbackState.value != null && (connector.playbackState.value!!.state == STATE_PAUSED ||
                        connector.playbackState.value!!.state == STATE_PLAYING ||
                        connector.playbackState.value!!.state == STATE_BUFFERING)){
            if (isSameMediaPlaying()) {
                if (connector.playbackState.value!!.state == STATE_PLAYING || connector.playbackState.value!!.state == STATE_BUFFERING) {
                    ivPlayPause.setImageResource(R.drawable.ic_play_rc)
                    transportControls!!.pause()
                } else {
                    ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
                    transportControls!!.play()
                }
            }
        }

    }


    /**
     * Applies one state and metadata pair to the panel and runs the completion check.
     */
    private fun updatePlaybackState(playbackState: PlaybackStateCompat, mediaMetadata: MediaMetadataCompat) {
        val id = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        // getString can return null. The nullable equals extension then yields false, so the panel
        // treats it as other media.
        isSameMediaId = id.equals(currentMediaId, ignoreCase = true)
        val duration = mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        if (duration > 0) {
            tvTotalTime.text = timestampToMSS(duration)
            finalTime = duration
            // For example, duration 185400 ms gives seekBar.max 185.
            val focusDuration = (duration / 1000).toInt()
            seekBar.max = focusDuration

            // An ending time of 10000000 means "until the end of the media"
            currentMediaInfo?.let {
                if (it.endingTime== 10000000L){
                    // Using the duration minus 100 ms, for example 185300 for 185400, leaves room
                    // for a polled position to reach the segment end before playback stops.
                    it.endingTime =  duration - 100
                }
            }
        }
        if (playbackState.state == STATE_PLAYING || playbackState.state == STATE_BUFFERING) {
            showUi()
            ivPlayPause.setImageResource(R.drawable.ic_pause_rc)
            audioHighlightMediator?.playerStarted()
        } else {
            ivPlayPause.setImageResource(R.drawable.ic_play_rc)
            audioHighlightMediator?.playerPaused()
        }

        // onComplete fires once, until the position is again before the end.
        if (mediaDurationCurrentPosition.value!=null && finalTime != 0L && isSameMediaId) {
            if (mediaDurationCurrentPosition.value!!>= finalTime) {
                if (!isCompleteNotified) {
                    isCompleteNotified = true
                    finalTime = 0L
                    onCompleteListener?.onComplete()
                    audioHighlightMediator?.playerStopped()
                }
            } else {
                isCompleteNotified = false
            }
        }
    }


     private fun isSameMediaPlaying(): Boolean {
        return (isSameMediaId)
     }

    // Polls the playback position on the main thread every POSITION_POLL_MILLIS and publishes it
    // when it changes
    private fun checkPlaybackPosition(): Boolean = handler.postDelayed({
        // While playing, the last reported position is extrapolated. For example, position 10000,
        // 250 ms since the update and speed 1.0 give 10250.
        val currPosition = if (playbackState!!.state == PlaybackStateCompat.STATE_PLAYING) {
            val timeDelta = SystemClock.elapsedRealtime() -
                    playbackState!!.lastPositionUpdateTime
            (playbackState!!.position + timeDelta * playbackState!!.playbackSpeed).toLong()
        } else {
            playbackState!!.position
        }
        // Posts only when the position changed, so a paused player does not rerun the observer
        // every 100 ms.
        if (mediaDurationCurrentPosition.value==null || mediaDurationCurrentPosition.value != currPosition)
            mediaDurationCurrentPosition.postValue(currPosition)
        checkPlaybackPosition()
    }, POSITION_POLL_MILLIS)

    private fun isTransportControlAvailable() = isConnectorConnect && transportControls != null

    /**
     * Formats ms as minutes and seconds. For example, 125700 gives totalSeconds 125, minutes 2 and
     * remainingSeconds 5, which are passed to duration_format. Negative input returns
     * duration_unknown instead.
     */
    private fun timestampToMSS(position: Long): String {

        val totalSeconds = Math.floor(position / 1E3).toInt()
        val minutes = totalSeconds / 60
        val remainingSeconds = totalSeconds - minutes * 60
        return if (position < 0) {
            rootView.context.getString(R.string.duration_unknown)
        } else {
            val strMinutes = String.format(rootView.context.getString(R.string.duration_format), minutes,
                            remainingSeconds)
            strMinutes
        }
    }

    private fun showUi() {
        // Shows the panel only for the media whose metadata matches, so a state update for other
        // media leaves the floating button in place.
        if (isSameMediaPlaying()) {
            rootView.visibility = View.VISIBLE
            fabPlayButton.visibility = View.GONE
        }
    }

    private fun hideUi() {
        rootView.visibility = View.GONE
        fabPlayButton.visibility = View.VISIBLE
    }


    /**
     * Colours the panel from the themed colour model. The seek bar gets a title-colour track, with
     * a subtitle-colour ClipDrawable on top that SeekBar reveals from the left in proportion to
     * progress.
     */
    private fun setupColor() {
        val primaryColor: Int = getColorModel().toolbarColorInt
        val titleColor: Int = getColorModel().toolbarTitleColorInt
        val subTitleColor: Int = getColorModel().toolbarSubTitleColorInt


        mainLayout.setBackgroundColor(primaryColor)

        tvTitle.setTextColor(titleColor)
        tvDuration.setTextColor(titleColor)
        tvTotalTime.setTextColor(titleColor)

        val thumb = AppCompatResources.getDrawable(context, R.drawable.ic_seekbar_thumb)
        val thumb1 = DrawableCompat.wrap(thumb!!)
        DrawableCompat.setTint(thumb1, titleColor)
        seekBar.thumb = thumb1

        val drawable1 = getDrawableUtils().getRectNormalDrawable(titleColor,20) as Drawable
        val drawable2 = getDrawableUtils().getRectNormalDrawable(subTitleColor,20) as Drawable
        val progress = ClipDrawable(drawable2, Gravity.LEFT, ClipDrawable.HORIZONTAL)


        val drawables = arrayOfNulls<Drawable>(3)
        drawables[0] = drawable1
        drawables[1] = progress
        drawables[2] = progress

        val progressDrawable = LayerDrawable(drawables)

        seekBar.progressDrawable = progressDrawable

        ImageViewCompat.setImageTintList(ivPlayPause, ColorStateList.valueOf(titleColor))
        ImageViewCompat.setImageTintList(ivStop, ColorStateList.valueOf(titleColor))
        ImageViewCompat.setImageTintList(backward, ColorStateList.valueOf(titleColor))
        ImageViewCompat.setImageTintList(forward, ColorStateList.valueOf(titleColor))
    }

    /**
     * Created lazily on first use and reused afterwards.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * Built once from the context on first access, so later theme changes are not picked up by
     * this instance.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context)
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
