package com.dorrovia.tos.quran

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDatabase
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDatabase
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.simplecityapps.recyclerview_fastscroll.interfaces.OnFastScrollStateChangeListener
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.io.File
import kotlin.math.roundToInt

class VersesListActivity : SwipeBackAppCompatActivity() {

    lateinit var activity: AppCompatActivity
    lateinit var context: Activity

    @JvmField
    var adapter: RecyclerVerseListAdapter? = null
    private var allWordsList: List<EntityAllWords>? = null
    private var colorModel: ColorModel? = null
    private var colorUtils: ColorUtils? = null
    private var drawableUtils: DrawableUtils? = null
    private var fullSuraDialogMore: FullSuraDialogMore? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null
    private var quranDbAccessor: QuranDbAccessor? = null
    private var versesItems: ArrayList<QuranDetails>? = null
    private var wordByWordDbFile: File? = null
    private var index: Int = 0

    private var suraId: Int = 0

    private var navbarColor: Int = 0
    private var toolbarColor: Int = 0
    private var textColor: Int = 0
    private var textColorLight: Int = 0
    private var iconColor: Int = 0
    private var toolbarTitleColor: Int = 0

    @JvmField
    var isAutoScrollRunning: Boolean = false
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    private val speedList = ArrayList<Int>()
    private val speedTextList = ArrayList<String>()

    var scrollSpeed = 0
    private var utils: Utils? = null
    private var marifulQuranDb: TafsirMarifulQuranDatabase? = null
    private var marifulQuranDbAccessor: TafsirMarifulQuranDao? = null
    private var tawzihulQuranDb: TafsirTawzihulQuranDatabase? = null
    private var tawzihulQuranDbAccessor: TafsirTawzihulQuranDao? = null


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

        // This is held in the companion object, so every instance shares it and it outlives this
        // activity.
        indexforselection = position

        // Each tap toggles the bookmark for this verse id, and the icon and toast follow the new
        // state.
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


    fun setDetailsVisibility(viewDetails: View?, position: Int, hasTafsir: Boolean) {

        val versesItems = versesItems!!
        val ayatId = versesItems[position].verse_id
        // The check short-circuits: when hasTafsir is true, none of the five database lookups run.
        if (hasTafsir ||
            getDb().isAyatShaneNujulExists(suraId.toString() + "", ayatId)
            || getDb().isAyatBaykkhaExists(suraId.toString() + "", ayatId)
            || getDb().isTikaExists(suraId.toString() + "", ayatId)
            || getDb().isAyatJogoshutroExists(suraId.toString() + "", ayatId)
            || getDb().isAyatMulnitiExists(suraId.toString() + "", ayatId)
        ) {
            viewDetails!!.visibility = View.VISIBLE
        } else {
            viewDetails!!.visibility = View.GONE
        }

    }

    /**
     * This must run before initRecyclerViewFastScroller, which reads these cached colors.
     */
    private fun loadColor() {
        navbarColor = getColorModel()!!.backgroundColorInt
        toolbarColor = getColorModel()!!.toolbarColorInt
        toolbarTitleColor = getColorModel()!!.toolbarTitleColorInt
        textColor = getColorModel()!!.backgroundTitleColorBoldInt
        textColorLight = getColorModel()!!.backgroundTitleColorLightInt
        iconColor = getColorModel()!!.backgroundColorfulTitleColorInt
    }


    private fun initRecyclerViewFastScroller(scroller: FastScrollRecyclerView) {

        scroller.setFastScrollEnabled(true)
        scroller.setThumbColor(iconColor)
        scroller.setThumbInactiveColor(textColorLight)
        scroller.setPopupPosition(1)
        scroller.setPopupBgColor(toolbarColor)
        scroller.setPopupTextColor(toolbarTitleColor)
        scroller.setPopUpTypeface(KotlinUtils.getLocalizedTypeface(activity))
        // The popup text is 19sp turned into whole pixels.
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


    internal fun rvSuraLayoutManager(): LinearLayoutManager {

        return binding.rvSura.layoutManager as LinearLayoutManager
    }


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

    /**
     * The color model is built once and then reused for the life of this activity.
     */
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
        super.attachBaseContext(newBase)
        val configuration = newBase?.resources?.configuration
        // A copy is changed so that the configuration of the incoming resources stays as it was.
        val config = Configuration(configuration)
        config.fontScale = 1.0f
        // applyOverrideConfiguration has to be called before the resources are first used, which
        // is why it is done here.
        applyOverrideConfiguration(config)
    }


