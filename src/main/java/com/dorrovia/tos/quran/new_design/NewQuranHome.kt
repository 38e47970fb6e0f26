/*
 * Hosts a three-page Quran screen in a ViewPager2 whose tab labels are plain text views styled by
 * hand. onCreate applies the theme colours, builds the toolbar, wires the pager and then opens the
 * bookmark page if the starting intent asks for it. The colour fields set in loadTheme are read
 * with `!!` throughout, so loadTheme has to run before anything that styles views. Back navigation
 * and the toolbar arrow both return to page 0 before the activity is allowed to finish. The search
 * menu item opens a SearchDialog whose result is passed on to SearchDetailsActivity.
 */
package com.dorrovia.tos.quran.new_design

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.quran.SearchDetailsActivity
import com.dorrovia.tos.quran.necessary.search.SearchDialog
import com.dorrovia.tos.quran.necessary.search.SearchPassListener
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ActivityNewQuranHomeBinding

class NewQuranHome : AppCompatActivity() {
    private val activity by lazy { this }
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding access gets the same view tree.
     */
    private val binding: ActivityNewQuranHomeBinding by lazy { ActivityNewQuranHomeBinding.inflate(layoutInflater) }

    private var pagerAdapter: ViewPagerAdapter? = null

    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    private var toolbarColor: Int? = null
    private var toolbarTitleColor: Int? = null
    private var toolbarSubTitleColor: Int? = null
    private var backgroundColor: Int? = null
    private var textColor: Int? = null
    private var iconColor: Int? = null
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Must come before setUpToolbar and the tab styling, which unwrap the colour fields it
        // fills.
        loadTheme()
        setUpToolbar()
        ReciterSelectionDialog(this).initReciterData()

