package com.dorrovia.tos.quran

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDatabase
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDatabase
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.SharingKit
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksBackground
import com.dorrovia.utils.helpers.ReciterHelper
import com.dorrovia.utils.helpers.setQuranInvisibleLayout
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding
import kotlinx.coroutines.Job
import java.io.File
import java.util.ArrayList

class VersesListActivity : SwipeBackAppCompatActivity() {
    var ivPlayVerseByVerse: ImageView? = null
    var tvPlayVerseByVerse: TextView? = null
    var view_play_verses:View? = null

    companion object {
        /**
         * Exposed as a plain static field on VersesListActivity, so Java code reads it without a
         * getter.
         */
        @JvmField
        var indexforselection: Int = 0
        private var isAnimationFinish = false
    }

    //Array contains All Selected By User.
    var choosedTranslators: ArrayList<Translator>? = null
    var versesItems: ArrayList<QuranDetails>? = null
    var wordByWordDbFile: File? = null
    var allWordsList: List<EntityAllWords>? = null

    var utils: Utils? = null
    var downloader: Downloader? = null
    var reciterSelectionDialog: ReciterSelectionDialog? = null

    private lateinit var activity: AppCompatActivity
    /**
     * Exposed as a public field with no getter or setter.
     */
    @JvmField
    var adapter: RecyclerVerseListAdapter? = null
    /**
     * Inflated on first access through layoutInflater, so it must not be touched before the
     * activity is attached.
     */
    private val binding: QuranVerseslist2Binding by lazy {
        QuranVerseslist2Binding.inflate(layoutInflater)
    }


    /**
     * Built on first access. That access needs the lateinit activity to be set and getColorModel()
     * to return non-null, otherwise it throws.
     */
    private val quranShareableToolbar: ViewGroup by lazy {
        setQuranInvisibleLayout(binding.invisibleQuranLayout, activity, getColorModel()!!, getToolbarTitleText())
    }


    private var ivBackward: ImageView? = null
    private var ivPlay: ImageView? = null
    private var ivForward: ImageView? = null
    private var ivStop: ImageView? = null
    private var indexStart = 0
    private var indexLast = 0
    private var indexRepeat = 0
    private var willPlayVerseByVerse = true
    private var willPlayFullSura = true
    private var index = -1
    private var isAllPause = true
    private var isPause = true
    private var isaudiocomplete = false
    private var tempIndex = -1
    private var reciterHelper: ReciterHelper? = null
    private var bismillahMediaPlayer: MediaPlayer? = null
    private var downloadAndPlayTask: DownloadFileAndPlay? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var fileNameList: ArrayList<String>? = null
    private var countDownTimer: MalibuCountDownTimer? = null

    private var isProgressShowing = true
    private var progress: ProgressDialog? = null
    private var myMediaController: MyMediaController? = null
    private var mTrans: MultipleTranslations? = null
    private var isTransltionN = false
    private var playViewN: ImageView? = null
    private var positionN = 0
    private var isProgressShowingN = false

    /**
     * Marker for "no list position".
     */
    private val rvNoPosition = -1

    // 2 sec,4 sec,8 sec ,16 sec and 24 sec
    private val speedList = arrayListOf(2000, 4000, 8000, 16000, 24000)
    /**
     * Label for the interval at the same index in speedList, so both lists must keep the same
     * length and order. The shortest interval, 2000 ms, is shown as "5x".
     */
    private val speedTextList = arrayListOf("5x", "4x", "3x", "2x", "1x")
    /**
     * The default is index 2: 8000 ms, shown as "3x".
     */
    private var scrollSpeed = speedList[2]
    private var isAutoScrollRunning = false
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    private var navbarColor = 0
    private var toolbarColor = 0
    private var bundle: Bundle? = null

    private var context: Activity? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private var fullSuraDialogMore: FullSuraDialogMore? = null
    private var versesDialogMore: VersesDialogMore? = null

    private var mediaPlayer: MediaPlayer? = null
    private var mediaPlayerAll: MediaPlayer? = null
    private var colorModel: ColorModel? = null
    private var textColor = 0
    private var toolbarTitleColor = 0
    private var textColorLight = 0
    private var iconColor = 0

    lateinit var db: QuranDbAccessor
    private var marifulQuranDb: TafsirMarifulQuranDatabase? = null
    private var marifulQuranDbAccessor: TafsirMarifulQuranDao? = null

    private var tawzihulQuranDb: TafsirTawzihulQuranDatabase? = null
    private var tawzihulQuranDbAccessor: TafsirTawzihulQuranDao? = null

    private var quranDbAccessor: QuranDbAccessor? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null

    private var bolRepeat = false

    private var mediaPlayerUtils: MediaPlayerUtils? = null
    private var audioWithoutTranslationDownloader: FileDownloaderCallbacksBackground? = null
    private var sura_name: String? = null
    private var appbarScrollFlags: Int = 0
    private var suraId: Int = 0
    private var fontArabic: Typeface? = null

    private var dialog: Dialog? = null
    private var sharingKit: SharingKit? = null

    private var bitmapSSJob: Job? = null

    private var bottomBarY = 0f
    private var bottomBehavior: CoordinatorLayout.Behavior<View>? = null

    lateinit var tafsirMarifulDb: TafsirMarifulQuranDao
    lateinit var tafsirTawzihulDb: TafsirTawzihulQuranDao

    /**
     * Any failure while dismissing is printed, not rethrown, so the stop paths that call this
     * always go on to stop the players.
     */
    private fun dismissProgress() {
        try {
            if (progress?.isShowing == true) {
                progress?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Stops and releases the single-verse player only while it is playing; a paused player is left
     * as is and the field keeps its reference. The download task is cancelled either way.
     */
    fun stopPlaying() {
        try {
            dismissProgress()

            mediaPlayer?.let {
                if (it.isPlaying) {
                    // Stop has its own try so that release and the null reset still run if stop
                    // throws.
                    try {
                        it.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    releaseMediaPlayer(it)
                    // Cleared after release so later calls skip the released player.
                    mediaPlayer = null
                }
            }

            downloadAndPlayTask?.cancel(true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same rule as stopPlaying, applied to the full-sura player.
     */
    fun stopPlayingAll() {

        try {
            dismissProgress()
            mediaPlayerAll?.let {
                if (it.isPlaying) {
                    try {
                        it.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    releaseMediaPlayer(it)
                    mediaPlayerAll = null
                }
            }
            downloadAndPlayTask?.cancel(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops both the single-verse and full-sura playback. The second progress dismissal does
     * nothing, because dismissProgress checks isShowing first.
     */
    fun something() {
        dismissProgress()
        stopPlaying()
        stopPlayingAll()
        downloadAndPlayTask?.cancel(true)
        println("quran_pause in verseslist")

    }

    private fun getClickableSpan(word: String, scrollTo: String): ClickableSpan {
        with(binding) {
            return object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Jump the list to the verse the clicked word refers to
                    val position = scrollTo.toIntOrNull() ?: return
                    // The value is used directly as the list position.
                    rvBookmarksList.scrollToPosition(position)
                }
            }
        }
    }



}
