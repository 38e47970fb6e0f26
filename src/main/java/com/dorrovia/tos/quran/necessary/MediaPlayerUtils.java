/*
 * Keeps at most one recorded MediaPlayer for local audio files, in a static field that every
 * synchronized method shares. playFile stops and releases the current player, then creates,
 * prepares and starts a new one and records it, so pause, play, setVolume and stopPlaying act on
 * that player. The last volume set is kept and applied to every player created later. Errors are
 * printed and swallowed rather than thrown.
 */
package com.dorrovia.tos.quran.necessary;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

public class MediaPlayerUtils {
    private static MediaPlayer mediaPlayerRec;
    /**
     * Remembered volume, applied in playFile even when set while nothing was playing.
     */
    private static float volume = 1.0f;

    public synchronized static void setVolume(float volume) {
        try {
            MediaPlayerUtils.volume = volume;
            if (mediaPlayerRec != null)
                mediaPlayerRec.setVolume(volume, volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public synchronized static void stopPlaying() {
        try {
            if (mediaPlayerRec != null) {
                // stop throws if the player is in a state that does not allow it; the inner catch
                // still lets release run.
                try {
                    mediaPlayerRec.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayerRec.release();
                // Clearing the field turns pause, play and setVolume into no-ops until playFile
                // succeeds again.
                mediaPlayerRec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static void pause() {
        try {
            if (mediaPlayerRec != null)
                mediaPlayerRec.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static void play() {
        try {
            if (mediaPlayerRec != null)
                mediaPlayerRec.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * prepare is synchronous, so the caller blocks until the file is ready to play.
     */
    public synchronized static MediaPlayer playFile(Context context, final File file, MediaPlayer.OnCompletionListener onCompletionListener) {
        MediaPlayer player = null;
        try {
            stopPlaying();

            player = new MediaPlayer();

            if (onCompletionListener != null)
                player.setOnCompletionListener(onCompletionListener);

            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            player.setVolume(volume, volume);


            player.start();
            mediaPlayerRec = player;
            return player;
        } catch (Exception e) {
            // On failure the half-built player is released and the listener gets
            // onCompletion(null), so a caller waiting for completion can move on; the method then
            // returns null.
            if (player != null)
                player.release();
            if (onCompletionListener != null)
                onCompletionListener.onCompletion(null);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same sequence without a completion listener; on failure only null is returned.
     */
    public synchronized static MediaPlayer playFile(Context context, final File file) {
        MediaPlayer player = null;
        try {
            stopPlaying();

            player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.prepare();
            player.setVolume(volume, volume);

            player.start();
            mediaPlayerRec = player;
            return player;
        } catch (Exception e) {
            if (player != null)
                player.release();
            e.printStackTrace();
        }
        return null;
    }

}
