/*
 * Binds a list of tafsir confirmation items into selectable rows, one row per entry in
 * confirmationItems. Each bind styles the row with the color model's bold title color and shows a
 * header only on the first row. It picks a Bangla or English font from the first character of each
 * text. It mirrors the item's checked state in a checkbox and picks a delete icon, a selected icon
 * or neither from where the tafsir's data is found. Check changes are written back into the public
 * confirmationItems list, and delete taps pass the row position to the supplied listener.
 */
package com.dorrovia.tos.quran.necessary.multiple_tafsirs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.ItemClickSupport
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.quranproject.R
import java.util.ArrayList
import java.util.Locale

class TafsirAdapter(
   private val context: Context,
   val confirmationItems: ArrayList<TafsirConfirmationItem>, private val colorModel: ColorModel,
   private val suraId: String,
   private val onClickListener: ItemClickSupport.OnClickListener
) :
   RecyclerView.Adapter<TafsirAdapter.ViewHolder>() {
   /**
    * Both fonts are loaded once in init and reused on every bind, so fonts are not fetched again
    * per row.
    */
   private val banglaFont: Typeface
   private val englishFont: Typeface


   init {
      banglaFont = Utils.getBanglaFont(context)
      englishFont = Utils.getEnglishFont(context)
   }

   /**
    * Looks up the row's views once per inflated layout, so binds reuse them without calling
    * findViewById again.
    */
   class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
      var tvHeaderTitle: TextView
      var tvTranslatorLanguage: TextView
      var tvTranslatorName: TextView
      var cbChecked: AppCompatCheckBox
      var ivDelete:androidx.appcompat.widget.AppCompatImageView
      var ivSelected:androidx.appcompat.widget.AppCompatImageView

      init {
         tvHeaderTitle = v.findViewById(R.id.tvHeaderTitle)
         tvTranslatorLanguage = v.findViewById(R.id.tvTranslatorLanguage)
         tvTranslatorName = v.findViewById(R.id.tvTranslatorName)
         cbChecked = v.findViewById(R.id.cbChecked)
         ivDelete = v.findViewById(R.id.ivDelete)
         ivSelected = v.findViewById(R.id.ivSelected)
      }
   }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val view: View =
         LayoutInflater.from(context).inflate(R.layout.translator_tafsir_item, parent, false)
      return ViewHolder(view)
   }

   override fun onBindViewHolder(
      holder: ViewHolder,
      position: Int
   ) {
      // The row's item object is the same one stored in confirmationItems, so changes made to it
      // later in this bind show up in the list.
      val item: TafsirConfirmationItem = confirmationItems[position]

      val backgroundColorfulTitleColorBoldInt = colorModel.getBackgroundColorfulTitleColorBoldInt()
      val tafsir = item.tafsir

      // Header title setup - Only show for the first item
      if (holder.bindingAdapterPosition == 0) {
         // Only the row at adapter position 0 shows the localized header.
         holder.tvHeaderTitle.apply {
            setTextColor(backgroundColorfulTitleColorBoldInt)
            setVisibility(View.VISIBLE)
            setText(Constants.localizedString.selectTafsir)
         }
      } else {
         // Hidden explicitly because a recycled holder may have shown the header when it was bound
         // at position 0.
         holder.tvHeaderTitle.setVisibility(View.GONE)
      }

      // Language name with font setup
      holder.tvTranslatorLanguage.apply {
         setTextColor(backgroundColorfulTitleColorBoldInt)
         text = Utils.spannable(tafsir.langName, 0.9f)
         setFont(this)
      }

      // Tafsir name with type suffix and font setup
      holder.tvTranslatorName.apply {
         setTextColor(backgroundColorfulTitleColorBoldInt)
         val tafsirName = buildString {
            append(tafsir.tafsirName)
            // The type must be non-null here or the bind throws. The match against "db" is
            // case-sensitive, so type "pdf" makes the name end in " (PDF)" while "db" adds
            // nothing.
            val type = tafsir.type!!
            if (type != "db") {
               append(" (${type.uppercase(Locale.ROOT)})")
            }
         }
         // The spannable scale is 0.9 when the name starts with a Bangla character and 0.8
         // otherwise. The font is set after the text because setFont inspects the new text.
         text = Utils.spannable(tafsirName, if (Utils.isFirstCharacterBangla(tafsirName)) 0.9f else 0.8f)
         setFont(this)
      }

      // Checkbox setup
      holder.cbChecked.apply {
         CompoundButtonCompat.setButtonTintList(
            this,
            ColorStateList.valueOf(backgroundColorfulTitleColorBoldInt)
         )
         // Without this, setting isChecked below would fire the listener left by this holder's
         // previous bind and write this row's state into another item.
         setOnCheckedChangeListener(null)  // Clear any existing listener first
         isChecked = item.isChecked
         setOnCheckedChangeListener { _, isChecked ->
            setCheckboxChecked(item, isChecked, position)
         }
      }

      // Item click handling
      holder.itemView.setOnClickListener {
         // Assigning isChecked also fires the checked-change listener set above, so the item gets
         // the same value through both paths.
         holder.cbChecked.apply {
            isChecked = !isChecked
            setCheckboxChecked(item, isChecked, position)
         }
      }

      val tableName = item.tafsir.tableName
      val path= "databases/quran/${tableName}.db"
      Log.d("DREG_TAFSIR","Table Name: ${tableName}")
      if(!tableName.isNullOrEmpty()){
         // A tafsir that KotlinUtils reports as present gets a delete icon whose tap reports this
         // position to onClickListener.
         if(!tableName.isNullOrEmpty() && KotlinUtils.isTranslationOrTafsirExists(tableName)){
            holder.ivDelete.visibility=View.VISIBLE
            holder.ivSelected.visibility=View.GONE
            ImageViewCompat.setImageTintList(
               holder.ivDelete,
               ColorStateList.valueOf(backgroundColorfulTitleColorBoldInt)
            )
            holder.ivDelete.setOnClickListener {
               onClickListener.onClicked(position)
            }
         }else if (!tableName.isNullOrEmpty() && Utils.isAssetExists(path)){
            holder.ivDelete.visibility=View.GONE
            holder.ivSelected.visibility=View.VISIBLE
            ImageViewCompat.setImageTintList(
               holder.ivSelected,
               ColorStateList.valueOf(backgroundColorfulTitleColorBoldInt)
            )
         }else if(!tableName.isNullOrEmpty() && item.tafsir.type.equals("pdf",true)){
            val pdfFile=KotlinUtils.tafsirPdfFile(tableName,suraId)
            if(pdfFile.exists()){
               holder.ivDelete.visibility=View.VISIBLE
               holder.ivSelected.visibility=View.GONE
               ImageViewCompat.setImageTintList(
                  holder.ivDelete,
                  ColorStateList.valueOf(backgroundColorfulTitleColorBoldInt)
               )
               holder.ivDelete.setOnClickListener {
                  onClickListener.onClicked(position)
               }
            }else{
               holder.ivDelete.visibility=View.GONE
               holder.ivSelected.visibility=View.GONE
            }
         }else{
            holder.ivDelete.visibility=View.GONE
            holder.ivSelected.visibility=View.GONE
         }
      }else{
         holder.ivDelete.visibility=View.GONE
         holder.ivSelected.visibility=View.GONE
      }
   }

   /**
    * Chooses the font from the first character of the text already set on the view.
    */
   private fun setFont(textView: TextView) {
      if (Utils.isFirstCharacterBangla(textView.text.toString())) {
         setTypefaceStyle(textView, banglaFont)
      } else {
         setTypefaceStyle(textView, englishFont)
      }
   }

   /**
    * Keeps the view's current style, such as bold, when swapping the font family. If the view has
    * no typeface, the font is set without a style.
    */
   private fun setTypefaceStyle(textView: TextView, font: Typeface) {
      val typeface = textView.typeface
      if (typeface != null) {
         textView.setTypeface(font, typeface.style)
      } else {
         textView.typeface = font
      }
   }

   /**
    * Records the new checked state on the item and stores the item at position in the public
    * confirmationItems list.
    */
   private fun setCheckboxChecked(
      tafsirConfirmationItem: TafsirConfirmationItem,
      check: Boolean,
      position: Int
   ) {
      tafsirConfirmationItem.isChecked = check
      confirmationItems[position] = tafsirConfirmationItem
   }

   override fun getItemCount(): Int {
      return confirmationItems.size
   }
}
