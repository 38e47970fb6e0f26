package com.dorrovia.tos.quran

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TextView.BufferType
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.BoolListener
import com.dorrovia.tos.common.UrlCheck
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.common.quran_params.reportQuranCallback
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.RecitationManager.Companion.reciterName
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.RangeInfo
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
import com.dorrovia.tos.quran.necessary.VersesViewHolderHelper
import com.dorrovia.tos.quran.necessary.gotoverse.GoToVerse
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.necessary.multiple_translations.TranslatorsPassListener
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.ads.BannerAdUtils
import com.dorrovia.utils.callbacks.OnCompleteListener
import com.dorrovia.utils.callbacks.VersesListAdapterCallback
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacks
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksBackground
import com.dorrovia.utils.helpers.ReciterHelper
import com.dorrovia.utils.helpers.WordWordQuranDownload
import com.dorrovia.utils.helpers.saveImage
import com.dorrovia.utils.helpers.setQuranInvisibleLayout
import com.dorrovia.utils.helpers.shareImageUri
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.onSizeChanged
import com.dorrovia.utils.setImageTintColor
import com.dorrovia.utils.settings.verseOpenCounter
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.dorrovia.utils.swipe_fragment.SwipeBackLayoutAppCompat
import com.google.android.material.appbar.AppBarLayout
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranAppBarBinding
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding
import com.simplecityapps.recyclerview_fastscroll.interfaces.OnFastScrollStateChangeListener
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.io.File
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.text.trimIndent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows the verses of one sura, with a left drawer of per-sura notes (Bangla only), recitation
 * playback and a long-running countdown timer.
 *
 * Plays surah audio with or without translation. On SDK 21 and above playback goes through
 * mediaPlayerUtils, below it through myMediaController, so each playback step is branched on the
 * version.
 */
class VersesListActivity : SwipeBackAppCompatActivity() {
    /**
     * Read only through safe calls by the downloader's play-icon callback set in onCreate, so a
     * null value simply skips the update.
     */
    var ivPlayVerseByVerse: ImageView? = null
    var tvPlayVerseByVerse: TextView? = null
    /**
     * The verse-by-verse player panel, found by id in initializeVerseByVersePlayer. Many stop
     * paths hide it with !!, so they rely on that lookup having run, which onCreate does right
     * after its main setup block.
     */
    var view_play_verses:View? = null

    companion object {
        /**
         * Shared by every instance of the activity. playVerse and bookmark set it to the tapped
         * row, the countdown timer sets it to indexStart - 1, and the playback completion handlers
         * scroll the list back to it after rebuilding the adapter.
         */
        @JvmField
        var indexforselection: Int = 0
        private var isAnimationFinish = false
    }

    //Array contains All Selected By User.
    var choosedTranslators: ArrayList<Translator>? = null
    /**
     * Starts null, becomes an empty list in onCreate and is replaced by the loaded list from
     * mTrans.loadListViewComponents on the worker thread. The empty list is what makes
     * loadDataWithCondition start a load, and until the load finishes, size 0 makes a toolbar tap
     * do nothing.
     */
    var versesItems: ArrayList<QuranDetails>? = null
    /**
     * Always set by loadWordsList to words.db in TRANSLATION_DB_FOLDER; whether that file exists
     * decides whether the word-by-word button toggles the view or starts a download.
     */
    var wordByWordDbFile: File? = null
    /**
     * Loaded at most once: loadWordsList only queries while this is still null, the preference is
     * on and the database file exists, so turning the preference off later keeps the list in
     * memory.
     */
    var allWordsList: List<EntityAllWords>? = null

    var utils: Utils? = null
    var downloader: Downloader? = null
    var reciterSelectionDialog: ReciterSelectionDialog? = null

    lateinit var activity: AppCompatActivity
    @JvmField
    var adapter: RecyclerVerseListAdapter? = null
    /**
     * Inflated on first access. onCreate passes its root to setContentView, and every view lookup
     * in the class goes through it or through findViewById after that call.
     */
    internal val binding: QuranVerseslist2Binding by lazy {
        QuranVerseslist2Binding.inflate(layoutInflater)
    }


    /**
     * Built on first use from the hidden invisibleQuranLayout with the colour model and
     * toolbarTitleText. It needs activity to be set; shareVersePhoto is the first place that
     * touches it, and drawAndShareVersePhoto hides it again after the capture.
     */
    internal val quranShareableToolbar: ViewGroup by lazy {
        binding.invisibleQuranLayout.setQuranInvisibleLayout(activity, getColorModel()!!, toolbarTitleText)
    }


    private var ivBackward: ImageView? = null
    private var ivPlay: ImageView? = null
    private var ivForward: ImageView? = null
    private var ivStop: ImageView? = null
    /**
     * File number the continuous verse player plays next. startMediaPlayer builds the file name
     * from it, and its completion handler advances it by one.
     */
    private var indexStart = 0
    /**
     * Upper bound for that player and for the download chain, set to the verse count once loading
     * finishes; indexStart going past it ends or repeats playback.
     */
    private var indexLast = 0
    /**
     * Value that indexStart jumps back to after the last verse when bolRepeat is true.
     */
    private var indexRepeat = 0
    /**
     * Both flags default to true and are reset to true by isExistsReciterAudio before the remote
     * checks answer, so playback is allowed until a check reports the audio missing. With no
     * network they stay true.
     */
    private var willPlayVerseByVerse = true
    private var willPlayFullSura = true
    /**
     * Position handed to playingAllAudio, -1 until set. DownloadFileAndPlay.onPostExecute
     * increments it to walk the chain of verse downloads, getSharableVerse and bookmark reset it
     * to -1, and onPause sets it to 1.
     */
    private var index = -1
    private var isAllPause = true
    /**
     * Flipped on every verse play request and completion rather than set directly;
     * setPlayPauseImage shows the pause icon only while this is false and the row matches
     * tempIndex.
     */
    var isPause = true
    /**
     * Set by the continuous player's completion handler and cleared by MalibuCountDownTimer, which
     * polls it each second to rebuild the list.
     */
    private var isaudiocomplete = false
    /**
     * Row of the verse playing, for setPlayPauseImage, or -1 when none. playVerse sets it and the
     * completion handlers clear it.
     */
    var tempIndex = -1
    private var reciterHelper: ReciterHelper? = null
    private var bismillahMediaPlayer: MediaPlayer? = null
    private var downloadAndPlayTask: DownloadFileAndPlay? = null
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Used only as a start guard in startMediaPlayer: an empty list lets the first call start the
     * player, each start appends one entry, and later calls that are not chained from a completion
     * then do nothing.
     */
    private var fileNameList: ArrayList<String>? = null
    private var countDownTimer: MalibuCountDownTimer? = null

    private var isProgressShowing = true
    /**
     * A ProgressDialog is created afresh in each DownloadFileAndPlay.onPreExecute and replaces
     * this field, so dismissProgress acts on the newest task's dialog.
     */
    private var progress: ProgressDialog? = null
    private lateinit var myMediaController: MyMediaController
    private lateinit var mTrans: MultipleTranslations
    /**
     * These N fields keep the last prepareAudio arguments so onRequestPermissionsResult can replay
     * the same play request once permissions are granted.
     */
    private var isTransltionN = false
    private var playViewN: ImageView? = null
    private var positionN = 0
    private var isProgressShowingN = false

    /**
     * Same value as RecyclerView.NO_POSITION, which the layout manager's find...Position calls
     * return when no row matches; it is also passed to the adapter to clear its highlight.
     */
    private val rvNoPosition = -1

    // 2 sec,4 sec,8 sec ,16 sec and 24 sec
    private val speedList = arrayListOf(2000, 4000, 8000, 16000, 24000)
    /**
     * Labels parallel to speedList by index: 2000 ms shows 5x and 24000 ms shows 1x. scrollSpeed
     * must always hold a speedList value, since updateTxt looks up its label by that index.
     */
    private val speedTextList = arrayListOf("5x", "4x", "3x", "2x", "1x")
    /**
     * Milliseconds used by the smooth scroller, starting at 8000 (label 3x). setListViewPosition
     * replaces it with the stored value, and onPause saves it back.
     */
    var scrollSpeed = speedList[2]
    /**
     * True from the moment the auto-scroll runnable starts a smooth scroll until stopAutoScroll.
     * The fast-scroll listener uses it to pause and resume around thumb drags.
     */
    @JvmField
    var isAutoScrollRunning = false
    /**
     * Created together with runnable by createAutoScrollHandler on the main looper. Both stay null
     * until the auto-scroll bar is first opened, and until then postHandler and removeCallbacks do
     * nothing.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    private var navbarColor = 0
    private var toolbarColor = 0
    /**
     * Intent extras kept past onCreate, because setListViewPosition reads key_verses_id and the
     * share keys only after the worker thread finishes loading.
     */
    private var bundle: Bundle? = null

    lateinit var context: Activity
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private var fullSuraDialogMore: FullSuraDialogMore? = null
    private var versesDialogMore: VersesDialogMore? = null

    /**
     * stopPlaying releases and clears this only while it is playing; mediaPlayerAll gets the same
     * handling in stopPlayingAll.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var mediaPlayerAll: MediaPlayer? = null
    private var colorModel: ColorModel? = null
    private var textColor = 0
    private var toolbarTitleColor = 0
    private var textColorLight = 0
    private var iconColor = 0

    /**
     * The same QuranDbAccessor instance that getQuranDbAccessor caches. It is set in onCreate
     * before any drawer query and handed to every adapter.
     */
    lateinit var db: QuranDbAccessor
    private var marifulQuranDb: TafsirMarifulQuranDatabase? = null
    private var marifulQuranDbAccessor: TafsirMarifulQuranDao? = null

    private var tawzihulQuranDb: TafsirTawzihulQuranDatabase? = null
    private var tawzihulQuranDbAccessor: TafsirTawzihulQuranDao? = null

    private var quranDbAccessor: QuranDbAccessor? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null

    /**
     * When true, the continuous player wraps indexStart to indexRepeat after the last verse
     * instead of clearing isEnableAllplay.
     */
    private var bolRepeat = false

    /**
     * Created only on API 21 and above, so each use sits behind a version check; the SDK 10000
     * branch in startMediaPlayer is one such check.
     */
    private lateinit var mediaPlayerUtils: MediaPlayerUtils
    /**
     * Kept so onDestroy and the cancel action handed to the download bar can stop the running
     * full-sura download.
     */
    private var audioWithoutTranslationDownloader: FileDownloaderCallbacksBackground? = null
    /**
     * Cache for getSurahName, filled from the hafizi database on the first request.
     */
    private var sura_name: String? = null
    /**
     * Original app-bar scroll flags, captured before setBehaviour can zero them, so that expanding
     * again restores the layout's own flags.
     */
    private var appbarScrollFlags: Int = 0
    /**
     * Copied from SuraHelper.suraId late in onCreate. Code that runs earlier, such as the
     * MediaPlayerUtils constructor, reads SuraHelper.suraId directly.
     */
    private var suraId: Int = 0
    private var fontArabic: Typeface? = null

    private var dialog: Dialog? = null
    private var sharingKit: SharingKit? = null
    private var sk: SharingKit? = null

    /**
     * Coroutine for the current photo share, and a new share cancels the previous one first.
     * Because it runs in lifecycleScope, it is also cancelled when the activity is destroyed.
     */
    private var bitmapSSJob: Job? = null

    /**
     * Largest y seen for the bottom sheet across size changes, which is its resting position.
     * setBehaviour puts the sheet back there when the hide-on-scroll behaviour is removed.
     */
    private var bottomBarY = 0f
    /**
     * Original behaviour of the bottom sheet, saved so it can be reattached after
     * setBehaviour(false) removes it.
     */
    private var bottomBehavior: CoordinatorLayout.Behavior<View>? = null

    /**
     * DAOs for the two tafsir databases. onCreate assigns them from lazily opened databases, and
     * they are passed into each adapter and VersesViewHolderHelper.
     */
    lateinit var tafsirMarifulDb: TafsirMarifulQuranDao
    lateinit var tafsirTawzihulDb: TafsirTawzihulQuranDao

