/*
 * Binds a list of sura entities into rows of an Android list view. Each row shows a localized
 * index, a name, a meaning with verse count, an Arabic name image read from assets and a makki or
 * madani icon, all colored from a lazily built color model. getView inflates the row layout only
 * when no view is recycled, looks the views up into a holder, fills and tints them, and gives the
 * row at lastRead darker index colors and a one-time background pulse. The pulse state is kept
 * across calls in animationComplete and pulseAnimator, which the animator listener resets when the
 * pulse ends or is cancelled.
 */
package com.melvolio.quran.NewDesign

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat

import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.quran.db.Entity.EntitySura
import com.melvolio.quran.necessary.BanglaHandler
import com.melvolio.quran.necessary.Constants
import com.utils.Utils

/**
 * lastRead is compared with the zero-based row position, not with a sura id.
 */
class SuraListAdapter(
    var context: Context,
    var suraList: List<EntitySura>,
    val lastRead: Int
) : BaseAdapter() {

    /**
     * Once the listener sets this to true, no later getView call on this adapter starts another
     * pulse.
     */
    var animationComplete: Boolean = false
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    /**
     * Holds the running pulse so that at most one exists at a time; null means none is running.
     */
    private var pulseAnimator: ObjectAnimator? = null

    inner class ViewHolder {
        var mainContainer: View? = null
        var horizontalDivider: View? = null
        var suraCardView: CardView? = null
        var suraIndex: TextView? = null
        var suraNameBng: TextView? = null
        var suraNameMeaningBng: TextView? = null
        var suraNameAra: ImageView? = null
        var makkiMadinaIcon: ImageView? = null
    }

    override fun getCount(): Int {
        return suraList.size
    }

    override fun getItem(arg0: Int): Any {
        // An out-of-range position gives null from getOrNull, so the !! throws a
        // NullPointerException.
        return suraList.getOrNull(arg0)!!
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView
        // A fresh holder is bound on every call, including recycled views
        val holder = ViewHolder()
        if (v == null) {
            val vi = LayoutInflater.from(parent.context)
            v = vi.inflate(
                R.layout.quran_sura_list_content_home,
                parent,
                false
            )
        }
        holder.mainContainer = v?.findViewById(R.id.main_container)
        holder.horizontalDivider = v?.findViewById(R.id.horizontalDivider)
        holder.suraCardView = v?.findViewById(R.id.suraCardView)
        holder.suraIndex = v?.findViewById<TextView>(R.id.view_sura_index)
        holder.suraNameBng = v?.findViewById<TextView>(R.id.view_sura_name_bng)
        holder.suraNameAra = v?.findViewById<ImageView>(R.id.view_sura_name_ara)
        holder.suraNameMeaningBng = v?.findViewById<TextView>(R.id.view_meaning)
        holder.makkiMadinaIcon = v?.findViewById<ImageView>(R.id.makkaMadinaIcon)
        v?.tag = holder

        // Positions are zero-based, so position 0 shows a localized 1.
        holder.suraIndex?.setText(Utils.getLocalizedNumber(position + 1))
        val noSpaceName = suraList[position].suraNameArabic
        // For example, a meaning of "Opening" with versesCount 7 gives "Opening (7)", with digits
        // from Utils.getLocalizedNumber; a null versesCount throws here.
        val name =
            suraList[position].suraMeaning.toString() + " (" + Utils.getLocalizedNumber(
                suraList[position].versesCount!!
            ) + ")"
        val mName: String = suraList[position].suraName!!.trim { it <= ' ' }


        // When Bangla fonts are not supported, both texts pass through
        // BanglaHandler.formatToDisplay; the trims drop every character up to and including a
        // space, control characters included.
        if (!Constants.isBanglaFontSupported) {

            holder.suraNameBng!!.text =
                BanglaHandler.formatToDisplay(mName.trim { it <= ' ' }).trim { it <= ' ' }
            holder.suraNameMeaningBng!!.text =
                BanglaHandler.formatToDisplay(name.trim { it <= ' ' }).trim { it <= ' ' }
        } else {

            holder.suraNameBng!!.text = mName.trim { it <= ' ' }
            holder.suraNameMeaningBng!!.text = name.trim { it <= ' ' }
        }
        val suraMeaning = suraList[position].suraMeaning
        // Visibility is set in both branches because a recycled row may carry the other state;
        // only the meaning is checked, not the verse count, and a null meaning throws.
        if (suraMeaning!!.trim { it <= ' ' }.isEmpty()) {
            holder.suraNameMeaningBng!!.visibility = View.GONE
        } else {
            holder.suraNameMeaningBng!!.visibility = View.VISIBLE
        }

        // The image is picked by entity id, e.g. id 2 reads images/surah_names/s_2.png; if opening
        // fails, the exception is printed and the view keeps its previous bitmap.
        val fileName: String = "s_" + suraList[position].id + ".png"
        try {
            // get input stream
            val ims = context.assets.open("images/surah_names/$fileName")
            // decode image as Bitmap
            val bitmap: Bitmap? = ims.use { BitmapFactory.decodeStream(it) }
            holder.suraNameAra!!.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The first call builds the color model, and later calls reuse it.
        val colorInt = getColorModel()!!.backgroundColorInt
        val defaultQuranColor = getColorModel()!!.quranViewPagerUnselectedTxtColorInt
        val textColor = getColorModel()!!.backgroundColorfulTitleColorInt
        val textColorBng = getColorModel()!!.backgroundColorfulTitleColorInt
        val textColorBngSub = getColorModel()!!.backgroundTitleColorLightInt
        var indexTextColor = getColorModel()!!.backgroundColorfulTitleColorInt
        val lastReadTextColor = getColorModel()!!.backgroundColorfulTitleColorInt

        var quranIndexBackgroundBg =
            getColorModel()!!.quranIndexBackgroundColorInt
        if (position == lastRead) {
            quranIndexBackgroundBg =
                getColorModel()!!.quranIndexBackgroundColorIntDark
            indexTextColor =
                getColorModel()!!.toolbarTitleColorInt
        }

        var d: Drawable? = null

        // A drawable is fetched on every bind, wrapped and tinted with the index background color
        // chosen above.
        d = AppCompatResources.getDrawable(parent.context, R.drawable.round_bg)

        if (d != null) {
            d = DrawableCompat.wrap(d)
        }

        if (d != null) {
            DrawableCompat.setTint(d, quranIndexBackgroundBg)
        }


        holder.suraIndex?.setBackground(d)


        // The highlight runs only on the last-read row and only until an animation ends or is
        // cancelled, so scrolling away and back does not replay it. A reused card bound to
        // another row cancels it.
        pulseAnimator?.let { if (it.target === holder.suraCardView && position != lastRead) it.cancel() }
        // The pulseAnimator null check keeps the last-read row from starting a second pulse when
        // it is bound again while one is running.
        if (position == lastRead && !animationComplete && pulseAnimator == null) {
            // The color goes from colorInt to defaultQuranColor and back; ArgbEvaluator blends
            // each channel instead of interpolating the raw int. With repeatCount 1 the cycle
            // plays twice, so after the 200 ms delay the pulse lasts 1600 ms.
            val anim: ObjectAnimator =
                ObjectAnimator.ofInt(
                    holder.suraCardView!!,
                    "cardBackgroundColor",
                    colorInt,
                    defaultQuranColor,
                    colorInt
                )
            anim.duration = 800
            anim.setEvaluator(ArgbEvaluator())
            anim.repeatCount = 1
            anim.startDelay = 200
            pulseAnimator = anim
            anim.start()
            // End and cancel both set the flag and clear the field, so a cancelled pulse counts as
            // done and is not replayed.
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animationComplete = true
                    pulseAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    animationComplete = true
                    pulseAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        holder.mainContainer?.setBackgroundColor(colorInt)
        // While a pulse runs, its next frame replaces this card color.
        holder.suraCardView?.setCardBackgroundColor(colorInt)
        holder.suraIndex!!.setTextColor(indexTextColor)
        holder.suraNameBng!!.setTextColor(textColorBng)
        holder.suraNameMeaningBng!!.setTextColor(textColorBngSub)
        ImageViewCompat.setImageTintList(holder.suraNameAra!!, ColorStateList.valueOf(textColorBng))
        // Each read of font builds a new Typeface; null restores the default typeface.
        holder.suraIndex?.typeface = font
        holder.suraNameBng?.typeface = font
        holder.suraNameMeaningBng?.typeface = font
        holder.horizontalDivider?.setBackgroundColor(colorInt)
        val isMakki = suraList[position].isMakki // 1 = makki, otherwise madani

        if (isMakki == 1) {
            holder.makkiMadinaIcon?.setImageResource(R.drawable.makki)
        }
        else {
            holder.makkiMadinaIcon?.setImageResource(R.drawable.madani)
        }

        // Both icons get the same title tint as the Bangla name.
        ImageViewCompat.setImageTintList(holder.makkiMadinaIcon!!, ColorStateList.valueOf(textColor))
        return v!!
    }

    /**
     * Created on first use and then reused.
     */
    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils
    }

    /**
     * Built from context on first call and cached for every later bind.
     */
    private fun getColorModel(): ColorModel? {
        if (colorModel == null) colorModel = getColorUtils()!!.initColorModel(context)
        return colorModel
    }

    /**
     * Returns a Bangla typeface from assets only when LANGUAGE_CODE is "bn", ignoring case, and
     * null otherwise; nothing is cached, so getView loads it three times per row.
     */
    private val font: Typeface?
        private get() {
            var mFont: Typeface? = null
            if (Constants.LANGUAGE_CODE.equals(
                    "bn",
                    ignoreCase = true
                )
            ) mFont =
                Typeface.createFromAsset(context.assets, "fonts/bangla/Bangla.ttf")
            return mFont
        }
}
