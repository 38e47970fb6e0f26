/*
 * Binds the Quran home's sura list from a SuraModel, which supplies the suras, the colour set, the
 * last-read position, the activity for the Arabic font and the click callback. Each bind writes
 * the texts in the current language's digits and colours the row from the model. It marks the
 * last-read row, flashes that row once and routes a tap to model.onSuraClicked with the sura's id.
 * As a FastScrollRecyclerView.SectionedAdapter it also gives the scroller a label for each
 * position.
 */
package com.dorrovia.tos.quran.new_design

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrovia.tos.quran.necessary.Utils
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.quranproject.R

/**
 * The sura rows of the Quran home: number, name, meaning with the verse count, Arabic name and a
 * Makki/Madani mark. A tap opens the sura. The fast scroller's popup shows the sura number.
 */
class SuraAdapter(private val model: SuraModel) : RecyclerView.Adapter<SuraAdapter.ViewHolder>(),
    FastScrollRecyclerView.SectionedAdapter {

    /**
     * Set by the first bind of the last-read row, so scrolling that row away and back does not
     * flash it again; only a new adapter flashes it once more.
     */
    private var animationComplete = false

    /**
     * Looks up its views once per inflated row, so each bind only sets values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val suraCardView: CardView = view.findViewById(R.id.suraCardView)
        val suraIndex: TextView = view.findViewById(R.id.view_sura_index)
        val suraName: TextView = view.findViewById(R.id.view_sura_name_bng)
        val suraMeaning: TextView = view.findViewById(R.id.view_meaning)
        val suraNameArabic: TextView = view.findViewById(R.id.view_sura_name_ara)
        val makkiMadaniIcon: ImageView = view.findViewById(R.id.makkaMadinaIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.quran_sura_list_content_home, parent, false))

    override fun getItemCount(): Int = model.suraList.size

    /**
     * The label is the sura's own id, not position + 1, written in localized digits.
     */
    override fun getSectionName(position: Int): String = Utils.getLocalizedNumber(model.suraList[position].id)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sura = model.suraList[position]
        val colorModel = model.colorModel

        holder.suraIndex.text = Utils.getLocalizedNumber(sura.id)
        holder.suraName.text = sura.suraName?.trim()
        // e.g. "The Opening (7)", the count in localized digits; a blank meaning hides the line.
        val meaning = sura.suraMeaning?.trim() ?: ""
        holder.suraMeaning.text = meaning + " (" + Utils.getLocalizedNumber(sura.versesCount) + ")"
        holder.suraMeaning.visibility = if (meaning.isEmpty()) View.GONE else View.VISIBLE
        holder.suraNameArabic.text = sura.suraNameArabic
        // A new typeface is created from the asset on every bind.
        holder.suraNameArabic.typeface = Utils.getArabicFont(model.activity)
        // isMakki() gives an Int: only 1 picks the Makki icon, and any other value picks the
        // Madani one.
        holder.makkiMadaniIcon.setImageResource(if (sura.isMakki() == 1) R.drawable.makki else R.drawable.madani)

        // SuraListFragment passes the stored sura number less two (as for its scroll position), so
        // the last-read sura's row is lastRead + 1.
        val isLastRead = position == model.lastRead + 1
        // The drawable is wrapped and mutated before it is tinted, so the tint stays on this row
        // and does not reach the other rows that load round_bg.
        val indexBackground = AppCompatResources.getDrawable(holder.itemView.context, R.drawable.round_bg)?.let {
            DrawableCompat.wrap(it).mutate().apply {
                DrawableCompat.setTint(
                    this,
                    if (isLastRead) colorModel.quranIndexBackgroundColorIntDark else colorModel.quranIndexBackgroundColorInt
                )
            }
        }
        // If the drawable cannot be loaded, the let block gives null and the index has no
        // background.
        holder.suraIndex.background = indexBackground
        // On its darker background, the last-read index uses the toolbar title colour; the other
        // rows use the colourful title colour.
        holder.suraIndex.setTextColor(
            if (isLastRead) colorModel.toolbarTitleColorInt else colorModel.backgroundColorfulTitleColorInt
        )
        // Every colour is set on every bind, including for plain rows, because a recycled holder
        // keeps the colours of the row it showed before.
        holder.suraCardView.setCardBackgroundColor(colorModel.backgroundColorInt)
        holder.suraName.setTextColor(colorModel.backgroundColorfulTitleColorInt)
        holder.suraMeaning.setTextColor(colorModel.backgroundTitleColorLightInt)
        holder.suraNameArabic.setTextColor(colorModel.backgroundTitleColorBoldInt)
        ImageViewCompat.setImageTintList(
            holder.makkiMadaniIcon,
            ColorStateList.valueOf(colorModel.backgroundColorfulTitleColorInt)
        )

        // The last-read card flashes once per adapter.
        if (isLastRead && !animationComplete) {
            animationComplete = true
            // Runs the card background from the normal colour to the selected colour and back.
            // ArgbEvaluator blends each colour channel; a plain int interpolation would pass
            // through unrelated colours.
            ObjectAnimator.ofInt(
                holder.suraCardView, "cardBackgroundColor",
                colorModel.backgroundColorInt, colorModel.backgroundColorSelectedInt, colorModel.backgroundColorInt
            ).apply {
                duration = 800
                setEvaluator(ArgbEvaluator())
                // With repeatCount 1 the 800 ms cycle plays twice: about 1.6 s after the 200 ms
                // delay.
                repeatCount = 1
                startDelay = 200
                start()
            }
        }

        // The listener captures the sura id, not the position, so a tap opens the sura that was
        // bound.
        holder.itemView.setOnClickListener { model.onSuraClicked(sura.id) }
    }
}
