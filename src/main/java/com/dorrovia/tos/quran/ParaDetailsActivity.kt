/*
 * Shows the Arabic text of one para, chosen by the "paraID" intent extra, by reading it sura by
 * sura from two database accessors. onCreate turns the para number into an inclusive sura range.
 * setDetails then builds one plain string on a background thread, converts it to tajweed-styled
 * text and passes it to the UI thread for display. The font size comes from stored integers and
 * can be changed through a bottom dialog with a seek bar, and the scroll position is saved per
 * para and restored after the text loads. Theme helpers and database accessors are created on
 * first use and cached in nullable fields.
 */
package com.dorrovia.tos.quran

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager

import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.EntityVerses
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.dorrovia.utils.swipe_fragment.SwipeBackLayoutAppCompat
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.core_module.theme.transparentStatusAndNavigation
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranSuraParaDetailsBinding

class ParaDetailsActivity : SwipeBackAppCompatActivity() {

    /**
     * Holds the plain text of the whole para; loadText resets it and fills it on the worker
     * thread, and TajweedUtils reads it there, so two loads must not run at the same time.
     */
    private var text:String = ""
    private var paraID: Int = 0
    /**
     * startSura and endSura form an inclusive range set by getStartEnd; both stay 0 for a para
     * number outside 1 to 30, so loadText then visits only sura 0.
     */
    private var startSura: Int = 0
    private var endSura: Int = 0
    /**
     * Picks which Arabic column of each verse addText reads.
     */
    private var isIndopak: Boolean = false

