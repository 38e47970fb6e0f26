/*
 * Binds a list of reciter choices, each row showing the reciter name and a radio button tinted
 * with the theme's bold title colour. Submitted lists are diffed through FormatDiffer. A tap on
 * the row or on the radio checks that radio. It then passes the holder's current position, the
 * checked state and the item to the click listener. Whether other rows lose their check depends on
 * the list the listener submits next.
 */
package com.dorrovia.tos.common.recitation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melvolio.DataClass.ReciterConfirmationItem
import com.melvolio.DataClass.RecycleritemClickListener
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.R

class ReciterSelectionAdapter(
    private val context: Context,
    private val colorModel: ColorModel,
    private val clickListener: RecycleritemClickListener<ReciterConfirmationItem>
) : ListAdapter<ReciterConfirmationItem, ReciterSelectionAdapter.ViewHolder>(

    FormatDiffer
) {

    /**
     * Finds the name text and the radio once per inflated row, so later rebinds reuse them without
     * another lookup.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvReciterItem: TextView
        var radio :AppCompatRadioButton

        init {
            tvReciterItem = v.findViewById(R.id.tvReciterItem)
            radio = v.findViewById(R.id.radio)
        }

    }

    /**
     * areItemsTheSame compares whole items with ==, while areContentsTheSame looks only at
     * reciter. A change in isChecked alone is therefore only noticed if == takes it into account.
     */
    object FormatDiffer : DiffUtil.ItemCallback<ReciterConfirmationItem>() {
        override fun areItemsTheSame(
            oldItem: ReciterConfirmationItem,
            newItem: ReciterConfirmationItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ReciterConfirmationItem,
            newItem: ReciterConfirmationItem
        ): Boolean {
            return oldItem.reciter == newItem.reciter
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent is passed so the row gets proper layout params, and attach is false because
        // RecyclerView adds the view itself.
        return ViewHolder(  LayoutInflater.from(context)
            .inflate(R.layout.reciter_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mModel: ReciterConfirmationItem = getItem(position)

        // Colours are set on every bind because holders are recycled and may carry state from
        // another row.
        val textColor = colorModel.backgroundColorfulTitleColorBoldInt
        holder.tvReciterItem.setTextColor(textColor)
        val buttonTintList = ColorStateList.valueOf(textColor)
        CompoundButtonCompat.setButtonTintList(holder.radio,buttonTintList)

        holder.tvReciterItem.text = mModel.reciter
        // The Roboto Light face is loaded from the app assets again on each bind.
        holder.tvReciterItem.typeface =
            Typeface.createFromAsset(holder.itemView.context.assets, "fonts/Roboto_Light.ttf")


        // The model's flag overrides whatever checked state a recycled holder still shows.
        holder.radio.isChecked = mModel.isChecked

        // Clicks only ever set the radio to checked and never toggle it off. Unchecking other rows
        // is up to the listener. The position passed is the holder's current adapter position.
        holder.itemView.setOnClickListener {
            // The live adapter position is read at click time rather than the bound position, so
            // it stays right after rows shift. NO_POSITION means the holder is being removed or
            // layout is pending, and the click is dropped.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            holder.radio.isChecked = true
            clickListener.click(currentPosition,holder.radio.isChecked,mModel)
        }

        // The radio handles its own clicks, so the row listener would not fire for taps on it;
        // this duplicate handler reports those taps.
        holder.radio.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            holder.radio.isChecked = true
            clickListener.click(currentPosition,holder.radio.isChecked,mModel)
        }

    }

}
