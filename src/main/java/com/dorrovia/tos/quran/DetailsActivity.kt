/*
 * Shows one Quran verse in detail: its Arabic text, translation, optional commentary sections, and
 * a list of the user's chosen tafsirs. onCreate reads the verse and translator list from the
 * intent, queries the Quran databases, fills the text views, and builds one long share string as
 * it goes. The tafsir list is rebuilt whenever bundled or downloaded databases change or the user
 * picks other tafsirs. Version data from assets, saved preferences and the server decides when a
 * bundled database is copied again. Links in the translation, the intent's SCROLL_TO extra, and
 * the floating menu all lead to the same scroll-expand-highlight helpers.
 */
package com.dorrovia.tos.quran

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.VolleyError
import com.google.gson.Gson
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDatabase
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDatabase
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.model.versions.Versions
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.ChooseTafsir
import com.dorrovia.tos.quran.necessary.multiple_tafsirs.TafsirsPassListener
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.CopyAssets
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.ShareDialog
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.downloader.downloder_zip.ZipDataDownloader
import com.dorrovia.utils.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.dorrovia.utils.pdf.PdfViewer
import com.dorrovia.utils.swipe.SwipeBackActivity
import com.dorrovia.utils.tajweed.TajweedUtils
import com.dorrovia.utils.versions.VersionHelper
import com.dorrovia.utils.volley.VolleyCallback
import com.dorrovia.utils.volley.VolleyClass
import com.dorrovia.utils.setupFastScrollScrollView
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranDetailsActivityBinding

import java.io.File

import kotlin.properties.Delegates

/**
 * Swipe-back screen for one verse; every view and database handle is set up inside onCreate, so
 * members must not be used before it runs.
 */
class DetailsActivity : SwipeBackActivity() {

    /**
     * Assigned first in onCreate; the lazy colorModel below reads it, so nothing may touch
     * colorModel before that assignment.
     */
    lateinit var activity: Activity
    private val colorUtils: ColorUtils by lazy { ColorUtils() }
    /**
     * Built once on first use from the activity's theme; the `!!` means a null theme model ends
     * onCreate with an exception.
     */
    private val colorModel: ColorModel by lazy { colorUtils.initColorModel(activity)!! }
    private val drawableUtils: DrawableUtils by lazy { DrawableUtils() }
    private lateinit var toolbar: Toolbar
    private lateinit var statusBarBackground: View
    private lateinit var titleView: TextView
    private lateinit var parentLayout: LinearLayout
    lateinit var binding: QuranDetailsActivityBinding

    private lateinit var tvSura: TextView
    private lateinit var tvAyatName: TextView
    private lateinit var tvExpandCollapseVerse: TextView
    private lateinit var tvExpandCollapseDetails: TextView
    private lateinit var tvMeaning: TextView
    private lateinit var tvShaneNujul: TextView
    private lateinit var tvBykkha: TextView
    private lateinit var tvTika: TextView
    private lateinit var tvJogoshutro: TextView
    private lateinit var tvMulniti: TextView
    private lateinit var fabTafsirs: FloatingActionButton
    private lateinit var fabShare: FloatingActionButton
    /**
     * Nullable because it is only found in floatingActionMenu at the end of onCreate;
     * onBackPressed checks it before use.
     */
    private var fabMenu: FloatingActionMenu? = null

    private lateinit var rvTafsir: RecyclerView

    private lateinit var fontMeQuran: Typeface
    private var fontBN: Typeface? = null
    /**
     * Throws if read before onCreate sets it from the current language code; every Bangla/English
     * text helper below depends on it.
     */
    private var isBangla: Boolean by Delegates.notNull()

    private lateinit var arabic: String
    private lateinit var suraId: String
    private lateinit var verseId: String
    /**
     * Verse count of the current sura from the Quran database; it feeds the sura info line and the
     * tafsir adapter.
     */
    private var totalVerses: Int by Delegates.notNull()
    private var arTextSize = 0f
    /**
     * Grows through onCreate: title, Arabic, meaning, then each non-empty section after a
     * separator line; the share button adds tafsir texts to it when pressed.
     */
    private var shareableText = ""

    private val quranDbAccessor: QuranDbAccessor by lazy { QuranDbAccessor(this) }
    /**
     * The lazy property always holds a freshly constructed accessor, so the null check in onCreate
     * always passes.
     */
    private val hafiziQuranDbAccessor: HafiziQuranDbAccessor? by lazy { HafiziQuranDbAccessor(this) }
    /**
     * Room database and DAO for the Tawzihul tafsir, opened on first use by the getters near the
     * end and replaced by forceUpdateAllDbInitializations.
     */
    private var tawzihulQuranDb: TafsirTawzihulQuranDatabase? = null
    private var tawzihulQuranDbAccessor: TafsirTawzihulQuranDao? = null
    /**
     * DAO handed to the tafsir adapter; reassigned after a database refresh so that new adapters
     * read the reopened database.
     */
    private lateinit var tafsirTawzihulDb: TafsirTawzihulQuranDao
    private var marifulQuranDb: TafsirMarifulQuranDatabase? = null
    private var marifulQuranDbAccessor: TafsirMarifulQuranDao? = null
    private lateinit var tafsirMarifulDb: TafsirMarifulQuranDao

    /**
     * Builds translation text, clickable links and sijdah images; it needs activity and
     * colorModel, so it is created right after activity is set.
     */
    private lateinit var mTrans: MultipleTranslations
    private lateinit var db: QuranDbAccessor

    private lateinit var suraName: String
    private lateinit var suraTitle: String
    private lateinit var suraInfo: String

    private var tafsirAdapter: TafsirAdapter? = null
    /**
     * Tafsir chooser dialog from the last tafsirChangeDialog call; it is passed back into the next
     * ChooseTafsir so that dialog can be reused.
     */
    private var dialog: Dialog? =null

    /**
     * Selected tafsirs in display order, with saved and server versions filled in; positions here
     * match adapter positions for scrolling and item refreshes.
     */
    private var allTafsirs: ArrayList<Tafsir> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this

