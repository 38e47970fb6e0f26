/*
 * Shows the user's bookmarked verses in an indexable list, with per-verse audio playback, sharing,
 * bookmark removal and links to a details screen. The host calls onCreate first to find views,
 * build helpers and register a preference listener, then onBookmarkLoad to start loading. loadData
 * runs an AsyncTask that turns the bookmark ids into a where clause, queries through
 * MultipleTranslations off the main thread, then swaps the results into versesItems and
 * choosedTranslators and attaches a fresh VersesListAdapter. Playback state lives in isPause,
 * tempIndex and mp: the adapter reads them to draw play or pause icons, playingAudio and
 * DownloadFileAndPlay set mp, and stopPlaying releases it. onPause, onBackPressed and a tab-click
 * preference write all stop audio.
 */
package com.dorrovia.tos.quran

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SectionIndexer
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.widget.ImageViewCompat
import androidx.preference.PreferenceManager

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.Reciter
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Downloader
import com.dorrovia.tos.quran.necessary.MediaPlayerUtils
import com.dorrovia.tos.quran.necessary.SharingKit
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.woozzu.android.widget.IndexableListView
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.TouchTextView
import com.dorrovia.utils.helpers.startVersesListActivity
import com.dorrovia.utils.helpers.tafsirDrawable
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.quranproject.R

/**
 * The view passed in is the root of the bookmark screen; every child view is looked up inside it
 * by id, and getView hands it back unchanged.
 */
class BookMarkListMethod(private val activity: Activity, private val view: View) {

    /**
     * Fast-scroll list whose index comes from VersesListAdapter acting as its SectionIndexer.
     */
    private var listView: IndexableListView? = null

    private var quranDbAccessor: QuranDbAccessor? = null

    private lateinit var sp: SharedPreferences

    /**
     * Kept in a field so it stays reachable while registered, since SharedPreferences does not
     * hold a strong reference to its listeners.
     */
    private var ospcl: SharedPreferences.OnSharedPreferenceChangeListener? = null

    private var downloader: Downloader? = null

    /**
     * The one pending download-then-play task; playingAudio cancels it before starting another, so
     * at most one runs from this class.
     */
    private var dp: DownloadFileAndPlay? = null

    /**
     * Current player, or null when nothing plays; stopPlaying releases it and sets it back to
     * null.
     */
    private var mp: MediaPlayer? = null

    /**
     * List position whose row shows the pause icon, or -1 for none; a row draws pause only when
     * isPause is false and tempIndex equals its position.
     */
    private var tempIndex = -1

    /**
     * Fast-scroll labels rebuilt from the row count after each load; getPositionForSection parses
     * each one as an integer.
     */
    private var mSections: ArrayList<String>? = null

    /**
     * Translators returned by the last load; used to format translation text and passed on to
     * DetailsActivity.
     */
    private var choosedTranslators: ArrayList<Translator>? = null

    /**
     * Rows of the list; replaced as a whole in onPostExecute and read by every adapter method.
     */
    private var versesItems: ArrayList<QuranDetails>? = null

    private var fontArabic: Typeface? = null

    /**
     * True when no row is playing; it is one flag for the whole list, not one per row.
     */
    private var isPause = true

    private var sk: SharingKit? = null

    private var adapter: VersesListAdapter? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var noItemTextView: TextView;


    fun getView(): View {
        return view
    }

    /**
     * Created in onCreate and used by the adapter for sijdah images, translation text and number
     * links, so onCreate must run before any row is bound.
     */
    private lateinit var mTrans: MultipleTranslations


