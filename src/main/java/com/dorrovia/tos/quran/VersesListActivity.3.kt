package com.dorrovia.tos.quran

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.gotoverse.GoToVerse
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.helpers.WordWordQuranDownload
import com.dorrovia.utils.listeners.IntegerPassListener
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.onSizeChanged
import com.dorrovia.utils.setImageTintColor
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.dorrovia.utils.swipe_fragment.SwipeBackLayoutAppCompat
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.quranproject.R
import com.melvolio.quranproject.databinding.QuranAppBarBinding
import com.melvolio.quranproject.databinding.QuranVerseslist2Binding
import java.io.File

class VersesListActivity : SwipeBackAppCompatActivity() {
    private var versesItems: ArrayList<QuranDetails>? = null

    lateinit var activity: AppCompatActivity
    lateinit var context: Activity

    private var suraId: Int = 0

    private var colorModel: ColorModel? = null
    private var dialog: Dialog? = null
    private var drawableUtils: DrawableUtils? = null
    private var utils: Utils? = null
    private var wordByWordDbFile: File? = null

    //bottom bar verse by verse
    private var view_play_verses: View? = null
    private var ivForward: ImageView? = null
    private var ivBackward: ImageView? = null
    private var ivPlay: ImageView? = null
    private var ivStop: ImageView? = null


    private var appbarScrollFlags: Int = 0
    private var bottomBehavior: CoordinatorLayout.Behavior<View>? = null
    private var bottomBarY: Float = 0f


    private var reciterSelectionDialog: ReciterSelectionDialog? = null

