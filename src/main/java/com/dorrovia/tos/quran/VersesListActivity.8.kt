package com.dorrovia.tos.quran

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.bookmark.BookmarkUtil
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.callbacks.VersesListAdapterCallback
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.io.File

class VersesListActivity : SwipeBackAppCompatActivity() {

    private var versesItems: ArrayList<QuranDetails>? = null

    private var suraId: Int = 0

    private lateinit var mTrans: MultipleTranslations

    private var choosedTranslators: ArrayList<Translator>? = null

    internal var isPause: Boolean = false
    internal var tempIndex: Int = 0

    /**
     * This is passed to the adapter and the layout manager as the value for "no highlighted row".
     */
    private val rvNoPosition = -1

    internal lateinit var activity: AppCompatActivity
    internal lateinit var context: Activity

    private var mMediaPlayer: MediaPlayer? = null
    private var bismillahMediaPlayer: MediaPlayer? = null
    private lateinit var myMediaController: MyMediaController
    private var utils: Utils? = null

    @JvmField
    var adapter: RecyclerVerseListAdapter? = null

    private var allWordsList: List<EntityAllWords>? = null
    private var wordByWordDbFile: File? = null
    private var quranDbAccessor: QuranDbAccessor? = null
    private var versesDialogMore: VersesDialogMore? = null
    private var view_play_verses: View? = null

    /**
     * Stops, resets and releases the player, then nulls the field so later calls do nothing.
     */
    private fun stopMediaPlayer() {
        Log.v("MusicTest", "Stopping MediaPlayer")
        if (mMediaPlayer != null) {
            stopMediaPlayer(mMediaPlayer)
            resetMediaPlayer(mMediaPlayer)
            releaseMediaPlayer(mMediaPlayer)
            mMediaPlayer = null
        }
    }

    private fun stopBismillahMediaPlayer() {
        try {
            // Only a player that is playing is stopped and released. A non-null player that is
            // idle keeps its reference.
            if (bismillahMediaPlayer != null && bismillahMediaPlayer!!.isPlaying) {
                bismillahMediaPlayer!!.stop()
                bismillahMediaPlayer!!.reset()
                releaseMediaPlayer(bismillahMediaPlayer)
                bismillahMediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getAyatNo(position: Int): String {
        val no = versesItems!![position].getVerse_id()
        // Converts the verse number to the app's localized digits before display.
        return com.dorrovia.utils.Utils.getLocalizedNumber(no)
    }

    fun ayahDetails(position: Int, scrollTo: String) {
        val intent = Intent(context, DetailsActivity::class.java)
        val quran_details = versesItems!![position]

        val b = Bundle()
        b.putParcelable("verseItem", quran_details)
        b.putSerializable("translator_list", choosedTranslators!!)
        b.putString("SCROLL_TO", scrollTo)
        intent.putExtras(b)
        startActivity(intent)
    }

    /**
     * Exceptions are swallowed, so calling this on a player in the wrong state never aborts the
     * caller. The same holds for the stop and reset helpers below.
     */
    private fun releaseMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.release()
            } catch (e: Exception) {
            }

        }
    }

