/*
 * Shows a list of strings as rows, paints the row at the selected position in the theme's toolbar
 * colors and every other row in its background colors, and reports a tapped row's position through
 * the constructor callback. The theme colors are loaded once, on the first onCreateViewHolder,
 * from the parent's context. setItems and setSelectedItem replace the state and redraw every row,
 * so the caller must call setSelectedItem itself after a tap for the highlight to move.
 */
package com.dorrovia.tos.hafizi_quran.ui.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R

class SimpleRecyclerViewAdapter(
    private val onSelectListener: (position: Int) -> Unit,
) : RecyclerView.Adapter<SimpleRecyclerViewAdapter.ItemHolder>() {
    private var colorModel: ColorModel? = null
    private var items: List<String> = listOf()
    private var selectedPosition = 0
    /**
     * Read only in ItemHolder's init, so rows created before a change keep their old gravity.
     */
    var textAlignment: TextAlignment = TextAlignment.Center

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: LinearLayout = view.findViewById(R.id.layout1)
        val textView: TextView = view.findViewById(R.id.text1)

        init {
            // Left maps to START and Right to END; Center falls to the else branch and gets
            // CENTER.
            textView.gravity = when (textAlignment) {
                TextAlignment.Left -> Gravity.START
                TextAlignment.Right -> Gravity.END
                else -> Gravity.CENTER
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Loaded only once; later calls reuse the same model even if a different parent is passed.
        if (colorModel == null) {
            colorModel = ColorUtils().initColorModel(parent.context)
        }

        return ItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_simple_recyclerview, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val text = items[position]
        holder.textView.text = text

        // While colorModel is null, the row keeps whatever colors its recycled views already had.
        colorModel?.also { colorModel ->
            if (selectedPosition == position) {
                holder.layout.setBackgroundColor(colorModel.toolbarColorInt)
                holder.textView.setTextColor(colorModel.toolbarTitleColorInt)
            } else {
                holder.layout.setBackgroundColor(colorModel.backgroundColorInt)
                holder.textView.setTextColor(colorModel.backgroundTitleColorInt)
            }
        }

        // The listener only reports the position it was bound with; it does not change
        // selectedPosition.
        holder.layout.setOnClickListener {
            onSelectListener.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * selectedPosition starts at 0, so the first row is highlighted before any call. A full rebind
     * is needed so the old highlighted row also gets repainted.
     */
    fun setSelectedItem(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    enum class TextAlignment {
        Left, Right, Center
    }
}
