package com.dorrovia.tos.quran

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.dorrovia.tos.common.BoolListener
import com.dorrovia.tos.common.UrlCheck
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.RecitationManager.Companion.reciterName
import com.dorrovia.tos.common.recitation.ReciterSelectionDialog
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.tos.quran.necessary.multiple_translations.TranslatorsPassListener
import com.dorrovia.tos.quran.new_design.RecyclerVerseListAdapter
import com.dorrovia.utils.swipe_fragment.SwipeBackAppCompatActivity
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.quranproject.R

class VersesListActivity : SwipeBackAppCompatActivity() {
    @JvmField
    var adapter: RecyclerVerseListAdapter? = null
    private var progress: ProgressDialog? = null
    private var dialog: Dialog? = null


    private var utils: Utils? = null


    private lateinit var myMediaController: MyMediaController

    private var willPlayVerseByVerse = false
    private var willPlayFullSura = false

    private var index = 0
    private var isProgressShowing = false





    lateinit var context: Activity

    lateinit var activity: AppCompatActivity




    private var suraId = 0
    var toolbarTitleColor = 0



    private var reciterSelectionDialog: ReciterSelectionDialog? = null

    companion object

    fun readingMode() {
        val intent = Intent(this@VersesListActivity, SuraDetailsActivity::class.java)
        // Telawat mode is saved before the reading screen opens, and this screen is finished so
        // back does not return here.
        com.dorrovia.utils.Utils.putBoolean(
            context,
            com.dorrovia.tos.common.Constants.TELWAT_MODE_IS_ON,
            true
        )
        Log.v("today5", "suraID: $suraId")
        intent.putExtra("suraID", suraId)
        startActivity(intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        com.dorrovia.utils.Utils.menuIconColor(
            menu.findItem(R.id.search),
            toolbarTitleColor
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            onSearchClicked()
        }
        // The search item is handled here, but the event is still passed on so the parent class
        // can handle the other items.
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("InflateParams")
    fun translatorChangeDialog() {
        val colorModel = colorModel!!

        val drawableUtils = drawableUtils!!


        // Any translator choice reloads the verse list. The chosen list itself is not used here.
        val translatorsPassListener = object : TranslatorsPassListener {
            override fun getTranslators(translators: java.util.ArrayList<Translator>) {
                loadData(binding)
            }

        }

        val dialogHandler = ChooseTranslator(activity, dialog, colorModel, drawableUtils, translatorsPassListener)
        dialog = dialogHandler.showTranslatorDialog(quranDbAccessor!!)
    }



    @SuppressLint("InflateParams")
    fun setFontSize() {
        dialog = Dialog(activity)
        val dialog = this.dialog as Dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.quran_dialog_font_size)
        dialog.setCancelable(true)
        val colorModel = colorModel!!
        val dialogBackgroundColor = colorModel.backgroundColorInt
        val dialogBoarderColor = colorModel.backgroundColorfulTitleColorBoldInt
        val titleColor = colorModel.backgroundTitleColorBoldInt
        val layout = dialog.findViewById<LinearLayout>(R.id.dialogFontSize)
        val drawableUtils = drawableUtils!!
        layout
            .setBackground(
                drawableUtils.getDrawable(dialogBackgroundColor, 0f, dialogBoarderColor, 1)
            )
        val arFontText = dialog.findViewById<TextView>(R.id.tv_arabic_font_size)
        arFontText.text = localizedString.arabicFont
        arFontText.setTextColor(titleColor)
        val bnFontText = dialog.findViewById<TextView>(R.id.tv_bangla_font)
        bnFontText.text = localizedString.nativeFont
        bnFontText.setTextColor(titleColor)
        val window = dialog.window
        val wlp = window!!.attributes

        wlp.y = 0
        // Dim amount 0 keeps the screen behind fully visible, even though the dim flag is set. The
        // dialog sits at the bottom centre with no offset.
        wlp.dimAmount = 0.0f
        wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window.attributes = wlp
        val sbAr = dialog.findViewById<SeekBar>(R.id.seekBar_ar)
        val sbBn = dialog.findViewById<SeekBar>(R.id.seekBar_bn)

        setTextSize(sbAr, sbBn)
        dialog.show()
    }

    /**
     * Restores both seek bars before their listeners are attached, so setting the saved position
     * here never writes preferences. A stored -1 means no saved value, and the defaults are 20 for
     * Arabic and 7 for the native font.
     */
    private fun setTextSize(sbAr: SeekBar, sbBn: SeekBar) {
        if (Utils.getMyInt(activity, "arabic_font_progress") == -1) sbAr.progress =
            20 else sbAr.progress = Utils.getMyInt(activity, "arabic_font_progress")
        if (Utils.getMyInt(activity, "bangla_fndoont_progress") == -1) sbBn.progress =
            7 else sbBn.progress = Utils.getMyInt(activity, "bangla_fndoont_progress")

        sbAr.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0

            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, b: Boolean) {
                // The stored font size is the bar position plus 10, so position 20 gives size 30.
                // The raw position is saved as well, so the bar can be restored to the same place
                // next time.
                progress = progresValue + 10;
                val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                // Both keys are removed and applied first, then rewritten with the new position
                // and size.
                editor.remove("arabic_font_progress").remove("arabic_font_size")
                editor.apply()
                com.dorrovia.utils.Utils.putInt(activity, "arabic_font_progress", seekBar.progress)
                com.dorrovia.utils.Utils.putInt(activity, "arabic_font_size", progress)
                // The list is redrawn at once so the verses pick up the new size while the bar is
                // being dragged.
                adapter?.notifyDataSetChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        sbBn.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var progress = 0

            override fun onProgressChanged(seekBar: SeekBar, progresValue: Int, b: Boolean) {
                // Same rule as the Arabic bar: the native font size is the position plus 10, so
                // the default position 7 gives 17.
                progress = progresValue + 10;
                val editor = PreferenceManager.getDefaultSharedPreferences(activity).edit()
                editor.remove("bangla_fndoont_progress").remove("bangla_font_size")
                editor.apply()
                com.dorrovia.utils.Utils.putInt(activity, "bangla_fndoont_progress", seekBar.progress);
                com.dorrovia.utils.Utils.putInt(activity, "bangla_font_size", progress);
                adapter?.notifyDataSetChanged()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                progress = seekBar.progress + 10
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun playAudioWithTranslation() {
        Log.d("VersesListActivity", "playAudioWithTranslation: called")
        clearReciterTimeStamps();
        // Without a network connection only a toast is shown and nothing that is already playing
        // is stopped.
        if (!Utils.isNetworkAvailable(activity)) {
            utils?.showToast(activity, localizedString.checkInternet, Toast.LENGTH_LONG)
            return
        }
        Log.d("VersesListActivity", "playAudioWithTranslation: called")

        // Stops any running playback and closes the open dialog before a new session starts, so
        // two players never run at once.
        stopMyMediaController()
        dialog?.dismiss()


        stopVerseByVersePlaying()
        Log.d("VersesListActivity", "playAudioWithTranslation: $reciterName")
        // With no reciter chosen yet, playback waits until the user picks one in the selection
        // dialog. The reciter and availability are stored first, then playback starts.
        if (reciterName.isEmpty()) {
            reciterSelectionDialog?.setOnDataChangedListener {
                isExistsReciterAudio()
                myMediaController.setIsVersebyVersePlay(false)
                playingAllAudio(index, isProgressShowing, true)
            }
            reciterSelectionDialog?.checkBoxListDialog()
        } else {
            myMediaController.setIsVersebyVersePlay(false)
            playingAllAudio(index, isProgressShowing, true)
        }
    }

    private fun playAudioWithoutTranslation() {
        // Playback never starts when the full-sura check has reported the audio missing.
        if (whenFullSuraAudioNotFound()) return

        dialog?.dismiss()
        stopMyMediaController()
        if (reciterName.isEmpty()) {
            reciterSelectionDialog?.setOnDataChangedListener {
                isExistsReciterAudio()
                myMediaController.setIsVersebyVersePlay(false)
                playingAllAudioWithoutTranslation()
            }
            reciterSelectionDialog?.checkBoxListDialog()
        } else {
            myMediaController.setIsVersebyVersePlay(false)
            playingAllAudioWithoutTranslation()
        }
    }

    /**
     * Returns true, after showing a toast with the reciter and sura name, when verse-by-verse
     * audio is marked as unavailable. Callers then stop.
     */
    private fun whenVerseByVerseAudioNotFound(): Boolean {
        if (!willPlayVerseByVerse) {
            val localizedFormat: String = String.format(
                localizedString.getAyatAyatAudioNotFound(),
                reciterName,
                getSurahName()
            )
            utils!!.showToast(activity, localizedFormat, Toast.LENGTH_LONG)
            return true
        }
        return false
    }

    private fun whenFullSuraAudioNotFound(): Boolean {
        if (!willPlayFullSura) {
            val localizedFormat: String = String.format(
                localizedString.getFullSuraAudioNotFound(),
                reciterName,
                getSurahName()
            )
            utils!!.showToast(activity, localizedFormat, Toast.LENGTH_LONG)
            return true
        }
        return false
    }

    // Stores the selected reciter and checks in the background which audio kinds exist for this sura
    private fun isExistsReciterAudio() {

        val recitationManager = RecitationManager()

        val selectedReciter = recitationManager.getSelectedReciter(this)
        com.dorrovia.tos.common.Constants.RECITER_URL_without_translation = selectedReciter.apiAudioBaseUrl
        reciterName =
            (if (com.melvolio.core_module.localization.Constants.LANGUAGE_CODE == "bn") selectedReciter.nameBn else selectedReciter.name)
        // Both flags start as true and are only lowered by the URL checks. Without a network
        // connection no check runs and both stay true.
        willPlayVerseByVerse = true
        willPlayFullSura = true

        if (Utils.isNetworkAvailable(activity)) {
            val urlCheck = UrlCheck()
            // The callbacks may arrive later, so the "not found" checks read whatever result has
            // come in by the time they run.
            urlCheck.checkVerseByVerseUrl(suraId, object : BoolListener {
                override fun isExists(isExists: Boolean) {
                    willPlayVerseByVerse = isExists
                }
            })
            urlCheck.checkFullSuraUrl(suraId, object : BoolListener {
                override fun isExists(isExists: Boolean) {
                    willPlayFullSura = isExists
                }
            })
        }
    }


}