    private fun stopMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.stop()
            } catch (e: Exception) {
            }

        }
    }

    private fun resetMediaPlayer(mp: MediaPlayer?) {
        if (mp != null) {
            try {
                mp.reset()
            } catch (e: Exception) {
            }

        }
    }

    /**
     * This must run before setAdapter, ayahDetails or getAyatNo, because they dereference
     * versesItems and choosedTranslators with !!.
     */
    private fun loadVersesItems() {
        val pair = mTrans.loadListViewComponents(getQuranDbAccessor()!!, suraId)
        choosedTranslators = pair.first
        versesItems = pair.second
        loadWordsList()
    }

    private fun loadWordsList() {
        wordByWordDbFile = File(Constants.TRANSLATION_DB_FOLDER, "words.db")
        // Words are loaded only when the preference is on, "words.db" exists and no list has been
        // loaded yet. A loaded list is then reused for the life of the activity.
        if (Utils.getBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)) {
            Log.d("DREG_WORDS", "Initialized")
            Log.d("DREG_WORDS", "wordsListSize: " + (if (allWordsList != null) allWordsList!!.size else null))
            if (allWordsList == null && wordByWordDbFile != null && wordByWordDbFile!!.exists()) {
                allWordsList = getQuranDbAccessor()!!.getWordList(suraId)
            }
            Log.d("DREG_WORDS", "wordsListSize: " + (if (allWordsList != null) allWordsList!!.size else null))
        }
    }

    fun clearRecyclerViewPosition() {
        setRecyclerViewPosition(rvNoPosition)
    }

    fun setRecyclerViewPosition(position: Int) {
        if (adapter != null) {
            adapter!!.updateColorPos(position)
            adapter!!.notifyDataSetChanged()
        }
        // Scrolling runs even when the adapter is still null.
        rvSuraLayoutManager().scrollToPositionWithOffset(position, 0)
    }

    internal fun setAdapter() {
        val intColorPos = com.dorrovia.utils.Utils.getInt(context, suraId.toString() + "POSLISTVIEW")
        adapter = RecyclerVerseListAdapter(activity, versesItems!!, intColorPos, suraId, getSurahName(),
            choosedTranslators!!, wordByWordDbFile, allWordsList, getDb(), getTafsirMarifulDb(), getTafsirTawzihulDb(), getColorUtils(), getColorModel(),
            getDrawableUtils(), getArabicFont(), getBanglaFont(), myMediaController, mTrans,
            object : VersesListAdapterCallback {
                override fun ayahDetailsClickableHyperlink(
                    findText: String, translation: SpannableStringBuilder, position: Int, scrollTo: String
                ) {
                    this@VersesListActivity.ayahDetailsClickableHyperlink(findText, translation, position, scrollTo)
                }

                override fun setDetailsVisibility(viewDetails: View?, position: Int, hasTafsir: Boolean) {
                    this@VersesListActivity.setDetailsVisibility(viewDetails, position, hasTafsir)
                }

                override fun ayahDetails(position: Int, scrollTo: String) {
                    this@VersesListActivity.ayahDetails(position, scrollTo)
                }

                override fun setPlayPauseImage(playView: ImageView?, position: Int) {
                    this@VersesListActivity.setPlayPauseImage(playView, position)
                }

                override fun bookmark(
                    colorModel: ColorModel, drawableUtils: DrawableUtils,
                    holder: RecyclerVerseListAdapter.ViewHolder, position: Int
                ) {
                    this@VersesListActivity.bookmark(colorModel, drawableUtils, holder, position)
                }

                override fun setBookmarkedImage(
                    colorModel: ColorModel, drawableUtils: DrawableUtils,
                    bookmarkedImageView: AppCompatImageView?, position: Int
                ) {
                    this@VersesListActivity.setBookmarkedImage(colorModel, drawableUtils, bookmarkedImageView, position)
                }

                override fun initSettingsDialog(
                    activity: Activity, holder: RecyclerVerseListAdapter.ViewHolder, colorUtils: ColorUtils,
                    colorModel: ColorModel, drawableUtils: DrawableUtils, position: Int, itemView: View,
                    myMediaController: MyMediaController
                ) {
                    // Does nothing while versesDialogMore is null.
                    if (versesDialogMore != null) {
                        versesDialogMore!!.initSettingsDialog(
                            this@VersesListActivity, holder, colorUtils, colorModel, drawableUtils, position, itemView,
                            myMediaController
                        )
                    }
                }
            }
        )
    }

    private fun ayahDetailsClickableHyperlink(findText: String, s: SpannableStringBuilder, position: Int, scrollTo: String) {
        mTrans.ayahDetailsClickableHyperlink(findText, s, scrollTo, clickableSpan(position, scrollTo))
    }

    private fun clickableSpan(position: Int, scrollTo: String?): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                // Throws if scrollTo is null. The hyperlink path always passes a non-null String.
                ayahDetails(position, scrollTo!!)
            }
        }
    }

    fun setPlayPauseImage(playView: ImageView?, position: Int) {
        // The pause icon appears only on the row at tempIndex while playback is not paused. Every
        // other row shows play or download-and-play, depending on does_ayat_exists.
        if (!isPause && position == tempIndex) {
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_pause))
        } else if (does_ayat_exists(position, false)) {
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_play))
        } else {
            playView!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_download_and_play))
        }
    }

    fun playVerse(holder: RecyclerVerseListAdapter.ViewHolder, position: Int) {
        // Returns without changing any state when whenVerseByVerseAudioNotFound reports true.
        if(whenVerseByVerseAudioNotFound()) return ;
        myMediaController.setIsVersebyVersePlay(false)
        // The saved value is one less than the tapped row. For suraId 2 and position 5, the key
        // "2POSLISTVIEW" gets 4. setAdapter reads this key back as the highlighted position.
        com.dorrovia.utils.Utils.putInt(context, "$suraId" + "POSLISTVIEW", position - 1)
        stopMediaPlayer()
        // indexforselection lives in the companion object, so it is shared by every instance of
        // this activity. tempIndex copies it for setPlayPauseImage.
        indexforselection = position
        tempIndex = indexforselection
        Log.v("today", "change ta dekha jabe")
        // All other playback is stopped before the chosen verse starts, so only one source plays
        // at a time.
        stopPlaying()
        stopPlayingAll()
        stopMediaPlayer()
        stopMyMediaController()
        // Turns off play-all mode so that only this single verse plays.
        Constants.isEnableAllplay = false

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Log.v("today", "marshmallow pay nai")
            // Below API M this flips the pause flag and plays at once; on M and above the audio is
            // prepared instead and the flag is left untouched.
            isPause = isPause xor true
            playingAudio(position, true, holder.getPlayView(), false)
            Log.v("today", "marshmallow er niche")
        } else {
            Log.v("today", "marshmallow paise")
            prepareAudio(position, true, holder.getPlayView(), false)
        }
        // The adapter is rebuilt after playback starts, so it picks up the value just saved above
        // and the new tempIndex when rows redraw their icons.
        setAdapter()
        getBinding().rvSura.adapter = adapter
        adapter!!.notifyDataSetChanged()
        rvSuraLayoutManager().scrollToPosition(indexforselection)
        // view_play_verses must be assigned before a verse is played, or this throws.
        view_play_verses!!.visibility = View.GONE

    }

    fun setBookmarkedImage(colorModel: ColorModel, drawableUtils: DrawableUtils,
                           ivBookmark: AppCompatImageView?, position: Int) {
        Log.d("VersesListActivity", "setBookmarkedImage: $position")
        val id = versesItems!![position].id
        val drawable = drawableUtils.getImageDrawable(
            AppCompatResources.getDrawable(activity, R.drawable.ic_baseline_bookmark_24),
            colorModel.getBackgroundTitleColorLightInt()
        )
        ivBookmark!!.setImageDrawable(drawable)
        // The bookmark lookup uses the verse's id converted to Int. The icon is hidden for verses
        // that are not bookmarked.
        ivBookmark.setVisibility(if (BookmarkUtil.isBookmarked(context, id.toInt())) View.VISIBLE else View.GONE)
    }

    fun setBookmarkImage(ivBookmark: ImageView?, position: Int) {
        val id = versesItems!![position].id
        if (!BookmarkUtil.isBookmarked(context, id.toInt())) {
            ivBookmark!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmark))
        } else {
            ivBookmark!!.setImageBitmap(Utils.getBitmapFromResource(context, R.drawable.quran_bookmarked))
        }
    }

    companion object {

        @JvmField
        var indexforselection = 0
    }

}
