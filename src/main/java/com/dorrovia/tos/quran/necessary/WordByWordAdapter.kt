/*
 * Shows one cell per entry in the model's word list, with the Arabic word above its translation.
 * WordByWordModel holds all the shared state. onCreateViewHolder inflates each cell through the
 * model's activity. bind reads the same model to set text, fonts, sizes and colors, and to send
 * taps to the model's listener.
 */
package com.dorrovia.tos.quran.necessary

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.tajweed.TajweedUtils
import com.melvolio.quranproject.databinding.FlexLayoutBinding

class WordByWordAdapter(
    private val wordByWordModel: WordByWordModel
) :
    RecyclerView.Adapter<WordByWordAdapter.MyItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyItemViewHolder {
        val binding = FlexLayoutBinding.inflate(
            wordByWordModel.activity.layoutInflater,
            parent, false
        )
        return MyItemViewHolder(
            wordByWordModel, binding, binding.root
        )
    }

    override fun getItemCount(): Int {
        return wordByWordModel.allWordsList.size
    }

    override fun onBindViewHolder(holder: MyItemViewHolder, position: Int) {
        holder.bind(position)
    }

    class MyItemViewHolder(
        private val wordByWordModel: WordByWordModel,
        private val binding: FlexLayoutBinding,
        bindingRoot: View
    ) : RecyclerView.ViewHolder(bindingRoot) {

        fun bind(position: Int) {
            val colorModel = wordByWordModel.colorModel
            val words = wordByWordModel.allWordsList[position]

            val isNotEmptyBangla = !words.wordLocalized.isNullOrBlank()

            Log.e("DREG_ARABIC_CONTENT","arContent: ${wordByWordModel.arabicContentWords}")
            Log.e("DREG_ARABIC_CONTENT","arSize: ${wordByWordModel.arabicContentWords.size}")
            // arabicContentWords is read at the same position as allWordsList, so it must hold at
            // least as many entries as getItemCount reports.
            val arContent = KotlinUtils.replaceIndopakTextReverse(wordByWordModel.arabicContentWords[position])
            val spanableString = wordByWordModel.mTrans.replaceSijdahWithImage(arContent.trim())

            TajweedUtils.setTajweedText(wordByWordModel.activity,binding.wordArabicTextView, spanableString)

            // Fall back to the English word when no localized word is present
            var translation: String? = if (isNotEmptyBangla) words.wordLocalized else words.wordEn
            // Both the blank and the missing case end with an empty string, so a recycled view
            // never keeps the previous word's translation.
            if (!com.dorrovia.utils.Utils.isEmpty(translation)) {
                binding.wordTransTextView.text = translation!!.trim()
            } else {
                binding.wordTransTextView.text = ""
            }

            // A font is applied only when present; with a null font the view keeps whatever
            // typeface it already had, including one from a recycled row.
            wordByWordModel.arabicFont?.let {
                binding.wordArabicTextView.typeface = it
            }
            wordByWordModel.banglaFont?.let {
                binding.wordTransTextView.typeface = it
            }

            binding.wordArabicTextView.textSize = Utils.getMyInt(
                wordByWordModel.activity,
                "arabic_font_size"
            ) * Utils.increaseQuranAraTxtSize().toFloat()

            binding.wordArabicTextView.setTextColor(colorModel.backgroundTitleColorBoldInt)

            // The translation size is 80% of the bangla_font_size value times the increaseBn
            // multiplier: for example, 20 * 0.8 * 1.0 = 16.
            binding.wordTransTextView.textSize = (Utils.getMyInt(
                wordByWordModel.activity,
                "bangla_font_size"
            ) * 0.8 * Utils.increaseBn()).toFloat()
            binding.wordTransTextView.setTextColor(colorModel.backgroundTitleColorLightInt)

            itemView.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so the listener gets the item's
                // current index rather than the index it was bound at; it is -1 (NO_POSITION) if
                // the holder is no longer bound.
                wordByWordModel.itemClickListener.click(bindingAdapterPosition)
            }
        }
    }
}
