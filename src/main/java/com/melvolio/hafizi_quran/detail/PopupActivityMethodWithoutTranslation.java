/*
 * Drives an audio player panel inside a given activity: it hides the panel with translation, shows
 * the one without, builds a fresh shared MediaPlayer for a file under external storage, starts it
 * at once and keeps a seek bar and two time labels in step. onCreate must run first, because it
 * assigns the views and the player that initialize, playFirst, play, the two polling runnables and
 * the static stopPlaying all use. The player, the panel and the play icon are static, so every
 * instance and stopPlaying act on the same objects. Two runnables repost themselves every 100 ms
 * while audio plays, and Constants.isPopupActivityOpen is set during setup and cleared by
 * stopPlaying.
 */
package com.melvolio.hafizi_quran.detail;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvolio.R;
import com.melvolio.hafizi_quran.utils.Constants;
import com.melvolio.hafizi_quran.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Audio player popup shown without translation text.
 */
public class PopupActivityMethodWithoutTranslation {

    static ImageView playImageView;
    public static View popUpView;
    public static View popUpViewWithoutTranslation;
    public static MediaPlayer mediaPlayer;
    /**
     * Gate so seekBar.setMax runs only on the first start after initialize resets it to 0; being
     * static, it is shared by all instances.
     */
    public static int oneTimeOnly = 0;
    float leftVolume = 1f, rightVolume = 1f;
    /**
     * Position in ms written by playFirst, play and UpdateAudioTime; the backward button steps
     * from this value.
     */
    double startTime = 0;
    private Handler myHandler = new Handler();
    private int forwardTime = 500;
    int backwardTime = 500;
    private ImageView forward, backward;
    private boolean isPlaying = true;
    /**
     * timeElapsed is written by updateSeekBarTime and play, and the forward button steps from it;
     * finalTime holds the track length in ms.
     */
    private double timeElapsed = 0, finalTime = 0;


    /**
     * Posts updateSeekBarTime, while myHandler posts UpdateAudioTime; both handlers run on the
     * thread that created this object.
     */
    private Handler durationHandler = new Handler();
    private SeekBar seekBar;
    private TextView tvTitle, tvTime, tvDuration;
    private ImageView ivStop, ivPlay;

    private Context myContext;
    private Activity activity;
    private int suraId;


