/*
 * Plays downloaded verse audio files one after another across a range of verses. initialize()
 * replaces the player with a fresh MediaPlayer for the file of verse playCount, prepares it
 * synchronously and starts it; its completion listener chains to the next verse while the range
 * lasts and the next file is on disk, and otherwise shows a progress dialog or marks the range
 * finished. play() toggles pause and resume and restarts the range once it has finished. A 100 ms
 * handler loop keeps startTime in step with the player so forward() and rewind() can seek 5 s from
 * it.
 */
package com.melvolio.hafizi_quran.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

public class DownloadAndPlayer {
    String BaseUrl;
    Context context;
    /**
     * Static gate checked on every track completion: while false, a finished verse neither
     * dismisses the dialog nor starts the next verse.
     */
    public static boolean VersePlayer_isActive;
    /**
     * Millisecond positions from MediaPlayer: finalTime is the track length taken when playback
     * starts, startTime the last position polled.
     */
    private double startTime = 0;
    private double finalTime = 0;
    private Handler myHandler = new Handler();
    private int forwardTime = 5000;
    private int backwardTime = 5000;
    private boolean isPlaying = false;
    float leftVolume = 1;
    float rightVolume = 1;
    public static int oneTimeOnly = 0;
    /**
     * playCount is the verse number put into the file name and rises after each initialize(), so
     * between tracks it is one ahead of the verse playing; fromInt and toInt bound the range and
     * downLoadCount marks how far downloads have reached.
     */
    private int suraID, fromInt, toInt, playCount, downLoadCount;

    private String language;
    private ArrayList<String> verses, meanings;
    private int verseCount = 0;
    public static boolean fromBackButton = false;
    private boolean circle_finished = false;
    private String  from, to;

    private String reciterName;
    /**
     * Static, so a dialog shown while waiting for a download can be dismissed by a later
     * completion handler.
     */
    public static ProgressDialog mProDialog;

    private String suraName;

    private MediaPlayer mediaPlayer;

    /**
     * Passes the base URL to other code through the shared Constants.fileUrl field.
     */
    private void prepareVerseDownload() {

        Constants.fileUrl = BaseUrl;
    }


    /**
     * Reposts itself every 100 ms while the player plays, so startTime tracks the player position
     * that forward() and rewind() seek from.
     */
    private Runnable UpdateSongTime = new Runnable() {
        public void run() {
            startTime = mediaPlayer.getCurrentPosition();
            if (mediaPlayer.isPlaying()) {
                myHandler.postDelayed(this, 100);
            }
        }
    };


    /**
     * Resets playback state and swaps in a new player; release() frees the old player's native
     * resources before its reference is overwritten.
     */
    private void initialize() {
        isPlaying = true;
        startTime = 0;
        finalTime = 0;
        forwardTime = 5000;
        backwardTime = 5000;
        oneTimeOnly = 0;
        leftVolume = 1;
        rightVolume = 1;
        fromBackButton = false;
        circle_finished = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setVolume(leftVolume, rightVolume);
        // Example: suraName "2" and playCount 7 give a file named "Sura 2 verse 7" inside the
        // reciter folder.
        String path = Environment.getExternalStorageDirectory() + "/Hafizi_Quran/" + "/" + Constants.reciterNameURL + "/" + "Sura " + Constants.suraName + " verse " + playCount;

        try {
            mediaPlayer.setDataSource(path);
            // prepare() blocks until the file is ready. Errors are logged and the verse is not
            // played.
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            // Returning from any of these catches skips attaching the completion listener, so the
            // verse chain stops at this verse.
            e.printStackTrace();
            return;
        } catch (SecurityException e) {
            e.printStackTrace();
            return;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                if (VersePlayer_isActive) {
                    if (mProDialog != null && mProDialog.isShowing()) {
                        mProDialog.dismiss();

                    }
                    // Traced: with fromInt 3 and toInt 5, verse 3 plays and playCount becomes 4;
                    // completions then play verses 4 and 5, leaving playCount at 6, and the next
                    // completion takes the else branch.
                    if (playCount <= toInt) {

                        // play the next verse if it is already downloaded, otherwise wait for it
                        if (playCount <= downLoadCount) {
                            initialize();
                            playCount++;
                            verseCount++;
                        } else {
                            // Playback does not advance from this branch; the dialog stays in
                            // mProDialog until a later dismiss.
                            mProDialog = ProgressDialog.show(context, "Downloading...", "Verse number: " + playCount, true);
                        }

                    } else {
                        // circle_finished makes the next play() call restart the range instead of
                        // resuming.
                        isPlaying = false;
                        circle_finished = true;


                    }
                }
            }
        });
        playFirst();
    }

    public void playFirst(){
        isPlaying = true;
        mediaPlayer.start();
        finalTime = mediaPlayer.getDuration();
        startTime = mediaPlayer.getCurrentPosition();
        // Removing first keeps a single copy of UpdateSongTime queued when playback restarts while
        // an update is still pending.
        myHandler.removeCallbacks(UpdateSongTime);
        myHandler.postDelayed(UpdateSongTime, 100);

    }

    /**
     * Pauses when playing; otherwise resumes the current player, or restarts the range from
     * fromInt once circle_finished is set.
     */
    public void play() {


        if (isPlaying) {

            isPlaying = false;
            mediaPlayer.pause();
        } else if (!circle_finished) {

            if (mediaPlayer != null) {
                isPlaying = true;
                mediaPlayer.start();
                finalTime = mediaPlayer.getDuration();
                startTime = mediaPlayer.getCurrentPosition();
                myHandler.removeCallbacks(UpdateSongTime);
                myHandler.postDelayed(UpdateSongTime, 100);
            } else {
                Log.e("PlayerDebug", "Play");
                Utils.showToast("Fill input",context);
            }
            }else {
                // the whole range has been played: start again from the first verse
                verseCount = (playCount = fromInt) - 1;
                // With playCount set to fromInt and verseCount one below it, the increments after
                // initialize() leave playCount one ahead of the playing verse, the same state the
                // completion handler keeps.
                initialize();
                playCount++;
                verseCount++;
            }

    }

    public void pause(View view) {
        isPlaying = false;
        mediaPlayer.pause();
    }

    /**
     * Example: at startTime 12000 ms in a 15000 ms track, 17000 passes the end, so no seek
     * happens; the position is not clamped to the end.
     */
    public void forward(View view) {
        //check that jumping forward by forwardTime milliseconds stays within the track
        if (((int) startTime + forwardTime) <= finalTime) {
            startTime = startTime + forwardTime;

            //seek to the new position of the track
            mediaPlayer.seekTo((int) startTime);
        }
    }

    /**
     * Within the first 5000 ms the result is zero or negative, so rewind does nothing rather than
     * seeking to the start.
     */
    public void rewind(View view) {
        //check that jumping back by backwardTime milliseconds stays after the start of the track
        if (((int) startTime - backwardTime) > 0) {
            startTime = startTime - backwardTime;

            //seek to the new position of the track
            mediaPlayer.seekTo((int) startTime);
        }
    }

}
