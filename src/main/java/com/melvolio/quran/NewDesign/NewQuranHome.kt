/*
 * Shows a four-page ViewPager2 with a custom row of four text tabs under a themed toolbar.
 * onCreate applies theme colors first, then sets up the toolbar, then sets the adapter and the
 * start page from the intent's CURRENT_PAGER_ID extra, then styles the tabs. Tab clicks move the
 * pager, and the pager's page callback recolors and resizes the tabs, so tabs and pages stay in
 * step through the pager. ColorUtils, ColorModel and DrawableUtils are built lazily and cached in
 * fields. Back steps to the first page before leaving.
 */
package com.melvolio.quran.NewDesign

import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.Theme.DrawableUtils
import com.melvolio.Theme.StatusNavigation
import com.melvolio.quran.db.QuranDatabaseHelper
import com.melvolio.quran.language.LanguageActivity
import com.melvolio.quran.necessary.Constants.LANGUAGE_CODE
import com.melvolio.quran.necessary.Constants.localizedString
import com.utils.Constants
import com.utils.Utils

class NewQuranHome : AppCompatActivity() {
    /**
     * Start page index read from the intent; it is 0 when the extra is absent.
     */
    private var currentPage: Int = 0
    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Text colors for the highlighted and the other tabs; both stay 0 until setTextWithViewPager
     * fills them, so no selectXPage method should run before that.
     */
    private var selectedColor:Int = 0
    private var unSelectedColor:Int = 0
    private var drawableUtils: DrawableUtils? = null
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    /**
     * Filled by loadTheme from the color model and null until then, which is why onCreate calls
     * loadTheme before unwrapping toolbarColor with !!.
     */
    private var toolbarColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var backgroundColor: Int? = null
    private var textColor: Int? = null
    private var iconColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_quran_home)

        loadTheme()

        setUpToolbar()


        // Each value the global language code delivers builds a new database helper and calls
        // initDao, using LANGUAGE_CODE from Constants rather than the observed value.
        LanguageActivity.globalLanguageCode.observe(this) {
            QuranDatabaseHelper(this, LANGUAGE_CODE).initDao()
        }

        currentPage = intent.getIntExtra(Constants.CURRENT_PAGER_ID, 0)

        pagerAdapter = ViewPagerAdapter(this)
        findViewById<ViewPager2>(R.id.view_pager).adapter = pagerAdapter
        findViewById<ViewPager2>(R.id.view_pager).currentItem= currentPage

        findViewById<ConstraintLayout>(R.id.tabLayout).setBackgroundColor(toolbarColor!!)

        setTextWithViewPager()
        setClickListner()
        // Clears the stored selected-position preference each time this screen is created.
        Utils.putString(this, "QURAN_SELECTED_POSITION_PREFERENCE_V2", "")
        Utils.showBannerAd(this)
    }

    /**
     * Tab views map to pager indices 0 to 3 in order; clicks only move the pager, and the page
     * callback registered in setTextWithViewPager does the restyling.
     */
    private fun setClickListner(){
        findViewById<AppCompatTextView>(R.id.tab_1).setOnClickListener {
            findViewById<ViewPager2>(R.id.view_pager).currentItem= 0
        }

        findViewById<AppCompatTextView>(R.id.tab_2).setOnClickListener {
            findViewById<ViewPager2>(R.id.view_pager).currentItem= 1
        }

        findViewById<AppCompatTextView>(R.id.tab_3).setOnClickListener {
            findViewById<ViewPager2>(R.id.view_pager).currentItem= 2
        }

        findViewById<AppCompatTextView>(R.id.tab_4).setOnClickListener {
            findViewById<ViewPager2>(R.id.view_pager).currentItem= 3
        }
    }

    private fun setTextWithViewPager(){
        val localizedString = localizedString

        // The selected tab uses the toolbar title color, so it matches the title drawn on the
        // toolbar color that also fills the tab row.
        selectedColor = getColorModel().toolbarTitleColorInt
        unSelectedColor = getColorModel().quranViewPagerUnselectedTxtColorInt

        // The start tab is styled here directly, because the page callback below is registered
        // after onCreate already set the pager's start page; only start values 0 and 3 have a
        // branch.
        when (intent.getIntExtra(Constants.CURRENT_PAGER_ID, 0)) {
            0 -> {
                selectFirstPage()
            }

            3 -> {
                selectFourthPage()
            }
        }

        findViewById<AppCompatTextView>(R.id.tab_1).text = localizedString.surah
        findViewById<AppCompatTextView>(R.id.tab_2).text = localizedString.chapter
        findViewById<AppCompatTextView>(R.id.tab_3).text = localizedString.bookmark
        findViewById<AppCompatTextView>(R.id.tab_4).text = localizedString.search

        // getFont builds a new Typeface from assets on each call, so these lines create four; for
        // languages other than Bengali it returns null, and that null is passed to the setter.
        findViewById<AppCompatTextView>(R.id.tab_1).typeface = getFont()
        findViewById<AppCompatTextView>(R.id.tab_2).typeface = getFont()
        findViewById<AppCompatTextView>(R.id.tab_3).typeface = getFont()
        findViewById<AppCompatTextView>(R.id.tab_4).typeface = getFont()

        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Positions 0 to 3 each restyle the matching tab; any other position falls through
            // with no change.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when(position){
                    0-> {
                        selectFirstPage()
                    }
                    1-> {
                        selectSecondPage()
                    }
                    2-> {
                       selectThirdPage()
                    }
                    3-> {
                       selectFourthPage()
                    }
                }
            }
        })
    }

    /**
     * The four selectXPage methods differ only in which tab gets selectedColor and a 21sp size;
     * the other three get unSelectedColor and 18sp, since the textSize setter takes sp.
     */
    private fun selectFirstPage(){
        findViewById<AppCompatTextView>(R.id.tab_1).setTextColor(selectedColor)
        findViewById<AppCompatTextView>(R.id.tab_2).setTextColor(unSelectedColor)
        findViewById<AppCompatTextView>(R.id.tab_3).setTextColor(unSelectedColor)
        findViewById<AppCompatTextView>(R.id.tab_4).setTextColor(unSelectedColor)

        findViewById<AppCompatTextView>(R.id.tab_1).textSize= 21.0F
        findViewById<AppCompatTextView>(R.id.tab_2).textSize= 18.0F
        findViewById<AppCompatTextView>(R.id.tab_3).textSize= 18.0F
        findViewById<AppCompatTextView>(R.id.tab_4).textSize= 18.0F
    }

    private fun selectSecondPage(){
        findViewById<AppCompatTextView>(R.id.tab_1).setTextColor(unSelectedColor)
        findViewById<AppCompatTextView>(R.id.tab_2).setTextColor(selectedColor)
        findViewById<AppCompatTextView>(R.id.tab_3).setTextColor(unSelectedColor)
        findViewById<AppCompatTextView>(R.id.tab_4).setTextColor(unSelectedColor)

        findViewById<AppCompatTextView>(R.id.tab_1).textSize= 18.0F
        findViewById<AppCompatTextView>(R.id.tab_2).textSize= 21.0F
        findViewById<AppCompatTextView>(R.id.tab_3).textSize= 18.0F
        findViewById<AppCompatTextView>(R.id.tab_4).textSize= 18.0F
    }

    private fun selectThirdPage(){
        findViewById<AppCompatTextView>(R.id.tab_1).setTextColor(unSelectedColor)
        findViewById<AppCompatTextView>(R.id.tab_2).setTextColor(unSelectedColor)
        findViewById<AppCompatTextView>(R.id.tab_3).setTextColor(selectedColor)
        findViewById<AppCompatTextView>(R.id.tab_4).setTextColor(unSelectedColor)

        findViewById<AppCompatTextView>(R.id.tab_1).textSize= 18.0F
        findViewById<AppCompatTextView>(R.id.tab_2).textSize= 18.0F
        findViewById<AppCompatTextView>(R.id.tab_3).textSize= 21.0F
        findViewById<AppCompatTextView>(R.id.tab_4).textSize= 18.0F
    }

    private fun selectFourthPage(){
        findViewById<AppCompatTextView>(R.id.tab_1).setTextColor(unSelectedColor)
        findViewById<AppCompatTextView>(R.id.tab_2).setTextColor(unSelectedColor)
        findViewById<AppCompatTextView>(R.id.tab_3).setTextColor(unSelectedColor)
        findViewById<AppCompatTextView>(R.id.tab_4).setTextColor(selectedColor)

        findViewById<AppCompatTextView>(R.id.tab_1).textSize= 18.0F
        findViewById<AppCompatTextView>(R.id.tab_2).textSize= 18.0F
        findViewById<AppCompatTextView>(R.id.tab_3).textSize= 18.0F
        findViewById<AppCompatTextView>(R.id.tab_4).textSize= 21.0F
    }

    /**
     * The back arrow is tinted through getColorModel; when getToolbarLeftArrow returns null, the
     * up indicator is left unchanged.
     */
    private fun setUpToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)


            val toolbarLeftArrow =
                getDrawableUtils().getToolbarLeftArrow(this, getColorModel())
            if (toolbarLeftArrow != null) {
                actionBar.setHomeAsUpIndicator(toolbarLeftArrow)
            }
        }
        // Navigation clicks go through onBackPressed below, so the arrow first returns to page 0,
        // just as the back key does.
        findViewById<Toolbar>(R.id.app_bar).setNavigationOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvTitle).text = localizedString.localizedQuranSharif
        findViewById<TextView>(R.id.tvTitle).typeface = getFont()
    }

    override fun onBackPressed() {
        // From any page but the first, back moves to page 0, and only on page 0 does it finish as
        // usual. Example: on the search page (index 3), one back press shows page 0 and a second
        // one leaves the screen.
        if (findViewById<ViewPager2>(R.id.view_pager).currentItem!=0) {
            findViewById<ViewPager2>(R.id.view_pager).currentItem= 0
        } else {
            super.onBackPressed()
        }
    }

    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return (colorUtils as ColorUtils?)!!
    }


    /**
     * Built once from this activity and then cached; every theme color in this class is read
     * through it.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            val colorUtils = getColorUtils()
            colorModel = colorUtils.initColorModel(this)
        }
        return (colorModel as ColorModel?)!!
    }

    private fun getDrawableUtils(): DrawableUtils {
        if (drawableUtils == null) drawableUtils = DrawableUtils()
        return (drawableUtils as DrawableUtils?)!!
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        toolbarColor = getColorModel().toolbarColorInt
        toolbarTitleColor = getColorModel().toolbarTitleColorInt
        backgroundColor = getColorModel().backgroundColorInt
        textColor = getColorModel().backgroundTitleColorBoldInt
        iconColor = getColorModel().backgroundColorfulTitleColorInt

        // Looks views up directly, so it depends on setContentView having run earlier in onCreate.
        findViewById<LinearLayoutCompat>(R.id.parentLayout).setBackgroundColor(backgroundColor!!)
        findViewById<TextView>(R.id.tvTitle).setTextColor(toolbarTitleColor!!)
        findViewById<Toolbar>(R.id.app_bar)
            .setBackgroundColor(
                toolbarColor!!
            )
    }

    private fun getFont(): Typeface? {
        // Checks LANGUAGE_CODE at call time and ignores case, so "BN" also picks the Bangla asset
        // font.
        return if (LANGUAGE_CODE.equals("bn", ignoreCase = true)) {
            Typeface.createFromAsset(assets, "fonts/bangla/Bangla.ttf")
        } else {
            null
        }
    }
}