    /**
     * Both the null check and the catch are needed: progress is null until the first download task
     * runs, and dismiss can throw when the dialog's window is already gone.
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
     * Stops the single-verse player only if it is currently playing, so a paused player is left in
     * place; the download task is cancelled either way. Each step is wrapped so that a player in a
     * bad state cannot block the rest.
     */
    fun stopPlaying() {
        try {
            dismissProgress()

            mediaPlayer?.let {
                if (it.isPlaying) {
                    try {
                        it.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    releaseMediaPlayer(it)
                    mediaPlayer = null
                }
            }

            downloadAndPlayTask?.cancel(true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as stopPlaying, applied to the all-verses player.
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
     * Full stop used by onPause: it dismisses the dialog, stops both players and cancels the
     * download task, which the stop calls have already cancelled once.
     */
    fun something() {
        dismissProgress()
        stopPlaying()
        stopPlayingAll()
        downloadAndPlayTask?.cancel(true)
        println("quran_pause in verseslist")

    }

    /**
     * Builds a fresh span for each word so that each one carries its own text; the five drawer
     * sections each pass their own scrollTo key.
     */
    private fun getClickableSpan(word: String, scrollTo: String): ClickableSpan {
        // Jump the list to the verse the clicked word refers to, and open its notes at scrollTo
        return ClickableVerseSpan(word, binding, this, scrollTo)
    }

    /**
     * Order matters here. activity and context must be set before mTrans, because getColorModel
     * reads activity; the bundle is parsed before setContentView; colours load before the fast
     * scroller; and the verse load starts only after the empty lists exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this
        context = this
        verseOpenCounter(context)
        mTrans = MultipleTranslations(
            activity,
            getDrawableUtils()!!,
            getColorModel()!!
        )
        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, true)
        utils = Utils()
        downloader = Downloader()
        versesDialogMore = VersesDialogMore()
        isAnimationFinish = false
        // Below API 21 the window goes fullscreen; on newer versions
        // setStatusBarHeightWithTransparency handles the status bar instead.
        if (Build.VERSION.SDK_INT < 21) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        reciterSelectionDialog = ReciterSelectionDialog(context)
        fontArabic = Utils.getArabicFont(activity)
        // Kept as the raw String because the drawer lookups take it in that form. A non-numeric
        // value fails toIntOrNull, and SuraHelper.suraId then keeps whatever it held before.
        var suraName: String? = ""

        // Get Bundle Data
        try {
            bundle = intent.extras
            if (bundle != null) {
                if (bundle!!.containsKey("key_sura_id")) {
                    suraName = bundle!!.getString("key_sura_id")
                    suraName?.toIntOrNull()?.let { SuraHelper.suraId = it }
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // db and the two tafsir DAOs are ready before the layout is set, so the drawer code below
        // can query them.
        db = getQuranDbAccessor()!!
        tafsirMarifulDb = getMarifulQuranDbAccessor()
        tafsirTawzihulDb = getTawzihulQuranDbAccessor()

        setContentView(binding.root)
        val appBar =
            binding.appBar

        val quranLeftDrawer =
            binding.quranLeftDrawer
        try {
            loadColor()
            setRecyclerViewManager()
            // Runs after loadColor because it applies iconColor, textColorLight, toolbarColor and
            // toolbarTitleColor to the scroll thumb and popup.
            initRecyclerViewFastScroller(binding.rvSura)

            // Created on every API level. Even on 21+ it plays single verses and the continuous
            // verse chain, while mediaPlayerUtils handles whole-sura files.
            myMediaController = MyMediaController()
            myMediaController.onCreate(activity,
                findViewById(R.id.popup),
                binding.quranBottomBar.bottomLayout as View)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaPlayerUtils = MediaPlayerUtils(context,
                    this,
                    Utils.getThreeDigits(SuraHelper.suraId),
                    findViewById(R.id.player_layout_without_translation),
                    binding.quranBottomBar.bottomLayout as View)
                mediaPlayerUtils.create()
            }

            setStatusBarHeightWithTransparency(
                activity,
                binding.statusBarBackground
            )
            // Empty lists rather than null, so that loadDataWithCondition later sees size 0 and
            // starts the load.
            choosedTranslators = ArrayList()
            versesItems = ArrayList()

            appBar.initActionBar()
            Log.d("DDDDDD Sura no", suraName!!)
            binding.leftDrawer
                .setBackgroundColor(colorModel!!.backgroundColorInt)

            // The drawer with the sura's notes is only filled for Bangla
            if (Constants.LANGUAGE_CODE != "bn") {
                binding.drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else {
                // The drawer opens only when at least one of seven lookups has content. The
                // letters pick a section below: S for tvAyatShaneNujul, B for tvBaykkha, T for
                // tvTika, J for tvJogoshutro and M for tvMulniti. The first two lookups cover
                // tvNamkoron and tvSuraShaneNujul.
                if (db.isNamkoronExists(suraName) ||
                    db.isSuraShaneNujulExists(suraName) ||
                    db.isAllAyatExists(suraName, "S") ||
                    db.isAllAyatExists(suraName, "B") ||
                    db.isAllAyatExists(suraName, "T") ||
                    db.isAllAyatExists(suraName, "J") ||
                    db.isAllAyatExists(suraName, "M")
                ) {
                    binding.drawerLayout
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                } else {
                    binding.drawerLayout
                        .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }

                // Without Bangla font support, each section view gets extra line spacing of half
                // its text size, so a 40 px text size gives 20 px extra per line.
                if (!com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                    quranLeftDrawer.tvNamkoron.setLineSpacing(
                        quranLeftDrawer.tvNamkoron.paint.textSize * 0.5f,
                        1.0f)
                    quranLeftDrawer.tvSuraShaneNujul.setLineSpacing(
                        quranLeftDrawer.tvSuraShaneNujul.paint.textSize * 0.5f,
                        1.0f)
                    quranLeftDrawer.tvAyatShaneNujulName.setLineSpacing(
                        quranLeftDrawer.tvAyatShaneNujulName.paint.textSize * 0.5f,
                        1.0f)
                    quranLeftDrawer.tvBaykkhaName.setLineSpacing(
                        quranLeftDrawer.tvBaykkhaName.paint.textSize * 0.5f,
                        1.0f)
                    quranLeftDrawer.tvTikaName.setLineSpacing(
                        quranLeftDrawer.tvTikaName.paint.textSize * 0.5f,
                        1.0f)
                    quranLeftDrawer.tvJogoshutroName.setLineSpacing(
                        quranLeftDrawer.tvJogoshutroName.paint.textSize * 0.5f,
                        1.0f)
                    quranLeftDrawer.tvMulnitiName.setLineSpacing(
                        quranLeftDrawer.tvMulnitiName.paint.textSize * 0.5f,
                        1.0f)
                }
                db = getQuranDbAccessor()!!
                // The same seven lookups decide whether a drawer toggle is attached to the
                // toolbar. Without any content no toggle is added, and the drawer stays locked.
                if (db.isNamkoronExists(suraName) ||
                    db.isSuraShaneNujulExists(suraName) ||
                    db.isAllAyatExists(suraName, "S") ||
                    db.isAllAyatExists(suraName, "B") ||
                    db.isAllAyatExists(suraName, "T") ||
                    db.isAllAyatExists(suraName, "J") ||
                    db.isAllAyatExists(suraName, "M")
                ) {
                    Log.d("KIUKIU", "LOL")
                    supportActionBar!!.setDisplayShowHomeEnabled(true)
                    val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
                        activity,
                        binding.drawerLayout,
                        appBar.appBar,
                        R.string.drawer_open,
                        R.string.drawer_close
                    ) {
                    }
                    // syncState is posted so that it runs after layout, when the drawer's open
                    // state is known and the arrow drawable can match it.
                    binding.drawerLayout.post {
                        toggle.syncState()
                    }
                    binding.drawerLayout
                        .addDrawerListener(toggle)
                    // Tints the toggle icon with the toolbar title colour so it matches the theme
                    // applied in loadThemeColor.
                    toggle.drawerArrowDrawable.color = colorModel!!.toolbarTitleColorInt
                } else {
                    Log.d("KIUKIU", "KOK")
                }
                // Each section below is hidden when its lookup is empty. A shown section gets a
                // bold coloured heading inside HTML, where colorcode is the theme's bold title
                // colour in string form.
                if (!db.isNamkoronExists(suraName)) {
                    quranLeftDrawer.tvNamkoron.visibility = View.GONE
                } else {
                    quranLeftDrawer.tvNamkoron.visibility = View.VISIBLE
                    quranLeftDrawer.tvNamkoron.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    val colorcode =
                        colorModel!!.backgroundTitleColorBold
                    val verse = db.getNamkoron(suraName)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        quranLeftDrawer.tvNamkoron.setText(Utils.fromHtml("""
   <b><font color='$colorcode'>সূরার নামকরনঃ </font></b><br>
   ${verse!!.getAnything()}
   """.trimIndent()), BufferType.NORMAL)
                    } else {
                        quranLeftDrawer.tvNamkoron.setText(Utils.fromHtml("""
   <b><font color='$colorcode'>সূরার নামকরনঃ </font></b><br>
   ${verse!!.getAnything()}
   """.trimIndent()), BufferType.NORMAL)
                    }
                }
                if (!db.isSuraShaneNujulExists(suraName)) {
                    quranLeftDrawer.tvSuraShaneNujul.visibility = View.GONE
                } else {
                    quranLeftDrawer.tvSuraShaneNujul.visibility = View.VISIBLE
                    quranLeftDrawer.tvSuraShaneNujul.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    val colorCode =
                        colorModel!!.backgroundTitleColorBold
                    val text = db.getSurahShaneNujul(suraName)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        quranLeftDrawer.tvSuraShaneNujul.setText(
                            Utils.fromHtml("""
   <b><font color='$colorCode'>সূরার শানে নুজুলঃ </font></b><br>
   ${text!!.getAnything()}
   """.trimIndent()),
                            BufferType.NORMAL)
                    } else {
                        quranLeftDrawer.tvSuraShaneNujul.setText(
                            Utils.fromHtml("""
   <b><font color='$colorCode'>সূরার শানে নুজুলঃ </font></b><br>
   ${text!!.getAnything()}
   """.trimIndent()),
                            BufferType.NORMAL)
                    }
                }
                // Every S piece is appended with ", " after it, so the text ends in a trailing
                // separator. With no pieces the builder stays empty, and the hidden view gets
                // empty text.
                val stringBuilder = StringBuilder()
                if (!db.isAllAyatExists(suraName, "S")) {
                    quranLeftDrawer.tvAyatShaneNujulName.visibility = View.GONE
                    quranLeftDrawer.tvAyatShaneNujul.visibility = View.GONE
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                } else {
                    quranLeftDrawer.tvAyatShaneNujulName.visibility = View.VISIBLE
                    quranLeftDrawer.tvAyatShaneNujulName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        quranLeftDrawer.tvAyatShaneNujulName.text = "আয়াতের শানে-নুজুলঃ "
                    } else {
                        quranLeftDrawer.tvAyatShaneNujulName.text = "আয়াতের শানে-নুজুলঃ "
                    }
                    quranLeftDrawer.tvAyatShaneNujul.visibility = View.VISIBLE
                    val list = db.getAllAyatPiece(suraName, "S")
                    Log.d("OWAO: ", "" + list!!.size)
                    for (i in 0 until list.size) {
                        stringBuilder.append(list[i].getAnything() + ", ")
                    }
                }
                // The movement method must be set before setText. A TextView that has a movement
                // method stores NORMAL text as a Spannable, which the cast below relies on, and
                // the movement method also routes taps to the ClickableSpans.
                quranLeftDrawer.tvAyatShaneNujul.movementMethod = LinkMovementMethod.getInstance()
                quranLeftDrawer.tvAyatShaneNujul.setText(stringBuilder, BufferType.NORMAL)
                var spannable = quranLeftDrawer.tvAyatShaneNujul.text as Spannable
                //get easier by looping through text and using BreakIterator to find where words start and stop:
                var boundary = BreakIterator.getWordInstance(Locale.US)
                boundary.setText(stringBuilder.toString())
                var start = boundary.first()
                var end = boundary.next()
                while (end != BreakIterator.DONE) {
                    val word = stringBuilder.substring(start, end)
                    // A slice between two boundaries is never empty, so word[0] always exists.
                    if (Character.isLetterOrDigit(word[0])) { //don't add clickable span to spaces or punctuation
                        spannable.setSpan(
                            getClickableSpan(word, "SCROLL_TO_SHANE_NUJUL"),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // A second span colours the same range, so the clickable words stand out
                        // from the plain separators.
                        val colorInt = colorModel!!.backgroundColorfulTitleColorBoldInt
                        spannable.setSpan(ForegroundColorSpan(colorInt),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    start = end
                    end = boundary.next()
                }
                // The B, T, J and M sections below repeat the S build: collect the pieces, set the
                // text with a movement method, then add click and colour spans per word, each with
                // its own scrollTo key.
                val stringBuilder2 = StringBuilder()
                if (!db.isAllAyatExists(
                        suraName, "B")) {
                    quranLeftDrawer.tvBaykkhaName.visibility = View.GONE
                    quranLeftDrawer.tvBaykkha.visibility = View.GONE
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                } else {
                    quranLeftDrawer.tvBaykkhaName.visibility = View.VISIBLE
                    quranLeftDrawer.tvBaykkhaName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        quranLeftDrawer.tvBaykkhaName.text = "আয়াতের ব্যাখ্যাঃ"
                    } else {
                        quranLeftDrawer.tvBaykkhaName.text = "আয়াতের ব্যাখ্যাঃ"
                    }
                    quranLeftDrawer.tvBaykkha.visibility = View.VISIBLE
                    val list = db.getAllAyatPiece(suraName, "B")
                    Log.d("OWAO: ", "" + list!!.size)
                    for (i in 0 until list.size) {
                        stringBuilder2.append(list[i].getAnything() + ", ")
                    }
                }
                quranLeftDrawer.tvBaykkha.movementMethod = LinkMovementMethod.getInstance()
                quranLeftDrawer.tvBaykkha.setText(stringBuilder2, BufferType.NORMAL)
                spannable = quranLeftDrawer.tvBaykkha.text as Spannable
                //get easier by looping through text and using BreakIterator to find where words start and stop:
                boundary = BreakIterator.getWordInstance(Locale.US)
                boundary.setText(stringBuilder2.toString())
                start = boundary.first()
                end = boundary.next()
                while (end != BreakIterator.DONE) {
                    val word = stringBuilder2.substring(start, end)
                    if (Character.isLetterOrDigit(word[0])) { //don't add clickable span to spaces or punctuation
                        spannable.setSpan(
                            getClickableSpan(word, "SCROLL_TO_BAKKHA"),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val colorInt = colorModel!!.backgroundColorfulTitleColorBoldInt
                        spannable.setSpan(ForegroundColorSpan(colorInt),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    start = end
                    end = boundary.next()
                }
                val stringBuilder3 = StringBuilder()
                if (!db.isAllAyatExists(suraName, "T")) {
                    quranLeftDrawer.tvTikaName.visibility = View.GONE
                    quranLeftDrawer.tvTika.visibility = View.GONE
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                } else {
                    quranLeftDrawer.tvTikaName.visibility = View.VISIBLE
                    quranLeftDrawer.tvTikaName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        quranLeftDrawer.tvTikaName.text = "আয়াতের টীকাঃ "
                    } else {
                        quranLeftDrawer.tvTikaName.text = "আয়াতের টীকাঃ "
                    }
                    quranLeftDrawer.tvTika.visibility = View.VISIBLE
                    val list = db.getAllAyatPiece(suraName, "T")
                    Log.d("OWAO: ", "" + list!!.size)
                    for (i in 0 until list.size) {
                        stringBuilder3.append(list[i].getAnything() + ", ")
                    }
                }
                quranLeftDrawer.tvTika.movementMethod = LinkMovementMethod.getInstance()
                quranLeftDrawer.tvTika.setText(stringBuilder3, BufferType.NORMAL)
                spannable = quranLeftDrawer.tvTika.text as Spannable
                //get easier by looping through text and using BreakIterator to find where words start and stop:
                boundary = BreakIterator.getWordInstance(Locale.US)
                boundary.setText(stringBuilder3.toString())
                start = boundary.first()
                end = boundary.next()
                while (end != BreakIterator.DONE) {
                    val word = stringBuilder3.substring(start, end)
                    if (Character.isLetterOrDigit(word[0])) { //don't add clickable span to spaces or punctuation
                        spannable.setSpan(
                            getClickableSpan(word, "SCROLL_TO_TIKA"),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val colorInt = colorModel!!.backgroundColorfulTitleColorBoldInt
                        spannable.setSpan(ForegroundColorSpan(colorInt),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    start = end
                    end = boundary.next()
                }
                val stringBuilder4 = StringBuilder()
                if (!db.isAllAyatExists(suraName, "J")) {
                    quranLeftDrawer.tvJogoshutroName.visibility = View.GONE
                    quranLeftDrawer.tvJogoshutro.visibility = View.GONE
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                } else {
                    quranLeftDrawer.tvJogoshutroName.visibility = View.VISIBLE
                    quranLeftDrawer.tvJogoshutroName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        quranLeftDrawer.tvJogoshutroName.text = "যোগসূত্রঃ "
                    } else {
                        quranLeftDrawer.tvJogoshutroName.text = "যোগসূত্রঃ "
                    }
                    quranLeftDrawer.tvJogoshutro.visibility = View.VISIBLE
                    val list = db.getAllAyatPiece(suraName, "J")
                    Log.d("OWAO: ", "" + list!!.size)
                    for (i in 0 until list.size) {
                        stringBuilder4.append(list[i].getAnything() + ", ")
                    }
                }
                quranLeftDrawer.tvJogoshutro.movementMethod = LinkMovementMethod.getInstance()
                quranLeftDrawer.tvJogoshutro.setText(stringBuilder4, BufferType.NORMAL)
                spannable = quranLeftDrawer.tvJogoshutro.text as Spannable
                //get easier by looping through text and using BreakIterator to find where words start and stop:
                boundary = BreakIterator.getWordInstance(Locale.US)
                boundary.setText(stringBuilder4.toString())
                start = boundary.first()
                end = boundary.next()
                while (end != BreakIterator.DONE) {
                    val word = stringBuilder4.substring(start, end)
                    if (Character.isLetterOrDigit(word[0])) { //don't add clickable span to spaces or punctuation
                        spannable.setSpan(
                            getClickableSpan(word, "SCROLL_TO_JOGOSHUTRO"),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val colorInt = colorModel!!.backgroundColorfulTitleColorBoldInt
                        spannable.setSpan(ForegroundColorSpan(colorInt),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    start = end
                    end = boundary.next()
                }
                val stringBuilder5 = StringBuilder()
                if (!db.isAllAyatExists(suraName, "M")) {
                    quranLeftDrawer.tvMulnitiName.visibility = View.GONE
                    quranLeftDrawer.tvMulniti.visibility = View.GONE
                    Log.d("DDDDDDDDDDDShneNjl", "false")
                } else {
                    quranLeftDrawer.tvMulnitiName.visibility = View.VISIBLE
                    quranLeftDrawer.tvMulnitiName.setTextColor(colorModel!!.backgroundTitleColorBoldInt)

                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        quranLeftDrawer.tvMulnitiName.text = "মূলনীতিঃ "
                    } else {
                        quranLeftDrawer.tvMulnitiName.text = "মূলনীতিঃ "
                    }
                    quranLeftDrawer.tvMulniti.visibility = View.VISIBLE
                    val list = db.getAllAyatPiece(suraName, "M")
                    Log.d("OWAO: ", "" + list!!.size)
                    for (i in 0 until list.size) {
                        stringBuilder5.append(list[i].getAnything() + ", ")
                    }
                }
                quranLeftDrawer.tvMulniti.movementMethod = LinkMovementMethod.getInstance()
                quranLeftDrawer.tvMulniti.setText(stringBuilder5, BufferType.NORMAL)
                spannable = quranLeftDrawer.tvMulniti.text as Spannable
                //get easier by looping through text and using BreakIterator to find where words start and stop:
                boundary = BreakIterator.getWordInstance(Locale.US)
                boundary.setText(stringBuilder5.toString())
                start = boundary.first()
                end = boundary.next()
                while (end != BreakIterator.DONE) {
                    val word = stringBuilder5.substring(start, end)
                    if (Character.isLetterOrDigit(word[0])) { //don't add clickable span to spaces or punctuation
                        spannable.setSpan(
                            getClickableSpan(word, "SCROLL_TO_MULNITI"),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val colorInt = colorModel!!.backgroundColorfulTitleColorBoldInt
                        spannable.setSpan(ForegroundColorSpan(colorInt),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    start = end
                    end = boundary.next()
                }
            }

            // Resets the global playback flags so that state from an earlier screen is not carried
            // in: no player started, the menu label set to the play-verse-by-verse text, and
            // continuous play off.
            com.dorrovia.tos.common.Constants.mediaPlayerstarted = false
            com.dorrovia.tos.common.Constants.menuNameOne =
                if (!com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                    "Play verse by verse"
                } else {
                    Constants.localizedString.playVerseByVerse
                }
            isaudiocomplete = false
            indexStart = 0
            mMediaPlayer = null
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
            fileNameList = ArrayList()
            sk = SharingKit()
            // SuraHelper holds the bundle's key_sura_id when one was given (set above).
            suraId = SuraHelper.suraId
            // Remembers this sura as the last one opened, under Last_Index_Sura.
            com.dorrovia.utils.Utils.putInt(context, "Last_Index_Sura", suraId)
            // Runs after suraId is set, because getReciterHelper builds its ReciterHelper with
            // suraId on the first call and caches it.
            initRecitationTimes()
            isExistsReciterAudio()
            appBar.showTitle()
        } catch (ex: Exception) {
            Log.v("today8", "1st exception: " + ex.message)
            ex.printStackTrace()
        }

        // Runs for about ten hours, ticking every second
        countDownTimer = MalibuCountDownTimer(35998000, 1000)
        // The timer also serves as the poll loop for the continuous verse player: each tick checks
        // isaudiocomplete.
        countDownTimer!!.start()

        // Finds the player panel and its buttons; this must run before any stop path hides
        // view_play_verses.
        initializeVerseByVersePlayer()

        // -1 means the size was never stored. The first open seeds the Arabic size as 24 with
        // slider progress 14.
        if (Utils.getMyInt(activity, "arabic_font_size") == -1) {
            com.dorrovia.utils.Utils.putInt(activity, "arabic_font_size", 24)
            com.dorrovia.utils.Utils.putInt(activity, "arabic_font_progress", 14)
        }
        // Same seeding for the native-script size: 18, with progress 8. Stored sizes follow size =
        // progress + 10, as in setTextSize, so progress 14 gives 24 and progress 8 gives 18.
        if (Utils.getMyInt(activity, "bangla_font_size") == -1) {
            com.dorrovia.utils.Utils.putInt(activity, "bangla_font_size", 18)
            com.dorrovia.utils.Utils.putInt(activity, "bangla_fndoont_progress", 8)
        }

        // Starts the background load only while versesItems is empty.
        binding.loadDataWithCondition()
        BannerAdUtils.showBannerAd(activity)


        showEdge(true)

        // The downloader reports a new play label and hides the panel through these two callbacks.
        downloader?.setPlayIconChangeInterface { text ->
            tvPlayVerseByVerse?.text = text
            ivPlayVerseByVerse?.setBackgroundResource(R.drawable.quran_ic_play)
        }
        downloader?.setPlayViewInterface {
            view_play_verses!!.visibility = View.GONE
        }

        /**
         * THEME COLOR
         */
        binding.loadThemeColor()
        // Offers the word-by-word download at start-up when IndoPak text is supported.
        wordWordQuranAutoPrompt()
        binding.initAndLoadBottomNav()
        setRecyclerViewScroll()
        // Runs last, because it reads the app bar and bottom sheet layout params after the bottom
        // bar is loaded.
        setCoordinatorLayoutBehavior()

    }

    /**
     * Captures the original scroll flags and behaviour before applying the saved expand setting.
     * It must run before any setBehaviour(false), or the originals would be lost.
     */
    private fun setCoordinatorLayoutBehavior() {
        appbarScrollFlags = binding.appBar.appBar.layoutParams.let {
            (it as AppBarLayout.LayoutParams).scrollFlags
        }
        bottomBehavior =
            (binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
        // Keeps the largest y seen, so a sheet that the behaviour has partly slid away does not
        // lower the stored resting position.
        binding.bottomSheetLayout.onSizeChanged {
            if (bottomBarY < binding.bottomSheetLayout.y) {
                bottomBarY = binding.bottomSheetLayout.y
            }
            Log.d("DREG_VERSES", "bottomBarY: $bottomBarY")
        }
        setBehaviour(canExpandCollapse())
    }

    //if expand == true , full view
    fun setBehaviour(expand: Boolean) {
        (binding.appBar.appBar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            if (expand) appbarScrollFlags else 0
        // When expand is false the flags are zero, so the app bar stops scrolling away;
        // requestLayout makes the change take effect.
        binding.appBar.appBar.requestLayout()

        (binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            if (expand) bottomBehavior else null
        // Moves the sheet back to its resting position. This is needed when the behaviour had slid
        // it down before being removed.
        binding.bottomSheetLayout.y = bottomBarY
        binding.bottomSheetLayout.requestLayout()
    }


    /**
     * Reads the stored expand preference, which is false when never set; setExpandCollapse writes
     * the same key.
     */
    fun canExpandCollapse(): Boolean {
        return Utils.getBoolean(activity, "can_expand_collapse", false)
    }

    fun setExpandCollapse(canExpandCollapse: Boolean) {
        com.dorrovia.utils.Utils.putBoolean(activity, "can_expand_collapse", canExpandCollapse)
    }


    /**
     * Binds the bottom bar's buttons. The tafsir button opens details for the verse most in view,
     * with SCROLL_TO_TOP.
     */
    private fun QuranVerseslist2Binding.initAndLoadBottomNav() {

        val bottomHelperParams = BottomHelperParams(
            context = context,
            colorModel = colorModel!!,
            drawableUtils = drawableUtils!!
        )

        val bottomClickedParams = BottomClickedParams(
            onAudioClicked = { playAudioWithoutTranslation() },
            onTafsirClicked = {
                ayahDetails(mostVisiblePosition, "SCROLL_TO_TOP")
            }, onWordWordQuranClicked = { onWordByWordQuranClicked() },
            onSearchClicked = { onSearchClicked() },
            onAutoScrollClicked = { addAutoScroll() },
            onMoreClicked = { openMoreDialog() }
        )
        loadBottom(bottomHelperParams, bottomClickedParams)
    }

    /**
     * The button label names what the next tap will do: turning the view on shows the "without"
     * label and the off icon, and turning it off shows the "with" label. Without the database
     * file, the tap downloads it instead.
     */
    private fun onWordByWordQuranClicked() {
        if (wordByWordDbFile != null && wordByWordDbFile!!.exists()) {
            if (Utils.getBoolean(
                    activity,
                    "WILL_SHOW_WORD_BY_WORD_QURAN",
                    false
                )
            ) {
                Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)
                binding.quranBottomBar.tvWordByWord.text =
                    Constants.localizedString.withWordByWordQuran
                binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
            } else {
                Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", true)
                binding.quranBottomBar.tvWordByWord.text =
                    Constants.localizedString.withoutWordByWordQuran
                binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
            }

            loadWordListAdapter()
        } else {
            downloadWordWordQuranDataBase()
        }
    }

    /**
     * Needs a network connection; otherwise only a toast appears. When the download finishes, the
     * callback first sets the "with" label, then afterUnzip turns the preference on and sets the
     * "without" label, so the final state shows word-by-word text.
     */
    private fun downloadWordWordQuranDataBase() {
        if (NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            WordWordQuranDownload(activity, MyClickListener {
                binding.quranBottomBar.tvWordByWord.text =
                    Constants.localizedString.withWordByWordQuran
                binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                afterUnzip()
            })
                .downloadWordWordQuranWithDialog()
        } else
            com.dorrovia.utils.Utils.showToast(
                activity,
                Constants.localizedString.checkInternet,
                Toast.LENGTH_LONG
            )
    }

    fun onSearchClicked() {

        startActivity(Intent(activity, SearchDetailsActivity::class.java))
    }

    /**
     * Opens the sura-level settings dialog; the lazy getter reuses a single FullSuraDialogMore.
     */
    private fun openMoreDialog() {
        Log.d("VersesListActivity", "openMoreDialog: called")
        getFullSuraDialogMore()!!.initSettingsDialog(
            activity,
            colorUtils!!,
            colorModel!!,
            drawableUtils!!,
            suraId
        )
    }


    /**
     * Hides the default title in favour of toolbarTitle, and swaps the up arrow for a
     * theme-coloured one when one is supplied.
     */
    private fun QuranAppBarBinding.initActionBar() {
        setSupportActionBar(appBar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)

            val navIcon = drawableUtils!!.getToolbarLeftArrow(activity, colorModel!!)

            navIcon?.let { icon ->
                it.setHomeAsUpIndicator(icon)
            }


        }

        // A tap on the toolbar opens the go-to-verse dialog, but only once the verses are loaded.
        // The dialog is given the first visible row as the last place read.
        appBar.setOnClickListener {
            if (versesItems!!.size > 0) {
                val lastReadPosition = lastReadPosition
                dialog =
                    GoToVerse(
                        activity,
                        dialog,
                        colorModel!!,
                        drawableUtils!!,
                        versesItems!!.size,
                        lastReadPosition,
                        // The dialog passes a 0-based position, so ayah 1 becomes position 0.
                        InitActionBarIntegerListener(this@VersesListActivity)).goTo()
            }
        }
        // The up arrow behaves like the back key, so the staged handling in onBackPressed applies.
        appBar.setNavigationOnClickListener { onBackPressed() }
    }


    /**
     * Applies the theme colours to the status bar, toolbar, list, bottom sheet and scroll controls.
     */
    private fun QuranVerseslist2Binding.loadThemeColor() {
        val appBar = this.appBar
        val scrolLayout = quranScrollLayout
        val colorModel = colorModel

        // With no colour model nothing is themed, and the layout keeps its XML colours.
        if (colorModel != null) {
            val statusNavigation = StatusNavigation(activity)
            statusNavigation.setStatusNavigationColor(statusBarBackground, null)
            val toolBarBackground = colorModel.toolbarColorInt
            val toolbarTextColor = colorModel.toolbarTitleColorInt
            val highlightPalletTextColor = colorModel.backgroundColorfulTitleColorInt

            layoutParent.setBackgroundColor(colorModel.backgroundColorInt)
            rvSura.setBackgroundColor(colorModel.backgroundColorInt)
            appBar.appBar.setBackgroundColor(toolBarBackground)
            appBar.toolbarTitle.setTextColor(toolbarTextColor)
            bottomSheetLayout.setBackgroundColor(colorModel.backgroundColorInt)
            bottomCardView.setCardBackgroundColor(colorModel.backgroundColorInt)
            scrolLayout.scrollLayout.setBackgroundColor(colorModel.backgroundColorInt)
            scrolLayout.scrollPlay.setImageTintColor(highlightPalletTextColor)
            scrolLayout.scrollAdd.setImageTintColor(highlightPalletTextColor)
            scrolLayout.scrollMinus.setImageTintColor(highlightPalletTextColor)
            scrolLayout.scrollClose.setImageTintColor(highlightPalletTextColor)

            scrolLayout.scrollSpeedText.setTextColor(highlightPalletTextColor)
        }
    }

    /**
     * Allows swipe-back from one fifth of the width, or not at all. playingAudio and
     * DownloadFileAndPlay turn it off while a single verse plays; their completion handlers and
     * onBackPressed turn it back on.
     */
    fun showEdge(edge: Boolean) {
        if (edge)
            setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH)
        else
            setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.NO_EDGE)
    }

    private fun initializeVerseByVersePlayer() {
        view_play_verses = findViewById(R.id.play_verses)
        ivBackward = findViewById(R.id.backward)
        ivForward = findViewById(R.id.forward)
        ivPlay = findViewById(R.id.play)
        ivStop = findViewById(R.id.stop)
    }

    override fun onResume() {
        super.onResume()
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, true)
    }

    /**
     * Stops verse playback first, then reruns the reciter audio checks once a new reciter is
     * chosen in the dialog.
     */
    fun changeQariClicked() {
        stopVerseByVersePlaying()
        reciterSelectionDialog?.setOnDataChangedListener {
            isExistsReciterAudio()
        }
        reciterSelectionDialog?.checkBoxListDialog()

    }

    /**
     * Switches to the reading screen: TELWAT_MODE_IS_ON is saved as true, the sura id is passed as
     * suraID, and this activity finishes.
     */
    fun readingMode() {
        val intent = Intent(this@VersesListActivity, SuraDetailsActivity::class.java)
        com.dorrovia.utils.Utils.putBoolean(
            context,
            com.dorrovia.tos.common.Constants.TELWAT_MODE_IS_ON,
            true
        )
        Log.v("today5", "suraID: $suraId")
        intent.putExtra("suraID", suraId)
        startActivity(intent)
        finish()
    }

    /**
     * The search icon is tinted with the toolbar title colour that loadColor cached.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        com.dorrovia.utils.Utils.menuIconColor(
            menu.findItem(R.id.search),
            toolbarTitleColor
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            onSearchClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The listener ignores the list it receives and reloads everything, because loadData fetches
     * both the verses and the chosen translators from the database again.
     */
    @SuppressLint("InflateParams")
    fun translatorChangeDialog() {
        val colorModel = colorModel!!

        val drawableUtils = drawableUtils!!


        val translatorsPassListener = object : TranslatorsPassListener {
            override fun getTranslators(translators: java.util.ArrayList<Translator>) {
                binding.loadData()
            }

        }

        val dialogHandler = ChooseTranslator(activity, dialog, colorModel, drawableUtils, translatorsPassListener)
        dialog = dialogHandler.showTranslatorDialog(getQuranDbAccessor()!!)
    }



    @SuppressLint("InflateParams")
    fun setFontSize() {
        dialog = Dialog(activity)
        val dialog = this.dialog as Dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.quran_dialog_font_size)
        dialog.setCancelable(true)
        val colorModel = colorModel!!
        val dialogBackgroundColor = colorModel.backgroundColorInt
        val dialogBoarderColor = colorModel.backgroundColorfulTitleColorBoldInt
        val titleColor = colorModel.backgroundTitleColorBoldInt
        val layout = dialog.findViewById<LinearLayout>(R.id.dialogFontSize)
        val drawableUtils = drawableUtils!!
        layout
            .setBackground(
                drawableUtils.getDrawable(dialogBackgroundColor, 0f, dialogBoarderColor, 1)
            )
        val arFontText = dialog.findViewById<TextView>(R.id.tv_arabic_font_size)
        arFontText.text = localizedString.arabicFont
        arFontText.setTextColor(titleColor)
        val bnFontText = dialog.findViewById<TextView>(R.id.tv_bangla_font)
        bnFontText.text = localizedString.nativeFont
        bnFontText.setTextColor(titleColor)
        val window = dialog.window
        val wlp = window!!.attributes

        // Placed bottom-centre with y 0 and dim amount 0. The dim flag is set, but at zero
        // strength, so the verses stay fully visible while the sliders change their size.
        wlp.y = 0
        wlp.dimAmount = 0.0f
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = wlp
        val sbAr = dialog.findViewById<SeekBar>(R.id.seekBar_ar)
        val sbBn = dialog.findViewById<SeekBar>(R.id.seekBar_bn)

        setTextSize(sbAr, sbBn)
        dialog.show()
    }

