/*
 * Shows a fixed list of InAppModel items in a RecyclerView, one in_app_design row per item with
 * its name and price. Row and text colours come from the current ColorModel, and a tap on a row is
 * passed to the listener as that row's position.
 */
package com.pelneNex.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelneNex.InAppModel
import com.melvolio.hafeziquran.R
import com.melvolio.core_module.theme.ColorModel

/**
 * colorModel can be replaced, but only rows bound after the change pick up the new colours.
 */
class InAppAdapter(
    private val data: List<InAppModel>,
    var colorModel: ColorModel,
    private val clickListner: InAppItemClickListner
) :
    RecyclerView.Adapter<InAppAdapter.InAppViewHolder>() {

    /**
     * The holder keeps no view references, so each bind looks its TextViews up again with
     * findViewById.
     */
    class InAppViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppViewHolder {
        return InAppViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.in_app_design, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: InAppViewHolder, position: Int) {

        holder.itemView.findViewById<TextView>(R.id.banner_add_txt_id).setText(
            data.get(position).itemName
        )
        holder.itemView.findViewById<TextView>(R.id.banner_add_amount_id).setText(
            data.get(position).price
        )

        holder.itemView.setBackgroundColor(colorModel.getBackgroundColorInt())
        holder.itemView.findViewById<TextView>(R.id.banner_add_txt_id)
            .setTextColor(colorModel.getBackgroundColorfulTitleColorInt())
        holder.itemView.findViewById<TextView>(R.id.banner_add_amount_id)
            .setTextColor(colorModel.getBackgroundColorfulTitleColorInt())
        // The position is captured when the row is bound, so the listener receives the index that
        // was current at bind time.
        holder.itemView.setOnClickListener {
            clickListner.click(position)
        }
    }

}
