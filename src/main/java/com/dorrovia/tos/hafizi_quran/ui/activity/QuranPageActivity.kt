/*
 * Opens one print and keeps its page. onCreate reads the Quran extra and publishes its type in
 * quranType and QuranSettings, then applies the theme and loads the print into QuranPageViewModel.
 * It then wires the bottom bar and the drawer fragment, builds the pager and jumps to the last
 * page read for that print. Every page change, whether by swipe, drawer, audio follow or return
 * from landscape, ends in onPageShown, which saves the page, tells the view model and refreshes
 * the bookmark button. The bottom bar calls back through FragmentBottomBar.Callbacks and shares
 * the AudioHighlightMediator, whose ayah changes arrive in onPlayingAyahChanged.
 */
package com.dorrovia.tos.hafizi_quran.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.model.QuranType
import com.dorrovia.tos.hafizi_quran.library.audioPlayer.AudioHighlightMediator
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.ui.fragment.FragmentBottomBar
import com.dorrovia.tos.hafizi_quran.ui.fragment.FragmentPageNavigation
import com.dorrovia.tos.hafizi_quran.ui.viewModel.QuranPageViewModel
import com.dorrovia.tos.hafizi_quran.utils.ImageUtils
import com.dorrovia.tos.hafizi_quran.utils.PrefManager
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.dorrovia.tos.hafizi_quran.utils.SDCardUtils
import com.dorrovia.tos.hafizi_quran.utils.ShowHide
import com.dorrovia.utils.Keys
import com.dorrovia.utils.helpers.QuranPagesDownload
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.core_module.theme.setNavBarHeightTransparent
import com.melvolio.core_module.theme.setStatusBarHeightWithTransparency
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.ActivityQuranPageBinding
import java.io.File

/**
 * Shows the pages of the print passed as "extra_quran" in a right-to-left pager, with the
 * navigation drawer and the bottom bar. The last page read is kept per print.
 */
open class QuranPageActivity : AppCompatActivity(), FragmentBottomBar.Callbacks {

    companion object {
        /**
         * The same key QuranListActivity uses when it starts this screen.
         */
        const val EXTRA_QURAN = "extra_quran"

        /** The type of the open print; the landscape screen keys its page with it. */
        @JvmField
        var quranType: String = ""
    }

    /**
     * Read once in onCreate. While it is null, loadTheme skips the toolbar and pager colours and
     * ShowHide gets false.
     */
    protected var colorModel: ColorModel? = null
    private lateinit var binding: ActivityQuranPageBinding
    private lateinit var quran: Quran
    private lateinit var prefManager: PrefManager
    private lateinit var viewModel: QuranPageViewModel
    private lateinit var showHide: ShowHide
    private lateinit var bottomBar: FragmentBottomBar
    private lateinit var pageNavigation: FragmentPageNavigation
    /**
     * Its timestamp lambda reads viewModel.recitationMapRepository at call time. A null repository
     * yields null, which the mediator turns into an empty list, so no ayah is reported.
     */
    private lateinit var audioHighlightMediator: AudioHighlightMediator
    private val imageUtils by lazy { ImageUtils() }
    /**
     * Starts true to match the visible toolbar. Each tap on a page flips it.
     */
    private var isBarsShown = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required. A missing extra, or one of another type, makes this cast throw.
        quran = intent.getSerializableExtra(EXTRA_QURAN) as Quran
        // Static, so it holds the type of the print opened last, which the landscape screen reads.
        quranType = quran.type
        QuranSettings.setQuranSettings(quran.type, quran.totalPages)
        prefManager = PrefManager(this)
        colorModel = ColorUtils().initColorModel(this)

        binding = ActivityQuranPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.mTitleToolbar.text = quran.title
        // loadTheme creates showHide, so it must run before any page tap can call toggleBars.
        loadTheme()

        viewModel = ViewModelProvider(this).get(QuranPageViewModel::class.java)
        // The print must be loaded before showPage below, which calls viewModel.onPageChanged and
        // isPageBookmarked.
        viewModel.loadPrint(quran.type)

        // Built before setUpFragments, which hands it to the bottom bar. Reading the lateinit
        // field earlier would throw.
        audioHighlightMediator = AudioHighlightMediator(
            { sura -> viewModel.recitationMapRepository?.getAllTimestamps(sura) },
            { ayahInfo -> onPlayingAyahChanged(ayahInfo) }
        )
        setUpFragments()

