package com.dorrovia.tos.quran

import android.annotation.SuppressLint
import android.app.Activity
import android.media.MediaPlayer
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.callbacks.OnCompleteListener
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R

import java.io.File
import java.util.ArrayList
import kotlin.math.abs

class VersesListActivity : SwipeBackAppCompatActivity() {
    private var indexRepeat = 0
    private var bolRepeat = false
    private var indexStart = 0
    private var indexLast = 0
    var isPause = false

    var tempIndex: Int = 0

    lateinit var activity: AppCompatActivity
    lateinit var context: Activity
    private var index = 0
    private var isProgressShowing = false
    private var isAllPause = false
    @JvmField
    var adapter: RecyclerVerseListAdapter? = null
    private var playViewN: ImageView? = null
    private var isProgressShowingN = false
    private var positionN = 0
    private var isTransltionN = false
    private var utils: Utils? = null
    private var fileNameList: ArrayList<String>? = null
    private var isaudiocomplete = false
    private lateinit var myMediaController: MyMediaController
    private val rvNoPosition = RecyclerView.NO_POSITION
    var scrollSpeed = 0
    private var view_play_verses: View? = null

    private lateinit var mediaPlayerUtils: MediaPlayerUtils

    private fun prepareAudio(
        position: Int,
        isProgressShowing: Boolean,
        playView: ImageView,
        isTransltion: Boolean
    ) {
        positionN = position
        this.isProgressShowingN = isProgressShowing
        playViewN = playView
        this.isTransltionN = isTransltion
        // isPause is flipped on every call, whether or not playback actually starts.
        isPause = !isPause
        playingAudio(position, isProgressShowing, playView, isTransltion)
    }

    private fun does_ayat_exists(position: Int, isTransltion: Boolean): Boolean {
        Log.d("DREGDREG vs", "position: $position, isTransltion: $isTransltion, suraId: $suraId")

        val fileName: String
        var file: File? = null
        val suraID = Utils.getThreeDigits(suraId)
        // Adapter positions are 0-based but ayat files are 1-based: position 4 maps to "005.mp3".
        val ayatId = Utils.getThreeDigits(position + 1)
        fileName = "$ayatId.mp3"
        val baseurl = com.dorrovia.tos.common.Constants.RECITER_URL
        file = Downloader.getFile(suraID, fileName, isTransltion)
        return file.exists() && file.isFile
    }