    fun afterUnzip(
    ) {
        // The flag is saved so that word-by-word mode stays on in later sessions.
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


    fun loadWordListAdapter() {

        // Words load off the main thread. The adapter is then updated on the UI thread, because
        // views may only be touched there.
        Thread {

            loadWordsList()
            runOnUiThread {
                adapter?.updateAdapter(

                    wordByWordDbFile,
                    allWordsList
                )
                // The whole list is rebound, because every row may now show word-by-word text.
                adapter?.notifyDataSetChanged()
            }

        }.start()
    }



    private fun createAutoScrollHandler() {
        handler = Handler(Looper.getMainLooper())

        runnable = Runnable {
            // One smooth scroll aims at the last verse, so the whole sura scrolls at one steady
            // pace until it ends or is stopped.
            binding.rvSura.smoothScrollToPosition(versesItems!!.size - 1)
            // The flag is set only when the posted runnable runs, not when startAutoScroll posts
            // it.
            isAutoScrollRunning = true
        }
    }

    fun addAutoScroll() {
        // The scroll controls take the place of the bottom bar, and stopAndCloseAutoScroll swaps
        // them back.
        binding.quranScrollLayout.scrollLayout.visibility = View.VISIBLE
        binding.quranBottomBar.bottomLayout.visibility = View.GONE
        setAutoScrollLayout()

    }

    private fun setRecyclerViewManager() {
        val layoutManager = object : LinearLayoutManager(this) {
            // Smooth scrolls at a pace set by scrollSpeed
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView,
                state: RecyclerView.State?,
                position: Int
            ) {
                val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // calculateSpeedPerPixel gives milliseconds per pixel, so a larger
                        // scrollSpeed means a slower scroll. For example, scrollSpeed 400 at
                        // densityDpi 320 gives 1.25 ms per pixel, so 1000 pixels take 1.25
                        // seconds.
                        return scrollSpeed.toFloat() / displayMetrics.densityDpi
                    }
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        layoutManager.orientation =
            RecyclerView.VERTICAL
        binding.rvSura.layoutManager = layoutManager
        binding.rvSura.setHasFixedSize(true)
    }

    private fun setAutoScrollLayout() {

        val quranScrollLayout = binding.quranScrollLayout

        // The handler and runnable must exist before startAutoScroll, because postHandler quietly
        // does nothing when either is null.
        createAutoScrollHandler()
        startAutoScroll()
        updateTxt()
        quranScrollLayout.scrollAdd.setOnClickListener { v: View? ->
            val index = speedList.indexOf(scrollSpeed)
            // The bounds check holds the speed at the first entry of the list.
            if (index > 0) {
                scrollSpeed = speedList[index - 1]
            }
            // Reposting starts a new smooth scroll with the new speed, which takes over from the
            // running one.
            postHandler(handler, runnable)
            updateTxt()
        }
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
        // scrollSpeed must be an entry of speedList, and speedTextList must hold its label at the
        // same index.
        val index = speedList.indexOf(scrollSpeed)
        val s = speedTextList[index]
        binding.quranScrollLayout.scrollSpeedText.text = s
    }


    private fun stopAndCloseAutoScroll() {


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
        // The flag is cleared so that the play button starts the scroll again on its next tap.
        isAutoScrollRunning = false
    }


    private fun startAutoScroll() {
        val last_read_position = lastReadPosition
        val versesItems = versesItems!!
        // Auto-scroll starts only when the last-read position is before the final verse. Otherwise
        // nothing is posted and the play icon stays as it is.
        if (last_read_position < versesItems.size - 1) {
            postHandler(handler, runnable)
            binding.quranScrollLayout.scrollPlay.setImageResource(R.mipmap.quran_ic_pause)
        }
    }

    private fun postHandler(handler: Handler?, runnable: Runnable?) {
        // Pending posts are cleared first, so at most one runnable is ever queued.
        removeCallbacks(handler, runnable)
        if (runnable == null || handler == null) {
            return
        }
        // A zero delay still runs the scroll on a later turn of the main looper, not inside this
        // call.
        handler.postDelayed(runnable, 0.toLong())
    }

    private fun removeCallbacks(handler: Handler?, runnable: Runnable?) {
        if (runnable == null || handler == null) {
            return
        }
        handler.removeCallbacks(runnable)
    }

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

    private val banglaFont: Typeface?
        get() {
            var typeface: Typeface? = null
            // The Bangla font is used only for the "bn" language code, and is null otherwise. Each
            // read loads the font from assets again.
            if (Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)) {
                typeface =
                    Typeface.createFromAsset(activity.assets, "fonts/bangla/Bangla.ttf")
            }
            return typeface
        }

    companion object {


        @JvmField
        var indexforselection = 0
    }

}
