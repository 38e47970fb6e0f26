package com.dorrovia.tos.quran

import android.app.Activity
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.TextView.BufferType
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.quran.media_player_utils.MediaPlayerUtils
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.SharingKit
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.ads.BannerAdUtils
import com.dorrovia.utils.settings.verseOpenCounter
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.quranproject.R
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Locale
import kotlin.text.trimIndent

/**
 * Shows the verses of one sura, with a left drawer of per-sura notes (Bangla only), recitation
 * playback and a long-running countdown timer.
 */
class VersesListActivity : SwipeBackAppCompatActivity() {
    private var indexStart = 0
    lateinit var activity: AppCompatActivity
    private lateinit var sk: SharingKit
    lateinit var context: Activity
    private lateinit var mTrans: MultipleTranslations
    private var suraId = 0
    private lateinit var choosedTranslators: ArrayList<Translator?>
    private var bundle: Bundle? = null
    private lateinit var utils: Utils
    private lateinit var versesItems: ArrayList<QuranDetails>
    private lateinit var myMediaController: MyMediaController
    private lateinit var mediaPlayerUtils: MediaPlayerUtils
    private lateinit var fileNameList: ArrayList<String?>
    private var countDownTimer: MalibuCountDownTimer? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var downloader: Downloader? = null
    private var tvPlayVerseByVerse: TextView? = null
    private var ivPlayVerseByVerse: ImageView? = null
    private var view_play_verses: View? = null
    private lateinit var versesDialogMore: VersesDialogMore
    private var isaudiocomplete = false
    private lateinit var reciterSelectionDialog: ReciterSelectionDialog
    private lateinit var fontArabic: Typeface
    /**
     * Extras are read and the db accessors bound before setContentView, because drawer setup and
     * data loading below query db with suraName.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this
        context = this
        verseOpenCounter(context)
        mTrans = MultipleTranslations(
            activity,
            drawableUtils!!,
            colorModel!!
        )
        // Written to the application context so the flag does not hold this activity.
        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, true)
        utils = Utils()
        downloader = Downloader()
        versesDialogMore = VersesDialogMore()
        // The flag lives in the companion object and outlives earlier instances, so each new
        // screen starts it at false.
        isAnimationFinish = false
        // Only devices below API 21 go fullscreen. These are the same devices that never get
        // mediaPlayerUtils below.
        if (Build.VERSION.SDK_INT < 21) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        reciterSelectionDialog = ReciterSelectionDialog(context)
        fontArabic = Utils.getArabicFont(activity)
        // Stays "" when there are no extras or no key_sura_id. If the key is present but holds
        // null, the `!!` in the Log call below throws, and the outer catch skips the rest of the
        // setup block.
        var suraName: String? = ""

        // Get Bundle Data
        try {
            bundle = intent.extras
            if (bundle != null) {
                if (bundle!!.containsKey("key_sura_id")) {
                    suraName = bundle!!.getString("key_sura_id")
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // These assignments are outside the try, so a null accessor throws out of onCreate instead
        // of being logged.
        db = quranDbAccessor!!
        tafsirMarifulDb = marifulQuranDbAccessor!!
        tafsirTawzihulDb = tawzihulQuranDbAccessor!!

        setContentView(binding.root)
        val appBar =
            binding.appBar

        val quranLeftDrawer =
            binding.quranLeftDrawer
        // Any exception from here to showTitle is logged and swallowed, and the rest of this block
        // is skipped. The timer, the verse-by-verse player, font defaults, data loading and
        // theming after the catch still run.
        try {
            loadColor()
            setRecyclerViewManager()
            initRecyclerViewFastScroller(binding.rvSura)

            myMediaController = MyMediaController()
            myMediaController.onCreate(activity,
                findViewById(R.id.popup),
                binding.quranBottomBar.bottomLayout as View)
            // mediaPlayerUtils is lateinit and only assigned on API 21 and above. Reading it on an
            // older device throws UninitializedPropertyAccessException.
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
            choosedTranslators = ArrayList()
            versesItems = ArrayList()

            initActionBar(appBar)
            Log.d("DDDDDD Sura no", suraName!!)
            binding.leftDrawer
                .setBackgroundColor(colorModel!!.backgroundColorInt)

            // The drawer with the sura's notes is only filled for Bangla
            if (Constants.LANGUAGE_CODE != "bn") {
                binding.drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else {
                // The drawer opens only if at least one of the seven content kinds exists for this
                // sura. The checks short-circuit at the first hit. The same test is repeated below
                // to decide whether the drawer toggle is attached.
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

                // Without Bangla font support, each drawer heading gets extra spacing of half its
                // text size between lines; 20 px text adds 10 px. The multiplier 1.0 leaves normal
                // spacing unscaled.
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
                db = quranDbAccessor!!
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
                    // The toggle exists only when the drawer has content, so a sura without notes
                    // shows no drawer indicator.
                    val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
                        activity,
                        binding.drawerLayout,
                        appBar.appBar,
                        R.string.drawer_open,
                        R.string.drawer_close
                    ) {
                    }
                    // Posting defers syncState until after the current setup pass, so the
                    // indicator matches the drawer's settled open or closed state.
                    binding.drawerLayout.post {
                        toggle.syncState()
                    }
                    binding.drawerLayout
                        .addDrawerListener(toggle)
                    // The arrow takes the toolbar title colour so it matches the title text.
                    toggle.drawerArrowDrawable.color = colorModel!!.toolbarTitleColorInt
                } else {
                    Log.d("KIUKIU", "KOK")
                }
                // A missing entry hides the view and skips the db read, so getNamkoron is only
                // called when a value exists for its `!!`.
                if (!db.isNamkoronExists(suraName)) {
                    quranLeftDrawer.tvNamkoron.visibility = View.GONE
                } else {
                    quranLeftDrawer.tvNamkoron.visibility = View.VISIBLE
                    quranLeftDrawer.tvNamkoron.setTextColor(colorModel!!.backgroundTitleColorBoldInt)
                    val colorcode =
                        colorModel!!.backgroundTitleColorBold
                    val verse = db.getNamkoron(suraName)
                    if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                        // trimIndent strips the common leading indent from the raw string. The
                        // label is bold and coloured through the HTML string form of the colour,
                        // while setTextColor above uses the int form for the rest of the text.
                        quranLeftDrawer.tvNamkoron.setText(Utils.fromHtml("""
   <b><font color='$colorcode'>সূরার নামকরনঃ </font></b>
   ${verse!!.getAnything()}
   """.trimIndent()), BufferType.NORMAL)
                    } else {
                        quranLeftDrawer.tvNamkoron.setText(Utils.fromHtml("""
   <b><font color='$colorcode'>সূরার নামকরনঃ </font></b>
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
   <b><font color='$colorCode'>সূরার শানে নুজুলঃ </font></b>
   ${text!!.getAnything()}
   """.trimIndent()),
                            BufferType.NORMAL)
                    } else {
                        quranLeftDrawer.tvSuraShaneNujul.setText(
                            Utils.fromHtml("""
   <b><font color='$colorCode'>সূরার শানে নুজুলঃ </font></b>
   ${text!!.getAnything()}
   """.trimIndent()),
                            BufferType.NORMAL)
                    }
                }
                // Each piece is followed by ", ", so three pieces give "a, b, c, " with a trailing
                // separator. When the kind is absent the builder stays empty; BreakIterator then
                // returns DONE on the first next(), and the span loop below never runs.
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
                // The movement method must be set before setText. With it in place TextView keeps
                // its own Spannable copy even for BufferType.NORMAL, which is what lets the cast
                // on the next line succeed and lets the ClickableSpans receive taps. Without it
                // the cast can fail and the links stay inert.
                quranLeftDrawer.tvAyatShaneNujul.movementMethod = LinkMovementMethod.getInstance()
                quranLeftDrawer.tvAyatShaneNujul.setText(stringBuilder, BufferType.NORMAL)
                // Spans are added to the TextView's own buffer after setText, so they show without
                // calling setText again.
                var spannable = quranLeftDrawer.tvAyatShaneNujul.text as Spannable
                //get easier by looping through text and using BreakIterator to find where words start and stop:
                var boundary = BreakIterator.getWordInstance(Locale.US)
                boundary.setText(stringBuilder.toString())
                var start = boundary.first()
                var end = boundary.next()
                while (end != BreakIterator.DONE) {
                    val word = stringBuilder.substring(start, end)
                    if (Character.isLetterOrDigit(word[0])) { //don't add clickable span to spaces or punctuation
                        // Every word gets its own click span, tagged with this section's target.
                        // The other sections repeat this loop with SCROLL_TO_BAKKHA,
                        // SCROLL_TO_TIKA, SCROLL_TO_JOGOSHUTRO and SCROLL_TO_MULNITI.
                        spannable.setSpan(
                            getClickableSpan(word, "SCROLL_TO_SHANE_NUJUL"),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The colour span covers the same range as the click span, so only the
                        // linked words are tinted.
                        val colorInt = colorModel!!.backgroundColorfulTitleColorBoldInt
                        spannable.setSpan(ForegroundColorSpan(colorInt),
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Moving start to end keeps the segments contiguous, with no gap or overlap.
                    start = end
                    end = boundary.next()
                }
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

            // These are shared static flags. They are reset on every open so state from a
            // previously shown sura does not leak into this one.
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
            // suraId comes from SuraHelper, not from the bundle, which only supplies the name used
            // for drawer lookups.
            suraId = SuraHelper.suraId
            // Records the sura last opened under "Last_Index_Sura".
            com.dorrovia.utils.Utils.putInt(context, "Last_Index_Sura", suraId)
            initRecitationTimes()
            isExistsReciterAudio()
            showTitle(appBar)
        } catch (ex: Exception) {
            Log.v("today8", "1st exception: " + ex.message)
            ex.printStackTrace()
        }

        // Runs for about ten hours, ticking every second
        countDownTimer = MalibuCountDownTimer(35998000, 1000)
        // Started outside the try, so the timer runs even when the setup above failed partway.
        countDownTimer!!.start()

        initializeVerseByVersePlayer()

        // -1 means the size was never stored. The first open seeds the Arabic size as 24 with
        // slider progress 15.
        if (Utils.getMyInt(activity, "arabic_font_size") == -1) {
            com.dorrovia.utils.Utils.putInt(activity, "arabic_font_size", 24)
            com.dorrovia.utils.Utils.putInt(activity, "arabic_font_progress", 15)
        }
        // Same first-run seeding for the Bangla size, 18 with progress 8.
        if (Utils.getMyInt(activity, "bangla_font_size") == -1) {
            com.dorrovia.utils.Utils.putInt(activity, "bangla_font_size", 18)
            com.dorrovia.utils.Utils.putInt(activity, "bangla_fndoont_progress", 8)
        }

        loadDataWithCondition(binding)
        BannerAdUtils.showBannerAd(activity)


        showEdge(true)

        // A download callback restores the play label and icon, so the button no longer shows a
        // playing state.
        downloader?.setPlayIconChangeInterface { text ->
            tvPlayVerseByVerse?.text = text
            ivPlayVerseByVerse?.setBackgroundResource(R.drawable.quran_ic_play)
        }
        // view_play_verses must be assigned before this callback fires, since the `!!` throws
        // otherwise.
        downloader?.setPlayViewInterface {
            view_play_verses!!.visibility = View.GONE
        }

        /**
         * THEME COLOR
         */
        loadThemeColor(binding)
        wordWordQuranAutoPrompt()
        initAndLoadBottomNav(binding)
        setRecyclerViewScroll()
        setCoordinatorLayoutBehavior()

    }

    /**
     * Shared by every instance of this activity, not per screen.
     */
    companion object {
        private var isAnimationFinish = false
    }
}
