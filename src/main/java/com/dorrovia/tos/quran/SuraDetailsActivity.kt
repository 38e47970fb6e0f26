/*
 * Displays one whole sura as a single continuous Arabic text with tajweed colouring, on a screen
 * that can be closed by swiping back. onCreate reads the sura id from the intent, sets up the
 * toolbar and title, and calls setDetails. setDetails builds the plain text on a worker thread
 * (initText, then addText), converts it to tajweed spans, and hands the result to loadTextView on
 * the UI thread. The font-size dialog and loadTextView share the stored keys "arabic_font_size"
 * and "arabic_font_progress". The scroll position is kept per sura under "tilwat_sura_<id>".
 */
package com.dorrovia.tos.quran

import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.EntityVerses
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.KotlinUtils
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

class SuraDetailsActivity : SwipeBackAppCompatActivity() {
    private val colorUtils: ColorUtils by lazy {
        ColorUtils()
    }
    private val colorModel: ColorModel by lazy {
        // The !! makes the first access throw if initColorModel returns null. This first access
        // needs `activity` to be assigned already, so onCreate sets it before anything reads a
        // colour.
        colorUtils.initColorModel(activity)!!
    }
    private val drawableUtils: DrawableUtils by lazy {
        DrawableUtils()
    }
    private val fullSuraReadingDialogMore: FullSuraReadingDialogMore by lazy {
        FullSuraReadingDialogMore()
    }
    private val quranDbAccessor: QuranDbAccessor by lazy {
        // Built on first use from the lateinit `context`, so it must not be touched before
        // onCreate assigns that field.
        QuranDbAccessor(context)
    }
    private val hafiziQuranDbAccessor: HafiziQuranDbAccessor by lazy {
        HafiziQuranDbAccessor(context)
    }

