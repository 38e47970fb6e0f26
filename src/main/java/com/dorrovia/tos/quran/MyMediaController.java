/*
 * Runs a popup audio player for recitation files and keeps its views in step with the playback.
 * onCreate must run first: it binds the popup's views, builds the player and applies the toolbar
 * colours, and every later call uses those fields. prepareAndPlayMediaPlayer loads a file, shows
 * its length and wires the buttons. Two handlers then poll the player every 100 ms to move the
 * seek bar, show the elapsed time and, when sura timing is set, highlight the playing ayah in the
 * verse list. startTime and timeElapsed are filled by the pollers and read by the backward and
 * forward buttons.
 */
package com.dorrovia.tos.quran;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.ImageViewCompat;

import com.dorrovia.tos.common.recitation.RecitationTime;
import com.dorrovia.tos.quran.necessary.Utils;
import com.melvolio.core_module.theme.ColorModel;
import com.melvolio.core_module.theme.ColorUtils;
import com.melvolio.core_module.theme.DrawableUtils;
import com.melvolio.quranproject.R;
import com.melvolio.quran.necessary.BanglaHandler;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MyMediaController {
    private Activity context;
    private ImageView ivPlay, ivPause, ivStop, backward, forward;
    private TextView tvTime, tvDuration, tvTitle;
    public MediaPlayer mediaPlayer;

    /**
     * Skip steps in milliseconds, the same unit the player and seek bar use.
     */
    private int forwardTime = 500;
    private int backwardTime = 500;
    /**
     * Last position seen by UpdateAudioTime; the backward button steps from here.
     */
    private double startTime = 0;
    private double finalTime = 0.0;
    private AppCompatSeekBar seekBar;
    /**
     * Last position seen by updateSeekBarTime; the forward button steps from here.
     */
    private double timeElapsed = 0;
    private Handler durationHandler = new Handler();
    private View fabButton, popUpView;
    private onCompleteListener onCompleteListner;
    private ColorUtils colorUtils;
    private DrawableUtils drawableUtils;
    private ColorModel colorModel;
    private boolean isVerseByVersePlay;
    private List<RecitationTime> recitationTimes;
    /**
     * highlightedAyah caches the last ayah sent to the verse list, so the 100 ms poll only calls
     * the activity when the ayah changes.
     */
    private int startPosition, highlightedAyah;

    /**
     * context, fabButton and popUpView are stored before setupColor and the click handlers run,
     * because both read these fields.
     */
    public void onCreate(Activity context, View popup_layout, View fabButton) {
        this.context = context;
        tvTitle = popup_layout.findViewById(R.id.tvTitle);
        backward = popup_layout.findViewById(R.id.backwardButton);
        forward = popup_layout.findViewById(R.id.forwardButton);
        ivPlay = popup_layout.findViewById(R.id.playButton);
        ivPause = popup_layout.findViewById(R.id.pauseButton);
        ivStop = popup_layout.findViewById(R.id.stopButton);
        seekBar = popup_layout.findViewById(R.id.seekBar2);
        this.fabButton = fabButton;
        ivPlay.setVisibility(View.GONE);
        ivPause.setVisibility(View.VISIBLE);
        this.popUpView = popup_layout;
        tvTime = popup_layout.findViewById(R.id.tv_time);
        tvDuration = popup_layout.findViewById(R.id.tv_time_duration);
        ivPlay.setOnClickListener(view -> play());
        ivPause.setOnClickListener(view -> pauseMedia());
        ivStop.setOnClickListener(view -> stopMedia());
        mediaPlayer = getMediaPlayer();
        setupColor();
    }

    private void setupColor() {
        // getColorModel builds its model from context on first use, so this needs the context
        // assigned in onCreate.
        int color = getColorModel().getToolbarColorInt();
        int titleColor = getColorModel().getToolbarTitleColorInt();
        int subTitleColor = getColorModel().getToolbarSubTitleColorInt();
        ((LinearLayout) context.findViewById(R.id.popupContainer)).setBackgroundColor(color);
        tvTitle.setTextColor(titleColor);
        tvDuration.setTextColor(titleColor);
        tvTime.setTextColor(titleColor);
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_seekbar_thumb);
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, titleColor);
        seekBar.setThumb(wrappedDrawable);
        GradientDrawable background = getDrawableUtils().getRectNormalDrawable(titleColor, 20);
        // the same clip drawable serves as both the secondary progress and the progress layer
        ClipDrawable progress = new ClipDrawable(getDrawableUtils().getRectNormalDrawable(subTitleColor, 20), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        final LayerDrawable res = new LayerDrawable(new Drawable[]{
                background, progress,
                progress});
        seekBar.setProgressDrawable(res);
        // All five buttons take the title colour, which matches the text and seek bar track.
        ImageViewCompat.setImageTintList(ivPlay, ColorStateList.valueOf(titleColor));
        ImageViewCompat.setImageTintList(ivPause, ColorStateList.valueOf(titleColor));
        ImageViewCompat.setImageTintList(ivStop, ColorStateList.valueOf(titleColor));
        ImageViewCompat.setImageTintList(backward, ColorStateList.valueOf(titleColor));
        ImageViewCompat.setImageTintList(forward, ColorStateList.valueOf(titleColor));
    }

    public void play() {
        if (mediaPlayer != null) {
            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);
            popUpView.setVisibility(View.VISIBLE);
            mediaPlayer.start();
        }
        // Set again on each play, replacing the earlier listener. The bar's max is the duration in
        // milliseconds, so a dragged progress value can be passed straight to seekTo.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(
                    SeekBar seekBar,
                    int progress,
                    boolean fromUser
            ) {
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Removing any pending run first keeps repeated play calls from stacking several 100 ms
        // pollers.
        audioTimeHandler.removeCallbacks(UpdateAudioTime);
        audioTimeHandler.postDelayed(UpdateAudioTime, 100);
    }

    public void pauseMedia() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivPlay.setVisibility(View.VISIBLE);
            ivPause.setVisibility(View.GONE);
        }
    }

    /**
     * The popup is hidden and the floating button shown even when no player exists or it is
     * paused. The player is released only while it is playing.
     */
    private void stopMedia() {
        popUpView.setVisibility(View.GONE);
        fabButton.setVisibility(View.VISIBLE);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private Handler audioTimeHandler = new Handler();

    /**
     * Reposts itself every 100 ms even while mediaPlayer is null. Only resetMediaPlayer removes
     * it.
     */
    private Runnable UpdateAudioTime = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                startTime = mediaPlayer.getCurrentPosition();
                seekBar.setProgress((int) startTime);
            }
            audioTimeHandler.postDelayed(this, 100);
        }
    };

    /**
     * Acts only on a playing player; a paused one keeps its resources.
     */
    public void stopPlayerWithoutUi() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Uses the player from getMediaPlayer, creating one if needed. The file is prepared
     * synchronously, so a bad path throws IOException to the caller before any listener is set.
     */
    public void playWithoutUi(
            String pathfileName,
            onCompleteListener onCompleteListner
    ) throws IOException {
        getMediaPlayer().setDataSource(pathfileName);
        getMediaPlayer().prepare();
        getMediaPlayer().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Reset returns the player to the idle state, so the next file can be set on the
                // same object.
                mediaPlayer.reset();
                onCompleteListner.complete();
            }
        });
    }

    /**
     * A new MediaPlayer replaces any earlier one, which is released first, so the listeners and
     * state below belong to this file only.
     */
    public void prepareAndPlayMediaPlayer(String pathfileName, onCompleteListener onCompleteListner) throws IOException {
        this.onCompleteListner = onCompleteListner;
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        popUpView.setVisibility(View.VISIBLE);
        // set the media player
        mediaPlayer.reset();
        mediaPlayer.setDataSource(
                pathfileName
        );
        mediaPlayer.prepare();
        // get media player duration
        finalTime = mediaPlayer.getDuration();
        // Progress units are milliseconds from here on, matching getCurrentPosition and seekTo.
        seekBar.setMax((int) finalTime);
        // Minutes come from the full length and seconds from the rest. For example, 125000 ms
        // gives 2 and 125 − 120 = 5, shown as "02:05". Lengths of 100 minutes or more keep all
        // their digits.
        String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
        String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
        if (minutes.length() <= 1) minutes = "0" + minutes;
        if (seconds.length() <= 1) seconds = "0" + seconds;
        String timeText = Utils.getLocalizedNumber(String.format("%s:%s", minutes, seconds));
        // tvTime gets the total length; the running time goes to tvDuration in updateSeekBarTime.
        tvTime.setText(BanglaHandler.formatBangla(timeText));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                fabButton.setVisibility(View.GONE);
                // The seek to the starting ayah comes before play so the audio starts there.
                seekToStartAyah(mp);
                play();
                ivPlay.setVisibility(View.GONE);
                ivPause.setVisibility(View.VISIBLE);
                timeElapsed = mediaPlayer.getCurrentPosition();
                seekBar.setProgress((int) timeElapsed);
                // Starts the poller that drives the elapsed-time text and ayah highlighting.
                durationHandler.postDelayed(updateSeekBarTime, 100);
            }
        });
        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs 200 ms after the tap and reads startTime, which UpdateAudioTime refreshes
                // every 100 ms. From 1200 ms it seeks to 700. From 400 ms nothing happens, because
                // 400 − 500 is not above zero.
                new Handler().postDelayed(() -> {
                    int temp = (int) startTime;
                    if ((temp - backwardTime) > 0) {
                        startTime = startTime - backwardTime;
                        mediaPlayer.seekTo((int) startTime);
                    }
                }, 200);
            }
        });
        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // A step past the end is dropped. With a 60000 ms file at 59600
                                // ms, 60100 exceeds 60000, so the player stays put.
                                if ((timeElapsed + forwardTime) <= finalTime) {
                                    timeElapsed = timeElapsed + forwardTime;
                                    mediaPlayer.seekTo((int) timeElapsed);
                                }
                            }
                        }, 200
                );
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
                popUpView.setVisibility(View.GONE);
                fabButton.setVisibility(View.VISIBLE);
                // −1 is earlier than any timing entry, so no ayah matches and the highlight is
                // cleared.
                highlightPlayingAyah(-1);
                if (onCompleteListner != null) {
                    onCompleteListner.complete();
                }
            }
        });
    }

    /**
     * Acts only while playing. After a reset the player is idle and needs a new data source before
     * it can play again.
     */
    public void reset() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
        }
    }

    /**
     * complete is the callback used here. onComplete(File) defaults to doing nothing and is not
     * called in this class.
     */
    public interface onCompleteListener {
        void complete();

        default void onComplete(File file) {

        }
    }

    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            if (mediaPlayer != null) {
                //get current position
                timeElapsed = mediaPlayer.getCurrentPosition();
                //set seekbar progress
                seekBar.setProgress((int) timeElapsed);
                // Passes the position in milliseconds, the same unit as the timing entries it is
                // compared with.
                highlightPlayingAyah((long) timeElapsed);
            }
            // timeElapsed holds its last value when the player is null, so the text keeps showing
            // the last position.
            double audioTime = timeElapsed;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                String s1 = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) audioTime));
                String s = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) audioTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) audioTime)));
                if (s1.length() <= 1) s1 = "0" + s1;
                if (s.length() <= 1) s = "0" + s;
                String timeText = Utils.getLocalizedNumber(String.format("%s:%s", s1, s));
                tvDuration.setText(BanglaHandler.formatBangla(timeText));
            }
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };


    /**
     * Both polling runnables are removed whether or not a player exists.
     */
    public void resetMediaPlayer() {
        popUpView.setVisibility(View.GONE);
        fabButton.setVisibility(View.VISIBLE);
        if (mediaPlayer != null) {
            // stop is allowed only from a started or paused state, hence the check; release is
            // done either way.
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        audioTimeHandler.removeCallbacks(UpdateAudioTime);
        durationHandler.removeCallbacks(updateSeekBarTime);
    }

    /**
     * In verse-by-verse play each file holds one ayah, so the sura timing is not followed.
     */
    public void setIsVersebyVersePlay(boolean isVerseByVersePlay) {
        this.isVerseByVersePlay = isVerseByVersePlay;
    }

    /**
     * The reciter's timing for the sura file played next: it starts at the ayah of list row
     * startPosition, and the row of the playing ayah is highlighted in the verse list.
     */
    public void setReciterTimes(List<RecitationTime> recitationTimes, int startPosition) {
        this.recitationTimes = recitationTimes;
        this.startPosition = startPosition;
    }

    public void clearReciterTimes() {
        recitationTimes = null;
        startPosition = 0;
    }

    /**
     * Timing is followed only when sura timing is set, play is not verse by verse, and the host is
     * the verse list that can scroll to a row.
     */
    private boolean followsTiming() {
        return !isVerseByVersePlay && recitationTimes != null && context instanceof VersesListActivity;
    }

    /**
     * Rows count from zero and ayahs from one, so row 2 seeks to the time of ayah 3. The loop does
     * not stop early, so if an ayah has several entries the last one wins.
     */
    private void seekToStartAyah(MediaPlayer mp) {
        if (!followsTiming()) return;
        for (RecitationTime time : recitationTimes) {
            if (time.getAyah() == startPosition + 1) mp.seekTo((int) time.getTime());
        }
    }

    /**
     * Highlights the row of the last ayah begun at position; a negative position clears it.
     */
    private void highlightPlayingAyah(long position) {
        if (!followsTiming()) return;
        // Picks the highest ayah whose start time is at or before position. With entries (1, 0),
        // (2, 4000), (3, 9000) and position 5000, ayah 2 wins and row 1 is highlighted. A value of
        // 0 means nothing matched.
        int ayah = 0;
        for (RecitationTime time : recitationTimes) {
            if (time.getTime() <= position && time.getAyah() > ayah) ayah = time.getAyah();
        }
        if (ayah == highlightedAyah) return;
        highlightedAyah = ayah;
        if (ayah == 0) ((VersesListActivity) context).clearRecyclerViewPosition();
        else ((VersesListActivity) context).setRecyclerViewPosition(ayah - 1);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * Creates a player lazily, so callers never get null. Fields that were nulled after release
     * get a fresh instance here.
     */
    public MediaPlayer getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    private ColorUtils getColorUtils() {
        if (colorUtils == null) {
            colorUtils = new ColorUtils();
        }
        return colorUtils;
    }

    /**
     * Built once from the activity and reused for every later colour lookup.
     */
    private ColorModel getColorModel() {
        if (colorModel == null) {
            colorModel = getColorUtils().initColorModel(context);
        }
        return colorModel;
    }

    private DrawableUtils getDrawableUtils() {
        if (drawableUtils == null) {
            drawableUtils = new DrawableUtils();
        }
        return drawableUtils;
    }
}