    private fun playingAudio(
        position: Int,
        isProgressShowing: Boolean,
        playView: ImageView,
        isTransltion: Boolean
    ) {
        val fileName: String
        var file: File? = null
        val suraID = Utils.getThreeDigits(suraId)
        val ayatId = Utils.getThreeDigits(position + 1)
        fileName = "$ayatId.mp3"

        val selected = RecitationManager().getSelectedReciter(this)
        // Both constants are rewritten from the selected reciter on every call, swapping "sura"
        // for "ayat". This must happen before RECITER_URL is read below.
        com.dorrovia.tos.common.Constants.RECITER_URL = selected.apiAudioBaseUrl.replace("sura", "ayat")
        com.dorrovia.tos.common.Constants.RECITER_FOLDER = selected.audioFolder.replace("sura", "ayat")

        val baseurl = com.dorrovia.tos.common.Constants.RECITER_URL
        // The sura and ayat parts are appended with no separator: sura 2, position 4 gives baseurl
        // + "002" + "005.mp3".
        val url = baseurl + suraID + fileName
        file = Downloader.getFile(suraID, fileName, isTransltion)
        Log.d(
            "jdoe  Downloader",
            "suraID=  $suraID  fileName= $fileName"
        )
        if (file != null && file.exists() && file.isFile) {
            //play file
            Log.v("today", "ret file exist kore")
            showEdge(false)
            // Any verse still playing is stopped before the new file starts, so two players never
            // overlap.
            stopMyMediaController()
            // mediaPlayerUtils.stop is skipped below API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaPlayerUtils.stop(suraID)
            }
            // On completion the adapter is rebuilt and reattached, the list returns to
            // indexforselection, and tempIndex is set to -1.
            myMediaController.prepareAndPlayMediaPlayer(file.toString()) {
                setAdapter()
                binding.rvSura.adapter = adapter
                adapter!!.notifyDataSetChanged()
                rvSuraLayoutManager().scrollToPosition(indexforselection)
                isPause = !isPause
                tempIndex = -1
                stopPlaying()
                showEdge(true)
            }
        } else {
            Log.v("today", "ret file exist kore na")
            // Any earlier download is cancelled first, so at most one download task is pending.
            if (downloadAndPlayTask != null) {
                downloadAndPlayTask!!.cancel(true)
                downloadAndPlayTask = null
                stopPlaying()
            }
            if (Utils.isNetworkAvailable(context)) {
                downloadAndPlayTask = DownloadFileAndPlay(
                    suraID,
                    fileName,
                    url,
                    isProgressShowing,
                    false,
                    playView,
                    isTransltion,
                    false
                )
                Log.e(
                    "Download",
                    "suraID=$suraID  fileName= $fileName url=$url"
                )
                downloadAndPlayTask!!.execute()
            } else {
                // With no file and no network, the player bar is hidden and only a toast is shown.
                view_play_verses!!.visibility = View.GONE
                val msg = resources.getString(R.string.no_internet_bn)
                utils!!.showToast(msg, context)
            }
        }
    }

    private var downloadAndPlayTask: DownloadFileAndPlay? = null

    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        // Each back press handles one thing, in this order: stop audio, close the drawer, stop
        // play-all, and only then leave.
        if (this::myMediaController.isInitialized && myMediaController.mediaPlayer != null && myMediaController.mediaPlayer.isPlaying()) {
            myMediaController.resetMediaPlayer()
        } else if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)

        } else if (com.dorrovia.tos.common.Constants.isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE
            com.dorrovia.tos.common.Constants.menuNameOne =
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) Constants.localizedString.playVerseByVerse
                else "Play verse by verse"
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
            showEdge(true)
        } else {
            Log.i("DREG", "Back Pressed")

            stopPlaying()
            stopPlayingAll()
            if (downloadAndPlayTask != null) {
                downloadAndPlayTask!!.cancel(true)
            }
            finish()
            if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) com.dorrovia.tos.common.Constants.menuNameOne =
                Constants.localizedString.playVerseByVerse else com.dorrovia.tos.common.Constants.menuNameOne =
                "Play verse by verse"
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
        }
    }

    private fun stopMyMediaController() {
        // Only a player that is currently playing is released; a paused one is left as is.
        if (myMediaController!=null && myMediaController.mediaPlayer!=null && myMediaController.mediaPlayer.isPlaying()) {
            myMediaController.mediaPlayer.stop()
            myMediaController.mediaPlayer.release()
            myMediaController.mediaPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        System.out.println("verseslist activity called")
        something()
        stopMediaPlayer()
        stopBismillahMediaPlayer()
        releaseMediaPlayer(bismillahMediaPlayer)
        if (com.dorrovia.tos.common.Constants.isEnableAllplay) {
            if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) com.dorrovia.tos.common.Constants.menuNameOne =
                Constants.localizedString.playVerseByVerse else com.dorrovia.tos.common.Constants.menuNameOne =
                "Play verse by verse"
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
        } else {
            com.dorrovia.tos.common.Constants.menuNameOne = Constants.localizedString.pause
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            index = 1
            isProgressShowing = true
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
        }
        com.dorrovia.tos.common.Constants.isEnableAllplay = true
        stopVerseByVersePlaying()
        stopBismillahMediaPlayer()

        val position = lastReadPosition
        val top_offset = getTopOffset()
        // The keys are prefixed with the sura id, for example "2POSLISTVIEW", so each sura keeps
        // its own scroll spot.
        com.dorrovia.utils.Utils.putInt(context, suraId.toString() + "POSLISTVIEW", position)
        com.dorrovia.utils.Utils.putInt(
            context,
            suraId.toString() + "POSLISTVIEWTOP",
            top_offset
        )
        com.dorrovia.utils.Utils.putInt(
            context,
            com.dorrovia.tos.common.Constants.KEY_SCROLL_SPEED,
            scrollSpeed
        )
        // Reapplying the saved position and offset keeps the list exactly where it was saved.
        rvSuraLayoutManager().scrollToPositionWithOffset(position, top_offset)
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, false)
    }

    private val lastReadPosition: Int
        private get() {
            // This item may be only partly on screen.
            val pos = rvSuraLayoutManager().findFirstVisibleItemPosition()
            return pos
        }
    /**
     * Fallback order: the first fully visible item, then the more visible of the first and last
     * items, then the first partly visible item.
     */
    private val mostVisiblePosition: Int
        private get() {
            var pos = completeVisiblePosition
            Log.d("DREG_VERSES_RV", "detectMostVisibleItemPos1: $pos")
            if (pos == rvNoPosition) {
                pos = detectMostVisibleItemPos()
                Log.d("DREG_VERSES_RV", "detectMostVisibleItemPos2: $pos")
            }
            if (pos == rvNoPosition) {
                pos = lastReadPosition
                Log.d("DREG_VERSES_RV", "detectMostVisibleItemPos3: $pos")
            }
            return pos
        }
    private val completeVisiblePosition: Int
        private get() {
            val pos = rvSuraLayoutManager().findFirstCompletelyVisibleItemPosition()
            return pos
        }

    private fun getTopOffset(): Int {
        val top_offset: Int
        val v = binding.rvSura.getChildAt(0)
        // The offset is measured from the padding edge, so it is negative when the first child is
        // partly scrolled off. A top of 10 with paddingTop 16 gives -6, and an empty list gives 0.
        top_offset = if (v != null) v.top - binding.rvSura.paddingTop else 0
        Log.d("DREG_VERSES_RV", "top_offset: $top_offset")
        return top_offset
    }

    private fun detectMostVisibleItemPos(): Int {
        //detect which item is more Visible
        val linearLayoutManager = rvSuraLayoutManager()
        var firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastposition = linearLayoutManager.findLastVisibleItemPosition()
        // With one visible item, or none (both -1), that value is returned unchanged. A -1 here
        // makes the caller fall back to lastReadPosition.
        if (firstItemPosition != lastposition) {
            val firstView = linearLayoutManager.findViewByPosition(firstItemPosition)
            val secondView = linearLayoutManager.findViewByPosition(lastposition)
            Log.d(
                "DREG_VERSES_RV",
                "firstView pos: " + firstItemPosition + ", top: " + firstView!!.top + ", bottom: " + firstView.bottom
            )
            Log.d(
                "DREG_VERSES_RV",
                "secondView pos: " + lastposition + ", top: " + secondView!!.top + ", bottom: " + secondView.bottom
            )
            // The item whose top is nearer the list's top edge wins. First top -300 against last
            // top 200 picks the last. Middle items are never compared.
            if (abs(firstView.top) > abs(secondView.top)) {
                firstItemPosition = lastposition
            }
        }
        return firstItemPosition
    }

    private var bismillahMediaPlayer: MediaPlayer? = null
    private var suraId = 0

    @SuppressLint("SetTextI18n")
    private fun startMediaPlayer(isown: Boolean) {
        Log.d("DREG_AYAT_PLAY_M", "index: $index")
        Log.d("DREG_AYAT_PLAY_M", "indexStart: $indexStart")
        // indexStart is used as the ayat number itself, with no +1 as in playingAudio, so it
        // counts from 1: indexStart 7 in sura 2 opens "002" / "007.mp3".
        val file = Downloader.getFile(
            Utils.getThreeDigits(suraId),
            Utils.getThreeDigits(indexStart) + ".mp3",
            false
        )
        println("json index in media $indexStart")
        if (indexStart <= indexLast) {
            println("json one")
            if (file.exists() && file.isFile) {
                //play o file
                if (fileNameList!!.size == 0 || isown) {
                    fileNameList!!.add("A")
                    if (indexStart > com.dorrovia.tos.common.Constants.END_AUDIO) com.dorrovia.tos.common.Constants.isEnableAllplay =
                        true
                    // If the activity is no longer active, nothing is started and the completion
                    // chain ends here.
                    if (Utils.isActivityActive(this)) {
                        // SDK_INT never reaches 10000 on release devices, so MyMediaController is used
                        if (Build.VERSION.SDK_INT >= 10000) {
                            mediaPlayerUtils.play(
                                indexStart.toString(),
                                file.absolutePath,
                                file.nameWithoutExtension,
                                object : OnCompleteListener {
                                    override fun onComplete() {
                                        isaudiocomplete = true
                                        indexStart++
                                        Log.d(
                                            "DREG_AYAT_PLAY_MC",
                                            "indexStart: $indexStart"
                                        )
                                        // After the last verse, repeat mode jumps back to
                                        // indexRepeat and loops until stopped. Otherwise the
                                        // all-play flag is cleared, and the re-entry below sees
                                        // indexStart > indexLast and resets the player.
                                        if (indexStart > indexLast) {
                                            if (bolRepeat) indexStart =
                                                indexRepeat else com.dorrovia.tos.common.Constants.isEnableAllplay =
                                                false
                                        }
                                        println("json called from own ")
                                        startMediaPlayer(true)
                                    }
                                })
                        } else {
                            myMediaController.prepareAndPlayMediaPlayer(file.absolutePath) {
                                isaudiocomplete = true
                                indexStart++
                                if (indexStart > indexLast) {
                                    if (bolRepeat) indexStart = indexRepeat else com.dorrovia.tos.common.Constants.isEnableAllplay =
                                        false
                                }
                                println("json called from own ")
                                startMediaPlayer(true)
                            }
                        }
                    }
                }
            } else {
                // A missing verse file ends the whole sequence; later verses are not tried.
                Toast.makeText(this, "File Not Found...!", Toast.LENGTH_LONG)
                    .show()
                myMediaController.resetMediaPlayer()
            }
        } else {
            myMediaController.resetMediaPlayer()
        }
    }

    private fun showPlayerLayout() {
        view_play_verses!!.visibility = View.VISIBLE
    }

    private fun hidePlayerLayout() {
        view_play_verses!!.visibility = View.GONE
    }

    companion object {
        @JvmField
        var indexforselection = 0

    }
}
