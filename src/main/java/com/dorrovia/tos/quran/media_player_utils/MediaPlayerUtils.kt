package com.dorrovia.tos.quran.media_player_utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.utils.callbacks.OnCompleteListener

/**
 * Minimal stand-in so the verse list builds; the verse audio work (J18) writes the full-sura
 * player. It holds the members the verse list calls and plays nothing.
 */
class MediaPlayerUtils(
    private val context: Context,
    private val activity: Activity,
    private val suraId: String,
    private val playerLayout: View?,
    private val bottomLayout: View?
) {
    fun create() {}

    fun play(folderName: String, filePath: String, fileName: String, isTransltion: Boolean) {}

    fun play(folderName: String, filePath: String, fileName: String, onCompleteListener: OnCompleteListener) {}

    fun stop(suraId: String) {}

    fun setReciterTimes(recitationTimes: List<RecitationTime>?) {}

    fun setReciterTimes(recitationTimes: List<RecitationTime>?, startPosition: Int) {}

    fun setRepeatInformation(ayahStarting: Int, ayahEnding: Int, repeat: Int) {}

    fun clearReciterTimes() {}
}
