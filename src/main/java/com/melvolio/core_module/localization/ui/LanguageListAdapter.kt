/*
 * Binds DataItem rows, each a Language with an optional flag bitmap, showing the title, the
 * subtitle when not blank, the flag and a selection mark. submitData swaps the list and the
 * selected code together and redraws every row. A row is marked when its langCode equals
 * selectedLang, ignoring case. Tapping a row passes its langCode to onItemSelected.
 */
package com.melvolio.core_module.localization.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.databinding.LanguageListItemBinding
import com.melvolio.core_module.localization.model.Language

class LanguageListAdapter(
    private val onItemSelected: (String) -> Unit
) : RecyclerView.Adapter<LanguageListAdapter.LanguageHolder>() {

    private var dataItems: List<DataItem> = emptyList()
    private var selectedLang:String = ""

    class LanguageHolder(binding: LanguageListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val rootLayout: RelativeLayout = binding.root
        private val tvTitle: TextView = binding.tvTitle
        private val tvSubtitle: TextView = binding.tvSubTitle
        private val ivFlag: ImageView = binding.ivFlag
        private val ivSelected: ImageView = binding.ivSelected

        fun bind(dataItem: DataItem, isSelected:Boolean
        ){
            ivFlag.setImageBitmap(dataItem.imageBitmap)
            val item = dataItem.language

            tvTitle.text = item.title
            tvSubtitle.text = item.subtitle

            // Both branches set visibility because holders are recycled, and a row that hid its
            // subtitle may next show a language that has one.
            if(item.subtitle.isBlank()) {
                tvSubtitle.visibility = View.GONE
            } else {
                tvSubtitle.visibility = View.VISIBLE
            }
            if(isSelected) {
                ivSelected.visibility = View.VISIBLE
            } else {
                ivSelected.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
    = LanguageHolder(
        LanguageListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val item = dataItems[position]
        holder.bind(item, item.language.langCode.equals(selectedLang, true))
        // The listener is replaced on each bind and captures that bind's item, so a recycled row
        // reports the language it now shows.
        holder.rootLayout.setOnClickListener {
            onItemSelected(item.language.langCode)
        }
    }

    override fun getItemCount() = dataItems.size

    fun submitData(dataItems: List<DataItem>, selectedLang:String) {
        this.dataItems = dataItems
        this.selectedLang = selectedLang
        // The selected code can change without the list changing, so every row is redrawn rather
        // than only the changed ones.
        notifyDataSetChanged()
    }

    data class DataItem(
        val language: Language,
        val imageBitmap: Bitmap?
    )
}