        binding.apply {
            // Swiping is off, so the page only changes through tab clicks, the back handling or
            // the bookmark intent extra.
            viewPager.isUserInputEnabled = false
            pagerAdapter = ViewPagerAdapter(activity)
            viewPager.adapter = pagerAdapter
            viewPager.currentItem = 0

            tabLayout.setBackgroundColor(toolbarColor!!)

            setTextWithViewPager()

            setClickListener()
            // Runs after the page-change callback is registered, so that callback is already in
            // place when this moves to page 2.
            setBookmarkTabSelected()
        }
    }

    /**
     * Only a present extra set to true switches to page 2; a missing key, a false value or no
     * extras leaves the pager on page 0.
     */
    private fun setBookmarkTabSelected() {
        val intent: Intent? = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null && extras.containsKey("key_will_show_bookmark")) {
                val willShowBookmark = extras.getBoolean("key_will_show_bookmark")
                if (willShowBookmark) binding.viewPager.currentItem = 2
            }
        }
    }

    private fun setClickListener() {
        binding.apply {
            tab1.setOnClickListener { viewPager.currentItem = 0 }
            tab2.setOnClickListener { viewPager.currentItem = 1 }
            tab3.setOnClickListener { viewPager.currentItem = 2 }
        }
    }

    private fun setTextWithViewPager() {
        binding.apply {

            // Unwrapped once here; this throws if loadTheme has not set the colours.
            val titleColor = toolbarTitleColor!!
            val subTitleColor = toolbarSubTitleColor!!
            val localizedString = Constants.localizedString

            tab1.apply {
                text = localizedString.surah
                setTextColor(titleColor)
                textSize = 21f
            }
            tab2.apply {
                text = localizedString.chapter
                setTextColor(subTitleColor)
                textSize = 18f
            }
            tab3.apply {
                text = localizedString.bookmark
                setTextColor(subTitleColor)
                textSize = 18f
            }

            // The selected tab gets the title colour at 21f and the other two get the subtitle
            // colour at 18f; for example, selecting position 1 enlarges tab2 and shrinks tab1 and
            // tab3.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    when (position) {
                        0 -> {
                            tab1.setTextColor(titleColor)
                            tab2.setTextColor(subTitleColor)
                            tab3.setTextColor(subTitleColor)
                            tab1.textSize = 21f
                            tab2.textSize = 18f
                            tab3.textSize = 18f
                        }
                        1 -> {
                            tab1.setTextColor(subTitleColor)
                            tab2.setTextColor(titleColor)
                            tab3.setTextColor(subTitleColor)
                            tab1.textSize = 18f
                            tab2.textSize = 21f
                            tab3.textSize = 18f
                        }
                        2 -> {
                            tab1.setTextColor(subTitleColor)
                            tab2.setTextColor(subTitleColor)
                            tab3.setTextColor(titleColor)
                            tab1.textSize = 18f
                            tab2.textSize = 18f
                            tab3.textSize = 21f

                            // Only the bookmark page writes this flag as false; pages 0 and 1
                            // leave it as it is.
                            KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, false)
                        }
                    }
                }
            })
        }
    }

    private fun setUpToolbar() {
        binding.newQuranAppbar.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                // The custom arrow is set only when one is returned; otherwise the default up
                // indicator stays.
                getDrawableUtils().getToolbarLeftArrow(activity, getColorModel()!!)?.let { leftArrow ->
                    setHomeAsUpIndicator(leftArrow)
                }
            }
            // Goes through the overridden onBackPressed, so the arrow returns to page 0 first, the
            // same as the back key.
            toolbar.setNavigationOnClickListener { onBackPressed() }

            mTitleToolbar.text = Constants.localizedString.localizedQuranSharif
            mTitleToolbar.setTextColor(toolbarTitleColor!!)

            toolbar.setBackgroundColor(toolbarColor!!)
        }
    }

    /**
     * From page 2, the first back press moves to page 0 and the second one finishes the activity.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem != 0) binding.viewPager.currentItem = 0
        else super.onBackPressed()
    }

    private fun getColorUtils(): ColorUtils {
        return colorUtils ?: ColorUtils().also { colorUtils = it }
    }

    /**
     * The model is cached once it is non-null; a null result is not stored, so initColorModel is
     * called again on the next access.
     */
    private fun getColorModel(): ColorModel? {
        return colorModel ?: getColorUtils().initColorModel(this).also { colorModel = it }
    }

    private fun getDrawableUtils(): DrawableUtils {
        return drawableUtils ?: DrawableUtils().also { drawableUtils = it }
    }

    private fun loadTheme() {
        StatusNavigation(this).setStatusNavigationColor(null, null)
        // Each `!!` throws if initColorModel returned null.
        toolbarColor = getColorModel()!!.toolbarColorInt
        toolbarTitleColor = getColorModel()!!.toolbarTitleColorInt
        toolbarSubTitleColor = getColorModel()!!.toolbarSubTitleColorInt
        backgroundColor = getColorModel()!!.backgroundColorInt
        textColor = getColorModel()!!.backgroundTitleColorBoldInt
        iconColor = getColorModel()!!.backgroundColorfulTitleColorInt

        binding.apply {
            parentLayout.setBackgroundColor(backgroundColor!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)

        // Tints the search icon with the toolbar title colour; this relies on onCreate having set
        // it first.
        Utils.menuIconColor(menu.findItem(R.id.search), toolbarTitleColor!!)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            val mSearchDialog = SearchDialog(this, dialog, getColorModel(),
                getDrawableUtils(), object : SearchPassListener {
                    override fun getSearch(search: String) {
                        // The query is written to a static field before the activity starts, so it
                        // is set when SearchDetailsActivity is created.
                        KotlinUtils.saveWillShowQuranDetailsScreen(applicationContext, false)
                        com.dorrovia.tos.common.Constants.KEY_SEARCH = search
                        startActivity(Intent(this@NewQuranHome, SearchDetailsActivity::class.java))
                    }
                })
            mSearchDialog.showSearchDialog()
        }
        // The super result is returned for every item, including search, so the base class still
        // sees each selection.
        return super.onOptionsItemSelected(item)
    }
}
