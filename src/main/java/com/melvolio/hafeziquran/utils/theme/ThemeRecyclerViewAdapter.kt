/*
 * Shows each ThemeModel as a row with a color swatch background and a title-cased name. The row
 * whose theme matches the name getThemeName returns gets a check mark. setThemes supplies the
 * list, replaces it and redraws every row. The first created holder supplies the Context and
 * ColorModel that onBindViewHolder later reads. Tapping a row passes its raw theme string to
 * onThemeSelectListener.
 */
package com.melvolio.hafeziquran.utils.theme

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.ThemeModel
import com.melvolio.core_module.theme.getThemeName
import com.melvolio.hafeziquran.databinding.ItemThemeBinding
import java.util.Locale

class ThemeRecyclerViewAdapter :
    RecyclerView.Adapter<ThemeRecyclerViewAdapter.ThemeHolder>() {
    private var themeModels = listOf<ThemeModel>()
    private lateinit var context: Context
    private var colorModel: ColorModel? = null
    private val colorUtils = ColorUtils()

    var onThemeSelectListener: OnThemeSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeHolder {
        // Set once from the first parent. onBindViewHolder uses it for getThemeName, and
        // RecyclerView creates a holder before it binds one.
        if (!::context.isInitialized) {
            context = parent.context
        }
        // initColorModel may return null. In that case this retries on the next created holder,
        // and rows keep their default text color.
        if (colorModel == null) colorModel = colorUtils.initColorModel(parent.context)
        val binding = ItemThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThemeHolder(binding)

    }


    override fun getItemCount(): Int {
        return themeModels.size
    }

    override fun onBindViewHolder(holder: ThemeHolder, position: Int) {
        val theme = themeModels[position]
        holder.bind(theme)
        // The listener is read at click time, so one assigned after binding still receives the
        // event.
        holder.background.setOnClickListener {
            onThemeSelectListener?.run {
                onSelect(
                    theme.theme
                )
            }

        }

        // A recycled holder must have its visibility reset both ways, or a stale check mark stays
        // on a row that is not selected.
        if (theme.theme == getThemeName(context)) {
            holder.ivSelected.visibility = View.VISIBLE
        } else {
            holder.ivSelected.visibility = View.GONE
        }

        colorModel?.run {
            holder.themeNameTextView.setTextColor(backgroundTitleColorInt)
        }
    }

    fun setThemes(themes: List<ThemeModel>) {
        themeModels = themes
        // No diffing: every row is rebound, which also refreshes the selected mark.
        notifyDataSetChanged()
    }


    class ThemeHolder(binding: ItemThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val themeNameTextView: TextView = binding.themeName
        val ivSelected: ImageView = binding.ivSelected
        val background: LinearLayout = binding.linearLayout

        fun bind(theme: ThemeModel) {
            // Names outside these cases set no color, so the holder keeps whatever background it
            // last had.
            when (theme.theme) {
                "green_light" -> {
                    setThemeColor("#539055")
                }
                "dark_violet" -> {
                    setThemeColor("#7E208F")
                }
                "maroon" -> {
                    setThemeColor("#35091f")
                }
                "dark" -> {
                    setThemeColor("#2C2C2C")
                }
                "gray" -> {
                    setThemeColor("#D5D0CA")
                }
                "green" -> {
                    setThemeColor("#175e33")
                }
                "light" -> {
                    setThemeColor("#395d4f")
                }
                "ocean_blue" -> {
                    setThemeColor("#074042")
                }
            }
            // "ocean_blue" -> "Ocean Blue"
            themeNameTextView.text =
                theme.theme.split("_").joinToString(" ") {
                    // Capitalises only the first character of each underscore-separated word,
                    // using the US locale; for example green_light becomes Green Light, and all
                    // other letters are left as they are.
                    it.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.US) else c.toString() }
                }

        }

        private fun setThemeColor(hex: String) {
            background.setBackgroundColor(Color.parseColor(hex))
        }
    }

}