    private lateinit var activity: Activity
    private lateinit var context: Context

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding : QuranSuraParaDetailsBinding by lazy { QuranSuraParaDetailsBinding.inflate(layoutInflater) }
    private var menu: Menu? = null
    /**
     * Read from storage in onCreate, where a stored 0 counts as unset and is replaced by the
     * default.
     */
    private var fontSizeTelwat = 0
    /**
     * A new Dialog replaces this one each time setFontSize runs.
     */
    private var dialog: Dialog? = null
    private var fontMeQuran: Typeface? = null

    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    private var quranDbAccessor: QuranDbAccessor? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        context = this

        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, false)

        val quranDbAccessor = getQuranDbAccessor()
        // The Indo-Pak script is used only when the accessor reports content_indo_pak as its
        // Arabic field name; any other name selects the regular arabic column.
        isIndopak = quranDbAccessor.arabicFieldName == "content_indo_pak"

        Log.v("today5", "shuru hoise")

        setContentView(binding.root)

        val appBar = binding.appBar

        setStatusBarHeightWithTransparency(activity, binding.statusBarBackground)

        // Falls back to para 1 when the extra is missing.
        paraID = intent.getIntExtra("paraID", 1)

        Utils.putInt(context, "Last_Index_Para", paraID)

        // Must run before setDetails, because loadText loops over the range set here.
        getStartEnd(paraID)

        fontSizeTelwat = Utils.getInt(context, Constants.KEY_FONTSIZE_TELWAT)
        if (fontSizeTelwat == 0) fontSizeTelwat = Constants.FONTSIZE_TELWAT_DEFAULT

        setSupportActionBar(appBar.appBar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)

            // When no arrow drawable is returned, the default up indicator stays in place.
            val leftArrow = getDrawableUtils().getToolbarLeftArrow(activity, getColorModel())
            if (leftArrow != null)
                actionBar.setHomeAsUpIndicator(leftArrow)
        }

        transparentStatusAndNavigation(activity)

        // The title is the localized chapter word, " - ", and the localized para number.
        appBar.toolbarTitle.text =
            com.melvolio.core_module.localization.Constants.localizedString.chapter + " - " + com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(
                paraID
            )

        setDetails("$paraID")

        // Swipe-back starts only from the screen edge, within one fifth of its width.
        setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH)
        loadThemeColor()
    }

    /**
     * Runs the database reads and the tajweed conversion off the main thread, then posts only the
     * finished spannable to the UI thread. The id is passed as a string because the verse query
     * takes strings.
     */
    fun setDetails(paraID: String) {
        Thread{
            loadText(paraID)
            val tajweedText = TajweedUtils.getTajweedText(context, text)

            runOnUiThread {
                loadTextView(tajweedText)
            }
        }.start()
    }

    /**
     * For each sura in startSura..endSura, appends a header with initText and then that sura's
     * verses with addText. For example, para 3 gives suras 2 and 3, each filtered to the verses of
     * para 3.
     */
    private fun loadText(paraID: String) {
        text = ""
        for (i in startSura..endSura) {
            val suraID = "$i"

            initText(suraID)

            // The query filters by both sura and para, so a sura split across two paras adds only
            // the verses that fall in this one.
            val detailsLists = getQuranDbAccessor().getVersesBySuraIdParaId(suraID, paraID)
            Log.d("DREG", "detailListsSize: ${detailsLists.size}, suraID: $suraID, paraID: $paraID")

            addText(detailsLists)
        }
    }

    private fun initText(suraID_: String){
        if (suraID_ != "$startSura")
            text += "\n\n"

        // The trim predicate removes spaces and control characters at both ends, and the !! throws
        // if the name lookup returns null.
        text += com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(suraID_) + ". " + getHafiziQuranDbAccessor().getSuraNameById(suraID_.toInt())!!.trim { it <= ' ' }

        // Suras 1 and 9 get no bismillah line
        if (suraID_ != "1" && suraID_ != "9")
            text += "\n\uFDFD"

        text += "\n"
    }

    /**
     * Joins every verse of one sura into a single run, each verse followed by its number in Arabic
     * digits between the ornate parentheses U+FD3F and U+FD3E.
     */
    private fun addText(detailsLists: List<EntityVerses>) {
        val sb = StringBuilder()
        for (i in detailsLists.indices){
            var titleArabic = if (isIndopak) detailsLists[i].arabicIndoPak else detailsLists[i].arabic
            // A verse whose chosen column is null is skipped, and with it its number marker.
            titleArabic = titleArabic?.trim{it <= ' '} ?: continue

            // With Indo-Pak support the marker gets only one trailing space; otherwise it gets one
            // leading space and three trailing spaces.
            var basmala = if (Utils.isIndoPakSupported())
                "\uFD3F%s\uFD3E ".format(
                    com.dorrovia.tos.quran.necessary.Utils.getArabic_Mushaf_QalamMajeed_Number(
                        detailsLists[i].verseId.toString()
                    )
                )
            else
                " \uFD3F%s\uFD3E   ".format(
                    com.dorrovia.tos.quran.necessary.Utils.getArabic_Mushaf_QalamMajeed_Number(
                        detailsLists[i].verseId.toString()
                    )
                )

            sb.append(titleArabic)
            sb.append(basmala)
        }

        // Appended once per sura, right after the header from initText.
        text += sb
    }

    /**
     * Runs on the UI thread once the text is ready: it hides the progress bar, sets the Arabic
     * font, swaps sajdah marks for images, applies the stored size, sets up the fast scroller and
     * restores and tracks the scroll position.
     */
    private fun loadTextView(spannableStringBuilder: SpannableStringBuilder) {
        with(binding){
            progressBar.visibility = View.GONE
            fontMeQuran = com.dorrovia.tos.quran.necessary.Utils.getArabicFont(activity)
            tvReading.typeface = fontMeQuran
            tvReading.text = MultipleTranslations(
                activity,
                getDrawableUtils(),
                getColorModel()
            ).replaceSijdahWithImage(
                spannableStringBuilder)

            // A stored value of -1 means the size was never set. In that case the defaults are
            // seeded as size 24 and slider progress 14.
            if (com.dorrovia.tos.quran.necessary.Utils.getMyInt(
                    activity,
                    "arabic_font_size"
                ) == -1
            ) {
                Utils.putInt( activity, "arabic_font_size", 24 )
                Utils.putInt( activity, "arabic_font_progress", 14 )
            }

            var getArabicFontSize =
                com.dorrovia.tos.quran.necessary.Utils.getMyInt(
                    activity,
                    "arabic_font_size"
                ).toFloat()
            // The displayed size is the stored size times the multiplier; with the seeded 24 and a
            // multiplier of 1.0, TextView.setTextSize gives 24 sp.
            var size = getArabicFontSize * com.dorrovia.tos.quran.necessary.Utils.increaseQuranAraTxtSize().toDouble()
            tvReading.textSize = size.toFloat()

            //fast scrollbar

            scrollView.fastScrollDelegate.let {
                it.setThumbDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_fast_scroller
                    ))
                it.setThumbDynamicHeight(false)
                // Uses a fixed thumb size instead of one that follows the content height.
                it.setThumbSize(17, 50)
            }

            // Posted so the scroll happens after layout; before layout the content has no height,
            // and the scroll would be clamped to 0.
            scrollView.post{
                val scrollY = Utils.getInt(context, "tilwat_para_$paraID")
                scrollView.scrollTo(0, scrollY)
            }

            // Every scroll change writes the position under a key that includes the para id, so
            // each para keeps its own place.
            scrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollY = scrollView.scrollY
                Utils.putInt(context, "tilwat_para_$paraID", scrollY)
            }
        }
    }


    /**
     * Maps a para number from 1 to 30 to the first and last sura it touches, inclusive. A sura
     * that crosses a para boundary appears in both paras, such as sura 2 in paras 1 to 3. Any
     * other number leaves both fields unchanged.
     */
    private fun getStartEnd(para_no: Int) {
        when (para_no) {
            1 -> {
                startSura = 1
                endSura = 2
            }

            2 -> {
                startSura = 2
                endSura = 2
            }

            3 -> {
                startSura = 2
                endSura = 3
            }

            4 -> {
                startSura = 3
                endSura = 4
            }

            5 -> {
                startSura = 4
                endSura = 4
            }

            6 -> {
                startSura = 4
                endSura = 5
            }

            7 -> {
                startSura = 5
                endSura = 6
            }

            8 -> {
                startSura = 6
                endSura = 7
            }

            9 -> {
                startSura = 7
                endSura = 8
            }

            10 -> {
                startSura = 8
                endSura = 9
            }

            11 -> {
                startSura = 9
                endSura = 11
            }

            12 -> {
                startSura = 11
                endSura = 12
            }

            13 -> {
                startSura = 12
                endSura = 14
            }

            14 -> {
                startSura = 15
                endSura = 16
            }

            15 -> {
                startSura = 17
                endSura = 18
            }

            16 -> {
                startSura = 18
                endSura = 20
            }

            17 -> {
                startSura = 21
                endSura = 22
            }

            18 -> {
                startSura = 23
                endSura = 25
            }

            19 -> {
                startSura = 25
                endSura = 27
            }

            20 -> {
                startSura = 27
                endSura = 29
            }

            21 -> {
                startSura = 29
                endSura = 33
            }

            22 -> {
                startSura = 33
                endSura = 36
            }

            23 -> {
                startSura = 36
                endSura = 39
            }

            24 -> {
                startSura = 39
                endSura = 41
            }

            25 -> {
                startSura = 41
                endSura = 45
            }

            26 -> {
                startSura = 46
                endSura = 51
            }

            27 -> {
                startSura = 51
                endSura = 57
            }

            28 -> {
                startSura = 58
                endSura = 66
            }

            29 -> {
                startSura = 67
                endSura = 77
            }

            30 -> {
                startSura = 78
                endSura = 114
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finish runs after the default back handling.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.quran_main_para, menu)

        val item = menu.findItem(R.id.menu_font)
        // The font item gets a localized title, and its icon takes the toolbar title color so it
        // matches the theme.
        item.title = com.melvolio.core_module.localization.Constants.localizedString.increaseDecreaseFont
        val colorModel = getColorModel()
        Utils.menuIconColor(item, colorModel.toolbarTitleColorInt)
        this.menu = menu

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){

            android.R.id.home -> {
                // The toolbar up arrow acts the same as the back button.
                this.onBackPressed()

                return true
            }

            // Opens the dialog and then falls through to the superclass result.
            R.id.menu_font -> setFontSize()
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a new dialog on each call, with a bordered background in theme colors and the
     * localized label. It sits at the bottom center with a dim amount of 0. The seek bar is set up
     * before show.
     */
    private fun setFontSize() {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.quran_dialog_font_size_reading)
        dialog!!.setCancelable(true)

        val backgroundColor = getColorModel().backgroundColorInt
        val borderColor = getColorModel().backgroundColorfulTitleColorBoldInt
        val textColor = getColorModel().backgroundTitleColorBoldInt

        val layout = dialog!!.findViewById<LinearLayout>(R.id.dialogFontSize)
        layout.background = getDrawableUtils().getDrawable(
            backgroundColor,
            0f,
            borderColor,
            1
        )

        val textView = dialog!!.findViewById<TextView>(R.id.tv_arabic_font_size)
        textView.text = com.melvolio.core_module.localization.Constants.localizedString.arabicFont
        textView.setTextColor(textColor)

        val window = dialog!!.window
        val wlp = window!!.attributes
        wlp.y = 0
        wlp.dimAmount = 0f
        // FLAG_DIM_BEHIND is set, but with dimAmount 0 the content behind is not visibly darkened.
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = wlp

        val seekBar_ar = dialog!!.findViewById<SeekBar>(R.id.seekBar_ar)
        setTextSize(seekBar_ar)

        dialog!!.show()
    }

    /**
     * Starts the slider at 20 when no progress is stored, or else at the stored progress. Size
     * changes are applied and saved only when the user lifts their finger, not while dragging.
     */
    private fun setTextSize(seekBar_ar: SeekBar) {
        if (com.dorrovia.tos.quran.necessary.Utils.getMyInt(
                activity,
                "arabic_font_progress"
            ) == -1
        ) seekBar_ar.progress = 20 else seekBar_ar.progress =
            com.dorrovia.tos.quran.necessary.Utils.getMyInt(activity, "arabic_font_progress")

        seekBar_ar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar, progresValue: Int, fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The font size is 10 plus the slider progress, so progress 14 gives size 24, the
                // same pair that loadTextView seeds.
                val getCurrentProgress = 10 + seekBar.progress

                // Clears both keys from the default shared preferences before the new values are
                // written through Utils.putInt.
                val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                editor.remove("arabic_font_progress").remove("arabic_font_size")
                editor.apply()
                Utils.putInt(activity, "arabic_font_progress", seekBar.progress)
                Utils.putInt(activity, "arabic_font_size", getCurrentProgress)

                // Recomputes the size with the same multiplier as loadTextView, so the view
                // matches what the next load will show.
                var getArabicFontSize = com.dorrovia.tos.quran.necessary.Utils.getMyInt(
                    activity,
                    "arabic_font_size"
                ).toFloat()
                var size = getArabicFontSize * com.dorrovia.tos.quran.necessary.Utils.increaseQuranAraTxtSize().toDouble()
                binding.tvReading.textSize = size.toFloat()
            }
        })
    }

    /**
     * Applies the cached color model to the status bar area, toolbar, background and reading text,
     * and tints the progress bar by multiplying with the colorful title color.
     */
    private fun loadThemeColor() {
        with(binding) {
            val appBar = binding.appBar

            StatusNavigation(activity).setStatusNavigationColor(statusBarBackground, null)

            val toolbarColor = getColorModel().toolbarColorInt
            val toolbarTitleColor = getColorModel().toolbarTitleColorInt
            val backgroundColor = getColorModel().backgroundColorInt
            val textColor = getColorModel().backgroundTitleColorInt
            val colorfulTextColor = getColorModel().backgroundColorfulTitleColorInt

            appBar.appBar.setBackgroundColor(toolbarColor)

            appBar.toolbarTitle.setTextColor(toolbarTitleColor)

            parentLayout.setBackgroundColor(backgroundColor)

            tvReading.setTextColor(textColor)

            progressBar.indeterminateDrawable.colorFilter = PorterDuffColorFilter(colorfulTextColor, PorterDuff.Mode.MULTIPLY)

        }

    }

    /**
     * This and the getters below create their object on the first call and return the cached
     * instance after that.
     */
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()

        return colorUtils as ColorUtils
    }

    private fun getColorModel(): ColorModel {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(activity)

        return colorModel as ColorModel
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) drawableUtils = DrawableUtils()

        return drawableUtils as DrawableUtils
    }

    /**
     * First called in onCreate on the main thread, so the worker thread in setDetails reuses that
     * same instance.
     */
    private fun getQuranDbAccessor(): QuranDbAccessor {
        if (quranDbAccessor == null) quranDbAccessor = QuranDbAccessor(context)
        return quranDbAccessor as QuranDbAccessor
    }

    /**
     * First created on the worker thread, when initText asks for a sura name.
     */
    private fun getHafiziQuranDbAccessor(): HafiziQuranDbAccessor {
        if (hafiziQuranDbAccessor == null) hafiziQuranDbAccessor = HafiziQuranDbAccessor(context)
        return hafiziQuranDbAccessor as HafiziQuranDbAccessor
    }

}
