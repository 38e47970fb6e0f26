/*
 * Shows every verse of one sura in an indexable list and handles the per-verse actions (share,
 * copy, bookmark, details, play) that VersesListAdapter sends back through
 * MoreBottomSheetClickListner. Verses load on a background AsyncTask from QuranDatabaseHelper, and
 * loadData then builds the adapter and restores the scroll position that onPause saved under keys
 * built from SURA_ID. Audio for one verse, a whole sura or a translation is found with
 * AudioDownloader.getAudioFilePath. An existing file plays through MediaPlayerUtils on API 21+ or
 * MyMediaController below that; a missing one is downloaded first and then played. Verse-by-verse
 * playback chains playVerses calls through completion callbacks using startPoint and endPoint, and
 * fetches the next verse's file ahead of time. When the language code is "bn", a side drawer shows
 * extra per-sura texts in which numeric words become clickable links to verse details.
 */
package com.melvolio.quran.NewDesign

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ImageViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.velsarix.OnCompleteListener
import com.melvolio.Listner.MoreBottomSheetClickListner
import com.melvolio.Listner.NumberDialogListner
import com.melvolio.Listner.PlayListListner
import com.melvolio.Listner.ProgressListner
import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.Theme.DrawableUtils
import com.melvolio.Theme.StatusNavigation
import com.melvolio.common.MediaPlayerUtils
import com.melvolio.common.ReciterSelectionDialog
import com.melvolio.hafizi_quran.detail.ReciterChangeInterface
import com.melvolio.quran.Adapter.VersesListAdapter
import com.melvolio.quran.DetailsActivity
import com.melvolio.quran.FullSuraDialogMore
import com.melvolio.quran.MediaPlayer.MyMediaController
import com.melvolio.quran.SuraDetailsActivity
import com.melvolio.quran.db.QuranDatabaseHelper
import com.melvolio.quran.language.LanguageActivity
import com.melvolio.quran.model.QuranDetails
import com.melvolio.quran.necessary.BanglaHandler
import com.melvolio.quran.necessary.Constants
import com.melvolio.quran.necessary.SharingKit
import com.melvolio.quran.necessary.Utils
import com.melvolio.quran.necessary.woozzu.IndexableListView
import com.utils.zipDataDownloader.AudioDownloadDialog
import com.utils.zipDataDownloader.AudioDownloader
import com.utils.zipDataDownloader.NumberDialog
import com.utils.zipDataDownloader.PlayListDialog

import java.io.File
import java.text.BreakIterator
import java.util.Locale

/**
 * Deprecated platform calls such as AsyncTask, single-argument Html.fromHtml and
 * Resources.getColor are used throughout, which is why deprecation warnings are suppressed for the
 * whole class.
 */
@Suppress("DEPRECATION")
class VersesListActivity : AppCompatActivity(), MoreBottomSheetClickListner {


    /**
     * Stays null until getQuranDatabaseHelper first runs, which builds it with the language code
     * current at that moment and then keeps it.
     */
    private var quranDatabaseHelper: QuranDatabaseHelper? = null

    /**
     * Holds the launching intent's extras; setListViewPosition reads "key_verses_id" from it after
     * the list is filled.
     */
    private var bundle: Bundle? = null;
    var index: Int = -1
    /**
     * Stays "-1" until setNavigationDrawer copies KEY_INTENT_SURA_ID into it, or until the
     * "key_sura_id" branch in onCreate assigns it. It forms the prefix of the saved scroll keys
     * and is parsed with toInt() by every audio method, so it must hold a number before any
     * playback starts.
     */
    private var SURA_ID: String = "-1"
    private var sharingKit: SharingKit? = null
    /**
     * Filled once by getSuraName and reused by later shares.
     */
    private var suraName: String? = null
    /**
     * Holds the latest background prefetch task started by downloadAudio2; each new prefetch
     * overwrites it.
     */
    private var downloadTask: BaseDownloadTask? = null
    /**
     * The whole list is replaced by MyAsyncTask.doInBackground. List position n holds the verse
     * that the rest of the class treats as verse n + 1, which is why playVerses and
     * getClickableSpan subtract one.
     */
    private var versesItems = ArrayList<QuranDetails>()
    /**
     * Section labels from Utils.getSelections, sized to the verse count and passed to the adapter
     * for IndexableListView's index bar.
     */
    private var mSections = ArrayList<String>()
    /**
     * Set only on API 21 and above; the SDK checks in playAudio and onBackPressed keep lower
     * versions away from it, because reading an unset lateinit throws.
     */
    private lateinit var mediaPlayerUtils: MediaPlayerUtils

    /**
     * Inclusive verse range for verse-by-verse playback, where -1 means unset. startPoint goes up
     * by one each time a verse finishes, so it also acts as the cursor.
     */
    private var startPoint: Int = -1;
    private var endPoint: Int = -1;
    private val TAG = "VersesListActivity"

    /**
     * Request code that downloadAudio passes to the storage permission check on API 23+.
     */
    private val MY_STORAGE_PERMISSION_CODE = 11
    /**
     * Created on first use by getDrawerToggle so the same toggle is reused for its listener, arrow
     * color and syncState.
     */
    private var mDrawerToggle: ActionBarDrawerToggle? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    /**
     * Theme colors cached by loadTheme from the lazily built ColorModel; the theme code uses them
     * with !!, so loadTheme must run before anything reads them.
     */
    private var toolbarColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var backgroundColor: Int? = null
    private var textColor: Int? = null
    private var iconColor: Int? = null