        // Creating this reads colorModel, which is why activity had to be assigned on the line
        // above.
        mTrans = MultipleTranslations(activity, drawableUtils, colorModel)

        // Colours the system status bar from API 21, where window bar colours exist;
        // loadThemeColor later repaints the custom status bar view.
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.statusBarColor =
                ContextCompat.getColor(activity, R.color.primaryColorDark)
        }

        // db and quranDbAccessor are the same instance; both names are used below.
        db = quranDbAccessor

        // Opens both tafsir databases now, because initAndLoadTafsir (called later in onCreate)
        // passes these DAOs to the adapter.
        tafsirTawzihulDb = getTawzihulQuranDbAccessor()
        tafsirMarifulDb = getMarifulQuranDbAccessor()
        // Decides the language of every label and header on this screen; only the code "bn" counts
        // as Bangla.
        isBangla = Constants.LANGUAGE_CODE == "bn"

        // The screen needs a verseItem extra and a translator_list extra; if either is missing,
        // the `!!` and casts throw and the activity cannot open.
        val extras = intent.extras!!
        val verseItem: QuranDetails = if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            extras.getParcelable("verseItem", QuranDetails::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            extras.getParcelable<Parcelable?>("verseItem") as QuranDetails
        }
        // The unchecked cast is paired with `!!`, so a missing or wrongly typed list fails here
        // and not later.
        val translatorList =
            (extras.getSerializable("translator_list") as? ArrayList<Translator>)!!
        arabic = verseItem.arabic_content

        Log.d("DREG_VERSE_SIZE", "verses: ${arabic.trim().split(" ").size}")

        suraId = verseItem.sura_id
        verseId = verseItem.verse_id

        // Read before the tafsir adapter and the sura info line are built, both of which use it.
        totalVerses = db.getVersesCount(suraId)
        // Returns a SpannableStringBuilder; the link helpers below add click spans to it in place
        // before it is shown.
        val translationText =
            mTrans.getTranslationText(verseItem.translationList, translatorList, colorModel.backgroundTitleColorLightInt)

        // SET EVENT LISTENER FOR TAFSIR TAWZIHUL QURAN
        for (i in 0..9) {
            // Each localized digit 0–9 found in the translation becomes a link to the Tawzihul
            // tafsir; for example, a footnote marker "3" in the text scrolls there when tapped.
            val localizedNumber = Utils.getLocalizedNumber(i)
            if (translationText.contains(localizedNumber))
                ayahDetailsClickableHyperlink(localizedNumber, translationText, "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN")
        }

        // SET EVENT LISTENER FOR TIKA
        if (db.isAyatWordTikaExists("$suraId", verseId)) {
            // Note links are added only if the first note word for this verse appears in the
            // translation; then every note word longer than two characters becomes a link to the
            // note section.
            if (translationText.contains(db.getAyatWordTika("$suraId", verseId).tika)) {
                for (i in db.getAyatWordTikas("$suraId", verseId)) {
                    if (i.tika.length > 2) ayahDetailsClickableHyperlink(i.tika, translationText, "SCROLL_TO_TIKA")
                }
            }
        }

        // Builds the toolbar name, the "name (meaning)" title and a Makki/Madani line with the
        // localized verse count, which the PDF viewer and tafsir adapter receive.
        if (hafiziQuranDbAccessor != null) {
            val sura = hafiziQuranDbAccessor!!.getSuraById(suraId)
            suraName = sura.suraName.toString()
            suraTitle = "$suraName (${sura.suraMeaning})"
            val isMeccan = sura.isMakki() == 1
            suraInfo = (if (isBangla) {
                val makkidMadani = if (isMeccan) "মাক্কী" else "মাদানী"
                "$makkidMadani | আয়াত সংখ্যাঃ ${Utils.getLocalizedNumber(totalVerses)}"
            } else {
                val makkidMadani = if (isMeccan) "Makki" else "Madani"
                "$makkidMadani | Total Verses: ${Utils.getLocalizedNumber(totalVerses)}"
            })
        }


        // Views are inflated only after all database reads above; the click spans already built do
        // nothing until the user taps them.
        binding = QuranDetailsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        parentLayout = findViewById(R.id.parentLayout)
        statusBarBackground = findViewById(R.id.statusBarBackground)
        setStatusBarHeightWithTransparency(activity, statusBarBackground)
        Log.v("today5", "shuru hoise")
        // init toolbar
        toolbar = findViewById(R.id.app_bar)
        // The title is a custom TextView inside the toolbar, so the action bar's own title is
        // switched off below.
        titleView = toolbar.findViewById<View>(R.id.toolbar_title) as TextView
        setSupportActionBar(toolbar)
        // Back arrow tinted from the theme, with a spoken description for accessibility; tapping
        // it goes through onOptionsItemSelected to onBackPressed.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let { setHomeAsUpIndicator(it) }

            val homeString = if (isBangla) "কুরআনের স্ক্রীনে যান" else "Go to Quran Screen"
            setHomeActionContentDescription(homeString)
        }
        val context = this
        fontBN = null
        // Arabic font for the verse view; fontBN stays null and is not read again here.
        fontMeQuran = Utils.getArabicFont(context)
        if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
            titleView.text = "${suraName.trim()}${commaAyah()}${Utils.getLocalizedNumber(verseId)}"
        } else {
            titleView.text = "${suraName.trim()}${commaAyah()}${Utils.getLocalizedNumber(verseId)}"
        }
        // The share text starts as "Name, Verse: n" with a localized number, matching the toolbar
        // title.
        shareableText = "${suraName.trim()}${commaAyah()}${Utils.getLocalizedNumber(verseId)}"


        // init views
        tvExpandCollapseVerse = findViewById(R.id.tvExpandCollapseVerse)
        tvExpandCollapseDetails = findViewById(R.id.tvExpandCollapseDetails)
        tvSura = findViewById(R.id.tvSura)
        // Layout text size in pixels, saved before the Arabic text is resized from it below.
        arTextSize = tvSura.textSize
        tvAyatName = findViewById(R.id.tvAyatName)
        tvMeaning = findViewById(R.id.tvMeaning)
        rvTafsir = findViewById(R.id.rvTafsir)
        tvShaneNujul = findViewById(R.id.tvShaneNujul)
        tvBykkha = findViewById(R.id.tvBykhkha)
        tvTika = findViewById(R.id.tvTika)
        tvJogoshutro = findViewById(R.id.tvJogoshutro)
        tvMulniti = findViewById(R.id.tvMulniti)

        // Both headers get a ripple background and the bold colorful title colour; their click
        // handlers are set at the end of onCreate.
        expandCollapseHeader(tvExpandCollapseVerse)
        expandCollapseHeader(tvExpandCollapseDetails)

        // Without Bangla font support, every section gets extra line spacing equal to half the
        // meaning view's text size; for example, 40 px text adds 20 px between lines in all six
        // views.
        if(!com.dorrovia.tos.common.Constants.isBanglaFontSupported){
            tvMeaning.setLineSpacing(tvMeaning.paint.textSize/2, 1f)
            tvShaneNujul.setLineSpacing(tvMeaning.paint.textSize/2, 1f)
            tvBykkha.setLineSpacing(tvMeaning.paint.textSize/2, 1f)
            tvTika.setLineSpacing(tvMeaning.paint.textSize/2, 1f)
            tvJogoshutro.setLineSpacing(tvMeaning.paint.textSize/2, 1f)
            tvMulniti.setLineSpacing(tvMeaning.paint.textSize/2, 1f)
        }



        // set arabic verse text
        val editedArabicText = mTrans.replaceSijdahWithImage(arabic)
        // Sijdah markers are swapped for images first, then tajweed colouring is applied to the
        // edited text.
        TajweedUtils.setTajweedText(context, tvSura, editedArabicText)

        tvSura.typeface = fontMeQuran
        // scale arabic text by the user's size setting
        val textSize = Utils.pxToDp(arTextSize.toInt()).toDouble()
        tvSura.textSize = (textSize * Utils.increaseQuranAraTxtSize() * 1.11764705882).toFloat()
        // The plain Arabic text is shared, not the tajweed or image version.
        shareableText += "\n\n${arabic.trim()}"

        if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
            tvAyatName.text = "(${suraName.trim()} - ${com.dorrovia.utils.Utils.getLocalizedNumber(verseId)})"
        } else {
            tvAyatName.text = "(${suraName.trim().trim()} - ${com.dorrovia.utils.Utils.getLocalizedNumber(verseId)})"
        }

        // The bold "Meaning:" prefix appears only when exactly one translation is shown; with
        // several, each is labelled by getTranslationText.
        val boldMeaning =
            if (verseItem.translationList.size == 1) Utils.fromHtml(boldMeaning()) else ""
        val meaning = SpannableStringBuilder(boldMeaning).append(translationText)
        // The touch listener gets the same spannable that is displayed, so taps on the link spans
        // added above can reach their handlers.
        tvMeaning.setOnTouchListener(TouchTextView(meaning))
        tvMeaning.text = meaning

        // Only the plain text of the meaning goes into the share string; spans are dropped by
        // string interpolation.
        shareableText += "\n\nঅর্থঃ\n${tvMeaning.text}"

        // Runs before the section views are filled; it copies newer bundled databases, starts the
        // version request and attaches the tafsir adapter.
        initAndLoadTafsir()

        // load Shane Nujul
        if (db.isAyatShaneNujulExists(suraId, verseId)) {
            // Each showX flag records whether its section has data; showHideDetails combines it
            // with the expand state, so empty sections stay hidden even when details are open.
            showShaneNujul = true
            val shaneNujul =
                "${boldShaneNujul()}${db.getAyatShaneNujul(suraId, verseId)!!.anything}"
            tvShaneNujul.setText(
                Utils.fromHtml(shaneNujul),
                TextView.BufferType.NORMAL
            )

            // Shared text is read back from the view after HTML parsing, so tags such as <b> do
            // not reach the share text.
            val shaneNujulText = tvShaneNujul.text.toString()
            shareableText += shareableLineSeperator()
            shareableText += shaneNujulText
        } else showShaneNujul = false

        // load Ayat Baykkha
        if (db.isAyatBaykkhaExists(suraId, verseId)) {
            showBaykkha = true
            val baykkha = "${boldExplanation()}${db.getAyatBaykkha(suraId, verseId)!!.anything}"
            tvBykkha.setText(Utils.fromHtml(baykkha), TextView.BufferType.NORMAL)

            val baykkhaText = tvBykkha.text.toString()
            shareableText += shareableLineSeperator()
            shareableText += baykkhaText
        } else showBaykkha = false

        // load Ayat Tika
        if (db.isTikaExists(suraId, verseId)) {
            showTika = true
            val quranList = db.getAyatMultiTika(suraId, verseId)!!
            Log.d("OWAO: ", "" + quranList.size)

            // Each note entry becomes its own line: a bracketed note word with a note label, or a
            // whole-verse label when the word is empty, followed by the note body.
            val sb = StringBuilder()
            for (quran in quranList) {
                val tika = quran.tika
                val anything = quran.anything
                if (!TextUtils.isEmpty(tika)) {
                    sb.append("\n[").append(tika).append("] টীকাঃ ")
                } else {
                    sb.append("\nসম্পূর্ন আয়াতের টীকাঃ- ")
                }
                Log.d("MIAW TIKA ", tika)
                Log.d("MIAW TIKA ", anything)
                sb.append("$anything\n")
            }

            // A leading newline and a bold note header go before the entries; the view then shows
            // the combined spannable.
            val sSb = SpannableStringBuilder("\n")
            sSb.append(Utils.fromHtml("<b>টীকাঃ </b>"))
            sSb.append(sb)

            tvTika.text = sSb

            val tikaText = tvTika.text.toString()
            shareableText += shareableLineSeperator()
            shareableText += tikaText
        } else showTika = false

        // load Ayat Jogoshutro
        if (db.isAyatJogoshutroExists(suraId, verseId)) {
            showJogoshutro = true
            val jogoshutro = "<b>যোগসূত্রঃ </b>${db.getAyatJogoshutro(suraId, verseId)!!.anything}"
            tvJogoshutro.setText(Utils.fromHtml(jogoshutro), TextView.BufferType.NORMAL)

            val jogoshutroText = tvJogoshutro.text.toString()
            shareableText += shareableLineSeperator()
            shareableText += jogoshutroText
        } else showJogoshutro = false

        // load Ayat Mulniti
        if (db.isAyatMulnitiExists(suraId, verseId)) {
            showMulniti = true
            val mulniti = "<b>মূলনীতিঃ </b>${db.getAyatMulniti(suraId, verseId)!!.anything}"
            tvMulniti.setText(Utils.fromHtml(mulniti), TextView.BufferType.NORMAL)

            val mulnitiText = tvMulniti.text.toString()
            shareableText += shareableLineSeperator()
            shareableText += mulnitiText
        } else showMulniti = false

        // focus item
        if (extras.containsKey("SCROLL_TO")) {
            // A missing value falls back to SCROLL_TO_TOP, which matches no branch of
            // scrollTo(String), so nothing scrolls.
            val scrollTo = extras.getString("SCROLL_TO")
            scrollTo(scrollTo?: "SCROLL_TO_TOP")
        }

        // Called here because it colours the toolbar, parent layout and every text view, all of
        // which exist by now.
        loadThemeColor()

        // Arabic and meaning start open except in the MuslimBangla app, where they start collapsed
        // until the header is tapped.
        willShowVerse = !isMuslimBanglaApp(context)
        showHideVerse(willShowVerse)
        tvExpandCollapseVerse.setOnClickListener {
            showHideVerse(!willShowVerse)
        }
        // Details always start collapsed; a SCROLL_TO request above still opens them, because
        // scrollTo posts its work to run after onCreate returns.
        showHideDetails(false)
        tvExpandCollapseDetails.setOnClickListener {
            showHideDetails(!willShowDetails)
        }
        // Set up last; on the very first visit it also opens the menu and the tafsir chooser.
        floatingActionMenu()
    }

    /**
     * Gives a collapsible header its ripple between the selected and toolbar colours, and its text
     * colour.
     */
    private fun expandCollapseHeader(tv: TextView) {
        tv.background = drawableUtils.getAdaptiveRippleDrawable(
            colorModel.backgroundColorSelectedInt,
            colorModel.toolbarColorInt
        )
        tv.setTextColor(colorModel.backgroundColorfulTitleColorBoldInt)
    }

    /**
     * Loads the selected tafsirs with their versions and shows them in the tafsir list.
     */
    private fun initAndLoadTafsir() {
        //INIT
        allTafsirs = ChooseTafsir(activity).getSelectedTafsirs()
        // The chooser returns the user's current selection; this list replaces the old one, so
        // every rebuild starts from fresh Tafsir objects.
        Log.d("DREG_TAFSIR", "addedAllTafsirsSize: ${allTafsirs.size}")

        // Copies bundled databases that are newer than the saved versions before any DAO is used;
        // if any copy happens, this whole method runs again through
        // forceUpdateAllDbInitializations.
        saveAssetToFile(allTafsirs)

        // LOAD VERSIONS
        loadVersionsFromServer()

        // Server versions come from values stored by earlier requests; the request just started
        // fills in fresh values only when its response arrives.
        allTafsirs = updateTafsirArrayList(allTafsirs)

        Log.d("DREG_TAFSIR", "updatedAllTafsirsSize: ${allTafsirs.size}")

        // All data the tafsir rows need, including the current DAOs, so rebuilding the adapter
        // picks up reopened databases.
        val tafsirAdapterParams = TafsirAdapterParams(
            activity,
            db,
            tafsirTawzihulDb,
            tafsirMarifulDb,
            suraId,
            verseId,
            totalVerses,
            suraTitle,
            suraInfo,
            colorModel,
            drawableUtils,
            allTafsirs
        )

        // Download callback: database tafsirs refresh versions and databases, while other types
        // refresh their row and open as PDF.
        tafsirAdapter = TafsirAdapter(tafsirAdapterParams) { tafsir ->
            Log.d("DREG_TAFSIR", "afterDownload")
            if (tafsir.type == "db") {
                afterDownloadTafsir(tafsir)
            } else {
                // The activity may have finished while the download ran; the row update and PDF
                // opening are skipped in that case.
                if (Utils.isActivityActive(activity)) {

                    // Matched by table name, because the downloaded object may not be the same
                    // instance as the one in allTafsirs.
                    val pos = allTafsirs.indexOfFirst { it.tableName == tafsir.tableName }
                    Log.d("DREG_TAFSIR", "pos: $pos")
                    if (pos >= 0) tafsirAdapter?.notifyItemChanged(pos)

                    PdfViewer.openQuranPDF(activity, tafsir, suraId, suraTitle, suraInfo)
                }
            }
        }
        // The adapter is attached after the list is complete; the fast-scroll setup on the scroll
        // view follows.
        loadTafsirAdapter()
        binding.scrollView.setupFastScrollScrollView(activity)
    }

    /**
     * Called after Tafsir Download and updates everything regarding tafsir
     * @param itemTafsir is downloaded tafsir
     * */
    private fun afterDownloadTafsir(itemTafsir: Tafsir) {
        // Looks up the list's own copy of the tafsir by table name, so the server version it holds
        // is the one saved as installed.
        val tafsir = allTafsirs.firstOrNull { it.tableName == itemTafsir.tableName }
        if (tafsir != null) {
            VersionHelper.updateSavedVersions(activity, tafsir.tableName!!, tafsir.serverVersion!!)
            // Reopens both tafsir databases and rebuilds the list, so rows read the newly
            // downloaded file.
            forceUpdateAllDbInitializations(tafsir.tableName!!)
            scrollToTafsir(tafsir.tableName!!)
            // A tafsir with a related translation also downloads that translation, with a Bangla
            // message naming its translator.
            forceDownloadTranslation(tafsir)
        }
    }

    /**
     * Fails if called before initAndLoadTafsir has created the adapter.
     */
    fun loadTafsirAdapter() {
        tafsirAdapter!!.submitList(allTafsirs)
        rvTafsir.adapter = tafsirAdapter
    }

    // ############## TAFSIR VERSION ##############
    private fun saveAssetToFile(allTafsirs: ArrayList<Tafsir>) {
        // Compares each tafsir's bundled version with its saved version; dots are removed and the
        // rest read as a number, so "1.2" vs "1.1" becomes 12 > 11 and the asset is copied.
        val assetVersions = VersionHelper.getAssetVersions(activity)
        val savedVersions = VersionHelper.getSavedVersions(activity)
        // Set only when a copy succeeds and the asset version is known; it triggers one refresh
        // after the loop, not one per tafsir.
        var isTafsirUpdated = false

        for (tafsir in allTafsirs) {
            var canUpdate: Boolean
            val assetVersionData = assetVersions.data?.firstOrNull { it.name == tafsir.tableName }
            val savedVersionData = savedVersions.data?.firstOrNull { it.name == tafsir.tableName }

            // If either version entry is missing, for example on first install, the tafsir counts
            // as updatable.
            if(assetVersionData != null && savedVersionData != null){
                Log.d("DREG_VERSION", "assetVersionData.value: ${assetVersionData.value}")
                Log.d("DREG_VERSION", "savedVersionData.value: ${savedVersionData.value}")
                canUpdate = (assetVersionData.value.replace(".","").toFloat() > savedVersionData.value.replace(".","").toFloat())
                Log.d("DREG_VERSION", "assetVersionDataValue: ${assetVersionData.value.replace(".","").toFloat()}")
                Log.d("DREG_VERSION", "savedVersionDataValue: ${savedVersionData.value.replace(".","").toFloat()}")
                Log.d("DREG_VERSION", "willCopy: $canUpdate")
            }else
                canUpdate = true

            // Source path under assets and target file name share the table name; a tafsir with a
            // null table name throws here.
            val src = "databases/quran/${tafsir.tableName!!}.db"
            val dbName = "${tafsir.tableName}.db"
            val destPath = com.dorrovia.tos.common.Constants.TRANSLATION_DB_FOLDER

            // Copies only when the asset really exists, so tafsirs that ship without a bundled
            // database are skipped.
            if (canUpdate && com.dorrovia.utils.Utils.isAssetExists(src)) {
                val dest = File(destPath)
                CopyAssets.copyAssetToFile(activity, "databases/quran/", dest, dbName)
                // Success is judged by the target file existing after the copy, not by any return
                // value from the copy call.
                val isCopied = File(dest, dbName).exists()
                // Saved and in-memory versions are updated only when the asset has a version
                // entry; a copy with no entry leaves them unchanged.
                if (isCopied && assetVersionData != null) {
                    VersionHelper.updateSavedVersions(activity, assetVersionData)
                    tafsir.savedVersion = assetVersionData.value
                    tafsir.savedVersionValue = assetVersionData.value.replace(".","").toFloat()
                    isTafsirUpdated = true
                }
            }
        }
        if(isTafsirUpdated) forceUpdateAllDbInitializations()
    }

    /**
     * Fetches all version data at most once per throttle window, and only when the network is
     * available; the call is asynchronous.
     */
    private fun loadVersionsFromServer() {
        // Passes the stored last-load time key and 24 to willShowByTime, which decides whether
        // enough time has passed.
        fun willShowCheckUpdate() = KotlinUtils.willShowByTime(activity, com.dorrovia.tos.common.Constants.VERSION_LOAD_TIME, 24)

        if(Utils.isNetworkAvailable(activity) && willShowCheckUpdate()) {
            val url = "https://api.quran-library.example/quran-hadith/api/options?show=all"
            Log.d("DREG_VERSION", "url: $url")
            VolleyClass().getVolleyResponse(activity, url, "Versions",
                object : VolleyCallback {
                    override fun onSuccess(response: String) {
                        Log.d("DREG_URL", "response: $response")
                        // The time is saved only on success, so a failed request is tried again on
                        // the next open.
                        KotlinUtils.saveCurrentTime(activity, com.dorrovia.tos.common.Constants.VERSION_LOAD_TIME)
                        // The response is stored and applied only while the activity is still
                        // active.
                        if(Utils.isActivityActive(activity)) {
                            val versions: Versions? = Gson().fromJson(response, Versions::class.java)
                            Log.d("DREG_VERSION", "versionDataSize: ${versions?.data?.size ?: 0}")
                            VersionHelper.saveServerVersions(activity, response)
                            // Each tafsir gets the server version string and its dotless numeric
                            // value, used by the adapter to compare with the saved value.
                            allTafsirs.forEachIndexed { i, tafsir ->
                                val serverVersionData =
                                    versions?.data?.firstOrNull { it.name == tafsir.tableName }
                                serverVersionData?.let {
                                    tafsir.serverVersion = it.value
                                    tafsir.serverVersionValue = it.value.replace(".", "").toFloat()
                                    allTafsirs[i] = tafsir
                                }
                            }
                            // Both submitting and a full refresh are done, because the list is the
                            // same instance already given to the adapter.
                            if (tafsirAdapter != null) {
                                tafsirAdapter?.submitList(allTafsirs)
                                tafsirAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // Errors are ignored; the list keeps the versions loaded from storage.
                    override fun onError(error: VolleyError?) {}
                }
            )
        }
    }

    /**
     * Mutates the given list in place and returns it; the saved value comes from local
     * preferences, the server value from the last stored response.
     */
    private fun updateTafsirArrayList(allTafsirs: ArrayList<Tafsir>): ArrayList<Tafsir> {
        val savedVersions = VersionHelper.getSavedVersions(activity)
        val serverVersions = VersionHelper.getServerVersions(activity)
        allTafsirs.forEachIndexed { i, tafsir ->
            val savedVersionData = savedVersions.data?.firstOrNull { it.name == tafsir.tableName }
            savedVersionData?.let {
                tafsir.savedVersion = it.value
                tafsir.savedVersionValue = it.value.replace(".","").toFloat()
                allTafsirs[i] = tafsir
            }
            val serverVersionData = serverVersions.data?.firstOrNull { it.name == tafsir.tableName }
            serverVersionData?.let {
                tafsir.serverVersion = it.value
                tafsir.serverVersionValue = it.value.replace(".","").toFloat()
                allTafsirs[i] = tafsir
            }
        }
        return allTafsirs
    }

    // ############## CLICKABLE SPAN ##############
    private fun ayahDetailsClickableHyperlink(
        find: String,
        builder: SpannableStringBuilder,
        scrollTo: String
    ) {
        // Delegates span placement to MultipleTranslations with a click span that scrolls to the
        // given target.
        mTrans.ayahDetailsClickableHyperlink(find, builder, scrollTo, clickableSpan(scrollTo))
    }

    /**
     * A new span per call, each holding its own target key.
     */
    private fun clickableSpan(scrollTo: String): ClickableSpan = object : ClickableSpan() {
        override fun onClick(v: View) {
            scrollTo(scrollTo)
        }
    }
    // ############## CLICKABLE SPAN ##############


    private fun scrollTo(scrollTo: String) {
        // Maps link and intent keys to views; the Tawzihul key goes to that tafsir's row, and
        // unknown keys do nothing.
        when (scrollTo) {
            "SCROLL_TO_TRANSLATION" -> scrollTo(tvMeaning)
            "SCROLL_TO_TAFSIR" -> scrollTo(rvTafsir)
            "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN" -> scrollToTafsir("tafsir_tawzihul_quran")
            "SCROLL_TO_SHANE_NUJUL" -> scrollTo(tvShaneNujul)
            "SCROLL_TO_BAKKHA" -> scrollTo(tvBykkha)
            "SCROLL_TO_TIKA" -> scrollTo(tvTika)
            "SCROLL_TO_JOGOSHUTRO" -> scrollTo(tvJogoshutro)
            "SCROLL_TO_MULNITI" -> scrollTo(tvMulniti)
        }
    }

    /**
     * Finds the tafsir's row; if it is not in the selected list, the whole tafsir list is scrolled
     * to instead.
     */
    private fun scrollToTafsir(tableName: String) {
        val selectedPosition = allTafsirs.indexOfFirst { it.tableName == tableName }
        Log.d("DREG_POS", "selectedPosition: $selectedPosition")
        if(selectedPosition in 0 until allTafsirs.size) expandRecyclerView(selectedPosition)
        else scrollTo(rvTafsir)
    }

    /**
     * Waits 50 ms for layout, expands the row, then scrolls to the list's y plus the row's y
     * inside it and flashes the row.
     */
    private fun expandRecyclerView(selectedPosition: Int) {
        binding.rvTafsir.postDelayed({
            try {
                expandTafsir(selectedPosition)
            }catch (e: Exception){
                // expanding is best effort; scrolling still follows
            }
            binding.scrollView.post {
                try {
                    // Uses the child at the adapter position as the row; if this fails (for
                    // example, no such child), the catch scrolls to the whole list.
                    val itemView = binding.rvTafsir.getChildAt(selectedPosition)
                    val targetY = binding.rvTafsir.y + itemView.y
                    binding.scrollView.smoothScrollTo(0, targetY.toInt())
                    highlightView(itemView)

                } catch (e: Exception) {
                    scrollTo(binding.rvTafsir)
                }
            }
        }, 50)
    }

    private fun expandTafsir(selectedPosition: Int) { tafsirAdapter?.expandItem(selectedPosition) }

    /**
     * The 50 ms delay runs after pending layout and after onCreate finishes, so a collapsed
     * section is opened before its position is read.
     */
    private fun scrollTo(view: View) {
        view.postDelayed({
            try {
                expandView(view)
            }catch (e: Exception){
                // expanding is best effort; scrolling still follows
            }
            binding.scrollView.post {
                // Scrolls to 20 px above the view's top in its parent, leaving a small gap above
                // the target.
                binding.scrollView.smoothScrollTo(0, view.top - 20)
                highlightView(view)
            }
        }, 50)
    }

    /**
     * Only the meaning view belongs to the verse group; the five sections belong to details; any
     * other view is not expanded.
     */
    private fun expandView(view: View) {
        when (view) {
            tvMeaning -> showHideVerse(true)
            tvShaneNujul,
            tvBykkha,
            tvTika,
            tvMulniti,
            tvJogoshutro -> showHideDetails(true)
        }
    }

    /**
     * Animates the background from normal to selected and back over 800 ms, after a 200 ms delay,
     * running three times in all.
     */
    private fun highlightView(view: View) {
        val color = colorModel.backgroundColorInt
        val highlightInColor = colorModel.backgroundColorSelectedInt
        val highlightOutColor = colorModel.backgroundColorInt

        // Animates through the view's setBackgroundColor; the ARGB evaluator below blends the
        // colours instead of counting integers.
        val animator = ObjectAnimator.ofInt(
            view,
            "backgroundColor",
            color,
            highlightInColor,
            highlightOutColor)
        animator.duration = 800
        animator.setEvaluator(ArgbEvaluator())
        animator.repeatCount = 2
        animator.startDelay = 200
        animator.start()
    }

    /**
     * Current expand state of each header group; the header click handlers toggle them.
     */
    private var willShowVerse = false
    private var willShowDetails = false
    /**
     * Sets the "-"/"+" header prefix and shows or hides the Arabic text, verse label and meaning
     * together.
     */
    private fun showHideVerse(willShow: Boolean) {
        willShowVerse = willShow
        tvExpandCollapseVerse.text = "${if (willShow) "- " else "+"}   ${if (isBangla) "আরবি, অর্থ" else "Arabic, Meaning"}"
        val visibility = if (willShow) View.VISIBLE else View.GONE
        tvSura.visibility = visibility
        tvAyatName.visibility = visibility
        tvMeaning.visibility = visibility
    }

    /**
     * Set in onCreate when each section has data; they stay false for sections the database lacks.
     */
    private var showShaneNujul = false
    private var showBaykkha = false
    private var showTika = false
    private var showJogoshutro = false
    private var showMulniti = false
    /**
     * The details header is hidden when no section has data; each section shows only if it is
     * expanded and has content.
     */
    private fun showHideDetails(willShow: Boolean) {
        willShowDetails = willShow
        tvExpandCollapseDetails.text = "${if (willShow) "- " else "+"}   ${if(isBangla) "শানে নুজুল, ব্যাখ্যা, টীকা, যোগসূত্র, মূলনীতি" else "Shane Nuzul, Explanation, Note, Links, Principles" }"

        setVisibility(tvExpandCollapseDetails, showShaneNujul || showBaykkha || showTika || showJogoshutro || showMulniti)
        setVisibility(tvShaneNujul, willShow && showShaneNujul)
        setVisibility(tvBykkha, willShow && showBaykkha)
        setVisibility(tvTika, willShow && showTika)
        setVisibility(tvJogoshutro, willShow && showJogoshutro)
        setVisibility(tvMulniti, willShow && showMulniti)
    }

    /**
     * Hidden views use GONE, so they take no space in the scroll layout.
     */
    private fun setVisibility(tv: TextView, willShow: Boolean) {
        val visibility = if (willShow) View.VISIBLE else View.GONE
        tv.visibility = visibility
    }

    /**
     * Called with true on resume and false on pause, so the setting is paired with the time the
     * screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, true)
    }

    override fun onPause() {
        super.onPause()
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, false)
    }

    // ############## BANGLA | ENGLISH TEXTS ##############
    private fun boldShaneNujul(): String = "<b>${shaneNujul()} </b>"
    private fun shaneNujul(): String = if (isBangla) "শানে নুজুলঃ" else "Shane Nuzul:"

    private fun boldExplanation(): String = "<b>${explanation()} </b>"
    private fun explanation(): String = if (isBangla) "ব্যাখ্যাঃ" else "Explanation:"

    /**
     * HTML labels in the current language; each is parsed by Utils.fromHtml before display.
     */
    private fun boldMeaning() = if (isBangla) "<b>অর্থঃ </b>" else "<b>Meaning: </b>"
    private fun commaAyah() = if(isBangla) ", আয়াতঃ " else ", Verse: "

    // ############## SHARE VERSE, MEANING & TAFSIR ##############
    private fun share(strVersion: String) {
        // Starts from the text built in onCreate and adds each non-empty tafsir text from the
        // adapter's shared list, with separators between them.
        var finalShareText = strVersion

        getTafsirShareableTextList().forEach {
            val text = it.toString()
            if(!com.dorrovia.utils.Utils.isEmpty(text)) {
                finalShareText += shareableLineSeperator()
                finalShareText += text
            }
        }

        ShareDialog().showShareDialog(this, finalShareText)
    }


    /**
     * The list lives in TafsirAdapter's companion object, so it holds whatever the adapter has
     * stored there at share time.
     */
    private fun getTafsirShareableTextList() = TafsirAdapter.tafsirShareableTextList

    // ############## OTHERS and MENUS ##############
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar back arrow behaves like the system back button, including closing an open
        // menu first.
        return when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed();true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("GestureBackNavigation")
    override fun onBackPressed() {
        // Back first closes an open floating menu; only a second back leaves the screen.
        if (fabMenu != null && fabMenu!!.isOpened) fabMenu!!.close(true)
        else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Applies the theme colours to the custom status bar view, toolbar, title, background and
     * every text view.
     */
    private fun loadThemeColor() {
        // update status navigation Bar color
        val mStatusNavigation = StatusNavigation(activity)
        mStatusNavigation.setStatusNavigationColor(statusBarBackground, null)

        val toolbarColor = colorModel.toolbarColorInt
        val toolbarTitleColor = colorModel.toolbarTitleColorInt
        val backgroundColor = colorModel.backgroundColorInt
        val backgroundTitleColor = colorModel.backgroundTitleColorInt

        toolbar.setBackgroundColor(toolbarColor)
        titleView.setTextColor(toolbarTitleColor)

        parentLayout.setBackgroundColor(backgroundColor)
        tvSura.setTextColor(backgroundTitleColor)
        tvAyatName.setTextColor(backgroundTitleColor)
        tvMeaning.setTextColor(backgroundTitleColor)
        tvShaneNujul.setTextColor(backgroundTitleColor)
        tvBykkha.setTextColor(backgroundTitleColor)
        tvTika.setTextColor(backgroundTitleColor)
        tvJogoshutro.setTextColor(backgroundTitleColor)
        tvMulniti.setTextColor(backgroundTitleColor)
    }


    // ROOM DATABASE
    private fun getMarifulQuranDbAccessor(): TafsirMarifulQuranDao {
        // Opens the database on first call and keeps the DAO; it throws if getReferences returns
        // null.
        if (marifulQuranDbAccessor == null)
            marifulQuranDbAccessor = getMarifulQuranDb()!!.tafsirMarifulQuranDao
        return marifulQuranDbAccessor!!
    }

    /**
     * Caches the database reference; forceUpdateAllDbInitializations sets this field directly so
     * the cache can be replaced.
     */
    private fun getMarifulQuranDb(): TafsirMarifulQuranDatabase? {
        if (marifulQuranDb == null)
            marifulQuranDb = TafsirMarifulQuranDatabase.getReferences(this)
        return marifulQuranDb
    }

    private fun getTawzihulQuranDbAccessor(): TafsirTawzihulQuranDao {
        if (tawzihulQuranDbAccessor == null)
            tawzihulQuranDbAccessor = getTawzihulQuranDb()!!.tafsirTawzihulQuranDao
        return tawzihulQuranDbAccessor!!
    }

    private fun getTawzihulQuranDb(): TafsirTawzihulQuranDatabase? {
        if (tawzihulQuranDb == null)
            tawzihulQuranDb = TafsirTawzihulQuranDatabase.getReferences(this)
        return tawzihulQuranDb
    }

    /**
     * Reopens both databases with the extra true flag, stores the new DAOs, and rebuilds the
     * tafsir list so the adapter uses them.
     */
    private fun forceUpdateAllDbInitializations(tableName: String? = null) {
        this.tawzihulQuranDb = TafsirTawzihulQuranDatabase.getReferences(this, true)
        this.tawzihulQuranDbAccessor = getTawzihulQuranDb()!!.tafsirTawzihulQuranDao
        this.marifulQuranDb = TafsirMarifulQuranDatabase.getReferences(this, true)
        this.marifulQuranDbAccessor = getMarifulQuranDb()!!.tafsirMarifulQuranDao
        tafsirTawzihulDb = getTawzihulQuranDbAccessor()
        tafsirMarifulDb = getMarifulQuranDbAccessor()
        // Rebuilding runs the asset check again, so a bundled copy can lead back here once more.
        initAndLoadTafsir()
    }

    /**
     * Does nothing when the tafsir has no related translation.
     */
    private fun forceDownloadTranslation(tafsir: Tafsir) { tafsir.relatedTranslation?.let {
        downloadTranslation(it, "${tafsir.relatedTranslator}-এর অনুবাদ আপডেট করা হয়েছে।") }
    }

    /**
     * Downloads and unpacks the named translation into the translation folder; the listener gets
     * the name, this activity and the toast message.
     */
    private fun downloadTranslation(dbName: String, toastMessage: String) {
        ZipDataDownloader(
            com.dorrovia.tos.common.Constants.TRANSLATION_DB_FOLDER,
            dbName,
            com.dorrovia.tos.common.Constants.QURAN_TRANSLATION_URL,
            ZipDataDownloadListener(dbName, this, toastMessage)
        ).startDownload()
    }


    // ############## FAB MENU and FAB BUTTONS ##############

    private fun floatingActionMenu() {
        // Check if LocalizedString is loaded, if not, initialize it
        if (Constants.localizedString == null || Constants.localizedString.share == null) {
            // Localized labels are read below, so they are loaded first when missing.
            com.melvolio.core_module.Utils.initLocalizedString(activity)
        }

        fabMenu = findViewById(R.id.fabMenu)
        fabShare = findViewById(R.id.fabShare)
        fabTafsirs = findViewById(R.id.fabTafsirs)

        // Colours the menu button: selected colour normally, background colour when pressed.
        setFabMenuColors(fabMenu!!)

        // Share button
        val share = Constants.localizedString.share
        setFabButtonColors(fabShare, share, R.drawable.quran_share)

        // All tafsir button
        val allTafsir = Constants.localizedString.all_tafsir
        setFabButtonColors(fabTafsirs, allTafsir, R.drawable.quran_details)

        // The menu closes first, and the share dialog opens after a 300 ms delay on the main
        // looper.
        fabShare.setOnClickListener {
            fabMenu?.close(true)
            Handler(Looper.getMainLooper()).postDelayed({
                share(shareableText)
            }, 300)
        }

        fabTafsirs.setOnClickListener {
            fabMenu?.close(true)
            Handler(Looper.getMainLooper()).postDelayed({
                tafsirChangeDialog()
            }, 300)
        }

        val context = this
        // A stored flag marks the first visit; only then is the menu opened and the tafsir chooser
        // shown automatically.
        if(!com.dorrovia.utils.Utils.getBoolean(context, "tafsir_fab")) {
            com.dorrovia.utils.Utils.putBoolean(context, "tafsir_fab", true)
            fabMenu?.open(true)
            tafsirChangeDialog()
        }
    }

    private fun setFabMenuColors(fabMenu: FloatingActionMenu) {
        if (colorModel != null) {
            fabMenu.menuButtonColorNormal = colorModel.backgroundColorSelectedInt
            fabMenu.menuButtonColorPressed = colorModel.backgroundColorInt
            fabMenu.menuButtonColorRipple = colorModel.backgroundColorInt
        }
    }

    /**
     * Sets button colours, a tinted icon, label colours, a label scaled by the user's text size
     * and the Bangla font.
     */
    private fun setFabButtonColors(fabButton: FloatingActionButton, title: String, drawableId: Int) {
        if (colorModel != null) {
            fabButton.colorNormal = colorModel.backgroundColorInt
            fabButton.colorPressed = colorModel.backgroundColorSelectedInt
            fabButton.colorRipple = colorModel.backgroundColorSelectedInt
            fabButton.setImageDrawable(
                drawableUtils.getImageDrawable(
                    AppCompatResources.getDrawable(activity, drawableId),
                    colorModel.backgroundColorfulTitleColorInt
                ))
            fabButton.setLabelColors(colorModel.backgroundColorInt, colorModel.backgroundColorInt, colorModel.backgroundColorInt)
            fabButton.setLabelTextColor(colorModel.backgroundTitleColorInt)
            fabButton.setLabelText(com.dorrovia.utils.Utils.spannable(title, Utils.increaseDecrease().toFloat()))
            fabButton.setTypeface(com.dorrovia.utils.Utils.getBanglaFont(activity))
        }
    }

    /**
     * The chooser receives the previous dialog and returns the one it shows, which is kept for the
     * next call.
     */
    private fun tafsirChangeDialog() {
        val chooseTafsir = ChooseTafsir(
            activity, dialog, colorModel, drawableUtils, suraId, object : TafsirsPassListener {
                // The list passed in is not used; initAndLoadTafsir reads the selection from
                // ChooseTafsir again.
                override fun getTafsirs(tafsirs: ArrayList<Tafsir>) { initAndLoadTafsir() }
            })
        dialog = chooseTafsir.showTafsirDialog(quranDbAccessor)
    }

    /**
     * Separator placed between shared sections, with a blank line on each side.
     */
    private fun shareableLineSeperator() = "\n\n---------------------\n\n"

}