    /**
     * Starts each slider at its saved progress, or at 20 and 7 when nothing is saved. Every move
     * stores the raw progress and the size progress + 10 (progress 14 saves size 24), then
     * refreshes the adapter so the rows read the new sizes.
     */
    private fun setTextSize(sbAr: SeekBar, sbBn: SeekBar) {
        if (Utils.getMyInt(activity, "arabic_font_progress") == -1) sbAr.progress =
            20 else sbAr.progress = Utils.getMyInt(activity, "arabic_font_progress")
        if (Utils.getMyInt(activity, "bangla_fndoont_progress") == -1) sbBn.progress =
            7 else sbBn.progress = Utils.getMyInt(activity, "bangla_fndoont_progress")

        sbAr.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Local copy of the size. onStartTrackingTouch fills it too, but only
            // onProgressChanged writes it out.
            var progress = 0

            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, b: Boolean) {
                progress = progresValue + 10;
                val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                // The old keys are removed in a separate apply before the new values are written
                // through the utility.
                editor.remove("arabic_font_progress").remove("arabic_font_size")
                editor.apply()
                com.dorrovia.utils.Utils.putInt(activity, "arabic_font_progress", seekBar.progress)
                com.dorrovia.utils.Utils.putInt(activity, "arabic_font_size", progress)
                adapter?.notifyDataSetChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        sbBn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0

            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, b: Boolean) {
                progress = progresValue + 10;
                val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                editor.remove("bangla_fndoont_progress").remove("bangla_font_size")
                editor.apply()
                com.dorrovia.utils.Utils.putInt(activity, "bangla_fndoont_progress", seekBar.progress);
                com.dorrovia.utils.Utils.putInt(activity, "bangla_font_size", progress);
                adapter?.notifyDataSetChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Needs a network connection even when the file is cached, because this check comes first. Old
     * recitation timestamps are cleared before anything plays. When no reciter is chosen yet,
     * playback waits for the selection dialog.
     */
    fun playAudioWithTranslation() {
        Log.d("VersesListActivity", "playAudioWithTranslation: called")
        clearReciterTimeStamps();
        if (!Utils.isNetworkAvailable(activity)) {
            utils?.showToast(activity, localizedString.checkInternet, Toast.LENGTH_LONG)
            return
        }
        Log.d("VersesListActivity", "playAudioWithTranslation: called")

        stopMyMediaController()
        dialog?.dismiss()


        stopVerseByVersePlaying()
        Log.d("VersesListActivity", "playAudioWithTranslation: $reciterName")
        if (reciterName.isEmpty()) {
            reciterSelectionDialog?.setOnDataChangedListener {
                isExistsReciterAudio()
                myMediaController.setIsVersebyVersePlay(false)
                playingAllAudio(index, isProgressShowing, true)
            }
            reciterSelectionDialog?.checkBoxListDialog()
        } else {
            myMediaController.setIsVersebyVersePlay(false)
            playingAllAudio(index, isProgressShowing, true)
        }
    }

    private fun playAudioWithoutTranslation() {
        // No network check here: playingAllAudioWithoutTranslation plays a cached file offline and
        // downloads only when the file is missing.
        if (whenFullSuraAudioNotFound()) return

        dialog?.dismiss()
        stopMyMediaController()
        if (reciterName.isEmpty()) {
            reciterSelectionDialog?.setOnDataChangedListener {
                isExistsReciterAudio()
                myMediaController.setIsVersebyVersePlay(false)
                playingAllAudioWithoutTranslation()
            }
            reciterSelectionDialog?.checkBoxListDialog()
        } else {
            myMediaController.setIsVersebyVersePlay(false)
            playingAllAudioWithoutTranslation()
        }
    }

    /**
     * Returns true after showing a not-found toast, which tells the caller to stop; false lets
     * playback go on.
     */
    private fun whenVerseByVerseAudioNotFound(): Boolean {
        if (!willPlayVerseByVerse) {
            val localizedFormat: String = String.format(
                localizedString.getAyatAyatAudioNotFound(),
                reciterName,
                getSurahName()
            )
            utils!!.showToast(activity, localizedFormat, Toast.LENGTH_LONG)
            return true
        }
        return false
    }

    private fun whenFullSuraAudioNotFound(): Boolean {
        if (!willPlayFullSura) {
            val localizedFormat: String = String.format(
                localizedString.getFullSuraAudioNotFound(),
                reciterName,
                getSurahName()
            )
            utils!!.showToast(activity, localizedFormat, Toast.LENGTH_LONG)
            return true
        }
        return false
    }

    // Stores the selected reciter and checks in the background which audio kinds exist for this sura
    private fun isExistsReciterAudio() {

        // Also stores the reciter's base URL in a global for whole-sura playback and sets
        // reciterName according to the language. The two URL checks answer through callbacks,
        // possibly after this method returns, and in either order.
        val recitationManager = RecitationManager()

        val selectedReciter = recitationManager.getSelectedReciter(this)
        com.dorrovia.tos.common.Constants.RECITER_URL_without_translation = selectedReciter.apiAudioBaseUrl
        reciterName =
            (if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE == "bn") selectedReciter.nameBn else selectedReciter.name)
        willPlayVerseByVerse = true
        willPlayFullSura = true

        if (Utils.isNetworkAvailable(activity)) {
            val urlCheck = UrlCheck()
            urlCheck.checkVerseByVerseUrl(suraId, object : BoolListener {
                override fun isExists(isExists: Boolean) {
                    willPlayVerseByVerse = isExists
                }
            })
            urlCheck.checkFullSuraUrl(suraId, object : BoolListener {
                override fun isExists(isExists: Boolean) {
                    willPlayFullSura = isExists
                }
            })
        }
    }