    /**
     * Sets up the player popup on the given activity.
     */
    protected void onCreate(Activity suraTranslationActivity) {
        this.activity = suraTranslationActivity;
        popUpView = suraTranslationActivity.findViewById(R.id.player_layout);
        popUpView.setVisibility(View.GONE);
        // show the player layout without translation
        popUpViewWithoutTranslation = suraTranslationActivity.findViewById(R.id.player_layout_without_translation);
        popUpViewWithoutTranslation.setVisibility(View.VISIBLE);
        ivStop = popUpViewWithoutTranslation.findViewById(R.id.ivStop);
        // Hides the panel and stops audio only while the panel is shown; the player is not
        // released here, so the next onCreate releases it.
        ivStop.setOnClickListener(v -> {
            if (popUpViewWithoutTranslation != null && popUpViewWithoutTranslation.isShown()) {
                popUpViewWithoutTranslation.setVisibility(View.GONE);
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

            }
        });
        tvTitle = popUpViewWithoutTranslation.findViewById(com.melvolio.hafeziquran.R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);

        tvTitle.setText("" + Constants.AudioTitle);
        // mediaPlayer is static and shared, so a player left from an earlier popup is stopped
        // and released before a new one replaces it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();

        } else if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        backward = popUpViewWithoutTranslation.findViewById(R.id.backward);
        forward = popUpViewWithoutTranslation.findViewById(R.id.forward);
        ivPlay = popUpViewWithoutTranslation.findViewById(R.id.play);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        // initialize attaches touch listeners to backward and forward, so those views must be
        // looked up before this call.
        initialize();
    }


    /**
     * Prepares the player, its controls and starts playback.
     */
    private void initialize() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();

        }
        // Resets playback state so a reopened panel does not keep the previous track's length,
        // position or max gate.
        isPlaying = true;
        startTime = 0;
        finalTime = 0;
        oneTimeOnly = 0;
        leftVolume = 1f;
        rightVolume = 1f;
        Constants.isPopupActivityOpen = true;
        seekBar = (SeekBar) popUpViewWithoutTranslation.findViewById(R.id.seekBar1);
        playImageView = (ImageView) popUpViewWithoutTranslation.findViewById(R.id.play);
        mediaPlayer.setVolume(leftVolume, rightVolume);
        try {
            try {
                // The path joins the external storage root, the Hafizi_Quran/TRANSLATION folder
                // and the folder and file names held in Constants; an IOException hides the panel
                // through stopPlaying and skips every listener set below.
                audioPlayer(Environment.getExternalStorageDirectory() + "/Hafizi_Quran" + "/TRANSLATION/"
                        + Constants.folderName + "/" + Constants.AudiofileName);
            } catch (IOException e) {
                e.printStackTrace();
                stopPlaying();
                return;
            }
            finalTime = mediaPlayer.getDuration();
            tvTime = (TextView) popUpViewWithoutTranslation.findViewById(R.id.tv_time);
            String hms = null;
            // Below Gingerbread hms stays null and the label is given null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

                // Whole minutes, then the seconds left over, each padded to two digits: 125000 ms
                // gives minutes 2 and seconds 125 - 120 = 5, shown as "02:05".
                String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) finalTime));
                String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));
                hms = String.format("%s:%s",
                        (minutes.length() <= 1) ? "0" + minutes : minutes
                        , (seconds.length() <= 1) ? "0" + seconds : seconds);
            }
            tvTime.setText(hms);
            tvDuration = (TextView) popUpViewWithoutTranslation.findViewById(R.id.tv_time_duration);
            // The bar's range is the duration in ms, so a progress value is passed unchanged to
            // seekTo.
            seekBar.setMax((int) finalTime);
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
            stopPlaying();
            return;
        }
        //control  seekbar and audio player synchronously
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the runnables' own setProgress calls report fromUser as
                // false and so never loop back into seekTo.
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
        // when audio complete stop the audio player
        mediaPlayer.setOnCompletionListener(player -> {
            // On track end the icon returns to play, isPlaying is cleared so the toggle takes its
            // start branch next, and the panel is hidden.
            isPlaying = false;
            playImageView.setImageResource(R.mipmap.ic_play);
            player.stop();
            popUpViewWithoutTranslation.setVisibility(View.GONE);
        });
        //start play automatically
        playFirst();

        //skip backward by backwardTime milliseconds
        backward.setOnTouchListener((v, event) -> {
            // Each touch-down schedules one 500 ms step after a 200 ms delay; returning true
            // consumes every touch event, so no click fires on this view.
            final Handler handler = new Handler();

            final Runnable mLongPressed = new Runnable() {
                public void run() {
                    // The step is skipped unless it stays above zero: at startTime 300, 300 - 500
                    // = -200, so no seek happens.
                    if ((int) startTime - backwardTime > 0) {
                        startTime = startTime - backwardTime;
                        mediaPlayer.seekTo((int) startTime);
                    }
                }
            };
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                handler.postDelayed(mLongPressed, 200);
            return true;

        });

        //skip forward by forwardTime milliseconds
        forward.setOnTouchListener((v, event) -> {

            final Handler handler = new Handler();

            final Runnable mLongPressed = new Runnable() {
                public void run() {
                    // The step is skipped if it would pass the end: at timeElapsed 9800 with
                    // finalTime 10000, 10300 exceeds the length, so no seek happens.
                    if ((timeElapsed + forwardTime) <= finalTime) {
                        timeElapsed = timeElapsed + forwardTime;
                        mediaPlayer.seekTo((int) timeElapsed);
                    }
                }
            };
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                handler.postDelayed(mLongPressed, 200);
            return true;

        });

    }

    /**
     * @param pathfileName path of the audio file to play
     * @throws IOException Throws an IOException
     */
    public void audioPlayer(String pathfileName) throws IOException {
        // reset returns a reused player to the idle state that setDataSource requires.
        if (mediaPlayer != null)
            mediaPlayer.reset();
        // set data source
        try {
            mediaPlayer.setDataSource(pathfileName);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            throw e;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        try {
            // prepare blocks until the file is ready; an IOException from it propagates through
            // the throws clause to initialize.
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw e;
        }
        // Once called, this listener starts playback, copies the current position to the bar and
        // starts the updateSeekBarTime loop.
        mediaPlayer.setOnPreparedListener(player -> {
            player.start();
            timeElapsed = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) timeElapsed);
            durationHandler.postDelayed(updateSeekBarTime, 100);
        });

    }

    //play audio automatically
    public void playFirst() {
        // Called by initialize right after audioPlayer succeeds; it starts the prepared track and
        // the UpdateAudioTime loop.
        playImageView.setImageResource(R.mipmap.ic_pause);
        isPlaying = true;
        mediaPlayer.start();
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        if (oneTimeOnly == 0) {
            seekBar.setMax((int) finalTime);
            oneTimeOnly = 1;
        }
        seekBar.setProgress((int) startTime);
        myHandler.postDelayed(UpdateAudioTime, 100);

    }

    //toggle between play and pause
    public void play() {
        // Both branches first sync the bar and schedule updateSeekBarTime, then isPlaying picks
        // pause or resume.
        timeElapsed = mediaPlayer.getCurrentPosition(); //get current position
        seekBar.setProgress((int) timeElapsed); //set seekbar to current position
        durationHandler.postDelayed(updateSeekBarTime, 100);
        if (isPlaying) {//pause audio
            isPlaying = false;
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.ic_play);
            // Stores "1" under the key "playpause" while paused and an empty string while playing.
            Utils.putString(activity, "playpause", "1");
        } else { // play audio
            Utils.putString(activity, "playpause", "");
            playImageView.setImageResource(R.mipmap.ic_pause);
            isPlaying = true;
            mediaPlayer.start();
            finalTime = mediaPlayer.getDuration();
            // Resuming re-reads length and position and restarts UpdateAudioTime, whose loop ended
            // when playback paused.
            startTime = mediaPlayer.getCurrentPosition();
            if (oneTimeOnly == 0) {
                seekBar.setMax((int) finalTime);
                oneTimeOnly = 1;
            }
            seekBar.setProgress((int) startTime);
            myHandler.postDelayed(UpdateAudioTime, 100);
        }
    }

    //handler to change seekbarTime
    private Runnable updateSeekBarTime = new Runnable() {
        // Updates the bar and the elapsed-time label from the player's position, formatted as
        // mm:ss the same way as the total time.
        public void run() {
            //get current position
            timeElapsed = mediaPlayer.getCurrentPosition();
            //set seekbar progress
            seekBar.setProgress((int) timeElapsed);
            //show elapsed time
            long millis = (long) timeElapsed;
            String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis));
            String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
            String hms = String.format("%s:%s",
                    (minutes.length() <= 1) ? "0" + minutes : minutes
                    , (seconds.length() <= 1) ? "0" + seconds : seconds);
            tvDuration.setText(hms);


            // Reposts only while playing, so pause, stop or completion end the loop until play
            // schedules it again.
            if (mediaPlayer.isPlaying())
                durationHandler.postDelayed(this, 100);
        }

    };
    //handler to change seekbarTime
    private Runnable UpdateAudioTime = new Runnable() {
        public void run() {
            // Keeps startTime current for the backward button while moving the bar.
            startTime = mediaPlayer.getCurrentPosition();
            seekBar.setProgress((int) startTime);
            if (mediaPlayer.isPlaying())
                myHandler.postDelayed(this, 100);
        }
    };

    /**
     * Static so other code can close the panel without an instance; it needs onCreate to have set
     * popUpViewWithoutTranslation, and it stops the player without releasing it.
     */
    public static void stopPlaying() {
        popUpViewWithoutTranslation.setVisibility(View.GONE);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            playImageView.setClickable(true);
        }
        Constants.isPopupActivityOpen = false;
    }
}
