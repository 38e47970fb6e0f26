/*
 * Ends a download-and-play run. It rebuilds and reattaches the verse adapter and returns to the
 * selected index. It then stops playback, shows the edge and forwards completion to the play
 * object's listener if one is set.
 */
package com.dorrovia.tos.quran

import com.dorrovia.utils.callbacks.OnCompleteListener

internal class DownloadFileAndPlayOnCompleteListener(
    private val activity: VersesListActivity,
    private val play: VersesListActivity.DownloadFileAndPlay
) : OnCompleteListener {
    override fun onComplete() {
        activity.setAdapter()
        activity.binding.rvSura.adapter = activity.adapter
        activity.adapter!!.notifyDataSetChanged()
        activity.rvSuraLayoutManager().scrollToPosition(VersesListActivity.indexforselection)
        activity.isPause = !activity.isPause
        activity.tempIndex = -1
        activity.stopPlaying()
        activity.showEdge(true)
        play.onCompleteListener?.complete()
    }

}
