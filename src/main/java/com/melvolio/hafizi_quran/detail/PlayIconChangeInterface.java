package com.melvolio.hafizi_quran.detail;

public interface PlayIconChangeInterface {
  /**
   * Playback callback; isPlaying true means audio is playing, false means paused.
   */
  void onDataChanged(boolean isPlaying);
}