    /**
     * With continuous play on, only the panel and the label change and no player is touched.
     * Otherwise every player stops and continuous play is switched off.
     */
    private fun stopVerseByVersePlaying() {
        if (com.dorrovia.tos.common.Constants.isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE
            com.dorrovia.tos.common.Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse()
        } else {
            com.dorrovia.tos.common.Constants.menuNameOne = "Play verse by verse"
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
        }
    }

    override fun onDestroy() {
        val binding = binding
        // Tears down in this order: cancel the download, cancel the timer so no more ticks rebuild
        // the adapter, close the drawer, then stop every player and reset the global playback
        // flags.
        cancelAudioWithoutTranslationDownloader()
        super.onDestroy()
        countDownTimer!!.cancel()
        if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        }
        if (com.dorrovia.tos.common.Constants.isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE
            com.dorrovia.tos.common.Constants.menuNameOne =
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) Constants.localizedString.getPlayVerseByVerse()
                else "Play verse by verse"
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
        }
        Log.i("DREG", "Back Pressed")
        stopPlaying()
        stopPlayingAll()
        if (downloadAndPlayTask != null) {
            downloadAndPlayTask!!.cancel(true)
        }
        finish()
        com.dorrovia.tos.common.Constants.menuNameOne =
            if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) Constants.localizedString.getPlayVerseByVerse()
            else "Play verse by verse"
        dismissProgress()
        isAllPause = !isAllPause
        stopPlaying()
        stopPlayingAll()
        stopMediaPlayer()
        com.dorrovia.tos.common.Constants.isEnableAllplay = false
    }

    private fun QuranAppBarBinding.showTitle() {
        toolbarTitle.text = toolbarTitleText
    }

    /**
     * Read from the hafizi database on every access; used for the toolbar and for the header of
     * the shareable image.
     */
    private val toolbarTitleText: String
        get() {
            val hafiziDbAccess = getHafiziQuranDbAccessor()!!
            val suraNameById: String = hafiziDbAccess.getSuraNameById(suraId)
            val title: String =
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) suraNameById.trim() else suraNameById.trim()
                    .trim()
            return title
        }

    private fun QuranVerseslist2Binding.loadDataWithCondition() {
        if (versesItems != null && versesItems!!.size == 0) {
            loadData()
        }
    }

    private fun QuranVerseslist2Binding.loadData() {
        // Shows a tinted progress bar, loads on a plain thread and finishes on the UI thread:
        // indexLast gets the verse count, the adapter is built and attached, and the saved
        // position is restored. An exception in that last part is swallowed, which leaves the
        // progress bar showing.
        progressBar.visibility = View.VISIBLE
        progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(getColorModel()!!.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
        )

        val thread = Thread {
            loadVersesItems()

            runOnUiThread {
                indexLast = versesItems!!.size
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                    com.dorrovia.tos.common.Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse()
                } else {
                    com.dorrovia.tos.common.Constants.menuNameOne = "Play verse by verse"
                }

                try {
                    setAdapter();
                    Log.v("today9", "ekhan thekei kaaj hoy");
                    rvSura.setAdapter(adapter)
                    setListViewPosition(context);
                    progressBar.visibility = View.GONE;
                } catch (e: Exception) {
                }
            }

        }
        thread.start()
    }


    private fun setListViewPosition(context: Context) {
        // Restores the saved scroll speed first, so it is ready before the auto-scroll bar is
        // used.
        scrollSpeed =
            com.dorrovia.utils.Utils.getInt(context, com.dorrovia.tos.common.Constants.KEY_SCROLL_SPEED, scrollSpeed)

        // Scroll to the requested verse, or restore the saved list position
        var versesId = -1
        // key_verses_id is a 1-based verse number, so verse 5 scrolls to row 4. A value of -1 or a
        // missing key falls back to the row and offset that onPause saved, under keys such as
        // "2POSLISTVIEW" for sura 2.
        if (bundle != null) {
            if (bundle!!.containsKey("key_verses_id")) {
                versesId = bundle!!.getInt("key_verses_id")

                if (versesId != -1) {
                    rvSuraLayoutManager().scrollToPosition(versesId - 1)
                }
                else {
                    val pos = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEW")
                    val posTop = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEWTOP")
                    rvSuraLayoutManager().scrollToPositionWithOffset(pos, posTop)
                }
            } else {
                val pos = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEW")
                val posTop = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEWTOP")
                rvSuraLayoutManager().scrollToPositionWithOffset(pos, posTop)
            }
        } else {
            val pos = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEW")
            val posTop = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEWTOP")
            rvSuraLayoutManager().scrollToPositionWithOffset(pos, posTop)
        }

        // Shares the requested verse. versesId stays -1 when key_verses_id was absent, and
        // actionShare then does nothing.
        if (bundle != null && bundle!!.containsKey("key_share_dua_or_verse")) {
            var action = "action_share"
            actionShare(versesId, action)
        }
        if (bundle != null && bundle!!.containsKey("key_action")) {
            val action = bundle!!.getString("key_action")
            if (!TextUtils.isEmpty(action) && action == "action_bookmark" || action == "action_share") {
                actionShare(versesId, action)
            }
        }
    }

    /**
     * Turns the 1-based versesId into a row. Only action_share does anything; action_bookmark and
     * unknown actions are ignored.
     */
    private fun actionShare(versesId: Int, action: String?) {
        val verIndex = versesId - 1
        if (verIndex >= 0) {
            if (action != "action_bookmark") {
                if (action == "action_share") {
                    shareVerse(verIndex)
                }
            }
        }
    }

    /**
     * Builds the text with getSharableVerse, which also stops playback, then puts it on the
     * clipboard under the label article.
     */
    fun copyVerse(position: Int) {
        val versesVerse = getSharableVerse(position)
        val context = this.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("article", versesVerse)
        clipboard.setPrimaryClip(clip)
        utils!!.showToast(context, "Verse copied to clipboard.", Toast.LENGTH_LONG)
    }

    fun shareVerse(position: Int) {
        val versesVerse = getSharableVerse(position)
        sk!!.sendViaIntent(context, versesVerse)
    }


    /**
     * The hidden toolbar is made visible before the capture so that drawToBitmap renders the
     * header. Any earlier share job is cancelled, so two captures cannot overlap.
     */
    fun shareVersePhoto(itemView: View) {
        bitmapSSJob?.cancel()
        quranShareableToolbar.visibility = View.VISIBLE
        itemView.setBackgroundColor(getColorModel()!!.backgroundColorInt)

        bitmapSSJob = lifecycleScope.launch(Dispatchers.IO) {
            // PhotoShareHelper gets a bound property reference, so it reads the current
            // versesItems list when it runs.
            val photoShareHelper = PhotoShareHelper(this@VersesListActivity, ::versesItems)
            photoShareHelper.sharePhotoWork(itemView)
        }
    }

    /**
     * Stacks the first bitmap above the second: the width is the larger width and the height is
     * the sum. A 1080x200 header over a 1000x600 row gives 1080x800, with the row drawn at y 200;
     * uncovered pixels stay transparent.
     */
    internal fun combineImages(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val width = if (firstBitmap.width > secondBitmap.width) {
            firstBitmap.width
        } else {
            secondBitmap.width
        }
        val height = firstBitmap.height + secondBitmap.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(firstBitmap, 0f, 0f, null)
        canvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)
        return result
    }

    /**
     * Does nothing when no report callback is registered; otherwise it passes the verse's
     * QuranDetails and the sura name.
     */
    fun report(position: Int) {
        val callback = reportQuranCallback()
        if (callback != null) {
            val context: Context = this.activity
            val versesItems = this.versesItems!!
            val details = versesItems[position]
            callback.reportQuran(context, details, getSurahName())
        }
    }

    private fun getSharableVerse(position: Int): String {
        // Builds the translation text for the chosen translators, with titles in the light title
        // colour, and appends the helper's details for the verse.
        val verseId = versesItems!![position].verse_id
        val activity: Activity = this.activity
        val quranDbAccess = getQuranDbAccessor()
        val tafsirTawzihulDb = tafsirTawzihulDb
        val suraId = this.suraId.toString()
        val mColorModel = getColorModel()!!
        val verseColorUtils = getColorUtils()!!
        val verseDrawableUtils = getDrawableUtils()!!
        val verseHelper = VersesViewHolderHelper(
            activity,
            quranDbAccess,
            tafsirTawzihulDb,
            suraId,
            verseId,
            mColorModel,
            verseColorUtils,
            verseDrawableUtils
        )

        val details = verseHelper.getDetails()
        val titleColor = getColorModel()!!.backgroundTitleColorLightInt

        val multipleTranslations = mTrans
        val translations = versesItems!![position].translationList
        val translatorArrayList = choosedTranslators!!
        val builderTranslation = multipleTranslations.getTranslationText(
            translations,
            translatorArrayList,
            titleColor
        ).append(details)

        return getSharableVerse(position, builderTranslation)
    }

    private fun getSharableVerse(position: Int, builderTranslation: SpannableStringBuilder): String {
        // Stops both players and resets index before building the text, then refreshes the list so
        // the row icons reflect the stop.
        stopPlaying();
        stopPlayingAll()

        index = -1

        adapter!!.notifyDataSetChanged()
        val arabicVerse = versesItems!![position].arabic_content + "\n"
        val verseId = getSurahName() + " - " + com.dorrovia.utils.Utils.getLocalizedNumber(versesItems!![position].verse_id)
        // arabicVerse already ends in "\n", so a blank line follows the Arabic text. The last line
        // is an em dash, then "<sura name> - <localized verse number>". Plain joins, so no line
        // takes an indent whatever the translations hold.
        return arabicVerse + "\n" + builderTranslation + "\n\u2014" + verseId
    }

    fun getSurahName(): String {
        // Loaded once per activity. Trimming with it <= ' ' strips control characters as well as
        // spaces.
        if (sura_name.isNullOrBlank()) {
            val hafiziDbAccess = getHafiziQuranDbAccessor()!!
            sura_name = hafiziDbAccess.getSuraNameById(suraId)
        }

        return sura_name!!.trim { it <= ' ' }
    }

    private fun openRangeSelectorDialog(onConfirm: (start: Int, end: Int, total: Int) -> Unit) {
        // The total is 0 when the verses are not loaded yet.
        val totalVerses = versesItems?.size ?: 0
        val mostVisibleVerse = mostVisiblePosition + 1 //+1 as getMostVisiblePosition is zero indexed
        val dialogAyahRangeSelector = DialogAyahRangeSelector(mostVisibleVerse, totalVerses, onConfirm)
        dialogAyahRangeSelector.show(supportFragmentManager, null)
    }

    private fun playingAllAudioWithoutTranslation() {
        // Runs after the user confirms a range. It builds RangeInfo, refreshes the reciter
        // timings, records the file name and URL in globals, then plays the cached sura file or
        // downloads it. The file is named from the three-digit sura id plus .mp3 and lives inside
        // the reciter's audio folder.
        openRangeSelectorDialog { ayatFrom, ayatTo, repeatCount ->
            Log.d("VersesListActivity", "playingAllAudioWithoutTranslation: $ayatFrom $ayatTo $repeatCount")
            val rangeInfo = RangeInfo(suraId, getSurahName(), ayatFrom, ayatTo, repeatCount)
            // Download all recitation times to db
            getReciterHelper()?.downloadReciterTimeDb();
            reciterSelectionDialog?.initReciterData()

            val reciter = RecitationManager().getSelectedReciter(this@VersesListActivity)
            val folderName: String = Utils.getThreeDigits(suraId)
            val fileNameStr = Utils.getThreeDigits(suraId) + ".mp3"
            val fileUrl = reciter.apiAudioBaseUrl + fileNameStr
            com.dorrovia.tos.common.Constants.folderName = reciter.audioFolder
            com.dorrovia.tos.common.Constants.AudiofileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileUrl = fileUrl

            // Check file exists
            val file = File(reciter.audioFolder, fileNameStr)
            // Timings and the repeat range are set before play, so the player can follow the
            // verses from the first ayah of the range.
            if (file.exists() && file.isFile) {
                setRecitationTimes(rangeInfo)
                if (Build.VERSION.SDK_INT >= 21) {
                    stopMyMediaController()
                    mediaPlayerUtils.play(
                        folderName,
                        file.toString(),
                        com.dorrovia.tos.common.Constants.fileName,
                        isTransltion = false
                    )
                } else {
                    stopMyMediaController()
                    myMediaController.prepareAndPlayMediaPlayer(file.toString(),null)
                }
            } else {
                // If network connection exist do download process
                if (Utils.isNetworkAvailable(context)) {
                    // custom downloading process
                    val fileUrl = reciter.apiAudioBaseUrl
                    // The background downloader gets the reciter's base URL and audio folder
                    // rather than the full file URL built above, plus the three-digit folder name
                    // and the .mp3 extension.
                    val fileName = reciter.audioFolder
                    val baseLayout = binding.quranBottomBar
                    val downloadHelper = AudioDownloadHelper(colorModel!!)
                    with(downloadHelper) {
                        baseLayout.initDownloadHelper(CancelAudioWithoutTranslationAction(this@VersesListActivity))
                    }
                    // Playback starts only on completion; the callback also drives the progress
                    // ring and restores the play button when the download ends.
                    val downloaderCallback = AudioWithoutTranslationCallback(
                        downloadHelper, baseLayout, this@VersesListActivity, rangeInfo, fileNameStr, folderName, file
                    )
                    audioWithoutTranslationDownloader = FileDownloaderCallbacksBackground(
                        activity,
                        fileUrl,
                        fileName,
                        folderName,
                        ".mp3",
                        "QuranAudioWithoutTranslation",
                        downloaderCallback
                    )
                    audioWithoutTranslationDownloader?.downloadData()
                } else {
                    // Offline with no cached file: hide the player panel and show a no-internet
                    // toast.
                    view_play_verses!!.visibility = View.GONE
                    utils!!.showToast(Constants.localizedString.checkInternet, context)
                }
            }
        }
    }

    fun cancelAudioWithoutTranslationDownloader() {
        audioWithoutTranslationDownloader?.cancelDownload()
    }
    /**
     * Below API 21 no timings are set here; setRecitationTimes covers that case when a range is
     * played.
     */
    private fun initRecitationTimes() {
        val recitationTimesList = getReciterHelper()?.getRecitationTimes()
        if (Build.VERSION.SDK_INT >= 21) {
            mediaPlayerUtils.setReciterTimes(recitationTimesList)
        }
    }


    /**
     * Scrolls to the start of the range and hands the timings and the range to the active player.
     * For a range 3 to 7 with 2 repeats, row 2 is shown, and on API 21+ the player gets index 2
     * and repeat information 3, 7, 2. Below 21 only the timings and the index go to
     * myMediaController.
     */
    fun setRecitationTimes(rangeInfo: RangeInfo) {
        val recitationTimesList: List<RecitationTime>? = getReciterHelper()?.getRecitationTimes()
        val scrollPositionIndex = rangeInfo.ayahStarting - 1
        rvSuraLayoutManager().scrollToPosition(scrollPositionIndex)
        if (Build.VERSION.SDK_INT >= 21) {
            mediaPlayerUtils.setReciterTimes(recitationTimesList, scrollPositionIndex)
            mediaPlayerUtils.setRepeatInformation(rangeInfo.ayahStarting, rangeInfo.ayahEnding, rangeInfo.repeat)
        } else {
            myMediaController.setReciterTimes(recitationTimesList, scrollPositionIndex)
        }
    }

    private fun clearReciterTimeStamps() {
        if (Build.VERSION.SDK_INT >= 21) {
            mediaPlayerUtils.clearReciterTimes()
        } else {
            myMediaController.clearReciterTimes()
        }
    }

    /**
     * Has two modes. With translation, it plays or downloads one whole-sura file whose URL is the
     * translated base plus the three-digit id and .mp3, with folderName set to LANGUAGE_CODE/id.
     * Without translation, it handles one verse file from RECITER_URL plus the folder and file
     * name, keeps the continuous player running and queues the next verse through
     * DownloadFileAndPlay.
     */
    private fun playingAllAudio(
        position: Int, isProgressShowing: Boolean,
        isTranslation: Boolean
    ) {
        val fileNameStr: String
        var folder_nam: String
        val sura_id: String
        val fileUrl: String
        if (isTranslation) {
            folder_nam = Utils.getThreeDigits(suraId)
            sura_id = folder_nam
            fileNameStr = Utils.getThreeDigits(suraId) + ".mp3"
            fileUrl = Constants.localizedString.translatedAudioBaseUrl + fileNameStr
            com.dorrovia.tos.common.Constants.folderName = Constants.LANGUAGE_CODE + "/" + folder_nam

            com.dorrovia.tos.common.Constants.AudiofileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileName = fileNameStr
            com.dorrovia.tos.common.Constants.fileUrl = fileUrl
        } else {
            folder_nam = Utils.getThreeDigits(suraId)
            sura_id = folder_nam
            // Positions 0 and 1 both map to file number 1. From there the number equals the
            // position, so position 5 uses file 5.
            fileNameStr = if (position == 0) {
                Utils.getThreeDigits(position + 1) + ".mp3"
            } else Utils.getThreeDigits(position) + ".mp3"

            val URL =
                com.dorrovia.tos.common.Constants.RECITER_URL
            fileUrl = URL + folder_nam + fileNameStr
        }
        Log.d("DREG_AYAT_PLAY", "suraID: $sura_id")
        Log.d("DREG_AYAT_PLAY", "fileNameStr: $fileNameStr")
        Log.d("DREG_AYAT_PLAY", "url: $fileUrl")
        Log.d(
            "DREG_AYAT_PLAY",
            "folder_name: " + com.dorrovia.tos.common.Constants.folderName
        )
        Log.d("DREG_AYAT_PLAY", "isTranslation: $isTranslation")
        val downloadDirAndFileName = Downloader.getFile(sura_id, fileNameStr, isTranslation)
        val file = downloadDirAndFileName
        Log.d("DREG_AYAT_PLAY", "file: " + file.exists())
        if (file.exists() && file.isFile) {
            if (isTranslation) {
                if (Build.VERSION.SDK_INT >= 21) {
                    stopMyMediaController()
                    mediaPlayerUtils.play(
                        sura_id,
                        file.toString(),
                        com.dorrovia.tos.common.Constants.fileName,
                        isTransltion = true
                    )
                } else {
                    stopMyMediaController()
                    myMediaController.prepareAndPlayMediaPlayer(file.toString(),null)
                }
            } else {
                Log.d("DREG_AYAT_PLAY", "playingAllAudio")
                Log.d("DREG_AYAT_PLAY", "suraID: $sura_id")
                Log.d("DREG_AYAT_PLAY", "fileNameStr: $fileNameStr")
                Log.d("DREG_AYAT_PLAY", "url: $fileUrl")
                Log.d("DREG_AYAT_PLAY", "index: $index")
                Log.d("DREG_AYAT_PLAY", "indexLast: $indexLast")
                dismissProgress()
                // The continuous player starts from the cached file when none is running yet. The
                // DownloadFileAndPlay queued below then walks index forward one verse per task
                // until it passes indexLast.
                if (index < indexLast) {
                    dismissProgress()
                    if (mMediaPlayer == null) startMediaPlayer(false)
                }
                if (index <= indexLast) {
                    // isfileexists true tells onPostExecute not to start the player again for this
                    // already cached file.
                    downloadAndPlayTask = DownloadFileAndPlay(
                        sura_id,
                        fileNameStr,
                        fileUrl,
                        false,
                        true,
                        isTranslation,
                        true
                    )
                    downloadAndPlayTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        } else {
            if (isTranslation) {
                if (Utils.isNetworkAvailable(context)) {
                    // The folder URL is the file URL with the file name removed, and the local
                    // target folder is derived the same way from the file path.
                    val audioDownloadedFolderName = fileUrl.replace(fileNameStr, "")
                    val fileDownloaderCallbacks = FileDownloaderCallbacks(
                        activity,
                        audioDownloadedFolderName,
                        file.toString().replace(fileNameStr, ""),
                        sura_id,
                        ".mp3",
                        "QuranAudioWithoutTranslation",
                        object : Callback {
                            override fun onProcessComplete() {
                                afterDownloadComplete(fileNameStr, sura_id, file, true)
                            }

                            override fun onProcessCancelled() {
                            }

                            override fun onExists() {}

                            override fun onProgressUpdate(progress: Int) {
                            }
                        })
                    fileDownloaderCallbacks.downloadData()
                } else {
                    view_play_verses!!.visibility = View.GONE
                    utils!!.showToast(
                        resources
                            .getString(com.melvolio.quranproject.R.string.no_internet_bn), context
                    )
                }
            } else {
                // A missing verse file is downloaded only when there is a network connection;
                // offline, nothing happens.
                if (Utils.isNetworkAvailable(context)) {
                    if (index <= indexLast) {
                        println("json check five ")
                        println("json is progress showing $isProgressShowing")
                        println("json is filename  $fileNameStr")
                        downloadAndPlayTask = DownloadFileAndPlay(
                            sura_id,
                            fileNameStr,
                            fileUrl,
                            isProgressShowing,
                            true,
                            isTranslation,
                            false
                        )
                        println("json check six ")
                        com.dorrovia.tos.common.Constants.isFrodDownload = true
                        downloadAndPlayTask!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }
            }
        }
    }


    /**
     * Plays a freshly downloaded file on the player that matches the API level. AudiofileName
     * takes fileNameStr, while play is given Constants.fileName, which the callers set to the same
     * name before downloading.
     */
    fun afterDownloadComplete(
        fileNameStr: String?,
        suraID: String,
        file: File,
        isTranslation: Boolean
    ) {
        com.dorrovia.tos.common.Constants.AudiofileName = fileNameStr
        if (Build.VERSION.SDK_INT >= 21) {
            stopMyMediaController()
            mediaPlayerUtils.play(
                suraID,
                file.toString(),
                com.dorrovia.tos.common.Constants.fileName,
                isTranslation
            )
        } else {
            stopMyMediaController()
            myMediaController.prepareAndPlayMediaPlayer(file.toString(),null)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 0 replays the play request that prepareAudio saved, once permission is
        // granted; a denial is only logged.
        if (requestCode == 0) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                Log.v(
                    "today",
                    "allow kora hoise"
                )
                isPause = !isPause
                playingAudio(
                    positionN,
                    isProgressShowingN,
                    playViewN,
                    isTransltionN
                )
            } else {
                Log.v(
                    "today",
                    "deny kora hoise"
                )
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun prepareAudio(
        position: Int,
        isProgressShowing: Boolean,
        playView: ImageView,
        isTransltion: Boolean
    ) {
        // Saves the arguments for a replay after a permission prompt, flips isPause and plays.
        positionN = position
        this.isProgressShowingN = isProgressShowing
        playViewN = playView
        this.isTransltionN = isTransltion
        isPause = !isPause
        playingAudio(position, isProgressShowing, playView, isTransltion)
    }

    /**
     * True when the verse file for position + 1 is cached. setPlayPauseImage uses it to choose
     * between the play icon and the download-and-play icon.
     */
    private fun does_ayat_exists(position: Int, isTransltion: Boolean): Boolean {
        Log.d("DREGDREG vs", "position: $position, isTransltion: $isTransltion, suraId: $suraId")

        val fileName: String
        var file: File? = null
        val suraID = Utils.getThreeDigits(suraId)
        val ayatId = Utils.getThreeDigits(position + 1)
        fileName = "$ayatId.mp3"
        val baseurl = com.dorrovia.tos.common.Constants.RECITER_URL
        file = Downloader.getFile(suraID, fileName, isTransltion)
        return file.exists() && file.isFile
    }


    /**
     * Plays one verse. The selected reciter's sura URL and folder become verse ones by replacing
     * sura with ayat, and both are stored globally. A cached file plays through myMediaController
     * on every API level, after the sura player is stopped on 21+. A missing file is downloaded by
     * a new DownloadFileAndPlay, after any earlier task is cancelled.
     */
    private fun playingAudio(
        position: Int,
        isProgressShowing: Boolean,
        playView: ImageView?,
        isTransltion: Boolean
    ) {
        val fileName: String
        var file: File? = null
        val suraID = Utils.getThreeDigits(suraId)
        val ayatId = Utils.getThreeDigits(position + 1)
        fileName = "$ayatId.mp3"

        val selected = RecitationManager().getSelectedReciter(this)
        com.dorrovia.tos.common.Constants.RECITER_URL = selected.apiAudioBaseUrl.replace("sura", "ayat")
        com.dorrovia.tos.common.Constants.RECITER_FOLDER = selected.audioFolder.replace("sura", "ayat")

        val baseurl = com.dorrovia.tos.common.Constants.RECITER_URL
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
            stopMyMediaController()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaPlayerUtils.stop(suraID)
            }
            // On completion the list is rebuilt and scrolled back to indexforselection, isPause
            // flips back, tempIndex is cleared and swipe-back returns.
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
                // execute uses the AsyncTask serial executor, unlike the chained downloads, which
                // use THREAD_POOL_EXECUTOR.
                downloadAndPlayTask!!.execute()
            } else {
                view_play_verses!!.visibility = View.GONE
                val msg = resources.getString(R.string.no_internet_bn)
                utils!!.showToast(msg, context)
            }
        }
    }

    /**
     * Handled in stages, one stage per press: a playing myMediaController is reset; otherwise an
     * open drawer closes; otherwise continuous play stops and swipe-back is restored. Only when
     * none of these apply does the activity stop everything and finish.
     */
    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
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

    /**
     * Only a playing player is stopped and released, so a paused one keeps its MediaPlayer.
     */
    private fun stopMyMediaController() {
        if (myMediaController!=null && myMediaController.mediaPlayer!=null && myMediaController.mediaPlayer.isPlaying()) {
            myMediaController.mediaPlayer.stop()
            myMediaController.mediaPlayer.release()
            myMediaController.mediaPlayer = null
        }
    }

    /**
     * Stops all audio, then saves the list position, its pixel offset and the scroll speed for the
     * next open.
     */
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
            // In this branch index restarts at 1 after a pause.
            index = 1
            isProgressShowing = true
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
        }
        // isEnableAllplay is forced true around this call, so stopVerseByVersePlaying takes its
        // light branch (it hides the panel and sets the label); the flag is then cleared.
        com.dorrovia.tos.common.Constants.isEnableAllplay = true
        stopVerseByVersePlaying()
        com.dorrovia.tos.common.Constants.isEnableAllplay = false
        stopBismillahMediaPlayer()

        val position = lastReadPosition
        val top_offset = getTopOffset()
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
        rvSuraLayoutManager().scrollToPositionWithOffset(position, top_offset)
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, false)
    }

    /**
     * First row with any part on screen, or -1 when the list is empty; used as the last place
     * read.
     */
    private val lastReadPosition: Int
        private get() {
            return rvSuraLayoutManager().findFirstVisibleItemPosition()
        }
    /**
     * Tries three sources in order: the first fully visible row, then the more visible of the
     * first and last visible rows, then the first partly visible row. Each step runs only while
     * the previous one gave -1.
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
            return rvSuraLayoutManager().findFirstCompletelyVisibleItemPosition()
        }

    /**
     * Pixel offset of the first visible row from the list's padded top, so
     * scrollToPositionWithOffset can restore the same partial scroll. With padding 16 and the
     * first row's top at -14, the offset is -30; an empty list gives 0.
     */
    private fun getTopOffset(): Int {
        val top_offset: Int
        val v = binding.rvSura.getChildAt(0)
        top_offset = if (v != null) v.top - binding.rvSura.paddingTop else 0
        Log.d("DREG_VERSES_RV", "top_offset: $top_offset")
        return top_offset
    }

    /**
     * Compares only the first and last visible rows, and the one whose top is farther from 0
     * loses. A first top of -300 and a last top of 200 picks the last row, since 300 > 200; rows
     * in between are not considered.
     */
    private fun detectMostVisibleItemPos(): Int {
        //detect which item is more Visible
        val linearLayoutManager = rvSuraLayoutManager()
        var firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastposition = linearLayoutManager.findLastVisibleItemPosition()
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
            if (abs(firstView.top) > abs(secondView.top)) {
                firstItemPosition = lastposition
            }
        }
        return firstItemPosition
    }

    /**
     * Plays verse file indexStart, which is a file number rather than a row. It starts when
     * fileNameList is empty or when called from its own completion handler (isown). Each
     * completion sets isaudiocomplete for the timer, advances indexStart and calls itself again.
     * Past indexLast it wraps to indexRepeat when bolRepeat is set, and otherwise continuous play
     * ends. With indexLast 7, finishing file 7 makes indexStart 8, and the next call resets the
     * controller.
     */
    @SuppressLint("SetTextI18n")
    private fun startMediaPlayer(isown: Boolean) {
        Log.d("DREG_AYAT_PLAY_M", "index: $index")
        Log.d("DREG_AYAT_PLAY_M", "indexStart: $indexStart")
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
                    // Once indexStart passes END_AUDIO, continuous play is flagged on.
                    if (indexStart > com.dorrovia.tos.common.Constants.END_AUDIO) com.dorrovia.tos.common.Constants.isEnableAllplay =
                        true
                    // Nothing plays once the activity is no longer active.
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
                // A missing file stops the chain with a toast and resets the controller.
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

    /**
     * Stop, reset and release run in that order, each swallowing its own error; the field is then
     * cleared so repeated calls skip.
     */
    private fun stopMediaPlayer() {
        Log.v("MusicTest", "Stopping MediaPlayer")
        if (mMediaPlayer != null) {
            stopMediaPlayer(mMediaPlayer)
            resetMediaPlayer(mMediaPlayer)
            releaseMediaPlayer(mMediaPlayer)
            mMediaPlayer = null
        }
    }

    /**
     * Only a playing bismillah player is released here; onPause also releases it whether or not it
     * is playing.
     */
    private fun stopBismillahMediaPlayer() {
        try {
            if (bismillahMediaPlayer != null && bismillahMediaPlayer!!.isPlaying) {
                bismillahMediaPlayer!!.stop()
                bismillahMediaPlayer!!.reset()
                releaseMediaPlayer(bismillahMediaPlayer)
                bismillahMediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Verse number written in the app's localized digits.
     */
    fun getAyatNo(position: Int): String {
        val no = versesItems!![position].getVerse_id()
        return com.dorrovia.utils.Utils.getLocalizedNumber(no)
    }

    /**
     * Opens DetailsActivity with the verse as a Parcelable, the chosen translators as a
     * Serializable list and the section to scroll to; SCROLL_TO_TOP opens it at the start.
     */
    fun ayahDetails(position: Int, scrollTo: String) {
        val intent = Intent(context, DetailsActivity::class.java)
        val quran_details = versesItems!![position]

        val b = Bundle()
        b.putParcelable("verseItem", quran_details)
        b.putSerializable("translator_list", choosedTranslators!!)
        b.putString("SCROLL_TO", scrollTo)
        intent.putExtras(b)
        startActivity(intent)
    }

    /**
     * These three helpers let a call on a player in the wrong state, such as stop after release,
     * fail quietly.
     */
    private fun releaseMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.release()
            } catch (e: Exception) {
            }

        }
    }

    private fun stopMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.stop()
            } catch (e: Exception) {
            }

        }
    }

    private fun resetMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.reset()
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Runs on loadData's worker thread; it fills the verses and translators together, then the
     * word list.
     */
    private fun loadVersesItems() {
        val pair = mTrans.loadListViewComponents(getQuranDbAccessor()!!, suraId)
        choosedTranslators = pair.first
        versesItems = pair.second
        loadWordsList()
    }

    /**
     * The file path is always set, but the list itself loads only once, and only when the
     * word-by-word preference is on and the file exists.
     */
    private fun loadWordsList() {
        wordByWordDbFile = File(com.dorrovia.tos.common.Constants.TRANSLATION_DB_FOLDER, "words.db")
        if (Utils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)) {
            Log.d("DREG_WORDS", "Initialized")
            Log.d("DREG_WORDS", "wordsListSize: " + (if (allWordsList != null) allWordsList!!.size else null))
            if (allWordsList == null && wordByWordDbFile != null && wordByWordDbFile!!.exists()) {
                allWordsList = getQuranDbAccessor()!!.getWordList(suraId)
            }
            Log.d("DREG_WORDS", "wordsListSize: " + (if (allWordsList != null) allWordsList!!.size else null))
        }
    }

    fun clearRecyclerViewPosition() {
        setRecyclerViewPosition(rvNoPosition)
    }

    /**
     * Highlights a row in the adapter and scrolls it to the top; clearRecyclerViewPosition passes
     * -1 to clear the highlight.
     */
    fun setRecyclerViewPosition(position: Int) {
        if (adapter != null) {
            adapter!!.updateColorPos(position)
            adapter!!.notifyDataSetChanged()
        }
        rvSuraLayoutManager().scrollToPositionWithOffset(position, 0)
    }

    internal fun setAdapter() {
        // Builds a new adapter on each call, highlighting the row saved under the suraId +
        // POSLISTVIEW key; callers must then set it on rvSura. The callback object forwards every
        // row event to the activity's own methods, and settings requests to versesDialogMore when
        // it exists.
        val intColorPos = com.dorrovia.utils.Utils.getInt(context, suraId.toString() + "POSLISTVIEW")
        adapter = RecyclerVerseListAdapter(activity, versesItems!!, intColorPos, suraId, getSurahName(),
            choosedTranslators!!, wordByWordDbFile, allWordsList, db, tafsirMarifulDb, tafsirTawzihulDb, getColorUtils(), getColorModel(),
            getDrawableUtils(), getArabicFont(), banglaFont, myMediaController, mTrans,
            object : VersesListAdapterCallback {
                override fun ayahDetailsClickableHyperlink(
                    findText: String, translation: SpannableStringBuilder, position: Int, scrollTo: String
                ) {
                    this@VersesListActivity.ayahDetailsClickableHyperlink(findText, translation, position, scrollTo)
                }

                override fun setDetailsVisibility(viewDetails: View?, position: Int, hasTafsir: Boolean) {
                    this@VersesListActivity.setDetailsVisibility(viewDetails, position, hasTafsir)
                }

                override fun ayahDetails(position: Int, scrollTo: String) {
                    this@VersesListActivity.ayahDetails(position, scrollTo)
                }

                override fun setPlayPauseImage(playView: ImageView?, position: Int) {
                    this@VersesListActivity.setPlayPauseImage(playView, position)
                }

                override fun bookmark(
                    colorModel: ColorModel, drawableUtils: DrawableUtils,
                    holder: RecyclerVerseListAdapter.ViewHolder, position: Int
                ) {
                    this@VersesListActivity.bookmark(colorModel, drawableUtils, holder, position)
                }

                override fun setBookmarkedImage(
                    colorModel: ColorModel, drawableUtils: DrawableUtils,
                    bookmarkedImageView: AppCompatImageView?, position: Int
                ) {
                    this@VersesListActivity.setBookmarkedImage(colorModel, drawableUtils, bookmarkedImageView, position)
                }

                override fun initSettingsDialog(
                    activity: Activity, holder: RecyclerVerseListAdapter.ViewHolder, colorUtils: ColorUtils,
                    colorModel: ColorModel, drawableUtils: DrawableUtils, position: Int, itemView: View,
                    myMediaController: MyMediaController
                ) {
                    if (versesDialogMore != null) {
                        versesDialogMore!!.initSettingsDialog(
                            this@VersesListActivity, holder, colorUtils, colorModel, drawableUtils, position, itemView,
                            myMediaController
                        )
                    }
                }
            }
        )
    }

    private fun ayahDetailsClickableHyperlink(findText: String, s: SpannableStringBuilder, position: Int, scrollTo: String) {
        // Links findText inside a translation to the details screen for that verse, opened at
        // scrollTo.
        mTrans.ayahDetailsClickableHyperlink(findText, s, scrollTo, clickableSpan(position, scrollTo))
    }

    private fun clickableSpan(position: Int, scrollTo: String?): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                ayahDetails(position, scrollTo!!)
            }
        }
    }

    fun setPlayPauseImage(playView: ImageView?, position: Int) {
        // Chooses one of three icons: pause for the row playing now, play when its file is cached,
        // and download-and-play otherwise.
        if (!isPause && position == tempIndex) {
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_pause))
        } else if (does_ayat_exists(position, false)) {
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_play))
        } else {
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_download_and_play))
        }
    }

    fun playVerse(holder: RecyclerVerseListAdapter.ViewHolder, position: Int) {
        // Stores position - 1 under POSLISTVIEW, which setAdapter uses as the highlight row, so
        // tapping row 4 stores 3. Everything playing is stopped, then the verse plays: below API
        // 23 directly with isPause flipped, otherwise through prepareAudio, which flips it the
        // same way and saves the request for a permission replay.
        if(whenVerseByVerseAudioNotFound()) return ;
        myMediaController.setIsVersebyVersePlay(false)
        com.dorrovia.utils.Utils.putInt(context, "$suraId" + "POSLISTVIEW", position - 1)
        stopMediaPlayer()
        indexforselection = position
        tempIndex = indexforselection
        Log.v("today", "change ta dekha jabe")
        stopPlaying()
        stopPlayingAll()
        stopMediaPlayer()
        stopMyMediaController()
        com.dorrovia.tos.common.Constants.isEnableAllplay = false

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.v("today", "marshmallow pay nai")
            isPause = isPause xor true
            playingAudio(position, true, holder.playView, false)
            Log.v("today", "marshmallow er niche")
        } else {
            Log.v("today", "marshmallow paise")
            prepareAudio(position, true, holder.playView, false)
        }
        // The adapter is rebuilt right away, so the row icons pick up the new isPause and
        // tempIndex.
        setAdapter()
        binding.rvSura.adapter = adapter
        adapter!!.notifyDataSetChanged()
        rvSuraLayoutManager().scrollToPosition(indexforselection)
        view_play_verses!!.visibility = View.GONE

    }

    /**
     * Shows a theme-tinted bookmark mark only on bookmarked verses. Bookmarks are keyed by the
     * verse's id field, not by verse_id.
     */
    fun setBookmarkedImage(colorModel: ColorModel, drawableUtils: DrawableUtils,
                           ivBookmark: AppCompatImageView?, position: Int) {
        Log.d("VersesListActivity", "setBookmarkedImage: $position")
        val id = versesItems!![position].id
        val drawable = drawableUtils.getImageDrawable(
            AppCompatResources.getDrawable(activity, R.drawable.ic_baseline_bookmark_24),
            colorModel.getBackgroundTitleColorLightInt()
        )
        ivBookmark!!.setImageDrawable(drawable)
        ivBookmark.setVisibility(if (BookmarkUtil.isBookmarked(context, id.toInt())) View.VISIBLE else View.GONE)
    }

    /**
     * Sets the plain bookmark or bookmarked bitmap, using the same id test.
     */
    fun setBookmarkImage(ivBookmark: ImageView?, position: Int) {
        val id = versesItems!![position].id
        if (!BookmarkUtil.isBookmarked(context, id.toInt())) {
            ivBookmark!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark))
        } else {
            ivBookmark!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmarked))
        }
    }


    /**
     * Toggles the bookmark by the verse's id after stopping playback and shows a short toast. It
     * then calls setBookmarkedImage, which replaces the bitmap just set with the tinted icon and
     * hides it when the bookmark was removed.
     */
    fun bookmark(
        colorModel: ColorModel,
        drawableUtils: DrawableUtils,
        holder: RecyclerVerseListAdapter.ViewHolder,
        position: Int
    ) {

        val versesItems = versesItems!!
        val versesId = versesItems[position].id
        stopPlaying()
        stopPlayingAll()
        index = -1

        indexforselection = position

        if (!BookmarkUtil.isBookmarked(context, versesId.toInt())) {
            BookmarkUtil.addBookmark(context, versesId.toInt())
            holder.bookmarkedImageView.setImageBitmap(
                Utils.getBitmapFromResource(
                    context,
                    R.drawable.quran_bookmarked
                )
            )
            Toast.makeText(
                applicationContext,
                Constants.localizedString.addedToBookmark,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            BookmarkUtil.removeBookmark(context, versesId.toInt())
            holder.bookmarkedImageView.setImageBitmap(
                Utils.getBitmapFromResource(
                    context,
                    R.drawable.quran_bookmark
                )
            )
            Toast.makeText(
                applicationContext,
                Constants.localizedString.removedFromBookmark,
                Toast.LENGTH_SHORT
            ).show()
        }
        setBookmarkedImage(
            colorModel,
            drawableUtils,
            holder.bookmarkedImageView,
            position
        )

    }


    /**
     * The details view shows when the verse has tafsir or any of five per-ayah notes. suraId is
     * passed as a string, and the verse by its verse_id.
     */
    fun setDetailsVisibility(viewDetails: View?, position: Int, hasTafsir: Boolean) {

        val versesItems = versesItems!!
        val ayatId = versesItems[position].verse_id
        if (hasTafsir ||
            db.isAyatShaneNujulExists(suraId.toString() + "", ayatId)
            || db.isAyatBaykkhaExists(suraId.toString() + "", ayatId)
            || db.isTikaExists(suraId.toString() + "", ayatId)
            || db.isAyatJogoshutroExists(suraId.toString() + "", ayatId)
            || db.isAyatMulnitiExists(suraId.toString() + "", ayatId)
        ) {
            viewDetails!!.visibility = View.VISIBLE
        } else {
            viewDetails!!.visibility = View.GONE
        }

    }

    /**
     * Caches the colour ints. This must run before initRecyclerViewFastScroller and the options
     * menu, which read them.
     */
    private fun loadColor() {
        navbarColor = getColorModel()!!.backgroundColorInt
        toolbarColor = getColorModel()!!.toolbarColorInt
        toolbarTitleColor = getColorModel()!!.toolbarTitleColorInt
        textColor = getColorModel()!!.backgroundTitleColorBoldInt
        textColorLight = getColorModel()!!.backgroundTitleColorLightInt
        iconColor = getColorModel()!!.backgroundColorfulTitleColorInt
    }


    /**
     * Themes the fast-scroll thumb and its popup, using popup position 1 and 19 sp text in the
     * localized typeface.
     */
    private fun initRecyclerViewFastScroller(scroller: FastScrollRecyclerView) {

        scroller.setFastScrollEnabled(true)
        scroller.setThumbColor(iconColor)
        scroller.setThumbInactiveColor(textColorLight)
        scroller.setPopupPosition(1)
        scroller.setPopupBgColor(toolbarColor)
        scroller.setPopupTextColor(toolbarTitleColor)
        scroller.setPopUpTypeface(KotlinUtils.getLocalizedTypeface(activity))
        scroller.setPopupTextSize(com.dorrovia.utils.Utils.spToPx(19F).roundToInt())


        val quranScrollLayout = binding.quranScrollLayout

        // Pause auto-scroll while the user drags the fast-scroll thumb
        scroller.setOnFastScrollStateChangeListener(object : OnFastScrollStateChangeListener {
            override fun onFastScrollStart() {
                if (isAutoScrollRunning) {
                    stopAutoScroll()
                }

            }

            override fun onFastScrollStop() {

                if (isAutoScrollRunning) {
                    startAutoScroll()
                }

            }
        })
    }


    /**
     * The cast holds because setRecyclerViewManager installs a LinearLayoutManager subclass in
     * onCreate; a call before that point would fail.
     */
    internal fun rvSuraLayoutManager(): LinearLayoutManager {

        return binding.rvSura.layoutManager as LinearLayoutManager
    }


    /**
     * The getters below create their object on the first call and keep it for the activity's life.
     * getQuranDbAccessor is also reached from loadData's worker thread, by which time onCreate has
     * already created the accessor.
     */
    private fun getDrawableUtils(): DrawableUtils? {
        if (drawableUtils == null) {
            drawableUtils = DrawableUtils()
        }
        return drawableUtils
    }

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    private fun getColorModel(): ColorModel? {
        if (colorModel == null) {
            colorModel = getColorUtils()!!.initColorModel(activity)
        }
        return colorModel
    }

    private fun getFullSuraDialogMore(): FullSuraDialogMore? {
        if (fullSuraDialogMore == null) {
            fullSuraDialogMore = FullSuraDialogMore()
        }
        return fullSuraDialogMore
    }

    private fun getQuranDbAccessor(): QuranDbAccessor? {
        if (quranDbAccessor == null) {
            quranDbAccessor = QuranDbAccessor(context)
        }
        return quranDbAccessor
    }

    private fun getHafiziQuranDbAccessor(): HafiziQuranDbAccessor? {
        if (hafiziQuranDbAccessor == null) {
            hafiziQuranDbAccessor = HafiziQuranDbAccessor(context)
        }
        return hafiziQuranDbAccessor
    }

    // Keep text size independent of the system font scale
    override fun attachBaseContext(newBase: Context?) {
        // applyOverrideConfiguration has to run before resources are first used, so it sits here,
        // with fontScale forced to 1.0.
        super.attachBaseContext(newBase)
        val configuration = newBase?.resources?.configuration
        val config = Configuration(configuration)
        config.fontScale = 1.0f
        applyOverrideConfiguration(config)
    }


    /**
     * Called when the word-by-word download finishes: it turns the preference on, reloads the word
     * list and shows the "without" label with the off icon.
     */
    fun afterUnzip(
    ) {
        Utils.putBoolean(
            activity,
            "WILL_SHOW_WORD_BY_WORD_QURAN",
            true
        )
        loadWordListAdapter()
        binding.quranBottomBar.tvWordByWord.text = Constants.localizedString.withoutWordByWordQuran
        binding.quranBottomBar.ivWordByWord.setImageResource(
            R.drawable.ic_word_by_word_off
        )
    }


    /**
     * Reloads the word list off the main thread and hands it to the existing adapter. While the
     * adapter is still null, before the first load completes, the update is skipped.
     */
    fun loadWordListAdapter() {

        Thread {

            loadWordsList()
            runOnUiThread {
                adapter?.updateAdapter(

                    wordByWordDbFile,
                    allWordsList
                )
                adapter?.notifyDataSetChanged()
            }

        }.start()
    }



    /**
     * The runnable asks for a smooth scroll to the last verse. The custom smooth scroller paces it
     * by scrollSpeed, so one request scrolls through the whole sura gradually.
     */
    private fun createAutoScrollHandler() {
        handler = Handler(Looper.getMainLooper())

        runnable = Runnable {
            binding.rvSura.smoothScrollToPosition(versesItems!!.size - 1)
            isAutoScrollRunning = true
        }
    }

    fun addAutoScroll() {
        // Swaps the bottom bar for the auto-scroll bar and starts scrolling.
        binding.quranScrollLayout.scrollLayout.visibility = View.VISIBLE
        binding.quranBottomBar.bottomLayout.visibility = View.GONE
        setAutoScrollLayout()

    }

    private fun setRecyclerViewManager() {
        // Overrides smoothScrollToPosition so that every smooth scroll, not only auto-scroll, goes
        // through VersesSmoothScroller.
        val layoutManager = object : LinearLayoutManager(this) {
            // Smooth scrolls at a pace set by scrollSpeed
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State?,
                position: Int
            ) {
                // Milliseconds per pixel come from scrollSpeed while auto-scrolling, so a larger
                // scrollSpeed means a slower scroll.
                val smoothScroller = VersesSmoothScroller(this@VersesListActivity)
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        layoutManager.orientation =
            RecyclerView.VERTICAL
        binding.rvSura.layoutManager = layoutManager
        // Fixed size tells RecyclerView that adapter changes do not change its own size.
        binding.rvSura.setHasFixedSize(true)
    }

    private fun setAutoScrollLayout() {

        val quranScrollLayout = binding.quranScrollLayout

        // createAutoScrollHandler must come first, because startAutoScroll posts the runnable it
        // creates.
        createAutoScrollHandler()
        startAutoScroll()
        updateTxt()
        // The + button moves to the next shorter duration, so 8000 ms (3x) becomes 4000 ms (4x);
        // at 2000 ms it stays put. The runnable is posted again, so the scroll restarts at the new
        // pace.
        quranScrollLayout.scrollAdd.setOnClickListener { v: View? ->
            val index = speedList.indexOf(scrollSpeed)
            if (index > 0) {
                scrollSpeed = speedList[index - 1]
            }
            postHandler(handler, runnable)
            updateTxt()
        }
        // The - button moves to the next longer duration, so 8000 ms becomes 16000 ms (2x); at
        // 24000 ms it stays put.
        quranScrollLayout.scrollMinus.setOnClickListener { v: View? ->
            val index = speedList.indexOf(scrollSpeed)
            if (index < speedList.size - 1) {
                scrollSpeed = speedList[index + 1]
            }
            postHandler(handler, runnable)
            updateTxt()
        }


        quranScrollLayout.scrollPlay.setOnClickListener { v: View? ->
            if (isAutoScrollRunning) {
                stopAutoScroll()
                return@setOnClickListener
            }
            startAutoScroll()
        }

        quranScrollLayout.scrollClose.setOnClickListener { v: View? ->
            stopAndCloseAutoScroll()

        }
        updateTxt()

    }

    private fun updateTxt() {
        // Looks up the label by scrollSpeed's place in speedList.
        val index = speedList.indexOf(scrollSpeed)
        val s = speedTextList[index]
        binding.quranScrollLayout.scrollSpeedText.text = s
    }


    private fun stopAndCloseAutoScroll() {


        // Brings the bottom bar back and stops the scrolling.
        binding.quranScrollLayout.scrollLayout.visibility = View.GONE
        binding.quranBottomBar.bottomLayout.visibility = View.VISIBLE

        stopAutoScroll()
    }

    private fun stopAutoScroll() {
        removeCallbacks(handler, runnable)
        binding.quranScrollLayout.scrollPlay.setImageResource(R.mipmap.quran_ic_play)
        // Toggling layout suppression stops the running smooth scroll
        binding.rvSura.suppressLayout(true)
        binding.rvSura.suppressLayout(false)
        isAutoScrollRunning = false
    }


    /**
     * Starts only when the first visible row is before the last verse, so with 20 verses and row
     * 19 at the top nothing is posted. isAutoScrollRunning turns true only when the runnable
     * actually runs.
     */
    private fun startAutoScroll() {
        val last_read_position = lastReadPosition
        val versesItems = versesItems!!
        if (last_read_position < versesItems.size - 1) {
            postHandler(handler, runnable)
            binding.quranScrollLayout.scrollPlay.setImageResource(R.mipmap.quran_ic_pause)
        }
    }

    private fun postHandler(handler: Handler?, runnable: Runnable?) {
        // Removing first leaves at most one pending run. The post has no delay, so it runs on the
        // next turn of the main loop.
        removeCallbacks(handler, runnable)
        if (runnable == null || handler == null) {
            return
        }
        handler.postDelayed(runnable, 0.toLong())
    }

    private fun removeCallbacks(handler: Handler?, runnable: Runnable?) {
        if (runnable == null || handler == null) {
            return
        }
        handler.removeCallbacks(runnable)
    }

    /**
     * Both tafsir DAOs come from databases that are opened through getReferences on first use and
     * then cached.
     */
    private fun getMarifulQuranDbAccessor(): TafsirMarifulQuranDao {
        if (marifulQuranDbAccessor == null) {
            val marifulQuranDb = getMarifulQuranDb()!!
            marifulQuranDbAccessor = marifulQuranDb.tafsirMarifulQuranDao
        }
        return marifulQuranDbAccessor!!
    }

    private fun getMarifulQuranDb(): TafsirMarifulQuranDatabase? {
        if (marifulQuranDb == null) {
            marifulQuranDb = TafsirMarifulQuranDatabase.getReferences(this)
        }
        return marifulQuranDb
    }

    private fun getTawzihulQuranDbAccessor(): TafsirTawzihulQuranDao {
        if (tawzihulQuranDbAccessor == null) {
            val tawzihulQuranDb = getTawzihulQuranDb()!!
            tawzihulQuranDbAccessor = tawzihulQuranDb.tafsirTawzihulQuranDao
        }
        return tawzihulQuranDbAccessor!!
    }

    private fun getTawzihulQuranDb(): TafsirTawzihulQuranDatabase? {
        if (tawzihulQuranDb == null) {
            tawzihulQuranDb = TafsirTawzihulQuranDatabase.getReferences(this)
        }
        return tawzihulQuranDb
    }

    /**
     * A new Typeface is read from assets on every access; it is null unless the language is
     * Bangla.
     */
    private val banglaFont: Typeface?
        get() {
            var typeface: Typeface? = null
            if (Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)) {
                typeface =
                    Typeface.createFromAsset(activity.assets, "fonts/bangla/Bangla.ttf")
            }
            return typeface
        }

    private fun getArabicFont(): Typeface {
        // Reads the font from assets on every call, so each setAdapter call creates a new one.
        return Typeface.createFromAsset(activity.assets, "fonts/arabic/noorehuda.ttf")

    }

    private fun setRecyclerViewScroll() {

    }


    private fun wordWordQuranAutoPrompt() {
        // Runs only when IndoPak is supported. The true flag is passed to
        // downloadWordWordQuranWithDialog, and completion runs afterUnzip.
        if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
            WordWordQuranDownload(activity as Activity, MyClickListener {
                afterUnzip()
            }).downloadWordWordQuranWithDialog(true)
        }
    }

    private fun getReciterHelper(): ReciterHelper? {
        // Built once with the suraId current at the first call, so it must not be reached before
        // onCreate sets suraId.
        if (this.reciterHelper == null) {
            this.reciterHelper = ReciterHelper(this.activity as Activity, suraId)
        }

        return this.reciterHelper
    }


    /**
     * Downloads one file in doInBackground and acts on the result in onPostExecute. It has three
     * modes: translation files play at once, isAll runs the continuous verse chain, and otherwise
     * a single verse plays with swipe-back off. The constructors differ only in whether they keep
     * a completion listener or the row's play view.
     */
    open inner class DownloadFileAndPlay : AsyncTask<String?, String?, String?> {

        var suraID: String
        var fileNameStr: String
        var url: String
        var isProgressShowing = false
        var isAll = false
        var playView: ImageView? = null
        var isTranslation = false
        var isfileexists = false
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

        private fun showProgress() {
            // onPreExecute always shows the dialog first, and this then keeps it only when
            // isProgressShowing is true. Chained downloads pass false, so they run without a
            // visible dialog.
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
            // The new dialog replaces the outer progress field, so the activity's dismissProgress
            // closes this task's dialog.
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
            // Sets FROM_VERSES_LIST_ACTIVITY_2 before the download. Errors are printed and the
            // result is always null, so onPostExecute judges the outcome by whether the file
            // exists.
            try {
                Log.i("DREG", "File Name=$fileNameStr")
                Log.i("DREG", "Url =$url")
                com.dorrovia.tos.common.Constants.FROM_VERSES_LIST_ACTIVITY_2 = true
                downloader?.downloadFile(suraID, fileNameStr, url, context, isTranslation)

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }


        override fun onPostExecute(result: String?) {
            if (progress!!.isShowing) {
                progress!!.dismiss()
            }

            // The file is looked up with isTranslation false in every mode; when no file is there,
            // nothing plays.
            var file = Downloader.getFile(suraID, fileNameStr, false)

            if (file.exists() && file.isFile) {
                if (isTranslation) {
                    com.dorrovia.tos.common.Constants.isFrodDownload = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        stopMyMediaController()
                        mediaPlayerUtils.stop(suraID)

                        myMediaController.prepareAndPlayMediaPlayer(file.toString(), null)

                    } else {
                        stopMyMediaController()
                        myMediaController.prepareAndPlayMediaPlayer(file.toString(), null)
                    }
                } else {
                    // Continuous mode: start the player if none exists and this file was not
                    // already cached, then advance index and call playingAllAudio, which queues
                    // the next task. With indexLast 7, the chain runs until index passes 7.
                    if (isAll) {
                        if (isAll && index < indexLast) {
                            dismissProgress()
                        }

                        if (mMediaPlayer == null) {
                            if (!isfileexists) {
                                println("json called from onpost")
                                startMediaPlayer(false)
                            }
                        }
                        index++
                        println("json index in on post $index")
                        playingAllAudio(index, false, false)

                    } else {
                        dismissProgress()
                        // Single verse: swipe-back is off while the verse plays, and completion
                        // rebuilds the list and turns it back on.
                        showEdge(false)
                        stopMyMediaController()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            mediaPlayerUtils.stop(suraID)
                            // On API 21+ the completion listener object receives both the activity
                            // and this task.
                            mediaPlayerUtils.play(suraID, file.toString(), file.nameWithoutExtension,
                                DownloadFileAndPlayOnCompleteListener(this@VersesListActivity, this))
                        } else {
                            myMediaController.prepareAndPlayMediaPlayer(file.toString(),
                                object : MyMediaController.onCompleteListener {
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


    /**
     * Polls once a second. After the continuous player finishes a file, indexStart already names
     * the next file, and file n sits at row n - 1. So finishing file 3 scrolls to row 3, the row
     * of file 4, which is now playing.
     */
    inner class MalibuCountDownTimer(startTime: Long, interval: Long) :
        CountDownTimer(startTime, interval) {
        override fun onTick(millisUntilFinished: Long) {
            if (isaudiocomplete) {
                isaudiocomplete = false
                setAdapter()

                binding.rvSura!!.adapter = adapter
                adapter!!.notifyDataSetChanged()
                indexforselection = indexStart - 1
                rvSuraLayoutManager().scrollToPosition(indexforselection)


            }
        }

        override fun onFinish() {}

    }

    /**
     * Draws the shareable toolbar and the verse row into one image and shares it. Runs off the
     * main thread through PhotoShareHelper.
     */
    internal fun drawAndShareVersePhoto(itemView: View) {
        try {
            // drawToBitmap needs a laid-out view. The row passed in is already on screen, and
            // shareVersePhoto made the toolbar visible.
            val viewBitmap = itemView.drawToBitmap()

            val toolBarBitmap = quranShareableToolbar.drawToBitmap()


            val resultBitmap = combineImages(toolBarBitmap, viewBitmap)

            // saveImage returns a Uri or null; on null nothing is shared and no error is shown.
            val uri = saveImage(resultBitmap)
            if (uri != null) {
                shareImageUri(uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("VERSE_SHARE", "e: ${e.message}")
            // The toast goes through runOnUiThread because this code runs on the IO dispatcher.
            runOnUiThread {
                com.dorrovia.utils.Utils.showToast(activity, "Error In Sharing Verse Image", Toast.LENGTH_LONG)
            }
        }
        // Hidden again through post, so the visibility change runs on the view's thread after the
        // capture, whether or not sharing worked.
        quranShareableToolbar.post { quranShareableToolbar.isGone = true }
    }
}