    private val binding: QuranSuraParaDetailsBinding by lazy {
        QuranSuraParaDetailsBinding.inflate(layoutInflater)
    }
    /**
     * Both lateinit fields point at this activity and are assigned at the very start of onCreate,
     * ahead of every lazy property that reads them.
     */
    private lateinit var context: Context
    private lateinit var activity: AppCompatActivity
    var surahName = ""
    /**
     * Filled and read on the worker thread started by setDetails: initText resets it, addText
     * appends the verses, and TajweedUtils reads it afterwards.
     */
    private var text = ""
    private var suraID = 0
    private var fontMeQuran: Typeface? = null
    private var isIndopak = false
    private var fontSizeTelwat = 0
    private lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        context = this
        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, false)
        // Decides which verse column addText reads: the Indo-Pak text when the accessor's Arabic
        // field is "content_indo_pak", otherwise the standard Arabic text.
        isIndopak = quranDbAccessor.arabicFieldName == "content_indo_pak"
        Log.v("today5", "shuru hoise")
        setContentView(binding.root)
        binding.apply {
            appBar.apply {
                setStatusBarHeightWithTransparency(activity, statusBarBackground)
                // Falls back to sura 1 when the launching intent carries no "suraID" extra.
                suraID = intent.getIntExtra("suraID", 1)
                Utils.putInt(context, "Last_Index_Sura", suraID)
                fontSizeTelwat = Utils.getInt(context, Constants.KEY_FONTSIZE_TELWAT)
                // A stored value of 0 is treated as unset and replaced by the default size.
                if (fontSizeTelwat == 0) {
                    fontSizeTelwat = Constants.FONTSIZE_TELWAT_DEFAULT
                }
                activity.setSupportActionBar(appBar)
                val supportActionBar = supportActionBar
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true)
                    supportActionBar.setDisplayShowTitleEnabled(false)
                    val drawable = drawableUtils.getToolbarLeftArrow(activity, colorModel)
                    if (drawable != null)
                        supportActionBar.setHomeAsUpIndicator(drawable)
                }
                transparentStatusAndNavigation(activity)
                surahName = hafiziQuranDbAccessor.getSuraNameById(suraID).trim()
                toolbarTitle.text = surahName
            }
            // The id is passed as a String because initText compares it with "1" and "9", and the
            // verse query takes a String.
            setDetails("" + suraID)
        }

        setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH)
        loadThemeColor()
    }

    /**
     * Switches to the verse-list screen with telwat mode stored as off. The id is passed as a
     * String under "key_sura_id". finish() removes this screen, so pressing back does not return
     * to it.
     */
    fun readingMode() {
        val intent = Intent(this, VersesListActivity::class.java)
        Utils.putBoolean(context, Constants.TELWAT_MODE_IS_ON, false)
        intent.putExtra("key_sura_id", suraID.toString())
        startActivity(intent)
        finish()
    }

    /**
     * Builds a new bottom-anchored dialog on every call and overwrites `dialog`. The dialog's only
     * control is the Arabic font seek bar, which setTextSize wires up.
     */
    fun setFontSize() {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.quran_dialog_font_size_reading)
        dialog.setCancelable(true)
        val backgroundColor = colorModel.backgroundColorInt
        val fontColor = colorModel.backgroundColorfulTitleColorBoldInt
        val checkedColor = colorModel.backgroundTitleColorBoldInt
        val dialogFontSize = dialog.findViewById<LinearLayout>(R.id.dialogFontSize)
        dialogFontSize.background = drawableUtils.getDrawable(backgroundColor, 0F, fontColor, 1)
        val tvArabicFontSize = dialog.findViewById<TextView>(R.id.tv_arabic_font_size)
        tvArabicFontSize.text = com.melvolio.core_module.localization.Constants.localizedString.arabicFont
        tvArabicFontSize.setTextColor(checkedColor)
        val window = dialog.window
        val layoutParams = window!!.attributes
        layoutParams.y = 0 // Dialog position from bottom
        layoutParams.dimAmount = 0.0f // Dimming
        // Because dimAmount is 0, setting FLAG_DIM_BEHIND leaves the content behind the dialog
        // undimmed.
        layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = layoutParams
        val seekBarAr = dialog.findViewById<SeekBar>(R.id.seekBar_ar)
        setTextSize(seekBarAr)
        dialog.show()
    }


    /**
     * A stored progress of -1 means nothing has been saved yet, so the bar starts at 20. Stored
     * size is always progress + 10. For example, progress 14 gives size 24, which matches the
     * defaults loadTextView writes on first use, and progress 20 gives 30.
     */
    private fun setTextSize(ar_seekBar: SeekBar) {
        if (Utils.getMyInt(activity, "arabic_font_progress") == -1) {
            ar_seekBar.progress = 20
        } else {
            ar_seekBar.progress = Utils.getMyInt(activity, "arabic_font_progress")
        }
        ar_seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val value = seekBar.progress + 10
                val preferences =
                    PreferenceManager.getDefaultSharedPreferences(activity)
                // Clears both keys from the default shared preferences before Utils.putInt writes
                // the new progress and size.
                preferences.edit().remove("arabic_font_progress")
                    .remove("arabic_font_size")
                    .apply()
                Utils.putInt(activity, "arabic_font_progress", seekBar.progress)
                Utils.putInt(activity, "arabic_font_size", value)
                // The size is read back from storage and scaled by
                // Utils.increaseQuranAraTxtSize(), the same formula loadTextView uses, so the
                // preview matches what a reload shows.
                binding.tvReading.textSize = (Utils.getMyInt(activity, "arabic_font_size").toFloat() * Utils.increaseQuranAraTxtSize()).toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(
                seekBar: SeekBar,
                progresValue: Int, fromUser: Boolean
            ) {
            }
        })
    }

    /**
     * The database query and tajweed conversion run off the main thread. Only the finished spans
     * cross back through runOnUiThread, because views may only be changed on the UI thread.
     */
    fun setDetails(suraID: String) {
        val thread = Thread {
            loadText(suraID)
            val tajweedText = TajweedUtils.getTajweedText(context, text)
            runOnUiThread { loadTextView(tajweedText) }
        }
        thread.start()
    }

    private fun loadText(suraID: String) {
        initText(suraID)
        addText(quranDbAccessor.getVersesBySuraId(suraID))
    }

    /**
     * Suras "1" and "9" start with no heading line. Every other sura starts with the single
     * heading character followed by a newline.
     */
    private fun initText(suraID: String) {
        text = ""
        if (suraID != "1" && suraID != "9") {
            text = "\ufdfd"
            text = text + "\n"
        }
    }

    private fun addText(detailLists: List<EntityVerses>) {

        val stringBuilder = StringBuilder()
        // Each verse is its trimmed body (characters up to and including space are stripped) plus
        // its number in Mushaf digits between two bracket characters. With Indo-Pak support the
        // number has no leading space and one trailing space; otherwise it has one leading space
        // and three trailing spaces.
        for (i in detailLists.indices) {
            val bodyText =
                if (isIndopak) detailLists[i].arabicIndoPak else detailLists[i].arabic
            val ayatNoStr: String = if (com.dorrovia.utils.Utils.isIndoPakSupported()) {
                String.format(
                    "\ufd3f%s\ufd3e ",
                    Utils.getArabic_Mushaf_QalamMajeed_Number(detailLists[i].verseId.toString())
                )
            } else {
                String.format(
                    " \ufd3f%s\ufd3e   ",
                    Utils.getArabic_Mushaf_QalamMajeed_Number(detailLists[i].verseId.toString())
                )
            }
            stringBuilder.append(
                bodyText?.trim { it <= ' ' }).append(ayatNoStr)

        }

        // The verses are appended after whatever initText placed in `text`, so the heading line,
        // when present, stays first.
        text = text + stringBuilder

    }


    private fun loadTextView(tajweedText: SpannableStringBuilder) {
        binding.apply {
            progressBar.visibility = View.GONE
            fontMeQuran = Utils.getArabicFont(activity)
            tvReading.typeface = fontMeQuran
            val multipleTranslations = MultipleTranslations(activity, drawableUtils, colorModel)
            // Sajdah markers in the tajweed spans are replaced with images before the text is
            // shown.
            tvReading.text = multipleTranslations.replaceSijdahWithImage(tajweedText)
            // On first use, stores size 24 with progress 14 so that later reads no longer return
            // -1.
            if (Utils.getMyInt(activity, "arabic_font_size") == -1) {
                Utils.putInt(activity, "arabic_font_size", 24)
                Utils.putInt(activity, "arabic_font_progress", 14)
            }
            // Text size is the stored size times Utils.increaseQuranAraTxtSize(). With the
            // first-use default of 24, that is 24 times the multiplier.
            tvReading.textSize = (Utils.getMyInt(activity, "arabic_font_size").toFloat() * Utils.increaseQuranAraTxtSize()).toFloat()
            scrollView.fastScrollDelegate.setThumbDrawable(
                ContextCompat.getDrawable(activity, R.drawable.ic_fast_scroller)
            )
            scrollView.fastScrollDelegate.setThumbDynamicHeight(false)
            // Gives the scroller a fixed-height thumb of the given size instead of one that varies
            // with content length.
            scrollView.fastScrollDelegate.setThumbSize(17, 50)
            // Restore and keep saving the reading position of this sura
            scrollView.post {
                // Posted so the scroll runs after the newly set text has been laid out. Scrolling
                // earlier could be cut short by the old content height.
                val lastSurah =
                    Utils.getInt(context, "tilwat_sura_$suraID")
                scrollView.scrollTo(0, lastSurah)
            }

            // Every scroll change writes the current offset, so the position saved for this sura
            // is always the latest one.
            scrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollY = scrollView.scrollY
                Utils.putInt(context, "tilwat_sura_$suraID", scrollY)
            }
        }

    }

    /**
     * Applies theme colours to the toolbar, title, page background, reading text and progress
     * spinner. onCreate calls it last, after the views exist.
     */
    private fun loadThemeColor() {
        binding.apply {
            appBar.apply {
                StatusNavigation(activity).setStatusNavigationColor(statusBarBackground, null)
                val toolbarColor = colorModel.toolbarColorInt
                val toolbarTextColor = colorModel.toolbarTitleColorInt
                val backgroundColor = colorModel.backgroundColorInt
                val backgroundTextColor = colorModel.backgroundTitleColorInt
                val fontColor = colorModel.backgroundColorfulTitleColorInt
                appBar.setBackgroundColor(toolbarColor)
                toolbarTitle.setTextColor(toolbarTextColor)
                parentLayout.setBackgroundColor(backgroundColor)
                tvReading.setTextColor(backgroundTextColor)
                // MULTIPLY tints the spinner's drawable with the themed colourful title colour.
                progressBar.indeterminateDrawable.colorFilter =
                    PorterDuffColorFilter(fontColor, PorterDuff.Mode.MULTIPLY)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.quran_list_menu, menu)
        val toolbarTextColor = colorModel.toolbarTitleColorInt
        // Tints the settings icon so it matches the toolbar title colour.
        com.dorrovia.utils.Utils.menuIconColor(menu.findItem(R.id.action_settings), toolbarTextColor)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar's up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else if (id == R.id.action_settings) {
            // Settings opens the shared sura-reading dialog with this screen's colour objects.
            fullSuraReadingDialogMore.initSettingsDialog(activity, colorUtils, colorModel)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