        // The adapter goes in before showPage, so setCurrentItem has totalPages items to choose
        // from.
        binding.viewPager.adapter = QuranPagerAdapter()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                onPageShown(positionToPage(position))
            }
        })
        showPage(lastReadPage())

        // The last-read type is stored only once pages exist, so the list screen's auto-open never
        // picks a print it cannot show.
        if (quran.hasData) prefManager.lastReadQuranType = quran.type else showDownloadRequestDialog()
    }

    override fun onResume() {
        super.onResume()
        // Both buttons are reread from stored state on every resume, so they match whatever
        // changed while this screen was hidden.
        bottomBar.setBookmarkButtonColor(viewModel.isPageBookmarked(getPageNo()))
        bottomBar.setHighlightButtonIcon(prefManager.isAyahHighlightModeOn)
        // The landscape screen saves its page on the way out; open that page here.
        if (Constants.BACK_FROM_LANDSCAPE_MODE) {
            // The flag is cleared before the jump, so later resumes do not jump back to the saved
            // page.
            Constants.BACK_FROM_LANDSCAPE_MODE = false
            showPage(lastReadPage())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.quran_page_menu, menu)
        return true
    }

    /**
     * Offers the print's page download (low or high resolution where the print has both), then
     * shows the downloaded pages. Cancelling leaves the screen when no pages are there.
     */
    fun showDownloadRequestDialog() {
        // Leaving on cancel only when the pages are still missing keeps an already readable print
        // open.
        QuranPagesDownload(
            this,
            quran,
            cancelled = { if (!quran.hasData) finish() },
            completed = {
                // A new adapter resets the pager, so the page shown before is kept first.
                val page = getPageNo()
                binding.viewPager.adapter = QuranPagerAdapter()
                showPage(page)
                prefManager.lastReadQuranType = quran.type
            }
        ).download()
    }

    private fun setUpFragments() {
        val fragmentManager = supportFragmentManager
        // After recreation the fragment manager restores its fragments. Looking them up first
        // reuses the restored bar instead of adding a second one.
        bottomBar = fragmentManager.findFragmentById(R.id.bottomLayout) as? FragmentBottomBar
            ?: FragmentBottomBar().also {
                fragmentManager.beginTransaction().add(R.id.bottomLayout, it).commit()
            }
        // The setters return the fragment, which is what lets them chain. They run on the reused
        // fragment too, so it gets this activity's print and mediator.
        bottomBar.setQuran(quran)
            .setFragmentCallback(this)
            .setAudioHighlightMediator(audioHighlightMediator)

        pageNavigation = fragmentManager.findFragmentById(R.id.drawerContentLayout) as? FragmentPageNavigation
            ?: FragmentPageNavigation().also {
                fragmentManager.beginTransaction().add(R.id.drawerContentLayout, it).commit()
            }
        // The drawer closes before the jump. The picked page then goes through showPage, so it is
        // saved like any other.
        pageNavigation.addListener { info ->
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            showPage(info.pageInQuran)
        }
    }

    private fun loadTheme() {
        colorModel?.let {
            binding.toolbar.setBackgroundColor(it.toolbarColorInt)
            binding.mTitleToolbar.setTextColor(it.toolbarTitleColorInt)
            // Dark mode uses the dark Quran background behind the pages, which loadPageImage also
            // inverts.
            binding.viewPager.setBackgroundColor(
                if (prefManager.isDarkMode) it.backgroundColorQuranDarkInt else it.backgroundColorQuranLightInt
            )
        }
        setStatusBarHeightWithTransparency(this, binding.statusBg)
        setNavBarHeightTransparent(this, binding.navBg)
        StatusNavigation(this).setStatusNavigationColor(binding.statusBg, binding.navBg)
        // The third argument is true when the status bar colour counts as light per willBeLight.
        // It is false when there is no colour model.
        showHide = ShowHide(
            this, binding.statusBg, binding.navBg,
            colorModel?.let { ColorUtils().willBeLight(it.statusBarColorInt) } ?: false
        )
    }

    // The pager runs right to left: the first page is the last position.
    private fun pageToPosition(page: Int) = quran.totalPages - page

    /**
     * The inverse of pageToPosition. For a 604-page print, position 0 is page 604 and position 603
     * is page 1.
     */
    private fun positionToPage(position: Int) = quran.totalPages - position

    private fun lastReadPage(): Int {
        val page = prefManager.getInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, quran.type)
        // Any stored value outside 1..totalPages, such as one never written, falls back to page 1.
        return if (page in 1..quran.totalPages) page else 1
    }

    private fun showPage(page: Int) {
        val position = pageToPosition(page)
        // ViewPager does not call onPageSelected when the item does not change, so the already
        // shown page is handled directly. Otherwise it would not be saved or bookmarked.
        if (binding.viewPager.currentItem == position) onPageShown(page)
        else binding.viewPager.setCurrentItem(position, false)
    }

    private fun onPageShown(page: Int) {
        // The key includes the print type, so each print remembers its own last page.
        prefManager.writeInt(PrefManager.KEY.INT_QURAN_LAST_READ_PAGE, quran.type, page)
        viewModel.onPageChanged(page)
        bottomBar.setBookmarkButtonColor(viewModel.isPageBookmarked(page))
    }

    private fun toggleBars() {
        isBarsShown = !isBarsShown
        if (isBarsShown) {
            binding.toolbar.visibility = View.VISIBLE
            bottomBar.showFragment()
            showHide.showSystemUI()
        } else {
            binding.toolbar.visibility = View.GONE
            bottomBar.hideFragment()
            showHide.hideSystemUI()
        }
    }

    /** With highlighting on, the page that holds the playing ayah is shown. */
    private fun onPlayingAyahChanged(ayahInfo: AyahInfo?) {
        bottomBar.notifyPlayingAyahChanged(ayahInfo)
        // With highlighting off, only the bottom bar learns of the ayah. A null page from
        // getPageOf leaves the current page in place.
        if (ayahInfo != null && prefManager.isAyahHighlightModeOn) viewModel.getPageOf(ayahInfo)?.let { showPage(it) }
    }

    private fun loadPageImage(imageView: ImageView, page: Int) {
        // The asset must exist for every page 1..totalPages, or assets.open throws.
        val bitmap: Bitmap? = if (quran.type == QuranType.OFFLINE.type) {
            // The Offline print's pages ship with the app, in the assets.
            assets.open("images/quran_pages/${quran.type}/qm$page.png").use { BitmapFactory.decodeStream(it) }
        } else {
            val folder = quran.destinationImageFolder
            // Without pages on storage, the view keeps the layout's own image.
            if (!SDCardUtils(this).isImagesExistsOnSdCard(folder, page)) return
            val png = File(folder, "qm$page.png")
            // The .png page is used when present, otherwise the .jpg one.
            BitmapFactory.decodeFile(if (png.exists()) png.path else File(folder, "qm$page.jpg").path)
        }
        imageView.setImageBitmap(
            if (prefManager.isDarkMode) imageUtils.changeBitmap(bitmap, ImageUtils.INVERT) else bitmap
        )
    }

    private inner class QuranPagerAdapter : PagerAdapter() {
        /**
         * One item per page, in the order set by positionToPage.
         */
        override fun getCount(): Int = quran.totalPages

        /**
         * The inflated ImageView itself is the key object, which destroyItem removes.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = layoutInflater.inflate(R.layout.item_quran_page, container, false) as ImageView
            // Each instantiate decodes its page anew. Pages the pager drops are read from storage
            // again when they return.
            loadPageImage(imageView, positionToPage(position))
            // A tap on any page shows or hides the toolbar, bottom bar and system bars together.
            imageView.setOnClickListener { toggleBars() }
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    // FragmentBottomBar.Callbacks

    override fun getPageEndingAyahInfo(): AyahInfo = viewModel.getPageEndingAyahInfo(getPageNo())

    /**
     * Both ayah bounds come from the view model for the page currently shown.
     */
    override fun getPageStartingAyahInfo(): AyahInfo = viewModel.getPageStartingAyahInfo(getPageNo())

    /**
     * Derived from the pager position, so it stays right after swipes that did not go through
     * showPage.
     */
    override fun getPageNo(): Int = positionToPage(binding.viewPager.currentItem)

    override fun onClickNavButton() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onClickBookmarkButton() {
        val page = getPageNo()
        // The drawer fragment records the change. The button colour is then reread from the view
        // model instead of assumed.
        pageNavigation.toggleBookmark(page)
        bottomBar.setBookmarkButtonColor(viewModel.isPageBookmarked(page))
    }

    override fun onClickLandscapeButton() {
        val intent = Intent(this, QuranActivityLandscape::class.java)
        // The landscape screen gets only the image folder. It reports its page back through
        // Constants.BACK_FROM_LANDSCAPE_MODE, which onResume reads.
        intent.putExtra(Keys.KEY_QURAN_PAGES_FOLDER_NAME, quran.destinationImageFolder)
        startActivity(intent)
    }

    override fun onClickHighlightEnableButton() {
        // onPlayingAyahChanged reads this preference on each change, so the switch takes effect
        // during playback.
        prefManager.isAyahHighlightModeOn = !prefManager.isAyahHighlightModeOn
        bottomBar.setHighlightButtonIcon(prefManager.isAyahHighlightModeOn)
    }

    override fun onQuranNeedToDownload() {
        // Opens the same download dialog as onCreate, with the same cancel and completion
        // handling.
        showDownloadRequestDialog()
    }
}
