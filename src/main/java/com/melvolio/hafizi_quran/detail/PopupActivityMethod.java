/*
 * Drives an audio player popup for one activity. onCreate binds the views, replaces the static
 * MediaPlayer with a new one and calls initialize, which builds a file path from Constants,
 * prepares it through audioPlayer, shows the total length and starts playback through playFirst.
 * Two Handler loops poll the player every 100 ms while it plays and move the seek bar, and play()
 * toggles between pause and resume. mediaPlayer, popUpView and playImageView are static, so all
 * instances share them. The stop button and the end of the file both hide the popup and ask a
 * QuranActivity host to redo its drawer padding.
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

public class PopupActivityMethod {

  public static MediaPlayer mediaPlayer;
  public static View popUpView, popUpViewWithoutTranslation;
  static ImageView playImageView;
  /**
   * Stays 0 until playFirst or play sets the seek bar max once; initialize resets it for each new
   * file.
   */
  public static int oneTimeOnly;
  private ImageView backward;
  private ImageView forward;
  private ImageView ivPlay;
  private TextView tvTitle;
  private TextView ivStop;
  private TextView tvTime;
  private TextView tvDuration;
  private SeekBar seekBar;
  private Context myContext;
  private Activity activity;
  float leftVolume = (float) 1.0;
  float rightVolume = (float) 1.0;
  private double startTime = 0;
  private Handler myHandler = new Handler();
  /**
   * Step in ms for one press: forward adds it to timeElapsed and backward subtracts it from
   * startTime.
   */
  int forwardTime = 500;
  private int backwardTime = 500;
  /**
   * play() flips this; the completion listener sets it to false, so the next play() press resumes
   * instead of pausing.
   */
  private boolean isPlaying = true;
  /**
   * timeElapsed is the last polled position and is where forward steps from; finalTime is the
   * duration in ms and caps those steps.
   */
  double timeElapsed = 0, finalTime = 0;
  // to update the duration of the audio while it is playing on seekbar
  private Handler durationHandler = new Handler();
  /**
   * Runs every 100 ms on durationHandler once posted, while the player plays. It moves the seek
   * bar to the current position and shows it as mm:ss, so 75,000 ms shows 01:15.
   */
  private Runnable updateSeekBarTime = new Runnable() {
    @Override
    public void run() {
      PopupActivityMethod.this.timeElapsed = (double) PopupActivityMethod.mediaPlayer.getCurrentPosition();
      PopupActivityMethod.this.seekBar.setProgress((int) PopupActivityMethod.this.timeElapsed);
      double a = PopupActivityMethod.this.timeElapsed;
      // Below API 9 the seek bar still moves, but the text is not updated.
      if (Build.VERSION.SDK_INT >= 9) {
        String minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) a));
        // This gives the seconds within the current minute; at 5,000 ms the minutes are 0 and the
        // seconds 5, padded to 00 and 05.
        String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) a) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) a)));
        if (minutes.length() <= 1) {
          minutes = "0" + minutes;
        }
        if (seconds.length() <= 1) {
          seconds = "0" + seconds;
        }
        PopupActivityMethod.this.tvDuration.setText(String.format("%s:%s", minutes, seconds));
      }
      // Once the player is paused or finished, the loop no longer reschedules itself and ends.
      if (PopupActivityMethod.mediaPlayer.isPlaying()) {
        PopupActivityMethod.this.durationHandler.postDelayed(this, 100);
      }
    }
  };
  /**
   * Polls every 100 ms on myHandler while the player plays and updates startTime, which the
   * backward button steps from.
   */
  private Runnable UpdateAudioTime = new Runnable() {
    @Override
    public void run() {
      PopupActivityMethod.this.startTime = (double) PopupActivityMethod.mediaPlayer.getCurrentPosition();
      PopupActivityMethod.this.seekBar.setProgress((int) PopupActivityMethod.this.startTime);
      if (PopupActivityMethod.mediaPlayer.isPlaying()) {
        PopupActivityMethod.this.myHandler.postDelayed(this, 100);
      }
    }
  };

  protected void onCreate(Activity activity) {
    this.activity = activity;
    // Shows the player with translation and hides the one without; the padding call lets a
    // QuranActivity host adjust its drawer.
    popUpView = activity.findViewById(R.id.player_layout);
    popUpView.setVisibility(View.VISIBLE);
    leftDrawerHeaderFooterPadding();
    popUpViewWithoutTranslation = activity.findViewById(R.id.player_layout_without_translation);
    popUpViewWithoutTranslation.setVisibility(View.GONE);
    ivStop = popUpView.findViewById(R.id.ivStop);
    ivStop.setOnClickListener(
        v -> {
          // This acts only while the popup is visible. stop() is called only if the player is
          // playing, and in both cases the popup is hidden.
          if (popUpView != null && popUpView.isShown()) {
            popUpView.setVisibility(View.GONE);
            leftDrawerHeaderFooterPadding();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
              mediaPlayer.stop();
            }
          }
        });
    this.tvTitle = popUpView.findViewById(com.melvolio.hafeziquran.R.id.tvTitle);
    this.tvTitle.setVisibility(View.VISIBLE);
    // Because the field is static, any player left by an earlier instance is stopped and released
    // before a new one is created.
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
    }
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    mediaPlayer = new MediaPlayer();
    this.backward = popUpView.findViewById(R.id.backward);
    this.forward = popUpView.findViewById(R.id.forward);
    this.ivPlay = popUpView.findViewById(R.id.play);
    this.ivPlay.setOnClickListener(v -> play());
    initialize();
  }

  private void initialize() {
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.stop();
    }
    // Resets per-file state so the popup starts from the beginning at full volume.
    this.isPlaying = true;
    this.startTime = 0.0d;
    this.finalTime = 0.0d;
    oneTimeOnly = 0;
    this.leftVolume = 1.0f;
    this.rightVolume = 1.0f;
    Constants.isPopupActivityOpen = true;
    this.seekBar = popUpView.findViewById(R.id.seekBar1);
    playImageView = popUpView.findViewById(R.id.play);
    mediaPlayer.setVolume(this.leftVolume, this.rightVolume);
    try {
      try {
        // Load errors are logged, the popup is closed and setup ends, so nothing below runs on an
        // unprepared player.
        audioPlayer(Environment.getExternalStorageDirectory() + "/Hafizi_Quran/TRANSLATION/" + Constants.folderName + "/" + Constants.AudiofileName);
      } catch (IOException e) {
        e.printStackTrace();
        popUpView.setVisibility(View.GONE);
        leftDrawerHeaderFooterPadding();
        return;
      }
      // Duration of the prepared file in ms; it sizes the seek bar and bounds the forward steps.
      this.finalTime = (double) mediaPlayer.getDuration();
      this.tvTime = popUpView.findViewById(R.id.tv_time);
      int i = Build.VERSION.SDK_INT;
      String minutes = null;
      String seconds;
      // The total length is shown as mm:ss with each part padded to two digits, so 185,000 ms
      // gives 3 and 5, shown as 03:05.
      if (i >= 9) {
        minutes = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) this.finalTime));
        seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) this.finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) this.finalTime)));
      } else {
        seconds = null;
      }
      this.tvTime.setText(String.format("%s:%s", minutes.length() <= 1 ? "0" + minutes : minutes, seconds.length() <= 1 ? "0" + seconds : seconds));
      // tvDuration is bound only here, after a successful load; updateSeekBarTime writes the
      // elapsed time into it.
      this.tvDuration = popUpView.findViewById(R.id.tv_time_duration);
      this.seekBar.setMax((int) this.finalTime);
    } catch (IllegalArgumentException e2) {
      e2.printStackTrace();
    } catch (SecurityException e3) {
      e3.printStackTrace();
    } catch (IllegalStateException e4) {
      e4.printStackTrace();
    }
    this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user call seekTo; progress that the polling loops set arrives with
        // fromUser false.
        if (fromUser) {
          PopupActivityMethod.mediaPlayer.seekTo(progress);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    });
    // At the end of the file the icon switches back to play and the popup closes.
    mediaPlayer.setOnCompletionListener(mediaPlayer1 -> {
      PopupActivityMethod.this.isPlaying = false;
      PopupActivityMethod.playImageView.setImageResource(R.mipmap.ic_play);
      mediaPlayer1.stop();
      PopupActivityMethod.popUpView.setVisibility(View.GONE);
      PopupActivityMethod.this.leftDrawerHeaderFooterPadding();
    });
    // audioPlayer prepared the file synchronously, so start() can be called here at once.
    playFirst();
    // Each press (ACTION_DOWN) schedules a 500 ms step back after 200 ms. A step that would reach
    // 0 or below is skipped.
    this.backward.setOnTouchListener((v, event) -> {
      // Returning true for every event consumes the whole gesture.
      if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return true;
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          // At 300 ms, 300 - 500 is below 0, so nothing happens; at 1,200 ms the player seeks to
          // 700.
          if (((int) startTime) - backwardTime > 0) {
            startTime -= backwardTime;
            mediaPlayer.seekTo((int) startTime);
          }
        }
      }, 200);
      return true;
    });
    // Works like backward, but steps from timeElapsed and skips a step that would pass finalTime;
    // with 60,000 ms in total, a press at 59,600 ms is ignored because 60,100 is more than 60,000.
    this.forward.setOnTouchListener((v, event) -> {
      if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return true;
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          if (timeElapsed + forwardTime <= finalTime) {
            timeElapsed += forwardTime;
            mediaPlayer.seekTo((int) timeElapsed);
          }
        }
      }, 200);
      return true;
    });
  }

  private void leftDrawerHeaderFooterPadding() {
    // Only a QuranActivity host is told; other activities get no padding update.
    if (activity instanceof QuranActivity) {
      ((QuranActivity) activity).leftDrawerHeaderFooterPadding();
    }
  }

  /**
   * Resets the shared player and prepares the file synchronously. An IOException from prepare()
   * or setDataSource reaches the caller; other setDataSource failures are only logged.
   */
  public void audioPlayer(String audioPath) throws IOException {
    // reset() returns the player to the idle state so that setDataSource can take a new file.
    if (mediaPlayer != null) {
      mediaPlayer.reset();
    }
    //Sets the data source to the PathName
    try {
      mediaPlayer.setDataSource(audioPath);
    } catch (IllegalArgumentException e1) {
      e1.printStackTrace();
    } catch (IllegalStateException e1) {
      e1.printStackTrace();
    } catch (IOException e1) {
      e1.printStackTrace();
      // Rethrown so that initialize can hide the popup and stop its setup.
      throw e1;
    }

    // Prepares the player for playback, synchronously.
    try {
      mediaPlayer.prepare();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        mp.start();
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) timeElapsed);
        durationHandler.postDelayed(updateSeekBarTime, 100);
      }

    });


  }

  /**
   * Starts playback after a load; oneTimeOnly makes sure the seek bar max is set only once per
   * file.
   */
  public void playFirst() {
    playImageView.setImageResource(R.mipmap.ic_pause);
    isPlaying = true;
    mediaPlayer.start();
    finalTime = mediaPlayer.getDuration(); // gets the audio length in milliseconds
    startTime = mediaPlayer.getCurrentPosition();
    if (oneTimeOnly == 0) {
      seekBar.setMax((int) finalTime);
      oneTimeOnly = 1;
    }
    seekBar.setProgress((int) startTime);
    // Starts only the UpdateAudioTime poll; updateSeekBarTime is posted by play() or by the
    // prepared listener.
    myHandler.postDelayed(UpdateAudioTime, 100);
  }

  /**
   * Toggles between pause and resume according to isPlaying. Both branches first refresh the seek
   * bar and post updateSeekBarTime; when pausing, that loop runs once and then stops, because the
   * player no longer plays.
   */
  public void play() {
    timeElapsed = mediaPlayer.getCurrentPosition();
    seekBar.setProgress((int) timeElapsed);
    durationHandler.postDelayed(updateSeekBarTime, 100);
    if (isPlaying) {
      isPlaying = false;
      mediaPlayer.pause();

      playImageView.setImageResource(R.mipmap.ic_play);

      // Stores "1" under "playpause" through Utils while paused, and an empty string on resume.
      Utils.putString(activity, "playpause", "1");

    } else {
      Utils.putString(activity, "playpause", "");
      playImageView.setImageResource(R.mipmap.ic_pause);
      isPlaying = true;
      mediaPlayer.start();
      // The duration is read again on resume, but the seek bar max changes only while oneTimeOnly
      // is still 0.
      finalTime = mediaPlayer.getDuration(); // gets the audio length in milliseconds
      startTime = mediaPlayer.getCurrentPosition();
      if (oneTimeOnly == 0) {
        seekBar.setMax((int) finalTime);
        oneTimeOnly = 1;
      }
      seekBar.setProgress((int) startTime);
      myHandler.postDelayed(UpdateAudioTime, 100);
    }
  }
}
