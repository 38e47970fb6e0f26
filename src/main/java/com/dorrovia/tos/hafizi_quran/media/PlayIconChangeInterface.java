/*
 * Declares a single callback that takes one boolean flag, isPlaying.
 */
package com.dorrovia.tos.hafizi_quran.media;

public interface PlayIconChangeInterface {
  void onDataChanged(boolean isPlaying);
}
