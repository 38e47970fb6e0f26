/*
 * Lists translator entries from the shared `confirmationItems` list, each with a checkbox, and
 * shows a "select translator" header only above the first row. Binding colours every row with the
 * same bold title colour from `colorModel`. Binding also picks a Bangla or English font from each
 * text's first character. Ticking the checkbox or tapping the row writes the new state back into
 * the same list object the caller passed in, so the caller reads selections from it afterwards. A
 * delete icon appears only for entries whose table exists, and tapping it passes the row's
 * position to `onClickListener`.
 */
package com.dorrovia.tos.quran.necessary.multiple_translations

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorrovia.tos.quran.model.TranslatorConfirmationItem
import com.dorrovia.utils.ItemClickSupport
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.R

class TranslatorAdapter(
    private val context: Context,
    val confirmationItems: ArrayList<TranslatorConfirmationItem>,
    private val colorModel: ColorModel,
    private val onClickListener: ItemClickSupport.OnClickListener
) : RecyclerView.Adapter<TranslatorAdapter.ViewHolder>() {
    /**
     * Both fonts are loaded once per adapter instead of on every bind.
     */
    private val banglaFont: Typeface = Utils.getBanglaFont(context)
    private val englishFont: Typeface = Utils.getEnglishFont(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.translator_tafsir_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val confirmationItem = confirmationItems[position]
        val fabColor = colorModel.backgroundColorfulTitleColorBoldInt
        val translator = confirmationItem.translator
        val tvHeaderTitle = holder.tvHeaderTitle
        // Recycled holders can move between positions, so the header must be explicitly hidden on
        // every row except the first.
        if (holder.bindingAdapterPosition == 0) {
            tvHeaderTitle.setTextColor(fabColor)
            tvHeaderTitle.visibility = View.VISIBLE
            tvHeaderTitle.text = Constants.localizedString.selectTranslator
        } else {
            tvHeaderTitle.visibility = View.GONE
        }

        val tvTranslatorLanguage = holder.tvTranslatorLanguage
        tvTranslatorLanguage.setTextColor(fabColor)
        tvTranslatorLanguage.text = Utils.spannable(translator.langName, 0.9f)
        // This must run after the text is set, because the font choice reads the text's first
        // character.
        setFont(tvTranslatorLanguage)

        val tvTranslatorName = holder.tvTranslatorName
        tvTranslatorName.setTextColor(fabColor)
        tvTranslatorName.text = Utils.spannable(translator.translator_name, 0.8f)
        setFont(tvTranslatorName)

        CompoundButtonCompat.setButtonTintList(holder.cbChecked, ColorStateList.valueOf(fabColor))

        // The listener is removed first so that restoring a recycled checkbox's state cannot fire
        // the previous row's listener and overwrite another item.
        holder.cbChecked.setOnCheckedChangeListener(null)
        holder.cbChecked.isChecked = confirmationItem.isChecked
        // The listener captures the position from bind time, so the list must be rebound after
        // inserts or removals for it to point at the right item.
        holder.cbChecked.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            setCheckboxChecked(confirmationItem, isChecked, position)
        }
        // Assigning `isChecked` here also fires the checked-change listener above, so the stored
        // flag ends up equal to the toggled checkbox state.
        holder.itemView.setOnClickListener {
            holder.cbChecked.isChecked = !holder.cbChecked.isChecked
            val isChecked = holder.cbChecked.isChecked
            setCheckboxChecked(confirmationItem, isChecked, position)
        }

        //handle deletion
        val table_name = confirmationItem.translator.table_name
        // The icon shows only when `table_name` is non-null, non-empty and `KotlinUtils` reports
        // it as existing; otherwise it is hidden, which also resets recycled rows.
        if (!table_name.isNullOrEmpty() && KotlinUtils.isTranslationOrTafsirExists(
                table_name
            )
        ) {
            holder.ivDelete.visibility = View.VISIBLE
            ImageViewCompat.setImageTintList(
                holder.ivDelete,
                ColorStateList.valueOf(fabColor)
            )
            holder.ivDelete.setOnClickListener { onClickListener.onClicked(position) }
        } else {
            holder.ivDelete.visibility = View.GONE
        }
    }

    private fun setFont(textView: TextView) {
        if (Utils.isFirstCharacterBangla(textView.text.toString())) {
            setTypefaceStyle(textView, banglaFont)
        } else {
            setTypefaceStyle(textView, englishFont)
        }
    }

    /**
     * Keeps the current bold or italic style when swapping the font, and falls back to a plain set
     * when the view has no typeface yet.
     */
    private fun setTypefaceStyle(textView: TextView, font: Typeface) {
        val currentTypeface = textView.typeface
        if (currentTypeface != null) {
            textView.setTypeface(font, currentTypeface.style)
        } else {
            textView.setTypeface(font)
        }
    }

    /**
     * Mutates the item and stores it back at the same index of the shared list, which is how
     * selections reach the caller.
     */
    private fun setCheckboxChecked(
        translatorConfirmationItem: TranslatorConfirmationItem,
        isChecked: Boolean,
        position: Int
    ) {
        translatorConfirmationItem.isChecked = isChecked
        confirmationItems[position] = translatorConfirmationItem
    }

    override fun getItemCount(): Int {
        return confirmationItems.size
    }

    /**
     * Looks up the row's views once at creation so that binding does not search the hierarchy
     * again.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvHeaderTitle: TextView = v.findViewById(R.id.tvHeaderTitle)
        var tvTranslatorLanguage: TextView = v.findViewById(R.id.tvTranslatorLanguage)
        var tvTranslatorName: TextView = v.findViewById(R.id.tvTranslatorName)
        var cbChecked: AppCompatCheckBox = v.findViewById(R.id.cbChecked)
        var ivDelete: AppCompatImageView = v.findViewById(R.id.ivDelete)

    }
}
