package com.dorrovia.tos.quran;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;

import com.dorrovia.tos.common.recitation.RecitationTime;

import java.util.List;

/**
 * Minimal stand-in so the verse list builds; the verse audio work (J18) replaces it with the
 * joined player controller. It holds the members the verse list calls and plays nothing.
 */
public class MyMediaController {
    public MediaPlayer mediaPlayer;

    public void onCreate(Activity context, View popup_layout, View fabButton) {
    }

    public void setIsVersebyVersePlay(boolean isVerseByVersePlay) {
    }

    public void prepareAndPlayMediaPlayer(String pathfileName, onCompleteListener onCompleteListener) {
    }

    public void setReciterTimes(List<RecitationTime> recitationTimes, int startPosition) {
    }

    public void clearReciterTimes() {
    }

    public void resetMediaPlayer() {
    }

    public interface onCompleteListener {
        void complete();
    }
}
