package com.dorrovia.tos.quran

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.callbacks.OnCompleteListener
import com.dorrovia.utils.helpers.ReciterHelper
import com.dorrovia.utils.helpers.WordWordQuranDownload
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.localization.Constants

class VersesListActivity : SwipeBackAppCompatActivity() {
    private var progress: ProgressDialog? = null
    private var index = 0
    private var indexStart = 0
    private var indexLast = 0
    private var suraId = 0

    private var isProgressShowing = false

    lateinit var activity: AppCompatActivity

    lateinit var context: Activity

    @JvmField
    var adapter: RecyclerVerseListAdapter? = null

    private var isaudiocomplete = false


    private var mMediaPlayer: MediaPlayer? = null
    private lateinit var myMediaController: MyMediaController

    private var utils: Utils? = null
    private var reciterHelper: ReciterHelper? = null


    private lateinit var mediaPlayerUtils: MediaPlayerUtils


    private var dialog: Dialog? = null

    private var downloader: Downloader? = null

    /**
     * Loads the font from assets on every call, so a new Typeface is built each time.
     */
    private fun getArabicFont(): Typeface {
        return Typeface.createFromAsset(activity.assets, "fonts/arabic/noorehuda.ttf")

    }

    private fun setRecyclerViewScroll() {

    }

    var isPause = false
    var tempIndex = 0