    /**
     * Must run before onBookmarkLoad, because it initialises the lateinit fields progressBar,
     * noItemTextView, sp and mTrans that loading and binding use.
     */
    fun onCreate() {
        mTrans = MultipleTranslations(activity, getDrawableUtils(), getColorModel())
        val reciter: Reciter = RecitationManager().getSelectedReciter(activity)
        // Turns the selected reciter's chapter-audio base URL and folder into per-verse ones by
        // replacing every "sura" with "ayat"; playingAudio reads these global values to build
        // download URLs.
        Constants.RECITER_URL = reciter.apiAudioBaseUrl.replace("sura", "ayat")
        Constants.RECITER_FOLDER = reciter.audioFolder.replace("sura", "ayat")

        downloader = Downloader()
        mSections = ArrayList()
        choosedTranslators = ArrayList()
        versesItems = ArrayList()

        sk = SharingKit()

        val colorModel = getColorModel()
        val color = colorModel.backgroundColorfulTitleColorInt

        progressBar = view.findViewById(R.id.progressBarBookmark);
        // Tints the inline spinner with the theme's title color using MULTIPLY blending.
        progressBar.getIndeterminateDrawable()
            .setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        noItemTextView = view.findViewById(R.id.no_item_view)
        noItemTextView.text = com.melvolio.core_module.localization.Constants.localizedString.noTranslatorResultFound
        listView = view.findViewById(R.id.list_view)
        fontArabic = Utils.getArabicFont(activity)

        sp = PreferenceManager.getDefaultSharedPreferences(activity)

        // A write to BOOKMARK_CHANGED_CODE reloads the list without a dialog; a write to
        // key_tab_clicked stops audio and clears row state so no row keeps a pause icon after the
        // tab changes.
        ospcl = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if ("BOOKMARK_CHANGED_CODE" == key) {
                loadData(false)
            } else if ("key_tab_clicked" == key) {
                stopPlaying()
                isPause = true
                tempIndex = -1
                adapter?.notifyDataSetChanged()
            }
        }
        sp.registerOnSharedPreferenceChangeListener(ospcl)
        loadTheme()
    }

    /**
     * Hides the empty message and shows the spinner before loading, so the list area never shows
     * stale content while the task runs; also marks the shared isActivityActive flag true.
     */
    fun onBookmarkLoad() {
        noItemTextView.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        isActivityActive = true
        loadData(false)
    }

    /**
     * isProgressShowing adds a blocking ProgressDialog on top of the inline spinner; every call in
     * this class passes false, so only the spinner is used here.
     */
    private fun loadData(isProgressShowing: Boolean) {
        try {

            object : AsyncTask<String?, String?, String>() {
                var progressDialog: ProgressDialog? = null
                var loadedTranslators: ArrayList<Translator>? = null
                var loadedVerses: ArrayList<QuranDetails>? = null
                override fun onPreExecute() {
                    mSections = ArrayList()
                    if (isProgressShowing) {
                        progressDialog = ProgressDialog(activity)
                        progressDialog!!.setMessage("Loading \u2026")
                        progressDialog!!.show()
                    }
                }

                /**
                 * Builds an OR chain from the bookmark ids. Example: bookmarks 12 and 40 give
                 * blanks " verses.id = 12  or verses.id = 40 " and whereClause "( verses.id = 12
                 * or verses.id = 40 ) and ", which is passed as-is to loadListViewComponents
                 * together with the id list.
                 */
                override fun doInBackground(vararg params: String?): String {

                    var whereClause = ""
                    var blanks = ""

                    loadedTranslators = ArrayList()
                    loadedVerses = ArrayList()

                    try {
                        val bookmarks = BookmarkUtil.getBookmarks(activity)
                        var i = 0
                        for (id in bookmarks) {
                            if (i == 0) {
                                blanks = " verses.id = $id "
                            } else {
                                blanks += " or verses.id = $id "
                            }
                            i++
                        }
                        if (!TextUtils.isEmpty(blanks)) {
                            whereClause = "($blanks) and "

                        }

                        // With no bookmarks the query is skipped and loadedVerses stays the empty
                        // list created above, so the adapter shows zero rows.
                        if (!TextUtils.isEmpty(blanks)) {


                            // A separate MultipleTranslations is built here without the drawable
                            // and color helpers, since only its loading is used on the background
                            // thread.
                            val translations = MultipleTranslations(activity)

                            val items = translations.loadListViewComponents(
                                getQuranDbAccessor()!!,
                                whereClause,
                                bookmarks
                            )

                            loadedTranslators = items.first
                            loadedVerses = items.second

                        }

                        Log.i("DREG", "versesInfos SIZE=" + loadedVerses!!.size)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The result is only a signal: an empty string means no bookmarks existed. If
                    // the query throws after blanks was built, a non-empty string still returns
                    // and the list shows whatever loadedVerses holds, possibly zero rows.
                    return blanks
                }

                /**
                 * Runs on the main thread. A new adapter is built on every load instead of
                 * notifying the old one, so its section index always matches the new row count; an
                 * empty result hides the list and shows the no-item message.
                 */
                override fun onPostExecute(isEmpty: String) {
                    progressBar.visibility = View.GONE
                    listView!!.visibility = View.VISIBLE
                    try {
                        choosedTranslators = loadedTranslators
                        versesItems = loadedVerses
                        mSections = Utils.getSelections(versesItems!!.size)
                        adapter = VersesListAdapter()
                        listView!!.adapter = adapter
                        if (TextUtils.isEmpty(isEmpty)) {
                            listView!!.visibility = View.GONE
                            noItemTextView.visibility = View.VISIBLE
                        }
                        if (isProgressShowing) if (progressDialog != null && progressDialog!!.isShowing) {
                            progressDialog!!.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }


            }.execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks for the verse audio on disk first and plays it at once if present. Its completion
     * callback resets the icon, flips isPause back to true, clears tempIndex and releases the
     * player. Otherwise it cancels any running download and starts a new DownloadFileAndPlay, but
     * only when a play icon was given. The URL is RECITER_URL followed by the formatted sura id,
     * the formatted verse id and ".mp3".
     */
    private fun playingAudio(position: Int, isProgressShowing: Boolean, playView: ImageView?) {
        val suraID = versesItems!![position].sura_id
        val sura_id = Utils.getThreeDigits(suraID.toInt())
        val verse_id = versesItems!![position].verse_id
        val ayahId = verse_id.toInt()
        Log.i("DREG", "Sura ID=$sura_id Verse ID =$ayahId")
        val audioFile = Utils.getThreeDigits(ayahId) + ".mp3"
        val url = Constants.RECITER_URL + sura_id + audioFile
        val file = Downloader.getFile(sura_id, audioFile, false)
        if (file.exists() && file.isFile) {
            mp = MediaPlayerUtils.playFile(activity, file) {
                setPlayColor(playView)
                isPause = !isPause
                tempIndex = -1
                stopPlaying()
            }
        } else {
            // Cancelling the old download and stopping audio first keeps two verses from ending up
            // playing or downloading at once.
            if (dp != null) {
                dp!!.cancel(true)
                dp = null

                stopPlaying();
            }
            if (playView != null) {
                dp =
                    DownloadFileAndPlay(sura_id, audioFile, url, isProgressShowing, false, playView)
                dp!!.execute()
            }
        }
    }

    /**
     * Resets one row's icon to the play glyph with the menu tint; playView must not be null, or
     * the !! throws.
     */
    private fun setPlayColor(playView: ImageView?) {
        playView!!.setImageResource(R.drawable.quran_play)
        val colorModel = getColorModel()
        ImageViewCompat.setImageTintList(
            playView,
            ColorStateList.valueOf(colorModel.homeMenuColorInt)
        )
    }

    /**
     * stop is wrapped on its own so release still runs if stop throws, for example when the player
     * is not in a stoppable state; nulling mp makes repeated calls do nothing.
     */
    private fun stopPlaying() {
        try {
            if (mp != null) {
                try {
                    mp!!.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mp!!.release()
                mp = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops audio and cancels a pending download, but leaves isPause and tempIndex as they are.
     */
    fun onBackPressed() {
        Log.i("DREG", "Back Pressed")
        stopPlaying()
        if (dp != null) {
            dp!!.cancel(true)
        }
    }

    /**
     * Clears the shared active flag. Unless the key_continuous_play preference is true, it also
     * stops audio and resets row state, then refreshes so no row keeps a pause icon.
     */
    fun onPause() {
        isActivityActive = false
        println("home quran_pause abstractact called")
        if (!Utils.getBoolValue(activity, "key_continuous_play")) {
            stopPlaying()
            isPause = true
            tempIndex = -1
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Applies the theme's status and navigation bar colors and gives the empty-list message the
     * bold title color.
     */
    private fun loadTheme() {
        val statusNavigation = StatusNavigation(activity)
        statusNavigation.setStatusNavigationColor(null, null)

        val colorModel = getColorModel()
        val toolbarcolor = colorModel.toolbarColorInt
        val toolbarTitleColor = colorModel.toolbarTitleColorInt

        val backgroundColor = colorModel.backgroundColorInt
        val backgroundTitleColorBold = colorModel.backgroundTitleColorBoldInt

        noItemTextView.setTextColor(backgroundTitleColorBold)
    }

    /**
     * Lazy getter: creates the helper on first call and reuses it afterward.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils!!
    }

    /**
     * The color model is built once per instance, so a theme change is only picked up by a new
     * BookMarkListMethod.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {

            colorModel = getColorUtils().initColorModel(activity)
        }
        return colorModel!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) {

            drawableUtils = DrawableUtils()
        }
        return drawableUtils!!
    }

    /**
     * Created on first use, which during loadData happens on the background thread; once created
     * it is reused for every later load.
     */
    private fun getQuranDbAccessor(): QuranDbAccessor? {
        if (quranDbAccessor == null) {
            quranDbAccessor = QuranDbAccessor(activity)
        }
        return quranDbAccessor
    }

    /**
     * Delegates to mTrans, passing a span that opens this row's details when the matched text is
     * tapped.
     */
    private fun ayahDetailsClickableHyperlink(
        findText: String,
        translation: SpannableStringBuilder,
        position: Int
    ) {
        mTrans.ayahDetailsClickableHyperlink(
            findText, translation, clickableSpan = clickableSpan(position)
        )
    }

    /**
     * The span captures the row position and opens details scrolled to the
     * SCROLL_TO_TAFSIR_TAWZIHUL_QURAN section.
     */
    private fun clickableSpan(position: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(textView: View) {
                ayahDetails(position, "SCROLL_TO_TAFSIR_TAWZIHUL_QURAN")
            }
        }
    }

    /**
     * Packs the verse as a Parcelable, the translator list as a Serializable and the scroll target
     * under "SCROLL_TO", then starts DetailsActivity. The position must be inside versesItems, and
     * a load must have finished so choosedTranslators is not null.
     */
    fun ayahDetails(position: Int, scrollsTo: String) {
        val intent = Intent(activity, DetailsActivity::class.java)
        val details = versesItems!![position]
        val bundle = Bundle()
        bundle.putParcelable("verseItem", details)
        bundle.putSerializable("translator_list", choosedTranslators!!)
        bundle.putString("SCROLL_TO", scrollsTo)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }


    /**
     * Downloads one verse's audio in the background and, once done, plays it if the file now
     * exists on disk; playView is the row icon to reset when playback ends or the download fails.
     */
    inner class DownloadFileAndPlay(
        var suraID: String,
        var fileName: String,
        var url: String,
        var isProgressShowing: Boolean,
        var isAll: Boolean,
        var playView: ImageView
    ) :
        AsyncTask<String?, String?, String>() {
        var pd: ProgressDialog? = null

        /**
         * Stops current audio before downloading; the dialog is always created but shown only when
         * isProgressShowing is true, which it is for row clicks.
         */
        override fun onPreExecute() {
            stopPlaying()
            pd = ProgressDialog(activity)
            pd!!.setMessage(com.melvolio.core_module.localization.Constants.localizedString.downloading)
            if (isProgressShowing) pd!!.show()
        }

        override fun doInBackground(vararg params: String?): String? {
            try {
                // Download errors are printed here. onPostExecute then finds no file, resets the
                // row and shows a message.
                downloader!!.downloadFile(suraID, fileName, url, activity, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Success is judged by whether the file exists, not by the result, because doInBackground
         * always returns null. On failure the row icon and shared play state are reset, the list
         * is refreshed and a toast is shown.
         */
        override fun onPostExecute(result: String?) {
            if (isProgressShowing) pd!!.dismiss()
            val file = Downloader.getFile(suraID, fileName, false)
            if (file.exists() && file.isFile) {
                mp = MediaPlayerUtils.playFile(activity, file) {
                    setPlayColor(playView)
                    isPause = !isPause
                    tempIndex = -1
                    stopPlaying()
                }
            } else {
                setPlayColor(playView)
                isPause = true
                tempIndex = -1
                adapter?.notifyDataSetChanged()
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads the outer class's state directly (versesItems, isPause, tempIndex, mSections), so
     * notifyDataSetChanged is enough to redraw after any of them change. As SectionIndexer it
     * feeds the list's fast-scroll index.
     */
    inner class VersesListAdapter : BaseAdapter(), SectionIndexer {
        private val mInflater: LayoutInflater

        init {
            mInflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)
                    as LayoutInflater
        }

        override fun getCount(): Int {
            return versesItems!!.size
        }

        /**
         * An out-of-range position gives null, which the !! turns into a NullPointerException.
         */
        override fun getItem(pos: Int): Any {
            return (if (versesItems != null && versesItems!!.size > pos) {
                versesItems!![pos]
            } else null)!!
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Uses the view-holder pattern: a row layout is inflated only when no recycled view is
         * given, and its child views are kept in the tag. The whole bind is inside try, so an
         * error is printed and the partly bound view is still returned.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            try {
                val holder: ViewHolder
                if (convertView != null) {
                    holder = convertView.tag as ViewHolder
                } else {
                    convertView = mInflater.inflate(R.layout.quran_verses_list_content_bookmark, null)
                    holder = ViewHolder()
                    holder.mainContainer = convertView.findViewById(R.id.main_container)
                    holder.verseCardView = convertView.findViewById(R.id.verseCardView)
                    holder.versesAra = convertView.findViewById(R.id.view_verses_ara)
                    holder.tvTransliteration = convertView.findViewById(R.id.tvTransliteration)
                    holder.versesOthers = convertView.findViewById(R.id.view_verses_others)
                    holder.playView = convertView.findViewById(R.id.playView)
                    holder.shareView = convertView.findViewById(R.id.shareView)
                    holder.bookmarkView = convertView.findViewById(R.id.bookmarkView)
                    holder.suraView = convertView.findViewById(R.id.suraView)
                    holder.layoutSuraTafsir = convertView.findViewById(R.id.layoutSuraTafsir)
                    holder.versesTafsirTitle = convertView.findViewById(R.id.tvTafsirTitle)
                    holder.tvGoToSura = convertView.findViewById(R.id.tvGoToSura)
                    convertView.tag = holder
                }

                val details = versesItems!![position]

                //load tafsir view
                holder.tvGoToSura?.let { tvGoToSura ->
                    tvGoToSura.background = tafsirDrawable(getColorModel(), getDrawableUtils())
                    tvGoToSura.setTextColor(getColorModel().backgroundColorfulTitleColorBoldInt)

                    tvGoToSura.text = com.melvolio.core_module.localization.Constants.localizedString.surah

                    tvGoToSura.setOnClickListener { view ->
                        startVersesListActivity(
                            activity, details.sura_id, details.verse_id
                        )
                    }
                }

                // The tafsir button opens details scrolled to the SCROLL_TO_TAFSIR section.
                holder.versesTafsirTitle?.let { versesTafsirTitle ->
                    versesTafsirTitle.background = tafsirDrawable(getColorModel(), getDrawableUtils())
                    versesTafsirTitle.setTextColor(getColorModel().backgroundColorfulTitleColorBoldInt)

                    versesTafsirTitle.text = com.melvolio.core_module.localization.Constants.localizedString.tafsir

                    versesTafsirTitle.setOnClickListener { view -> ayahDetails(position, "SCROLL_TO_TAFSIR") }
                }

                // get arabic content with sijda
                val translation = mTrans.replaceSijdahWithImage(versesItems!![position].arabic_content)

                // The Arabic text first has sijdah marks replaced with images, then gets tajweed
                // coloring.
                TajweedUtils.setTajweedText(activity, holder.versesAra, translation)
                holder.versesAra!!.typeface = fontArabic
                // Arabic size is the stored arabic_font_size preference times a fixed scale factor
                // from Utils.
                var value = Utils.getMyInt(activity, "arabic_font_size").toDouble()
                value *= Utils.increaseQuranAraTxtSize()
                holder.versesAra!!.textSize = value.toFloat()
                holder.suraView!!.visibility = View.VISIBLE
                val parseInt: Int = versesItems!![position].verse_id.toInt()
                // One less than the verse number, used only for the cached-audio check below;
                // verse 7 gives 6.
                val ayatId = parseInt - 1

                val suraName=versesItems!![position].sura_name
                // Label such as "(Name-5)" with the verse number in localized digits; trim removes
                // any leading or trailing characters at or below a space.
                val ayatNumberSuraName =
                    "(" + suraName + "-" + Utils.getLocalizedNumber(versesItems!![position].verse_id) + ")"
                holder.suraView!!.text = ayatNumberSuraName.trim { it <= ' ' }




                val translationList = versesItems!![position].translationList


                val trans = mTrans.getTranslationText(
                    translationList,
                    choosedTranslators!!, getColorModel().backgroundTitleColorLightInt
                )

                // For each digit 0 to 9 in localized form, if the translation text contains it,
                // mTrans turns those matches into links to this row's details.
                for (i in 0..9) {
                    val localizedNumber = Utils.getLocalizedNumber(i)

                    if (trans.contains(localizedNumber)) {
                        ayahDetailsClickableHyperlink(localizedNumber, trans, position)
                    }
                }

                // The touch listener is built from the same builder that holds the clickable
                // spans.
                holder.versesOthers!!.setOnTouchListener(TouchTextView(trans))
                holder.versesOthers!!.setText(trans, TextView.BufferType.NORMAL)
                val value2 = Utils.getMyInt(activity, "bangla_font_size").toDouble()
                holder.versesOthers!!.textSize = (value2 * Utils.increaseBn()).toFloat()

                // Transliteration shows only when the language code is "bn", the text is not blank
                // and KotlinUtils.willShowTransliteration allows it; in every other case the view
                // is hidden.
                if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE == "bn") {

                    val transliteration = versesItems!![position].transliteration.trim { it <= ' ' }
                    if (!TextUtils.isEmpty(transliteration)) {
                        if (KotlinUtils.willShowTransliteration(activity)) {
                            holder.tvTransliteration!!.visibility = View.VISIBLE
                            holder.tvTransliteration!!.text = transliteration
                        } else {
                            holder.tvTransliteration!!.visibility = View.GONE
                        }
                    } else {
                        holder.tvTransliteration!!.visibility = View.GONE
                    }
                } else {
                    holder.tvTransliteration!!.visibility = View.GONE
                }

                // Transliteration is drawn at 0.8 of the translation size; a bangla_font_size of
                // 20 gives 20 × 0.8 × increaseBn().
                holder.tvTransliteration!!.textSize = (Utils.getMyInt(
                    activity,
                    "bangla_font_size"
                ) * .8 * Utils.increaseBn()).toFloat()

                val homeMenuColorInt = getColorModel().homeMenuColorInt
                val homeMenuColorBoldInt = getColorModel().homeMenuColorBoldInt

                // Only the playing row gets the pause icon. Every other row shows
                // download-and-play, tinted with the lighter menu color when the verse audio is
                // already cached and with the bold color when it is not.
                if (!isPause && tempIndex == position) {
                    holder.playView!!.setImageResource(R.drawable.quran_pause)
                    ImageViewCompat.setImageTintList(
                        holder.playView!!,
                        ColorStateList.valueOf(homeMenuColorInt)
                    )
                } else {
                    val does_ayat_exists =
                        Utils.does_ayat_exists(ayatId, false, versesItems!![position].sura_id.toInt())

                    Log.d("DREGDREG", does_ayat_exists.toString())

                    holder.playView!!.setImageBitmap(
                        Utils.getBitmapFromResource(activity, R.drawable.quran_download_and_play)
                    )

                    if (does_ayat_exists) {
                        ImageViewCompat.setImageTintList(
                            holder.playView!!,
                            ColorStateList.valueOf(homeMenuColorInt)
                        )

                    } else {
                        ImageViewCompat.setImageTintList(
                            holder.playView!!,
                            ColorStateList.valueOf(homeMenuColorBoldInt)
                        )
                    }
                }

                // isPause is one flag for the whole list. While something plays, a tap on any
                // row's icon only stops playback and does not switch verses; when idle, a tap
                // marks this row, stops any player and starts playback. The refresh afterward
                // redraws every row's icon.
                holder.playView!!.setOnClickListener { view ->
                    if (isPause) {
                        isPause = !isPause
                        tempIndex = position
                        stopPlaying()
                        playingAudio(position, true, holder.playView)
                    } else {
                        isPause = !isPause
                        tempIndex = -1
                        stopPlaying()
                    }
                    adapter!!.notifyDataSetChanged()
                }

                // Shares the Arabic text, the sura and verse label and the formatted translation
                // as one string separated by blank lines; trimIndent strips the common indentation
                // of the template.
                holder.shareView!!.setOnClickListener { v ->

                    val suraName = versesItems!![position].sura_name
                    val ayahNumberSuraName1 = "(" + suraName + "-" + Utils.getLocalizedNumber(
                        versesItems!![position].verse_id
                    ) + ")"
                    val quran = """
                      ${versesItems!![position].arabic_content}
                      
                      $ayahNumberSuraName1
                      
                      $trans
                      """.trimIndent()
                    sk!!.sendViaIntent(activity, quran)
                }

                // Every row shows the bookmarked icon because the list holds only bookmarks.
                // Tapping it stops audio, removes the bookmark by verse id, hides list and
                // message, shows the spinner and reloads, which rebuilds the adapter.
                holder.bookmarkView!!.setImageBitmap(
                    Utils.getBitmapFromResource(
                        activity,
                        R.drawable.quran_bookmarked
                    )
                )
                val id = versesItems!![position].id
                holder.bookmarkView!!.setOnClickListener {
                    stopPlaying()
                    BookmarkUtil.removeBookmark(activity, id.toInt())
                    Toast.makeText(
                        activity, com.melvolio.core_module.localization.Constants.localizedString.removedFromBookmark,
                        Toast.LENGTH_SHORT
                    ).show()
                    listView!!.visibility = View.GONE
                    noItemTextView.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                    loadData(false)
                }


                // Colors are set on every bind so recycled rows always match the current theme
                // model.
                val titleColorBold = getColorModel().backgroundTitleColorBoldInt
                val titleColor = getColorModel().backgroundTitleColorLightInt
                val titleColor2 = getColorModel().backgroundTitleColorLightInt
                holder.verseCardView!!.setCardBackgroundColor(getColorModel().backgroundColorInt)
                holder.versesAra!!.setTextColor(titleColorBold)
                holder.suraView!!.setTextColor(titleColor2)
                holder.versesOthers!!.setTextColor(titleColorBold)
                holder.tvTransliteration!!.setTextColor(titleColor)
                holder.tvTransliteration!!.setTextColor(titleColor)

                ImageViewCompat.setImageTintList(
                    holder.shareView!!,
                    ColorStateList.valueOf(homeMenuColorInt)
                )
                ImageViewCompat.setImageTintList(
                    holder.bookmarkView!!,
                    ColorStateList.valueOf(homeMenuColorInt)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return convertView!!
        }

        /**
         * Cached child views of one row; nullable because they are found by id after inflation.
         */
        inner class ViewHolder {
            var mainContainer: View? = null
            var layoutSuraTafsir: LinearLayout? = null
            var versesAra: TextView? = null
            var versesOthers: TextView? = null
            var suraView: TextView? = null
            var tvTransliteration: TextView? = null
            var tvGoToSura: TextView? = null
            var playView: ImageView? = null
            var shareView: ImageView? = null
            var bookmarkView: ImageView? = null
            var versesTafsirTitle: TextView? = null
            var verseCardView: CardView? = null
        }

        /**
         * Linear scan that returns the last section whose start position is at or before the given
         * position. With starts 0, 9 and 19, position 12 gives section 1.
         */
        override fun getSectionForPosition(position: Int): Int {
            Log.i("DREG", "Selection = $position")
            var section = 0
            for (i in mSections!!.indices) {
                if (getPositionForSection(i) <= position) section = i
            }
            return section
        }

        /**
         * A new array is built on each call from the current labels.
         */
        override fun getSections(): Array<String> {
            return mSections!!.toTypedArray()
        }

        /**
         * Labels are read as 1-based row numbers and turned 0-based; "10" gives 9 and "0" stays 0.
         * A label that is not a number throws NumberFormatException.
         */
        override fun getPositionForSection(sectionIndex: Int): Int {
            val position = mSections!![sectionIndex].toInt()
            return if (position > 0) position - 1 else position
        }
    }

    /**
     * Shared by every instance: set true in onBookmarkLoad and false in onPause, and not read
     * anywhere in this class.
     */
    companion object {
        var isActivityActive = false
    }
}
