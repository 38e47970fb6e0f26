/*
 * Builds and shows a dialog for jumping to a verse number, made of a text field and a scrollable
 * list of the numbers 1 to size. goTo builds the dialog only when none is showing, fills the list
 * through the inner adapter and scrolls it to lastReadPosition. Typing a number scrolls the list
 * to that row. Pressing Done with a number in range, or tapping a row, dismisses the dialog and
 * hands a zero-based position to integerPassListener. The dialog field is shared by goTo, the
 * editor handler and the row click handler.
 */
package com.dorrovia.tos.quran.necessary.gotoverse

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.necessary.Utils.isActivityActive
import com.dorrovia.utils.LinearLayoutManagerWithSmoothScroller
import com.dorrovia.utils.Utils.hideKeyboard
import com.dorrovia.utils.listeners.IntegerPassListener
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R

class GoToVerse(
    val activity: Activity,
    var dialog: Dialog?,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val size: Int,
    val lastReadPosition: Int,
    val integerPassListener: IntegerPassListener
) {
    /**
     * Assigned in goTo and read later inside the runnable that scrollTo posts; while it is null,
     * scrollTo does nothing.
     */
    private var linearLayoutManager: LinearLayoutManagerWithSmoothScroller? = null

    /**
     * If a dialog is already showing, it is returned untouched and no second one is built, so
     * repeated calls do not stack dialogs.
     */
    fun goTo(): Dialog? {
        if (dialog != null && dialog!!.isShowing) {
        } else {
            val dlgQuranGoToVerse = Dialog(activity)
            // Stored before the listeners are attached, because they dismiss whatever the dialog
            // field holds.
            this.dialog = dlgQuranGoToVerse
            dlgQuranGoToVerse.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dlgQuranGoToVerse.setContentView(R.layout.quran_dialog_go_to_verse)
            val window = dlgQuranGoToVerse.window
            dlgQuranGoToVerse.setCancelable(true)
            window?.setBackgroundDrawable(drawableUtils.getColorDrawableFromColor(Color.TRANSPARENT))

            val prmyDark = colorModel.backgroundColorInt
            val prmyMediumDark = colorModel.backgroundColorfulTitleColorBoldInt
            val prmyLight = colorModel.backgroundColorfulTitleColorBoldInt
            val textSeven = colorModel.backgroundTitleColorLightInt

            (dlgQuranGoToVerse.findViewById<LinearLayout>(R.id.dialogGoToVerse)).background =
                drawableUtils.getDrawable(prmyDark, 0f, 0, 0)

            val goToTitle = dlgQuranGoToVerse.findViewById<TextView>(R.id.tvGoToAyat)
            goToTitle.setTextColor(prmyMediumDark)
            goToTitle.text = Constants.localizedString.goToVerse

            val edAyat = dlgQuranGoToVerse.findViewById<EditText>(R.id.etGoToAyat)
            edAyat.setHintTextColor(textSeven)
            edAyat.setTextColor(prmyLight)
            edAyat.hint = Constants.localizedString.verse

            val radius = Utils.dpToPx(10)
            val strokeWidth = Utils.dpToPx(2)

            edAyat.background = drawableUtils.getDrawable(
                colorModel.backgroundColorSelectedInt,
                radius.toFloat(), colorModel.backgroundTitleColorInt, strokeWidth
            )

            // Row p shows verse p + 1. If size is 0 or negative the range is empty, so the list
            // has no rows and no typed number matches.
            val verses: List<Int> = (1..size).toList()
            val rvVerse = dlgQuranGoToVerse.findViewById<RecyclerView>(R.id.rvVerse)
            linearLayoutManager = LinearLayoutManagerWithSmoothScroller(activity)
            rvVerse.layoutManager = linearLayoutManager
            val adapter: MyRecyclerViewAdapter =
                MyRecyclerViewAdapter(activity, verses.toList().toCollection(ArrayList()))
            rvVerse.adapter = adapter

            // lastReadPosition is used as a zero-based row index, the same form that the listener
            // receives.
            scrollTo(rvVerse, lastReadPosition)

            edAyat.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                var handled = false
                // Only the Done action is consumed; for any other action the handler returns false
                // and the system handles it.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = true
                    hideKeyboard(activity)
                    try {
                        // Empty or non-numeric text makes parseInt throw a NumberFormatException,
                        // which is caught below, so nothing is passed on. For example, with size
                        // 10, entering 5 matches v = 5 and passes 4.
                        val verse = Integer.parseInt(edAyat.text.toString())
                        for (v in verses) {
                            if (v == verse) {
                                val pos = v - 1
                                // The dismiss is skipped when isActivityActive returns false, but
                                // the listener below is still called.
                                if (isActivityActive(activity)) {
                                    if (dialog != null && dialog!!.isShowing) {
                                        dialog!!.dismiss()
                                    }
                                }
                                integerPassListener.getInt(pos)
                                break
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                handled
            }

            edAyat.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs after every edit, so typing 1 then 12 scrolls first to row 0 and then to
                // row 11. A number outside 1..size leaves scrollPos null, and the list stays where
                // it is.
                override fun afterTextChanged(s: Editable?) {
                    val verseAsString = s.toString()
                    try {
                        Log.d("DREG_VERSE", "verse: $verseAsString")
                        val verse = Integer.parseInt(verseAsString)
                        var scrollPos: Int? = null
                        for (v in verses) {
                            if (v == verse) {
                                scrollPos = v - 1
                            }
                        }
                        Log.d("DREG_VERSE", "scrollPos: $scrollPos")
                        if (scrollPos != null) {
                            scrollTo(rvVerse, scrollPos)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            dlgQuranGoToVerse.show()
        }
        return dialog
    }

    // Short delay so the list is laid out before scrolling
    private fun scrollTo(rvVerse: RecyclerView, scrollPos: Int) {
        // An offset of 0 places the target row at the top edge of the list.
        rvVerse.postDelayed({
            linearLayoutManager?.scrollToPositionWithOffset(
                scrollPos,
                0
            )
        }, 10)
    }

    /**
     * The adapter is an inner class, so its click handler can reach the outer dialog, activity and
     * listener.
     */
    inner class MyRecyclerViewAdapter(context: Context, var verses: ArrayList<Int>) :
        RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder>() {
        private val mInflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = mInflater.inflate(R.layout.layout_verse, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val verse = verses[position]
            holder.tvVerse.text = "$verse"

            val textSeven = colorModel.backgroundTitleColorInt
            holder.tvVerse.setTextColor(textSeven)

            // The position is captured when the row is bound. Because the verse list is never
            // changed after creation, it always equals the verse number minus 1.
            holder.itemView.setOnClickListener {
                if (isActivityActive(activity)) {
                    if (dialog != null && dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                }
                // Sends the same zero-based value as the Done path, so the receiver sees one form
                // whichever way the user picks a verse.
                integerPassListener.getInt(position)
            }
        }

        override fun getItemCount(): Int {
            return verses.size
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvVerse: AppCompatTextView = itemView.findViewById(R.id.tvVerse)

        }

    }
}