    private fun wordWordQuranAutoPrompt() {
        // The word-by-word download is offered only when IndoPak text is supported. afterUnzip
        // runs from the download's click callback.
        if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
            WordWordQuranDownload(activity as Activity, MyClickListener {
                afterUnzip()
            }).downloadWordWordQuranWithDialog(true)
        }
    }

    private fun getReciterHelper(): ReciterHelper? {
        // Created once with the suraId current at the first call. Later changes to suraId do not
        // reach this helper.
        if (this.reciterHelper == null) {
            this.reciterHelper = ReciterHelper(this.activity as Activity, suraId)
        }

        return this.reciterHelper
    }


    open inner class DownloadFileAndPlay : AsyncTask<String?, String?, String?> {

        var suraID: String
        var fileNameStr: String
        var url: String
        var isProgressShowing = false
        var isAll = false
        var playView: ImageView? = null
        var isTranslation = false
        var isfileexists = false
        /**
         * Only the second constructor sets this, and only the third sets playView. Otherwise both
         * stay null.
         */
        var onCompleteListener: MyMediaController.onCompleteListener? = null

        constructor(
            suraID: String,
            fileNameStr: String,
            url: String,
            isProgressShowing: Boolean,
            isAll: Boolean,
            isTranslation: Boolean,
            isfileexists: Boolean
        ) {
            this.suraID = suraID
            this.fileNameStr = fileNameStr
            this.url = url
            this.isProgressShowing = isProgressShowing
            this.isAll = isAll
            this.isTranslation = isTranslation
            this.isfileexists = isfileexists
        }

        constructor(
            suraID: String,
            fileNameStr: String,
            url: String,
            isProgressShowing: Boolean,
            isAll: Boolean,
            isTranslation: Boolean,
            isfileexists: Boolean,
            onCompleteListener: MyMediaController.onCompleteListener
        ) {
            this.suraID = suraID
            this.fileNameStr = fileNameStr
            this.url = url
            this.isProgressShowing = isProgressShowing
            this.isAll = isAll
            this.isTranslation = isTranslation
            this.isfileexists = isfileexists
            this.onCompleteListener = onCompleteListener
        }

        constructor(
            suraID: String,
            fileNameStr: String,
            url: String,
            isProgressShowing: Boolean,
            isAll: Boolean,
            playView: ImageView?,
            isTranslation: Boolean,
            isfileexists: Boolean
        ) {
            this.suraID = suraID
            this.fileNameStr = fileNameStr
            this.url = url
            this.isProgressShowing = isProgressShowing
            this.isAll = isAll
            this.playView = playView
            this.isTranslation = isTranslation
            this.isfileexists = isfileexists
        }

        /**
         * The dialog is dismissed first, so showing it again never stacks a second window. When
         * isProgressShowing is false, the dialog that onPreExecute just opened is hidden at once.
         */
        private fun showProgress() {
            try {
                if (isProgressShowing) {
                    progress!!.dismiss()
                    progress!!.show()
                } else {
                    progress!!.dismiss()
                }
            } catch (ignored: Exception) {
            }
        }

        override fun onPreExecute() {
            // A new dialog replaces the shared field on every run, so a task still running may
            // dismiss the newer task's dialog.
            progress = ProgressDialog(context)
            progress!!.setMessage(Constants.localizedString.downloading)
            try {
                progress!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            showProgress()
        }

        private fun dismissProgress() {
            try {
                if (progress!!.isShowing) {
                    progress!!.dismiss()
                }
            } catch (ignored: Exception) {
            }
        }

        override fun doInBackground(vararg params: String?): String? {
            try {
                Log.i("DREG", "File Name=$fileNameStr")
                Log.i("DREG", "Url =$url")
                // The flag is set before the download starts, so it stays true even when the
                // download throws.
                com.dorrovia.tos.common.Constants.FROM_VERSES_LIST_ACTIVITY_2 = true
                // Exceptions are swallowed and null is always returned, so onPostExecute learns of
                // success only by checking the file on disk.
                getDownloader()?.downloadFile(suraID, fileNameStr, url, context, isTranslation)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }


        override fun onPostExecute(result: String?) {
            if (progress!!.isShowing) {
                progress!!.dismiss()
            }

            // If the download failed, no file exists and nothing below runs. The dialog is already
            // dismissed, so the user gets no further feedback.
            var file = Downloader.getFile(suraID, fileNameStr, false)

            if (file.exists() && file.isFile) {
                if (isTranslation) {
                    com.dorrovia.tos.common.Constants.isFrodDownload = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        // Both players are stopped before translation audio starts, so two tracks
                        // never overlap. On older SDKs only the controller is stopped.
                        stopMyMediaController()
                        mediaPlayerUtils.stop(suraID)

                        myMediaController.prepareAndPlayMediaPlayer(file.toString(), null)

                    } else {
                        stopMyMediaController()
                        myMediaController.prepareAndPlayMediaPlayer(file.toString(), null)
                    }
                } else {
                    if (isAll) {
                        if (isAll && index < indexLast) {
                            // The dialog is dismissed only while files remain, e.g. index 3 with
                            // indexLast 7.
                            dismissProgress()
                        }

                        // The player is started here only once, for the first file, and only when
                        // that file was not already on disk.
                        if (mMediaPlayer == null) {
                            if (!isfileexists) {
                                println("json called from onpost")
                                startMediaPlayer(false)
                            }
                        }
                        // Each finished file advances the index and starts the next one, so
                        // play-all runs as a chain of these tasks until playingAllAudio stops it.
                        index++
                        println("json index in on post $index")
                        playingAllAudio(index, false, false)

                    } else {
                        dismissProgress()
                        showEdge(false)
                        stopMyMediaController()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mediaPlayerUtils.stop(suraID)
                            mediaPlayerUtils.play(suraID, file.toString(), file.nameWithoutExtension,
                                object : OnCompleteListener {
                                    override fun onComplete() {
                                        setAdapter()
                                        binding.rvSura.adapter = adapter
                                        adapter!!.notifyDataSetChanged()
                                        rvSuraLayoutManager().scrollToPosition(indexforselection)
                                        // Completion flips the pause state and sets tempIndex to
                                        // -1, so no verse counts as current when the list is
                                        // rebuilt.
                                        isPause = !isPause
                                        tempIndex = -1
                                        stopPlaying()
                                        showEdge(true)
                                    }
                                })
                        } else {
                            myMediaController.prepareAndPlayMediaPlayer(file.toString(),
                                onCompleteListener = object : MyMediaController.onCompleteListener {
                                    override fun complete() {
                                        setAdapter()
                                        binding.rvSura.adapter = adapter
                                        adapter!!.notifyDataSetChanged()
                                        rvSuraLayoutManager().scrollToPosition(indexforselection)
                                        isPause = !isPause
                                        tempIndex = -1
                                        stopPlaying()
                                        showEdge(true)
                                    }

                                })
                        }
                    }
                }
            }
        }


    }


    inner class MalibuCountDownTimer(startTime: Long, interval: Long) :
        CountDownTimer(startTime, interval) {
        override fun onTick(millisUntilFinished: Long) {
            // The timer polls the flag on every tick. Clearing it first means the list is rebuilt
            // once per completed playback, not on every tick.
            if (isaudiocomplete) {
                isaudiocomplete = false
                setAdapter()

                binding.rvSura!!.adapter = adapter
                adapter!!.notifyDataSetChanged()
                // Gives the position before indexStart, e.g. indexStart 5 scrolls to position 4.
                indexforselection = indexStart - 1
                rvSuraLayoutManager().scrollToPosition(indexforselection)


            }
        }

        override fun onFinish() {}

    }


    /**
     * Shared by every instance, so the last selected position survives a new activity and is also
     * visible to adapters that read it statically.
     */
    companion object {
        @JvmField
        var indexforselection = 0
    }
}