    /**
     * Order matters here: setNavigationDrawer assigns SURA_ID from KEY_INTENT_SURA_ID before the
     * media player setup parses it, and the verse load is started after the player exists so the
     * list and the player come up together.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verses_list)
        // Keeps the display awake for as long as this activity is showing, so long reading or
        // listening sessions do not dim the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        bundle = intent.extras
        setMyActionBar()

        loadTheme()
        setNavigationDrawer()

        // Each emission of the language LiveData, for as long as the activity lifecycle is active,
        // builds a new QuranDatabaseHelper with the current Constants.LANGUAGE_CODE and
        // initializes its DAO. The helper cached in quranDatabaseHelper is not replaced here.
        LanguageActivity.globalLanguageCode.observe(this, Observer {
            QuranDatabaseHelper(this, Constants.LANGUAGE_CODE).initDao()
        })



        // Two playback back ends are chosen by API level. The same check is repeated in playAudio,
        // readingMode and onBackPressed so each path touches only the lateinit field that was
        // initialized.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            val surah_id = Utils.getThreeDigits(SURA_ID.toInt())

            mediaPlayerUtils = MediaPlayerUtils(
                surah_id,
                findViewById(R.id.media_player),
                findViewById(R.id.fab_play),
                applicationContext,
                this,
            )
            mediaPlayerUtils.create()
        } else {
            myMediaController = MyMediaController()
            myMediaController.onCreate(
                this,
                findViewById(R.id.media_player),
                findViewById(R.id.fab_play)
            )
        }


        // KEY_INTENT_SURA_ID takes priority. Otherwise a "key_sura_id" string extra is used, and
        // any exception while reading or parsing it is swallowed, which leaves the list empty and
        // the adapter unset.
        if (!intent.getStringExtra(Constants.KEY_INTENT_SURA_ID).isNullOrEmpty()) {
            val sura_id =
                getIntent().getStringExtra(Constants.KEY_INTENT_SURA_ID).toString().toInt()
            // The thread-pool executor lets this load run in parallel with other AsyncTasks, such
            // as the AudioDownloader downloads that use the same pool.
            MyAsyncTask(sura_id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        } else {
            try {
                bundle = intent.extras
                if (bundle != null) {
                    if (bundle!!.containsKey("key_sura_id")) {
                        val sura_id = bundle!!.getString("key_sura_id")!!.toInt()
                        // Only this branch assigns SURA_ID inside onCreate; in the other branch
                        // setNavigationDrawer has already done it.
                        SURA_ID = sura_id.toString()
                        MyAsyncTask(sura_id).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }
            } catch (ignored: Exception) {
            }
        }


        fullSuraDialogMore = FullSuraDialogMore()
        // Tapping the play button opens FullSuraDialogMore's settings dialog and does not start
        // playback directly.
        findViewById<ImageView>(R.id.fab_play).setOnClickListener {
            fullSuraDialogMore.initSettingsDialog(this, getQuranDatabaseHelper())

        }
        // Background tinting with backgroundTintList is used only from API 21; the icon tint below
        // goes through ImageViewCompat, which works on every level.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<FloatingActionButton>(R.id.fab_play).backgroundTintList =
                ColorStateList.valueOf(getColorModel().toolbarColorInt);
        }

        ImageViewCompat.setImageTintList(
            findViewById<FloatingActionButton>(R.id.fab_play),
            ColorStateList.valueOf(getColorModel().toolbarTitleColorInt)
        )



        com.utils.Utils.showBannerAd(this)
    }


    /**
     * The built-in title is hidden because toolbar_title shows the sura name. The default chevron
     * is replaced by a themed arrow whenever DrawableUtils returns one.
     */
    private fun setMyActionBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_chevron_left)

            getDrawableUtils().getToolbarLeftArrow(this, getColorModel())?.let { mDrawable ->

                it.setHomeAsUpIndicator(mDrawable)

            }
        }
        // In the "bn" branch, setNavigationDrawer later hands this same toolbar to an
        // ActionBarDrawerToggle, which installs its own navigation click handling for the drawer.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // If the extra is absent, toString() turns the null into the text "null", and that is what
        // the helper receives as the sura id.
        findViewById<AppCompatTextView>(R.id.toolbar_title).setText(
            getQuranDatabaseHelper().getSuraNameBySuraId(
                intent.getStringExtra(Constants.KEY_INTENT_SURA_ID).toString(),
                Constants.LANGUAGE_CODE
            )
        )

        // font is a Bangla typeface only when the language code is "bn" and null otherwise, which
        // leaves the title on the default typeface.
        findViewById<AppCompatTextView>(R.id.toolbar_title).setTypeface(font)

    }




    /**
     * Called from MyAsyncTask.onPostExecute on the main thread. When the query returned no verses,
     * nothing happens: no adapter is set, and methods that need versesListAdapter must not run.
     */
    private fun loadData(sura_id: Int) {

        if (versesItems.isNotEmpty()) {
            mSections = Utils.getSelections(this.versesItems.size)
            // The saved value is a 0-based list position, so adding one gives the adapter a
            // 1-based verse number. For example, a saved 4 becomes verse 5. The key is the sura
            // number followed by "POSLISTVIEW", the same key onPause writes when SURA_ID matches
            // sura_id.
            var mainVersesId =
                com.utils.Utils.getInt(this, "" + sura_id + "POSLISTVIEW") + 1
            versesListAdapter =
                VersesListAdapter(
                    this,
                    this.versesItems,
                    mSections,
                    mainVersesId,
                    supportFragmentManager,
                    this
                )
            findViewById<IndexableListView>(R.id.suraListView).adapter = versesListAdapter
            // The list is positioned only after the adapter is attached, because selecting a row
            // needs the rows to exist.
            setListViewPosition()
            Log.i("DREG", "" + versesItems.size)
        }
    }

    /**
     * A "key_verses_id" extra holds a 1-based verse, so verse 10 selects row 9. When that extra is
     * missing or equals -1, the row and pixel offset saved by onPause are restored instead, so the
     * list reopens where the reader left it.
     */
    private fun setListViewPosition() {
        if (bundle != null && bundle!!.containsKey("key_verses_id")) {
            val index = bundle!!.getInt("key_verses_id")
            if (index != -1)
                findViewById<IndexableListView>(R.id.suraListView).setSelection(index - 1)
            else findViewById<IndexableListView>(R.id.suraListView).setSelectionFromTop(
                com.utils.Utils.getInt(
                    this,
                    SURA_ID + "POSLISTVIEW"
                ), com.utils.Utils.getInt(this, SURA_ID + "POSLISTVIEWTOP")
            )
        } else findViewById<IndexableListView>(R.id.suraListView).setSelectionFromTop(
            com.utils.Utils.getInt(this, SURA_ID + "POSLISTVIEW"),
            com.utils.Utils.getInt(this, SURA_ID + "POSLISTVIEWTOP")
        )
    }

    /**
     * Opens DetailsActivity for one verse. "ayat" carries the verse_id, "ayat_position" the
     * 1-based position as text (position 0 gives "1"), and "sura" the verse's Arabic text rather
     * than a sura value.
     */
    private fun ayahDetails(ayat_no: String, position: Int, finalBn_translation: String) {
        val intent = Intent(this, DetailsActivity::class.java)
        intent.putExtra("suraId", SURA_ID)
        intent.putExtra("ayat", ayat_no)
        intent.putExtra("ayat_position", (position + 1).toString())
        intent.putExtra("sura", versesItems[position].arabic_content)
        intent.putExtra("suraMeaning", finalBn_translation)
        startActivity(intent)
    }

    override fun shareVerse(position: Int) {
        // trim with it <= ' ' strips leading and trailing spaces and control characters from the
        // translation before it is shared.
        var finalBn_translation: String = versesItems[position].other_content.trim { it <= ' ' }
        shareVerse(position, finalBn_translation)
    }


    /**
     * The position is used unchanged as the verse number; playVerses subtracts one from it to pick
     * the list row.
     */
    override fun playVerse(position: Int) {

        playVerses(position.toString(), null)
    }

    override fun bookMarkVerse(position: Int) {
        bookmark(position)
    }

    override fun detailsVerse(position: Int) {
        // ayahDetail passes the translation untrimmed, unlike the trimmed text used by
        // scrollsToAyahDetails.
        ayahDetail(position)

    }

    /**
     * The helper is built lazily and then reused, so a later change to Constants.LANGUAGE_CODE
     * does not reach it through this getter.
     */
    private fun getQuranDatabaseHelper(): QuranDatabaseHelper {
        if (quranDatabaseHelper == null)
            quranDatabaseHelper = QuranDatabaseHelper(
                this,
                Constants.LANGUAGE_CODE
            )

        return quranDatabaseHelper!!
    }

    /**
     * Runs only when KEY_INTENT_SURA_ID is present, and in that case also sets SURA_ID. Only the
     * "bn" language gets the drawer; other languages lock it closed, and with no extra the lock
     * mode is left as the layout defines it.
     */
    private fun setNavigationDrawer() {
        if (!intent.getStringExtra(Constants.KEY_INTENT_SURA_ID).isNullOrEmpty()) {
            SURA_ID = intent.getStringExtra(Constants.KEY_INTENT_SURA_ID).toString()
            if (Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)) {
                supportActionBar!!.setDisplayShowHomeEnabled(true)
                findViewById<DrawerLayout>(R.id.sura_drawer_layout).setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED
                )
                // The toggle is registered as a drawer listener so its arrow animates while the
                // drawer slides; syncState then matches the icon to the drawer's current open or
                // closed state.
                findViewById<DrawerLayout>(R.id.sura_drawer_layout).addDrawerListener(getDrawerToggle())
                val mColor = getColorModel().toolbarTitleColorInt;
                getDrawerToggle().drawerArrowDrawable.color = mColor
                getDrawerToggle().syncState()
                // setDrawer runs after the unlock above and may lock the drawer again when the
                // sura has none of the extra texts, so its decision is the one that stays in
                // effect.
                setDrawer(SURA_ID)
                setNavigationContentFont()
                setDrawerContent(SURA_ID)
            } else findViewById<DrawerLayout>(R.id.sura_drawer_layout).setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            )
        }

    }

    /**
     * The same toggle is returned on every call. Both string resources are the accessibility
     * descriptions for opening and closing the drawer, and the empty anonymous subclass changes no
     * behavior.
     */
    private fun getDrawerToggle(): ActionBarDrawerToggle {
        if (mDrawerToggle == null) {
            val drawerLayout = findViewById<DrawerLayout>(R.id.sura_drawer_layout)
            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            mDrawerToggle = object : ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.app_name,
                R.string.app_name
            ) {}
        }
        return mDrawerToggle as ActionBarDrawerToggle
    }

    private fun setDrawer(sura_no: String) {
        // The drawer is unlocked if any of seven sources has content for this sura: the naming
        // text, the sura's revelation text, or ayat pieces of type "S", "B", "T", "J" or "M". The
        // || chain stops querying at the first hit.
        if (getQuranDatabaseHelper().isNamkoronExists(sura_no) || getQuranDatabaseHelper().isSuraShaneNujulExists(
                sura_no
            ) || getQuranDatabaseHelper().isAllAyatExists(sura_no, "S") || getQuranDatabaseHelper().isAllAyatExists(
                sura_no,
                "B"
            ) || getQuranDatabaseHelper().isAllAyatExists(
                sura_no,
                "T"
            ) || getQuranDatabaseHelper().isAllAyatExists(
                sura_no,
                "J"
            ) || getQuranDatabaseHelper().isAllAyatExists(sura_no, "M")
        ) {
            findViewById<DrawerLayout>(R.id.sura_drawer_layout).setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED
            )
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        } else {
            supportActionBar!!.setDisplayShowHomeEnabled(false)
            findViewById<DrawerLayout>(R.id.sura_drawer_layout).setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED
            )
        }
    }

    /**
     * When Constants.isBanglaFontSupported is false, seven drawer TextViews get extra line spacing
     * of half their text size with a multiplier of 1.0. For example, 40 px text gets 20 px of
     * extra spacing, to make room for the bundled Bangla typeface set in setDrawerContent.
     */
    private fun setNavigationContentFont() {
        if (!Constants.isBanglaFontSupported) {
            findViewById<TextView>(R.id.tvNamkoron).setLineSpacing(
                findViewById<TextView>(R.id.tvNamkoron).getPaint().getTextSize() * 0.5f,
                1.0f
            )
            findViewById<TextView>(R.id.tvSuraShaneNujul).setLineSpacing(
                findViewById<TextView>(R.id.tvSuraShaneNujul)
                    .getPaint().getTextSize() * 0.5f, 1.0f
            )
            findViewById<TextView>(R.id.tvAyatShaneNujulName).setLineSpacing(
                findViewById<TextView>(R.id.tvAyatShaneNujulName)
                    .getPaint().getTextSize() * 0.5f, 1.0f
            )
            findViewById<TextView>(R.id.tvBaykkhaName).setLineSpacing(
                findViewById<TextView>(R.id.tvBaykkhaName).getPaint().getTextSize() * 0.5f, 1.0f
            )
            findViewById<TextView>(R.id.tvTikaName).setLineSpacing(
                findViewById<TextView>(R.id.tvTikaName).getPaint().getTextSize() * 0.5f, 1.0f
            )
            findViewById<TextView>(R.id.tvJogoshutroName).setLineSpacing(
                findViewById<TextView>(R.id.tvJogoshutroName)
                    .getPaint().getTextSize() * 0.5f, 1.0f
            )
            findViewById<TextView>(R.id.tvMulnitiName).setLineSpacing(
                findViewById<TextView>(R.id.tvMulnitiName).getPaint().getTextSize() * 0.5f, 1.0f
            )
        }
    }

    /**
     * Fills the drawer section by section. Each section checks whether its content exists, sets
     * the header and body visibility, builds the text, and then turns each letter-or-digit word of
     * the body into a clickable, colored span. The span pass also runs for hidden sections, where
     * an empty string produces no spans.
     */
    private fun setDrawerContent(sura_no: String) {
        val mColor = getColorModel().toolbarTitleColorInt
        if (getQuranDatabaseHelper().isNamkoronExists(sura_no)) {
            findViewById<TextView>(R.id.tvNamkoron).visibility = View.VISIBLE
            // The theme color int is inserted as the font color of the bold header inside the
            // HTML. When the Bangla font is not supported, the text goes through
            // BanglaHandler.formatToDisplay and is drawn with bangFont instead.
            if (Constants.isBanglaFontSupported) findViewById<TextView>(R.id.tvNamkoron).setText(
                Html.fromHtml(
                    """
    <b><font color='$mColor'>সূরার নামকরনঃ </font></b><br>
    ${getQuranDatabaseHelper().getNamkoron(sura_no).anything}
    """.trimIndent()
                ), TextView.BufferType.SPANNABLE
            ) else {
                findViewById<TextView>(R.id.tvNamkoron).setTypeface(bangFont)
                findViewById<TextView>(R.id.tvNamkoron).setText(
                    Html.fromHtml(
                        BanglaHandler.formatToDisplay(
                            """
    <b><font color='$mColor'>সূরার নামকরনঃ </font></b><br>
    ${getQuranDatabaseHelper().getNamkoron(sura_no).anything}
    """.trimIndent()
                        )
                    ), TextView.BufferType.SPANNABLE
                )
            }
        } else {
            findViewById<TextView>(R.id.tvNamkoron).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvAyatShaneNujulName).setTextColor(mColor)
        if (getQuranDatabaseHelper().isSuraShaneNujulExists(sura_no)) {
            findViewById<TextView>(R.id.tvSuraShaneNujul).visibility = View.VISIBLE
            // getSurahShaneNujul is forced non-null with !!, which relies on
            // isSuraShaneNujulExists having returned true just before.
            if (Constants.isBanglaFontSupported) findViewById<TextView>(R.id.tvSuraShaneNujul).setText(
                Html.fromHtml(
                    """
    <b><font color='$mColor'>সূরার শানে নুজুলঃ </font></b><br>
    ${getQuranDatabaseHelper().getSurahShaneNujul(sura_no)!!.anything}
    """.trimIndent()
                ), TextView.BufferType.SPANNABLE
            ) else {
                findViewById<TextView>(R.id.tvSuraShaneNujul).setTypeface(bangFont)
                findViewById<TextView>(R.id.tvSuraShaneNujul).setText(
                    Html.fromHtml(
                        BanglaHandler.formatToDisplay(
                            """
    <b><font color='$mColor'>সূরার শানে নুজুলঃ </font></b><br>
    ${getQuranDatabaseHelper().getSurahShaneNujul(sura_no)!!.anything}
    """.trimIndent()
                        )
                    ), TextView.BufferType.SPANNABLE
                )
            }
        } else {
            findViewById<TextView>(R.id.tvSuraShaneNujul).visibility = View.GONE
        }
        // Each piece is followed by ", ", so two pieces a and b give "a, b, " with a trailing
        // separator; when the type "S" check fails the string stays empty.
        var ayat_shaneNujul = ""
        findViewById<TextView>(R.id.tvAyatShaneNujulName).setTextColor(mColor)
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "S")) {
            findViewById<TextView>(R.id.tvAyatShaneNujulName).visibility = View.VISIBLE
            if (Constants.isBanglaFontSupported) {
                findViewById<TextView>(R.id.tvAyatShaneNujulName).text =
                    "\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09b6\u09be\u09a8\u09c7-\u09a8\u09c1\u099c\u09c1\u09b2\u0983 "
                findViewById<TextView>(R.id.tvAyatShaneNujulName).setTextColor(mColor)
            } else {
                findViewById<TextView>(R.id.tvAyatShaneNujulName).setTypeface(bangFont, Typeface.BOLD)
                findViewById<TextView>(R.id.tvAyatShaneNujulName)
                    .setText(BanglaHandler.formatToDisplay("\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09b6\u09be\u09a8\u09c7-\u09a8\u09c1\u099c\u09c1\u09b2\u0983 "))
            }
            findViewById<TextView>(R.id.tvAyatShaneNujul).visibility = View.VISIBLE
            // Pieces of type "S" are loaded with !!, which depends on the existence check in the
            // enclosing if.
            val ayat = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "S")!!
            Log.d("OWAO: ", "" + ayat.size)
            for (i in ayat.indices) {
                ayat_shaneNujul += ayat[i].anything + ", "
            }
        } else {
            findViewById<TextView>(R.id.tvAyatShaneNujulName).visibility = View.GONE
            findViewById<TextView>(R.id.tvAyatShaneNujul).visibility = View.GONE
            Log.d("DDDDDDDDDDDShneNjl", false.toString())
        }
        // LinkMovementMethod is what routes taps to the ClickableSpan objects set below; without
        // it the links would not respond.
        findViewById<TextView>(R.id.tvAyatShaneNujul).movementMethod =
            LinkMovementMethod.getInstance()
        // BufferType.SPANNABLE makes getText return a Spannable, so the cast on the next statement
        // holds and spans can be added to the displayed text in place.
        findViewById<TextView>(R.id.tvAyatShaneNujul).setText(
            ayat_shaneNujul,
            TextView.BufferType.SPANNABLE
        )
        val ayat_shaneNujul_spans =
            findViewById<TextView>(R.id.tvAyatShaneNujul).getText() as Spannable
        // The word iterator splits the text at word boundaries, and consecutive boundaries mark
        // the segments. For "12, 15, " the segments are "12", ",", " ", "15", ",", " ", so only
        // "12" and "15" get spans. Tapping "12" opens row 11.
        val ayat_shaneNujul_iterator = BreakIterator.getWordInstance(Locale.US)
        ayat_shaneNujul_iterator.setText(ayat_shaneNujul)
        var ayat_shaneNujul_start = ayat_shaneNujul_iterator.first()
        var ayat_shaneNujul_end = ayat_shaneNujul_iterator.next()
        while (ayat_shaneNujul_end != BreakIterator.DONE) {
            val possibleWord =
                ayat_shaneNujul.substring(ayat_shaneNujul_start, ayat_shaneNujul_end)
            // Segments between two distinct boundaries are never empty, so index 0 exists.
            // Punctuation and spaces fail the test and stay plain.
            if (Character.isLetterOrDigit(possibleWord[0])) {
                ayat_shaneNujul_spans.setSpan(
                    getClickableSpan(possibleWord),
                    ayat_shaneNujul_start,
                    ayat_shaneNujul_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The ForegroundColorSpan gives linked words the primaryColorDark color over the
                // TextView's own text color.
                val foregroundColorSpan = ForegroundColorSpan(
                    resources.getColor(R.color.primaryColorDark)
                )
                ayat_shaneNujul_spans.setSpan(
                    foregroundColorSpan, ayat_shaneNujul_start, ayat_shaneNujul_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            ayat_shaneNujul_start = ayat_shaneNujul_end
            ayat_shaneNujul_end = ayat_shaneNujul_iterator.next()
        }
        // Builds the type "B" section with the same steps as the "S" section; its header and body
        // are tvBaykkhaName and tvBaykkha.
        var baykkha = ""
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "B")) {
            findViewById<TextView>(R.id.tvBaykkhaName).visibility = View.VISIBLE
            if (Constants.isBanglaFontSupported) {
                findViewById<TextView>(R.id.tvBaykkhaName).text =
                    "\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be\u0983"
                findViewById<TextView>(R.id.tvBaykkhaName).setTextColor(mColor)
            } else {
                findViewById<TextView>(R.id.tvBaykkhaName).setTypeface(bangFont, Typeface.BOLD)
                findViewById<TextView>(R.id.tvBaykkhaName).setText(
                    BanglaHandler.formatToDisplay(
                        "\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u09ac\u09cd\u09af\u09be\u0996\u09cd\u09af\u09be\u0983"
                    )
                )
                findViewById<TextView>(R.id.tvBaykkhaName).setTextColor(mColor)
            }
            findViewById<TextView>(R.id.tvBaykkha).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBaykkhaName).setTextColor(mColor)
            val ayat = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "B")!!
            Log.d("OWAO: ", "" + ayat.size)
            for (i in ayat.indices) {
                baykkha += ayat[i].anything + ", "
            }
        } else {
            findViewById<TextView>(R.id.tvBaykkhaName).visibility = View.GONE
            findViewById<TextView>(R.id.tvBaykkha).visibility = View.GONE
            Log.d("DDDDDDDDDDDShneNjl", false.toString())
            findViewById<TextView>(R.id.tvBaykkhaName).setTextColor(mColor)
        }
        findViewById<TextView>(R.id.tvBaykkhaName).setTextColor(mColor)
        findViewById<TextView>(R.id.tvBaykkha).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvBaykkha).setText(baykkha, TextView.BufferType.SPANNABLE)
        val baykkha_spans = findViewById<TextView>(R.id.tvBaykkha).getText() as Spannable
        val baykkha_iterator = BreakIterator.getWordInstance(Locale.US)
        baykkha_iterator.setText(baykkha)
        var baykkha_start = baykkha_iterator.first()
        var baykkha_end = baykkha_iterator.next()
        while (baykkha_end != BreakIterator.DONE) {
            val possibleWord = baykkha.substring(baykkha_start, baykkha_end)
            if (Character.isLetterOrDigit(possibleWord[0])) {
                baykkha_spans.setSpan(
                    getClickableSpan(possibleWord),
                    baykkha_start,
                    baykkha_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val foregroundColorSpan = ForegroundColorSpan(
                    resources.getColor(R.color.primaryColorDark)
                )
                baykkha_spans.setSpan(
                    foregroundColorSpan, baykkha_start, baykkha_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            baykkha_start = baykkha_end
            baykkha_end = baykkha_iterator.next()
        }
        // Builds the type "T" section with the same steps, using tvTikaName and tvTika.
        var tika = ""
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "T")) {
            findViewById<TextView>(R.id.tvTikaName).visibility = View.VISIBLE
            if (Constants.isBanglaFontSupported) {
                findViewById<TextView>(R.id.tvTikaName).text =
                    "\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983 "
                findViewById<TextView>(R.id.tvTikaName).setTextColor(mColor)
            } else {
                findViewById<TextView>(R.id.tvTikaName).setTypeface(bangFont, Typeface.BOLD)
                findViewById<TextView>(R.id.tvTikaName).setText(
                    BanglaHandler.formatToDisplay(
                        "\u0986\u09df\u09be\u09a4\u09c7\u09b0 \u099f\u09c0\u0995\u09be\u0983 "
                    )
                )
                findViewById<TextView>(R.id.tvTikaName).setTextColor(mColor)
            }
            findViewById<TextView>(R.id.tvTikaName).setTextColor(mColor)
            findViewById<TextView>(R.id.tvTika).visibility = View.VISIBLE
            val ayat = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "T")!!
            Log.d("OWAO: ", "" + ayat.size)
            for (i in ayat.indices) {
                tika += ayat[i].anything + ", "
            }
        } else {
            findViewById<TextView>(R.id.tvTikaName).setTextColor(mColor)
            findViewById<TextView>(R.id.tvTikaName).visibility = View.GONE
            findViewById<TextView>(R.id.tvTika).visibility = View.GONE
            Log.d("DDDDDDDDDDDShneNjl", false.toString())
        }
        findViewById<TextView>(R.id.tvTikaName).setTextColor(mColor)
        findViewById<TextView>(R.id.tvTika).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvTika).setText(tika, TextView.BufferType.SPANNABLE)
        val tika_spans = findViewById<TextView>(R.id.tvTika).getText() as Spannable
        val tika_iterator = BreakIterator.getWordInstance(Locale.US)
        tika_iterator.setText(tika)
        var tika_start = tika_iterator.first()
        var tika_end = tika_iterator.next()
        while (tika_end != BreakIterator.DONE) {
            val possibleWord = tika.substring(tika_start, tika_end)
            if (Character.isLetterOrDigit(possibleWord[0])) {
                tika_spans.setSpan(
                    getClickableSpan(possibleWord),
                    tika_start,
                    tika_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val foregroundColorSpan = ForegroundColorSpan(
                    resources.getColor(R.color.primaryColorDark)
                )
                tika_spans.setSpan(
                    foregroundColorSpan, tika_start, tika_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tika_start = tika_end
            tika_end = tika_iterator.next()
        }
        // Builds the type "J" section. Here the body text itself is set to the theme color, and
        // the linked words are then recolored by their spans.
        var jogoshutro = ""
        findViewById<TextView>(R.id.tvJogoshutroName).setTextColor(mColor)
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "J")) {
            findViewById<TextView>(R.id.tvJogoshutroName).visibility = View.VISIBLE
            if (Constants.isBanglaFontSupported) {
                findViewById<TextView>(R.id.tvJogoshutroName).text = "যোগসূত্রঃ "
            } else {
                findViewById<TextView>(R.id.tvJogoshutroName).setTypeface(bangFont, Typeface.BOLD)
                findViewById<TextView>(R.id.tvJogoshutroName).setText(
                    BanglaHandler.formatToDisplay(
                        "যোগসূত্রঃ "
                    )
                )
            }
            findViewById<TextView>(R.id.tvJogoshutro).visibility = View.VISIBLE
            val ayat = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "J")!!
            Log.d("OWAO: ", "" + ayat.size)
            for (i in ayat.indices) {
                jogoshutro += ayat[i].anything + ", "
            }
        } else {
            findViewById<TextView>(R.id.tvJogoshutroName).visibility = View.GONE
            findViewById<TextView>(R.id.tvJogoshutro).visibility = View.GONE
            Log.d("DDDDDDDDDDDShneNjl", false.toString())
        }
        findViewById<TextView>(R.id.tvJogoshutro).setTextColor(mColor)
        findViewById<TextView>(R.id.tvJogoshutro).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvJogoshutro).setText(jogoshutro, TextView.BufferType.SPANNABLE)
        val jogoshutro_spans = findViewById<TextView>(R.id.tvJogoshutro).getText() as Spannable
        val jogoshutro_iterator = BreakIterator.getWordInstance(Locale.US)
        jogoshutro_iterator.setText(jogoshutro)
        var jogoshutro_start = jogoshutro_iterator.first()
        var jogoshutro_end = jogoshutro_iterator.next()
        while (jogoshutro_end != BreakIterator.DONE) {
            val possibleWord = jogoshutro.substring(jogoshutro_start, jogoshutro_end)
            if (Character.isLetterOrDigit(possibleWord[0])) {
                jogoshutro_spans.setSpan(
                    getClickableSpan(possibleWord),
                    jogoshutro_start,
                    jogoshutro_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val foregroundColorSpan = ForegroundColorSpan(
                    resources.getColor(R.color.primaryColorDark)
                )
                jogoshutro_spans.setSpan(
                    foregroundColorSpan, jogoshutro_start, jogoshutro_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            jogoshutro_start = jogoshutro_end
            jogoshutro_end = jogoshutro_iterator.next()
        }
        // Builds the type "M" section with the same steps; both the header and the body are
        // colored with the theme color before the existence check.
        var muloniti = ""
        findViewById<TextView>(R.id.tvMulnitiName).setTextColor(mColor)
        findViewById<TextView>(R.id.tvMulniti).setTextColor(mColor)
        if (getQuranDatabaseHelper().isAllAyatExists(sura_no, "M")) {
            findViewById<TextView>(R.id.tvMulnitiName).visibility = View.VISIBLE
            if (Constants.isBanglaFontSupported) {
                findViewById<TextView>(R.id.tvMulnitiName).text = "মূলনীতিঃ "
            } else {
                findViewById<TextView>(R.id.tvMulnitiName).setTypeface(bangFont, Typeface.BOLD)
                findViewById<TextView>(R.id.tvMulnitiName).setText(
                    BanglaHandler.formatToDisplay(
                        "মূলনীতিঃ "
                    )
                )
            }
            findViewById<TextView>(R.id.tvMulniti).visibility = View.VISIBLE
            val ayat = getQuranDatabaseHelper().getAllAyatPiece(sura_no, "M")!!
            Log.d("OWAO: ", "" + ayat.size)
            for (i in ayat.indices) {
                muloniti += ayat[i].anything + ", "
            }
        } else {
            findViewById<TextView>(R.id.tvMulnitiName).visibility = View.GONE
            findViewById<TextView>(R.id.tvMulniti).visibility = View.GONE
            Log.d("DDDDDDDDDDDShneNjl", false.toString())
        }
        findViewById<TextView>(R.id.tvMulniti).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvMulniti).setText(muloniti, TextView.BufferType.SPANNABLE)
        val muloniti_spans = findViewById<TextView>(R.id.tvMulniti).getText() as Spannable
        val muloniti_iterator = BreakIterator.getWordInstance(Locale.US)
        muloniti_iterator.setText(muloniti)
        var muloniti_start = muloniti_iterator.first()
        var muloniti_end = muloniti_iterator.next()
        while (muloniti_end != BreakIterator.DONE) {
            val possibleWord = muloniti.substring(muloniti_start, muloniti_end)
            if (Character.isLetterOrDigit(possibleWord[0])) {
                muloniti_spans.setSpan(
                    getClickableSpan(possibleWord),
                    muloniti_start,
                    muloniti_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val foregroundColorSpan = ForegroundColorSpan(
                    resources.getColor(R.color.primaryColorDark)
                )
                muloniti_spans.setSpan(
                    foregroundColorSpan, muloniti_start, muloniti_end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            muloniti_start = muloniti_end
            muloniti_end = muloniti_iterator.next()
        }
    }

    /**
     * Each span captures its own word. A word that is not an integer does nothing on tap, and a
     * number n opens details for list position n - 1, so "5" opens position 4.
     */
    private fun getClickableSpan(word: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                // the clicked word is an ayah number
                val ayahNumber = word.toIntOrNull() ?: return
                scrollsToAyahDetails(ayahNumber - 1)
            }
        }
    }


    /**
     * Takes a 0-based list index and forwards it to ayahDetails.
     */
    internal fun scrollsToAyahDetails(position: Int) {
        // Opens DetailsActivity for the given row; the list itself is not scrolled. The
        // translation is trimmed the same way as in shareVerse, and verse_id supplies the ayat
        // number.
        var finalBn_translation: String = versesItems[position].other_content.trim { it <= ' ' }
        val ayat_no: String = versesItems[position].verse_id
        ayahDetails(ayat_no, position, finalBn_translation)
    }

    /**
     * All three "already playing" flags are passed as false, and each choice in the dialog is
     * routed to the matching start method below.
     */
    fun dialogPlayList() {
        PlayListDialog.Builder(this).setFullSuraPlaying(false)
            .setTranslationPlaying(false)
            .setVerseByVersePlaying(false).setPlayListListner(object : PlayListListner {
                override fun playVerseByVerse() {
                    startPlayVerseByVerse()
                }

                override fun playFullSura() {
                    startPlayFullSura()
                }

                override fun playTranstlation() {
                    startPlayTranstlation()
                }

            }).build().show()
    }

    private fun startPlayVerseByVerse() {
        // NumberDialog receives the sura number and the verse count and reports the chosen range
        // through values, or a text through message, which is shown as a toast.
        NumberDialog.Builder(
            this, SURA_ID.toInt(),
            versesItems.size, object : NumberDialogListner {
                override fun values(
                    fromVerse: Int,
                    toVerse: Int,
                    bismiAllah: Boolean,
                    repeat: Boolean
                ) {
                    // The range is stored in fields so that the recursive playVerseByVerse calls
                    // can read and advance it.
                    startPoint = fromVerse;
                    endPoint = toVerse;
                    if (bismiAllah) {

                        // With bismiAllah set, the file numbered 0 for this sura plays first, and
                        // its completion callback starts the chosen range.
                        playVerses("0") {
                            playVerseByVerse()
                        }
                    } else playVerseByVerse()


                }

                override fun message(message: String) {
                    showToast(message)
                }

            }).build().show()


    }


    /**
     * Fetches the next verse in the background, then plays startPoint and recurses when it
     * finishes. For range 3..5: verse 3 plays while 4 is fetched, then 4 plays while 5 is fetched,
     * then 5 plays (6 is past endPoint and is skipped), and then startPoint 6 exceeds 5 and the
     * chain stops.
     */
    private fun playVerseByVerse() {
        downloadFileInBackground((startPoint + 1).toString())
        if (startPoint != -1 && endPoint != -1 && startPoint <= endPoint) {
            // If the activity is no longer active, the chain stops here, so playback does not
            // continue after the screen goes away.
            if (Utils.isActivityActive(this))
                playVerses(startPoint.toString()) {
                    startPoint++
                    playVerseByVerse()

                }
        }
    }


    /**
     * Prefetches one verse file only when the verse number is within endPoint and the file is not
     * yet on disk. The completion callback calls back in with the same id, and once the file
     * exists that call does nothing.
     */
    private fun downloadFileInBackground(mainVersesId: String) {
        Log.e(TAG, "downloadFileInBackground: ")
        if (mainVersesId.toInt() <= endPoint) {
            val surah_id =
                Utils.getThreeDigits(SURA_ID.toInt())
            val verseId = Utils.getThreeDigits(mainVersesId.toInt()) + ".mp3"
            val destinationPath = AudioDownloader.getAudioFilePath(
                surah_id,
                verseId,
                false,
                false,
                com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER
            )
            if (!destinationPath.exists()) {
                // The download URL is the reciter base URL followed by the three-digit sura and
                // verse parts, the same pattern that playVerses uses.
                val url = com.melvolio.hafizi_quran.utils.Constants.RECITER_URL + surah_id + verseId;
                downloadAudio2(url, destinationPath.toString(), object : ProgressListner {
                    override fun progressUpdate(progress: Int) {
                        TODO("Not yet implemented")
                    }

                    override fun message(message: String) {
                        TODO("Not yet implemented")
                    }

                    override fun complete() {
                        Log.e(TAG, "complete: ")
                        downloadFileInBackground(mainVersesId.toInt().toString());
                    }
                })
            }
        }
    }

    /**
     * Without network nothing starts, and the ProgressListner is never called. Otherwise the
     * BaseDownloadTask built by AudioDownloader.downloadAudio2 is started, and a listener that
     * only logs is attached to it.
     */
    private fun downloadAudio2(url: String, destinationPath: String, progressListner: ProgressListner) {
        if (com.utils.Utils.isNetworkAvailable(applicationContext)) {
            downloadTask = AudioDownloader(
                url,
                destinationPath,
                progressListner
            ).downloadAudio2();
            if (downloadTask != null) {
                downloadTask!!.start()
            }
            if (downloadTask != null)
                downloadTask!!.setListener(object : FileDownloadLargeFileListener() {
                    override fun completed(task: BaseDownloadTask?) {
                        Log.e(TAG, "completed: Downloaded")
                    }

                    override fun pending(
                        task: BaseDownloadTask?,
                        soFarBytes: Long,
                        totalBytes: Long
                    ) {
                        Log.e(TAG, "pending: ")
                    }

                    override fun error(task: BaseDownloadTask?, e: Throwable?) {
                        Log.e(TAG, "error: ")
                    }

                    override fun progress(
                        task: BaseDownloadTask?,
                        soFarBytes: Long,
                        totalBytes: Long
                    ) {
                        Log.e(TAG, "progress: ")
                    }

                    override fun warn(task: BaseDownloadTask?) {
                        TODO("Not yet implemented")
                    }

                    override fun paused(
                        task: BaseDownloadTask?,
                        soFarBytes: Long,
                        totalBytes: Long
                    ) {
                        Log.e(TAG, "paused: ")
                    }

                })
        }

    }


    /**
     * Plays the whole sura's translated recitation from a file named after the three-digit sura
     * number. The two boolean arguments to getAudioFilePath are true,false here, false,true for
     * the full sura and false,false for single verses.
     */
    private fun startPlayTranstlation() {
        val surah_id =
            Utils.getThreeDigits(SURA_ID.toInt())
        val verseId = "$surah_id.mp3"

        val destinationPath = AudioDownloader.getAudioFilePath(
            surah_id,
            verseId,
            true,
            false,
            com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER
        )
        Log.e(TAG, "startPlayTranstlation: $destinationPath")
        if (destinationPath.exists()) {
            playAudio(surah_id, destinationPath, null)
        } else {
            if (!Utils.isNetworkAvailable(this)) {
                showToast("You are Not Connected with Internet")
                return
            }
            // Some languages have no translated audio base URL, and in that case the user is told
            // and no download is attempted.
            if (Constants.localizedString.translatedAudioBaseUrl.isNullOrEmpty()) {
                showToast("No Translation Found for This Language")
                return
            }
            val url = Constants.localizedString.translatedAudioBaseUrl + verseId
            showLog(url)
            // The progress dialog is closed by either the message or the complete callback, and
            // only complete goes on to play.
            val mDialog = AudioDownloadDialog.Builder(this).build()
            downloadAudio(
                url,
                destinationPath.toString(),
                object : ProgressListner {
                    override fun progressUpdate(progress: Int) {}

                    override fun message(message: String) {
                        mDialog.dismiss()
                        showToast(message)
                    }

                    override fun complete() {
                        mDialog.dismiss()
                        playAudio(surah_id, destinationPath, null)
                    }
                }
            )
            mDialog.show()
        }
    }


    /**
     * Same flow as the translation path, but it uses the without-translation reciter folder and
     * base URL and passes the absolute path to the downloader.
     */
    private fun startPlayFullSura() {
        val surah_id =
            Utils.getThreeDigits(SURA_ID.toInt())
        val verseId = "$surah_id.mp3"
        val destinationPath = AudioDownloader.getAudioFilePath(
            surah_id,
            verseId,
            false,
            true,
            com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER_without_translation
        )
        if (destinationPath.exists()) {
            playAudio(surah_id, destinationPath, null)
        } else {
            if (!Utils.isNetworkAvailable(this)) {
                showToast("You are Not Connected with Internet")
                return
            }
            val url = com.melvolio.hafizi_quran.utils.Constants.RECITER_URL_without_translation + verseId
            val mDialog = AudioDownloadDialog.Builder(this).build()
            downloadAudio(
                url,
                destinationPath.absolutePath,
                object : ProgressListner {
                    override fun progressUpdate(progress: Int) {}

                    override fun message(message: String) {
                        mDialog.dismiss()
                        showToast(message)
                    }

                    override fun complete() {
                        mDialog.dismiss()
                        playAudio(surah_id, destinationPath, null)
                    }
                }
            )
            mDialog.show()
        }
    }


    /**
     * Marks the row as last read and scrolls to it before playing. For verseId "7", row 6 is
     * highlighted and the file is the three-digit sura part followed by the three-digit form of 7
     * plus ".mp3". The optional listener runs after playback; when the file is missing and there
     * is no network, the method returns without calling it, which ends a verse-by-verse chain.
     */
    private fun playVerses(verseId: String, onCompletionListener: MyMediaController.onCompleteListner?) {

        versesListAdapter.setLastRead(verseId.toInt() - 1)
        versesListAdapter.notifyDataSetChanged()
        findViewById<IndexableListView>(R.id.suraListView).setSelection(verseId.toInt() - 1)
        val surah_id =
            Utils.getThreeDigits(SURA_ID.toInt())
        val verseId_ = Utils.getThreeDigits(verseId.toInt()) + ".mp3"
        val destinationPath = AudioDownloader.getAudioFilePath(
            surah_id,
            verseId_,
            false,
            false,
            com.melvolio.hafizi_quran.utils.Constants.RECITER_FOLDER
        )
        Log.e(TAG, "" + destinationPath)
        if (destinationPath.exists()) {
            playAudio(surah_id, destinationPath, onCompletionListener)
            return
        } else {
            val context: Context = this
            if (!Utils.isNetworkAvailable(context)) {
                showToast("You are Not Connected with Internet")
                return
            }
        }
        val url = com.melvolio.hafizi_quran.utils.Constants.RECITER_URL + surah_id + verseId_
        Log.e(TAG, "" + url)
        // The close listener is a no-op, so closing the dialog does not cancel the download.
        val mDialog = AudioDownloadDialog.Builder(this).setCloseListner { }
            .build()
        downloadAudio(
            url, destinationPath.toString(),
            object : ProgressListner {
                override fun progressUpdate(progress: Int) {}

                override fun message(message: String) {
                    mDialog.dismiss()
                    showToast(message)
                }

                override fun complete() {
                    mDialog.dismiss()
                    playAudio(surah_id, destinationPath, onCompletionListener)
                }
            }
        )
        mDialog.show()
    }


    /**
     * Plays a local file on whichever back end matches the API level and forwards completion to
     * the optional MyMediaController listener, which lets both back ends drive the same
     * verse-by-verse chain.
     */
    internal fun playAudio(
        suraId: String,
        file: File,
        onCompletionListener: MyMediaController.onCompleteListner?
    ) {

        if (android.os.Build.VERSION.SDK_INT >= 21) {

            mediaPlayerUtils.play(
                suraId,
                file.toString(),
                file.name,
                object : OnCompleteListener {
                    override fun onComplete() {
                        onCompletionListener?.onComplete()
                    }
                }
            )

        } else {

            // The older controller is reset before each file so that a new verse replaces whatever
            // was playing.
            myMediaController.reset()
            myMediaController.prepareAndPlayMediaPlayer(file.absolutePath) {
                if (onCompletionListener != null)
                    onCompletionListener.onComplete()
            }
        }


    }


    /**
     * On API 23+, if checkPermissions returns false the method returns without starting anything
     * or calling the ProgressListner. With permission and network, AudioDownloader runs on the
     * shared thread pool and reports back through the listener.
     */
    private fun downloadAudio(url: String, destinationPath: String, progressListner: ProgressListner) {
        if (Build.VERSION.SDK_INT >= 23)
            if (!com.utils.Utils.checkPermissions(
                    this,
                    com.utils.Constants.STORAGE_PERMISSION,
                    MY_STORAGE_PERMISSION_CODE
                )
            )
                return

        if (com.utils.Utils.isNetworkAvailable(this)) AudioDownloader(
            url,
            destinationPath,
            progressListner
        ).executeOnExecutor(
            AsyncTask.THREAD_POOL_EXECUTOR
        )


    }


    /**
     * Saves the scroll state that setListViewPosition restores. The position is the first visible
     * row. The offset is that row's top minus the list's top padding, so a top of -30 with padding
     * 8 is saved as -38. An empty list has no child and saves 0.
     */
    override fun onPause() {
        super.onPause()
        //Save the position and offset of the ListView
        val index = findViewById<IndexableListView>(R.id.suraListView).firstVisiblePosition
        val firstChild = findViewById<IndexableListView>(R.id.suraListView).getChildAt(0)
        var top = 0
        if (firstChild != null) {
            top = firstChild.top - findViewById<IndexableListView>(R.id.suraListView).paddingTop
        }
        com.utils.Utils.putInt(this, SURA_ID + "POSLISTVIEW", index)
        com.utils.Utils.putInt(this, SURA_ID + "POSLISTVIEWTOP", top)
    }

    /**
     * Initialized only below API 21 in onCreate; every use is guarded by the same SDK check.
     */
    private lateinit
    var myMediaController: MyMediaController
    /**
     * Created in onCreate and used by the play button to show its settings dialog.
     */
    private lateinit var fullSuraDialogMore: FullSuraDialogMore


    /**
     * An inner class so it can replace the activity's versesItems and call loadData. The progress
     * bar is tinted with MULTIPLY and shown before the query, and onPostExecute runs on the main
     * thread after doInBackground has finished, so loadData sees the new list.
     */
    inner class MyAsyncTask(val suraId: Int) : AsyncTask<String?, String?, String?>() {

        override fun onPreExecute() {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.progressBar).indeterminateDrawable
                .setColorFilter(
                    getColorModel().backgroundColorfulTitleColorInt
                    , PorterDuff.Mode.MULTIPLY
                )
            super.onPreExecute()
        }

        override fun doInBackground(vararg strings: String?): String? {

            // The query uses the translator table saved under PREFS_TRANSLATION_TABLE and the
            // current language code, and runs off the main thread.
            versesItems = getQuranDatabaseHelper().getAllVersesBySuraId(
                suraId, Utils.getTranslatorValue(
                    this@VersesListActivity,
                    Constants.PREFS_TRANSLATION_TABLE
                ), Constants.LANGUAGE_CODE
            )
            return null
        }

        override fun onPostExecute(s: String?) {
            super.onPostExecute(s)
            loadData(suraId)
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        }

    }

    fun showReciterDialog() {
        // The listener ignores changes, so choosing a reciter here does not refresh anything on
        // this screen.
        val dataChangedListener = object : ReciterChangeInterface {
            override fun onDataChanged() {}
        }
        val reciterDialog = ReciterSelectionDialog(this)
        reciterDialog.setOnDataChangedListener(dataChangedListener)
        reciterDialog.checkBoxListDialog()

    }

    private fun shareVerse(position: Int, finalBn_translation: String) {
        val suraAr = versesItems[position].arabic_content
        // Fills the cached suraName if needed before it is inserted into the message.
        getSuraName()
        // The reference takes the form "(Name - 5)", with the verse number converted by
        // Utils.getLocalizedNumber.
        val ayat = "(" + suraName + " - " + Utils.getLocalizedNumber(
            versesItems[position].verse_id
        ) + ")"
        // trimIndent removes the shared indentation and the blank first and last lines, which
        // leaves three lines: the Arabic text, the reference and the translation.
        val message = """
     $suraAr
     $ayat
     $finalBn_translation
     """.trimIndent()
        getSharingKit().sendViaIntent(this, message)
    }

    private fun ayahDetail(position: Int) {
        var finalBn_translation: String = versesItems[position].other_content
        val ayat_no: String = versesItems[position].verse_id
        ayahDetails(ayat_no, position, finalBn_translation)
    }

    /**
     * trimIndent drops the blank first and last lines, but the whitespace-only line after the
     * opening quotes becomes an empty line. The result therefore starts with a newline, followed
     * by the Arabic text and the translation on separate lines.
     */
    private fun getSharableVerse(position: Int): String {
        val arabic = versesItems[position].arabic_content
        val other = versesItems[position].other_content
        return """
            
            $arabic
            $other
            """.trimIndent()
    }

    override fun copyVerse(position: Int) {
        val message = getSharableVerse(position)
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("article", message)
        clipboard.setPrimaryClip(clip)
        showToast("Verse copied to clipboard.")

    }

    /**
     * Toggles the bookmark for the list position given by bookMarkVerse, so position 3 uses the
     * key "bookmark3". TextUtils.isEmpty treats both null and "" as "not bookmarked"; removal
     * stores "" instead of deleting the key.
     */
    fun bookmark(verseId: Int) {
        if (TextUtils.isEmpty(
                Utils.getString(
                    this,
                    "bookmark" + verseId
                )
            )
        ) {
            Utils.putString(
                this,
                "bookmark" + verseId,
                verseId.toString()
            )
            showToast("BookMark")
        } else {
            Utils.putString(this, "bookmark" + verseId, "")
            showToast("Delete BookMark")
        }
    }

    internal fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    internal fun showLog(message: String) {
        Log.e("VersesList", message)
    }

    private fun getSharingKit(): SharingKit {
        if (sharingKit == null) sharingKit = SharingKit(this)
        return sharingKit!!
    }


    /**
     * Uses the lookup that takes only the sura id and caches the result, so later shares skip the
     * database.
     */
    private fun getSuraName() {
        if (suraName == null)
            suraName = getQuranDatabaseHelper().getSuraNameBySuraId(
                intent.getStringExtra(Constants.KEY_INTENT_SURA_ID).toString()
            )

    }

    /**
     * A new Typeface is loaded from the asset on every read when the language is "bn"; for other
     * languages the value is null.
     */
    private val bangFont: Typeface?
        get() = if (Constants.LANGUAGE_CODE.equals(
                "bn",
                ignoreCase = true
            )
        ) Typeface.createFromAsset(assets, "fonts/bangla/Bangla.ttf") else null

    /**
     * Switches to SuraDetailsActivity with the persisted TELWAT_MODE_IS_ON flag set and the sura
     * passed as an Int under "suraID". It finishes this activity so that back does not return
     * here, and stops older-API playback first.
     */
    fun readingMode() {
        if (android.os.Build.VERSION.SDK_INT < 21) myMediaController.resetMediaPlayer()
        val intent = Intent(this, SuraDetailsActivity::class.java)
        Utils.putBoolean(this, Constants.TELWAT_MODE_IS_ON, true)
        Log.v("today5", "suraID: $SURA_ID")
        intent.putExtra("suraID", SURA_ID.toInt())
        startActivity(intent)
        finish()
    }

    fun showhideTranslitaration() {
        // Only rebinds the visible rows; no state is changed here.
        versesListAdapter.notifyDataSetChanged()
    }

    private var fontSizedialog: Dialog? = null
    /**
     * A new dialog is built on every call. Setting dimAmount to 0 with FLAG_DIM_BEHIND anchors the
     * dialog at the bottom without darkening the verse list, so font changes can be previewed
     * live.
     */
    override fun setFontSize() {
        fontSizedialog = Dialog(this)
        fontSizedialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fontSizedialog!!.setContentView(R.layout.quran_dialog_font_size)
        fontSizedialog!!.setCancelable(true)
        val tvArabic = fontSizedialog!!.findViewById<TextView>(R.id.tv_arabic_font_size)
        tvArabic.text = Constants.localizedString.arabicFont
        val tvBangla = fontSizedialog!!.findViewById<TextView>(R.id.tv_bangla_font)
        tvBangla.text = Constants.localizedString.nativeFont
        val mWindow = fontSizedialog!!.window
        val wlp = mWindow!!.attributes
        wlp.y = 0
        wlp.dimAmount = 0.0f
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        mWindow.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        mWindow.attributes = wlp
        val seekBar_ar = fontSizedialog!!.findViewById<SeekBar>(R.id.seekBar_ar)
        val seekBar_bn = fontSizedialog!!.findViewById<SeekBar>(R.id.seekBar_bn)
        setTextSize(seekBar_ar, seekBar_bn)
        fontSizedialog!!.show()
    }

    /**
     * A stored progress of -1 means unset and falls back to 20 for Arabic and 7 for the other
     * script. Progress is set before the listeners are attached, so opening the dialog does not
     * rewrite the saved preferences.
     */
    private fun setTextSize(seekBarAr: SeekBar, seekBarBn: SeekBar) {
        if (Utils.getMyInt(
                this,
                "arabic_font_progress"
            ) == -1
        ) seekBarAr.setProgress(20) else seekBarAr.setProgress(
            Utils.getMyInt(
                this,
                "arabic_font_progress"
            )
        )
        if (Utils.getMyInt(
                this,
                "bangla_fndoont_progress"
            ) == -1
        ) seekBarBn.setProgress(7) else seekBarBn.setProgress(
            Utils.getMyInt(
                this,
                "bangla_fndoont_progress"
            )
        )
        seekBarAr.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0
            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, b: Boolean) {
                // The stored font size is the bar progress plus 10, so progress 20 saves size 30
                // and progress 0 saves size 10.
                progress = progresValue + 10
                val editor = PreferenceManager.getDefaultSharedPreferences(
                    this@VersesListActivity
                ).edit()
                // Both keys are removed from the default shared preferences before Utils writes
                // the new values; the adapter is then notified so rows redraw at the new size.
                editor.remove("arabic_font_progress")
                    .remove("arabic_font_size")
                editor.apply()
                Utils.putInt(
                    this@VersesListActivity,
                    "arabic_font_progress",
                    seekBar.progress
                )
                Utils.putInt(
                    this@VersesListActivity,
                    "arabic_font_size",
                    progress
                )
                versesListAdapter.notifyDataSetChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        seekBarBn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0
            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, b: Boolean) {
                // Same scheme as the Arabic bar, under "bangla_fndoont_progress" and
                // "bangla_font_size". The reads above use the same progress key, so both must
                // change together.
                progress = progresValue + 10
                val editor = PreferenceManager.getDefaultSharedPreferences(
                    this@VersesListActivity
                ).edit()
                editor.remove("bangla_fndoont_progress")
                    .remove("bangla_font_size")
                editor.apply()
                Utils.putInt(
                    this@VersesListActivity,
                    "bangla_fndoont_progress",
                    seekBar.progress
                )
                Utils.putInt(
                    this@VersesListActivity,
                    "bangla_font_size",
                    progress
                )
                versesListAdapter.notifyDataSetChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Assigned only by loadData when the verse list is not empty; playVerses,
     * showhideTranslitaration and the font seek bars require that it has been assigned.
     */
    private lateinit var versesListAdapter: VersesListAdapter
    /**
     * Same typeface rule as bangFont, used for the toolbar title.
     */
    private val font: Typeface?
        get() = if (Constants.LANGUAGE_CODE.equals(
                "bn",
                ignoreCase = true
            )
        ) Typeface.createFromAsset(assets, "fonts/bangla/Bangla.ttf") else null

    /**
     * Below API 21, the first back press stops the old controller while it is playing or its
     * player view is visible, and only a later press leaves the screen. From API 21 back always
     * leaves.
     */
    override fun onBackPressed() {
        if (android.os.Build.VERSION.SDK_INT < 21) {
            if (myMediaController.isPlaying || findViewById<View>(R.id.media_player).getVisibility() == View.VISIBLE) myMediaController.resetMediaPlayer() else super.onBackPressed()
        } else super.onBackPressed()
    }


    /**
     * StatusNavigation colors the system bars first. The theme colors are then cached, and the
     * root, drawer and toolbar are painted from them; the !! reads rely on ColorModel having
     * supplied values.
     */
    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null,null)
        toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt
        findViewById<LinearLayoutCompat>(R.id.root_layout).setBackgroundColor(

            backgroundColor!!
        )

        findViewById<ScrollView>(R.id.left_drawer).setBackgroundColor(
            backgroundColor!!
        )

        findViewById<AppCompatTextView>(R.id.toolbar_title).setTextColor(
            toolbarTitleColor!!
        )

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(toolbarColor!!)


    }


    /**
     * Created on first use; getColorModel needs it to build the ColorModel.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils as ColorUtils
    }


    /**
     * Built once from ColorUtils and then shared by the toolbar, drawer, progress bar and play
     * button coloring.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(this)
        return colorModel as ColorModel
    }


    /**
     * Created on first use for the themed toolbar arrow in setMyActionBar.
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils as DrawableUtils
    }


}
