package com.dorrovia.tos.quran

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorrovia.tos.common.quran_params.reportQuranCallback
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.SharingKit
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.VersesViewHolderHelper
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.databinding.QuranAppBarBinding
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VersesListActivity : SwipeBackAppCompatActivity() {
    lateinit var activity: AppCompatActivity
    @JvmField
    var adapter: RecyclerVerseListAdapter? = null
    private var bitmapSSJob: Job? = null
    private var bundle: Bundle? = null
    private var choosedTranslators: ArrayList<Translator>? = null
    lateinit var context: Activity
    private var countDownTimer: MalibuCountDownTimer? = null
    private var dp: DownloadFileAndPlay? = null
    private var hafiziQuranDbAccessor: HafiziQuranDbAccessor? = null
    private var indexLast = 0
    private lateinit var mTrans: MultipleTranslations
    private var sk: SharingKit? = null
    private var suraId = 0
    private var sura_name: String? = null
    private var utils: Utils? = null
    private var versesItems: ArrayList<QuranDetails>? = null
    private var view_play_verses: View? = null
    private var index = 0
    private var isAllPause = false
    var scrollSpeed = 0

    private fun stopVerseByVersePlaying() {
        // When play-all is on, this only hides the play view and resets the menu label. Otherwise
        // it stops every player and clears play-all.
        if (com.dorrovia.tos.common.Constants.isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE
            com.dorrovia.tos.common.Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse()
        } else {
            com.dorrovia.tos.common.Constants.menuNameOne = "Play verse by verse"
            dismissProgress()
            // isAllPause is flipped, not set, so its value after this depends on its value before.
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
        }
    }

    override fun onDestroy() {
        val binding = getBinding()
        // Audio downloads are cancelled before super.onDestroy().
        cancelAudioWithoutTranslationDownloader()
        super.onDestroy()
        // countDownTimer must already be set by now, or this throws.
        countDownTimer!!.cancel()
        if (binding.drawerLayout.isDrawerOpen(binding.leftDrawer)) {
            binding.drawerLayout.closeDrawer(binding.leftDrawer)
        }
        if (com.dorrovia.tos.common.Constants.isEnableAllplay) {
            view_play_verses!!.visibility = View.GONE
            com.dorrovia.tos.common.Constants.menuNameOne =
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) Constants.localizedString.getPlayVerseByVerse()
                else "Play verse by verse"
            dismissProgress()
            isAllPause = !isAllPause
            stopPlaying()
            stopPlayingAll()
            stopMediaPlayer()
            com.dorrovia.tos.common.Constants.isEnableAllplay = false
        }
        Log.i("DREG", "Back Pressed")
        stopPlaying()
        stopPlayingAll()
        if (dp != null) {
            dp!!.cancel(true)
        }
        finish()
        // This teardown runs whether or not play-all was on, so the menu label and isEnableAllplay
        // always end reset. When play-all was on, isAllPause is flipped twice and ends unchanged.
        com.dorrovia.tos.common.Constants.menuNameOne =
            if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) Constants.localizedString.getPlayVerseByVerse()
            else "Play verse by verse"
        dismissProgress()
        isAllPause = !isAllPause
        stopPlaying()
        stopPlayingAll()
        stopMediaPlayer()
        com.dorrovia.tos.common.Constants.isEnableAllplay = false
    }

    private fun QuranAppBarBinding.showTitle() {
        toolbarTitle.text = toolbarTitleText
    }

    private val toolbarTitleText: String
        get() {
            val hafiziDbAccess = getHafiziQuranDbAccessor()!!
            val suraNameById: String = hafiziDbAccess.getSuraNameById(suraId)
            val title: String =
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) suraNameById.trim() else suraNameById.trim()
                    .trim()
            return title
        }

    private fun QuranVerseslist2Binding.loadDataWithCondition() {
        // Loads only when the list exists and is still empty. A null list is never loaded here.
        if (versesItems != null && versesItems!!.size == 0) {
            loadData()
        }
    }

    private fun QuranVerseslist2Binding.loadData() {
        progressBar.visibility = View.VISIBLE
        progressBar.indeterminateDrawable.setColorFilter(
            PorterDuffColorFilter(getColorModel()!!.backgroundColorfulTitleColorInt, PorterDuff.Mode.MULTIPLY)
        )

        // Verses are read off the main thread, and the adapter and scroll position are set back on
        // the UI thread.
        val thread = Thread {
            loadVersesItems()

            runOnUiThread {
                // indexLast holds the verse count of this sura.
                indexLast = versesItems!!.size
                if (com.dorrovia.tos.common.Constants.isBanglaFontSupported) {
                    com.dorrovia.tos.common.Constants.menuNameOne = Constants.localizedString.getPlayVerseByVerse()
                } else {
                    com.dorrovia.tos.common.Constants.menuNameOne = "Play verse by verse"
                }

                try {
                    setAdapter();
                    Log.v("today9", "ekhan thekei kaaj hoy");
                    rvSura.setAdapter(adapter)
                    setListViewPosition(context);
                    progressBar.visibility = View.GONE;
                } catch (e: Exception) {
                }
            }

        }
        thread.start()
    }


    private fun setListViewPosition(context: Context) {
        scrollSpeed =
            com.dorrovia.utils.Utils.getInt(context, com.dorrovia.tos.common.Constants.KEY_SCROLL_SPEED, scrollSpeed)

        // Scroll to the requested verse, or restore the saved list position
        var versesId = -1
        if (bundle != null) {
            if (bundle!!.containsKey("key_verses_id")) {
                versesId = bundle!!.getInt("key_verses_id")

                if (versesId != -1) {
                    // key_verses_id is 1-based and list positions are 0-based, so verse 5 scrolls
                    // to position 4.
                    rvSuraLayoutManager().scrollToPosition(versesId - 1)
                }
                else {
                    // With no requested verse, the saved position and top offset are restored from
                    // keys built from the sura id, e.g. sura 2 reads "2POSLISTVIEW" and
                    // "2POSLISTVIEWTOP".
                    val pos = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEW")
                    val posTop = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEWTOP")
                    rvSuraLayoutManager().scrollToPositionWithOffset(pos, posTop)
                }
            } else {
                val pos = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEW")
                val posTop = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEWTOP")
                rvSuraLayoutManager().scrollToPositionWithOffset(pos, posTop)
            }
        } else {
            val pos = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEW")
            val posTop = com.dorrovia.utils.Utils.getInt(context, "$suraId" + "POSLISTVIEWTOP")
            rvSuraLayoutManager().scrollToPositionWithOffset(pos, posTop)
        }

        if (bundle != null && bundle!!.containsKey("key_share_dua_or_verse")) {
            var action = "action_share"
            actionShare(versesId, action)
        }
        if (bundle != null && bundle!!.containsKey("key_action")) {
            val action = bundle!!.getString("key_action")
            if (!TextUtils.isEmpty(action) && action == "action_bookmark" || action == "action_share") {
                actionShare(versesId, action)
            }
        }
    }

    private fun actionShare(versesId: Int, action: String?) {
        // Converts the 1-based verse id to a list index. Only "action_share" with an index of 0 or
        // more shares anything; "action_bookmark" and unknown actions do nothing here.
        val verIndex = versesId - 1
        if (verIndex >= 0) {
            if (action != "action_bookmark") {
                if (action == "action_share") {
                    shareVerse(verIndex)
                }
            }
        }
    }

    fun copyVerse(position: Int) {
        val versesVerse = getSharableVerse(position)
        val context = this.context
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("article", versesVerse)
        clipboard.setPrimaryClip(clip)
        utils!!.showToast(context, "Verse copied to clipboard.", Toast.LENGTH_LONG)
    }

    fun shareVerse(position: Int) {
        val versesVerse = getSharableVerse(position)
        sk!!.sendViaIntent(context, versesVerse)
    }

    /**
     * Created on first access, after the binding exists.
     */
    internal val quranShareableToolbar: ViewGroup by lazy {
        getBinding().includeShareableLayout.root
    }


    fun shareVersePhoto(itemView: View) {
        // Any screenshot still running is cancelled first, so only the latest request produces an
        // image.
        bitmapSSJob?.cancel()
        // The shareable toolbar and the item background are set before the capture starts, so both
        // appear in the shared image.
        quranShareableToolbar.visibility = View.VISIBLE
        itemView.setBackgroundColor(getColorModel()!!.backgroundColorInt)

        bitmapSSJob = lifecycleScope.launch(Dispatchers.IO) {
            // Passes a property reference, so the helper reads versesItems when it runs, not when
            // it is created.
            val photoShareHelper = PhotoShareHelper(this@VersesListActivity, ::versesItems)
            photoShareHelper.sharePhotoWork(itemView)
        }
    }

    internal fun combineImages(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap {
        val width = if (firstBitmap.width > secondBitmap.width) {
            firstBitmap.width
        } else {
            secondBitmap.width
        }
        // Stacks the two bitmaps vertically. Width is the wider one, height the sum, e.g. 400x300
        // over 500x100 gives 500x400. The narrower image leaves the rest of its band transparent.
        val height = firstBitmap.height + secondBitmap.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(firstBitmap, 0f, 0f, null)
        // The second bitmap starts exactly where the first ends.
        canvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)
        return result
    }

    fun report(position: Int) {
        val callback = reportQuranCallback()
        // Reporting is a no-op when no report callback is registered.
        if (callback != null) {
            val context: Context = this.activity
            val versesItems = this.versesItems!!
            val details = versesItems[position]
            callback.reportQuran(context, details, getSurahName())
        }
    }

    private fun getSharableVerse(position: Int): String {
        val verseId = versesItems!![position].verse_id
        val activity: Activity = this.activity
        val quranDbAccess = getQuranDbAccessor()
        val tafsirTawzihulDb = getTafsirTawzihulDb()
        val suraId = this.suraId.toString()
        val mColorModel = getColorModel()!!
        val verseColorUtils = getColorUtils()!!
        val verseDrawableUtils = getDrawableUtils()!!
        val verseHelper = VersesViewHolderHelper(
            activity,
            quranDbAccess,
            tafsirTawzihulDb,
            suraId,
            verseId,
            mColorModel,
            verseColorUtils,
            verseDrawableUtils
        )

        val details = verseHelper.getDetails()
        val titleColor = getColorModel()!!.backgroundTitleColorLightInt

        val multipleTranslations = mTrans
        val translations = versesItems!![position].translationList
        val translatorArrayList = choosedTranslators!!
        // Builds the selected translations, tinted with the title color, then appends the verse
        // details.
        val builderTranslation = multipleTranslations.getTranslationText(
            translations,
            translatorArrayList,
            titleColor
        ).append(details)

        return getSharableVerse(position, builderTranslation)
    }

    private fun getSharableVerse(position: Int, builderTranslation: SpannableStringBuilder): String {
        stopPlaying();
        stopPlayingAll()

        // Sharing stops all playback, resets index to -1 and redraws every row.
        index = -1

        adapter!!.notifyDataSetChanged()
        val arabicVerse = versesItems!![position].arabic_content + "\n"
        val verseId = getSurahName() + " - " + com.dorrovia.utils.Utils.getLocalizedNumber(versesItems!![position].verse_id)
        // trimIndent strips the shared indentation. arabicVerse already ends in "\n", so a blank
        // line follows the Arabic text. The last line is an em dash, then "<sura name> -
        // <localized verse number>".
        return """
          $arabicVerse
          $builderTranslation
          ${"\u2014"}$verseId
          """.trimIndent()
    }

    fun getSurahName(): String {
        // The sura name is cached and fetched again only while it is null or blank.
        if (sura_name.isNullOrBlank()) {
            val hafiziDbAccess = getHafiziQuranDbAccessor()!!
            sura_name = hafiziDbAccess.getSuraNameById(suraId)
        }

        // Trimming with <= ' ' also drops control characters, not only spaces.
        return sura_name!!.trim { it <= ' ' }
    }

    private fun openRangeSelectorDialog(onConfirm: (start: Int, end: Int, total: Int) -> Unit) {
        val totalVerses = versesItems?.size ?: 0
        // Passes a 1-based verse number. totalVerses is 0 when the verses are not loaded.
        val mostVisibleVerse = getMostVisiblePosition() + 1 //+1 as getMostVisiblePosition is zero indexed
        val dialogAyahRangeSelector = DialogAyahRangeSelector(mostVisibleVerse, totalVerses, onConfirm)
        dialogAyahRangeSelector.show(supportFragmentManager, null)
    }
}
