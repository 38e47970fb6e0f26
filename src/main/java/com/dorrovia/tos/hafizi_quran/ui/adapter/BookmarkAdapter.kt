/*
 * Shows one row per page bookmark and reports taps. setItems replaces the whole list and redraws
 * it, and onBindViewHolder turns each Bookmark into a localized "para:page  sura:ayah" label. A
 * tap passes that row's Bookmark to onSelect. colorModel is optional; without it the rows keep the
 * layout's text colour.
 */
package com.dorrovia.tos.hafizi_quran.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.R

/**
 * Lists the bookmarked pages; a click hands the row's bookmark to onSelect.
 */
class BookmarkAdapter(
    private val colorModel: ColorModel?,
    private val onSelect: (Bookmark) -> Unit,
) : RecyclerView.Adapter<BookmarkAdapter.ItemHolder>() {
    /**
     * Empty until setItems is called; the adapter only reads the list it was given.
     */
    private var items: List<Bookmark> = listOf()

    /**
     * A bookmarked page: its para, its page within that para, its page in the whole print, and the
     * sura and ayah it starts with.
     */
    data class Bookmark(
        val para: Int,
        val pageInPara: Int,
        val pageInQuran: Int,
        val sura: Int,
        val ayah: Int,
    )

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.tvBookmark)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_page_bookmark, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val bookmark = items[position]
        val localizedString = Constants.localizedString
        // The whole label, words included, goes through getLocalizedNumber; e.g. para 3, page 5,
        // sura 2, ayah 142 gives chapter 3:5, three spaces, then surah 2:142.
        holder.textView.text = Utils.getLocalizedNumber(
            localizedString.chapter + " " + bookmark.para + ":" + bookmark.pageInPara + "   " +
                    localizedString.surah + " " + bookmark.sura + ":" + bookmark.ayah
        )
        colorModel?.let { holder.textView.setTextColor(it.backgroundTitleColorInt) }
        // The listener is set again on each bind, so a reused holder reports its new bookmark, not
        // the old one.
        holder.itemView.setOnClickListener { onSelect(bookmark) }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<Bookmark>) {
        this.items = items
        // Any new list, even an unchanged one, redraws every row.
        notifyDataSetChanged()
    }
}