    private fun setCoordinatorLayoutBehavior() {
        // Capture the app bar's original scroll flags before setBehaviour can clear them to 0,
        // because expanding later restores these saved flags.
        appbarScrollFlags = binding.appBar.appBar.layoutParams.let {
            (it as AppBarLayout.LayoutParams).scrollFlags
        }
        // Keep the bottom sheet's original behavior so it can be reattached after
        // setBehaviour(false) has set it to null.
        bottomBehavior =
            (binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
        binding.bottomSheetLayout.onSizeChanged {
            // Only the largest y seen is kept, so bottomBarY stays at the lowest resting position
            // even if a later resize reports a smaller y.
            if (bottomBarY < binding.bottomSheetLayout.y) {
                bottomBarY = binding.bottomSheetLayout.y
            }
            Log.d("DREG_VERSES", "bottomBarY: $bottomBarY")
        }
        // This must run after both originals are saved; the stored preference decides the starting
        // mode.
        setBehaviour(canExpandCollapse())
    }

    //if expand == true , full view
    fun setBehaviour(expand: Boolean) {
        (binding.appBar.appBar.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            if (expand) appbarScrollFlags else 0
        // The new scroll flags only take effect once the app bar is laid out again.
        binding.appBar.appBar.requestLayout()

        (binding.bottomSheetLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            if (expand) bottomBehavior else null
        // Put the bottom sheet back at its saved y, which clears any offset the old behavior left
        // on it when scrolling is locked.
        binding.bottomSheetLayout.y = bottomBarY
        binding.bottomSheetLayout.requestLayout()
    }


    fun canExpandCollapse(): Boolean {
        // Defaults to false, so the bars stay fixed until the user turns expand/collapse on.
        return Utils.getBoolean(activity, "can_expand_collapse", false)
    }

    fun setExpandCollapse(canExpandCollapse: Boolean) {
        com.dorrovia.utils.Utils.putBoolean(activity, "can_expand_collapse", canExpandCollapse)
    }


    private fun QuranVerseslist2Binding.initAndLoadBottomNav() {

        val bottomHelperParams = BottomHelperParams(
            context = context,
            colorModel = colorModel!!,
            drawableUtils = drawableUtils!!
        )

        val bottomClickedParams = BottomClickedParams(
            onPlayClicked = { playAudioWithoutTranslation() },
            onReadClicked = {
                ayahDetails(getMostVisiblePosition(), "SCROLL_TO_TOP")
            }, onWordByWordClicked = { onWordByWordQuranClicked() },
            onSearchClicked = { onSearchClicked() },
            onScrollClicked = { addAutoScroll() },
            onMoreClicked = { openMoreDialog() }
        )
        loadBottom(this, bottomHelperParams, bottomClickedParams)
    }

    private fun onWordByWordQuranClicked() {
        // When the word-by-word database file is absent, tapping starts a download instead of
        // toggling the mode.
        if (wordByWordDbFile != null && wordByWordDbFile!!.exists()) {
            if (Utils.getBoolean(
                    activity,
                    "WILL_SHOW_WORD_BY_WORD_QURAN",
                    false
                )
            ) {
                Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", false)
                // The label and icon describe what the next tap will do, so turning the mode off
                // offers "with" and turning it on offers "without".
                binding.quranBottomBar.tvWordByWord.text =
                    Constants.localizedString.withWordByWordQuran
                binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
            } else {
                Utils.putBoolean(activity, "WILL_SHOW_WORD_BY_WORD_QURAN", true)
                binding.quranBottomBar.tvWordByWord.text =
                    Constants.localizedString.withoutWordByWordQuran
                binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word_off)
            }

            // Rebuild the list so it follows the flag that was just flipped.
            loadWordListAdapter()
        } else {
            downloadWordWordQuranDataBase()
        }
    }

    private fun downloadWordWordQuranDataBase() {
        // Without a network, only a toast is shown and no download starts.
        if (NetworkUtilsKotlin.isNetworkAvailable(activity)) {
            WordWordQuranDownload(activity, MyClickListener {
                // After the download, the button is reset to offer switching word-by-word on.
                binding.quranBottomBar.tvWordByWord.text =
                    Constants.localizedString.withWordByWordQuran
                binding.quranBottomBar.ivWordByWord.setImageResource(R.drawable.ic_word_by_word)
                afterUnzip()
            })
                .downloadWordWordQuranWithDialog()
        } else
            com.dorrovia.utils.Utils.showToast(
                activity,
                Constants.localizedString.checkInternet,
                Toast.LENGTH_LONG
            )
    }

    fun onSearchClicked() {

        startActivity(Intent(activity, SearchDetailsActivity::class.java))
    }

    private fun openMoreDialog() {
        Log.d("VersesListActivity", "openMoreDialog: called")
        fullSuraDialogMore!!.initSettingsDialog(
            activity,
            colorUtils!!,
            colorModel!!,
            drawableUtils!!,
            suraId
        )
    }


    private fun QuranAppBarBinding.initActionBar() {
        setSupportActionBar(appBar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)

            val navIcon = drawableUtils!!.getToolbarLeftArrow(activity, colorModel!!)

            navIcon?.let { icon ->
                it.setHomeAsUpIndicator(icon)
            }


        }

        appBar.setOnClickListener {
            // The go-to-verse dialog only opens when verses are loaded; `!!` throws if the list
            // was never set.
            if (versesItems!!.size > 0) {
                val lastReadPosition = getLastReadPosition()
                dialog =
                    GoToVerse(
                        activity,
                        dialog,
                        colorModel!!,
                        drawableUtils!!,
                        versesItems!!.size,
                        lastReadPosition,
                        object : IntegerPassListener() {
                            override fun onIntegerPass(selectedAyahNumber: Int) {
                                // The dialog returns a 1-based ayah number while ayahDetails takes
                                // a 0-based position, so ayah 1 becomes position 0.
                                ayahDetails(selectedAyahNumber - 1, "SCROLL_TO_ITEM")
                            }
                        }).goTo()
            }
        }
        appBar.setNavigationOnClickListener { onBackPressed() }
    }


    /**
     * Applies the theme colours to the status bar, toolbar, list, bottom sheet and scroll controls.
     */
    private fun QuranVerseslist2Binding.loadThemeColor() {
        val appBar = this.appBar
        val scrolLayout = quranScrollLayout
        // This local copy of the mutable property lets the null check below smart-cast it.
        val colorModel = colorModel

        // When no colour model is set, no theme colours are applied.
        if (colorModel != null) {
            val statusNavigation = StatusNavigation(activity)
            statusNavigation.setStatusNavigationColor(statusBarBackground, null)
            val toolBarBackground = colorModel.toolbarColorInt
            val toolbarTextColor = colorModel.toolbarTitleColorInt
            val highlightPalletTextColor = colorModel.backgroundColorfulTitleColorInt

            layoutParent.setBackgroundColor(colorModel.backgroundColorInt)
            rvSura.setBackgroundColor(colorModel.backgroundColorInt)
            appBar.appBar.setBackgroundColor(toolBarBackground)
            appBar.toolbarTitle.setTextColor(toolbarTextColor)
            bottomSheetLayout.setBackgroundColor(colorModel.backgroundColorInt)
            bottomCardView.setCardBackgroundColor(colorModel.backgroundColorInt)
            scrolLayout.scrollLayout.setBackgroundColor(colorModel.backgroundColorInt)
            setImageTintColor(scrolLayout.scrollPlay, highlightPalletTextColor)
            setImageTintColor(scrolLayout.scrollAdd, highlightPalletTextColor)
            setImageTintColor(scrolLayout.scrollMinus, highlightPalletTextColor)
            setImageTintColor(scrolLayout.scrollClose, highlightPalletTextColor)

            scrolLayout.scrollSpeedText.setTextColor(highlightPalletTextColor)
        }
    }

    fun showEdge(edge: Boolean) {
        if (edge)
            // A fifth of the width acts as the swipe-back edge, while NO_EDGE turns swipe-back
            // off.
            setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.ONE_FIFTH)
        else
            setEdgeLevel(SwipeBackLayoutAppCompat.EdgeLevel.NO_EDGE)
    }

    private fun initializeVerseByVersePlayer() {
        view_play_verses = findViewById(R.id.play_verses)
        ivBackward = findViewById(R.id.backward)
        ivForward = findViewById(R.id.forward)
        ivPlay = findViewById(R.id.play)
        ivStop = findViewById(R.id.stop)
    }

    override fun onResume() {
        super.onResume()
        com.dorrovia.utils.Utils.screenDisplayOnOff(activity, true)
    }

    fun changeQariClicked() {
        // Stop verse-by-verse playback first so audio from the previous reciter does not keep
        // playing during the change.
        stopVerseByVersePlaying()
        reciterSelectionDialog?.setOnDataChangedListener {
            // After the reciter changes, check again whether audio exists for the new choice.
            isExistsReciterAudio()
        }
        reciterSelectionDialog?.checkBoxListDialog()

    }


}
