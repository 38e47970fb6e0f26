/*
 * Wraps a MediaPlayerUtils controller so callers can play a range of ayahs in one sura with
 * highlighting, and builds the sura and verse labels shown for a page. The controller exists only
 * after create runs on API 21 or later. Until then every playback method returns without acting.
 * The highlight mediator may be set before or after create, because both paths pass it to the
 * controller. startPlaying records the sura it starts so that stopPlaying can stop the same id.
 */
package com.dorrovia.tos.hafizi_quran.media;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator;
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.PlayingMediaInfo;
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo;
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo;
import com.dorrovia.tos.quran.necessary.Utils;

import java.util.List;
import java.util.Locale;

public class QuranExtraMethod{
    private static final String TAG = "QuranExtraMethod";

    private MediaPlayerUtils myMediaController;
    /**
     * Sura of the last startPlaying call. Its decimal text is the id given to the controller, and
     * it stays 0 until playback first starts.
     */
    private int currentPlayingSura = 0;
    private LifecycleOwner lifecycleOwner;
    private AudioHighlightMediator audioHighlightMediator;

    public void setAudioHighlightMediator(AudioHighlightMediator audioHighlightMediator) {
        this.audioHighlightMediator = audioHighlightMediator;
        // Forwarding here covers the case where create has already run; otherwise create forwards
        // the mediator itself.
        if (myMediaController!=null)
            myMediaController.setAudioHighlightMediator(audioHighlightMediator);
    }

    public QuranExtraMethod(){}
    public QuranExtraMethod(LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
    }

    public void create(int currentSura, Context context, View media_playerView, View fab_play) {
        // Below API 21 no controller is built, so myMediaController stays null and the other
        // methods do nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            myMediaController = new MediaPlayerUtils(context, lifecycleOwner, Utils.getThreeDigits(currentSura), media_playerView, fab_play);
            myMediaController.create();
            if (myMediaController!=null)
                myMediaController.setAudioHighlightMediator(audioHighlightMediator);
        }
    }

    /**
     * Does nothing until a highlight mediator has been set and the controller has been created.
     */
    public void startPlaying(RangeInfo rangeInfo, String audioPath) {
        if (audioHighlightMediator==null || myMediaController==null) return;
        // Clears earlier highlight state, then loads this sura's timing data before the start and
        // end times are looked up.
        audioHighlightMediator.reset();
        int suraNumber = rangeInfo.getSura();
        audioHighlightMediator.getDataFor(suraNumber);
        // The start time of the first ayah and the end time of the last ayah bound the clip.
        AyahInfo startingInfo = new AyahInfo(0, suraNumber, rangeInfo.getAyahStarting());
        AyahInfo endingInfo = new AyahInfo(0, suraNumber, rangeInfo.getAyahEnding());
        // The file name is zero-padded to three digits, so sura 2 gives "002.mp3".
        String suraName = String.format(Locale.US, "%03d", suraNumber) + ".mp3";
        long starting = audioHighlightMediator.getStartingTimeFor(startingInfo);
        long ending = audioHighlightMediator.getEndingTimeFor(endingInfo);
        // A zero end time is replaced by a fixed large value before it is passed on as the clip's
        // end.
        if (ending==0) ending = 10000000;
        audioHighlightMediator.lockUiNotifierFor(starting);
        Log.d(TAG, "startPlaying: "+rangeInfo);
        currentPlayingSura = suraNumber;
        String id = currentPlayingSura + "";
        // Any playback under the same id is stopped before the new media info is started.
        myMediaController.stop(id);
        PlayingMediaInfo playingMedia = new PlayingMediaInfo(id, audioPath, suraNumber, suraName, starting, ending, rangeInfo.getRepeat(), 0);
        myMediaController.startPlaying(playingMedia);
    }

    public void stopPlaying(){
        if (myMediaController==null) return;
        // Stops the id of the last started sura, which is "0" if nothing has started yet.
        myMediaController.stop(currentPlayingSura + "");
    }

    public boolean isPlayingNow(){
        return myMediaController!=null && myMediaController.isPlaying();
    }

    public void updatePlayer(){
        if (myMediaController==null) return;
        myMediaController.updateTransportControl();
    }
    public String suraVerseSingle(List<String []> suraItemsArabic ,final int startNumber, final int endNumber, final int suraId) {
        // The sura name is column 2 of row suraId-1. For example, suraId 2 with verses 6 to 20
        // gives "<name of sura 2> 6 - 20".
        return suraItemsArabic.get(suraId-1)[2]+" "+startNumber+" - "+endNumber;
    }
    public String suraVerseMultiple(List<String []> suraItemsArabic ,final int sura_pre_end_id,final int sura_end_id, final int verse_pre_end_id, final int verse_end_id) {
        // The range starts one verse after verse_pre_end_id. For example, sura 2 verse 280 through
        // sura 3 verse 5 gives "<name of 2> 281 - <name of 3> 5".
        String startSura = suraItemsArabic.get(sura_pre_end_id-1)[2]+" "+(verse_pre_end_id+1);
        String endSura = suraItemsArabic.get(sura_end_id-1)[2]+" "+verse_end_id;
        return startSura+" - "+endSura;
    }


}
