/*
 * Binds a list of Quran para entities to ListView rows, showing each para's localized number, its
 * Arabic name in an asset font and a Bangla or English name chosen by the current language code.
 * Colors come from a theme color model that is built on the first bind and then cached. The row at
 * position lastRead gets a darker index badge and a different index text color. The first time
 * that row is bound, its card pulses from the background color to the selected color and back. The
 * animationComplete and pulseAnimator fields are shared by every row, so the pulse runs at most
 * once per adapter instance.
 */
package com.dorrovia.tos.quran.new_design

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat

import com.dorrovia.tos.quran.databases.EntityQuranPara
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.quranproject.R

/**
 * lastRead is a row position, not a para id; a value outside 0 until getCount() matches no row, so
 * no row is highlighted or pulsed.
 */
class ParaListAdapter(var context : Context, var paraList: List<EntityQuranPara>, val lastRead: Int) : BaseAdapter() {
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    /**
     * Set to true when the pulse ends or is cancelled and never reset, so later binds of the
     * last-read row do not pulse again; a new adapter starts at false.
     */
    var animationComplete: Boolean = false
    /**
     * The pulse that is scheduled or running, or null when there is none; while it is non-null no
     * second pulse starts.
     */
    private var pulseAnimator: ObjectAnimator? = null
    override fun getCount(): Int {
        return paraList.size
    }

    /**
     * An index at or past the end leaves item null, so the !! throws a NullPointerException.
     */
    override fun getItem(i: Int): Any {
        var item: Any? = null
        if (paraList.size > i) {
            item = paraList[i]
        }
        return item!!
    }

    /**
     * Every row reports id 0.
     */
    override fun getItemId(i: Int): Long {
        return 0
    }

    /**
     * Reuses convertView when one is given and otherwise inflates the row, but it builds a fresh
     * ViewHolder and looks up every child view on each call; the holder stored in the tag is never
     * read back.
     */
    @SuppressLint("ViewHolder")
    override fun getView(i: Int, convertView: View?, viewGroup: ViewGroup): View {
        var view = convertView
        val holder= ViewHolder()


        var arabicName: String? = ""

        var bngName: String? = ""
        var paraId = 0
        if (view == null) {
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.quran_para_list_content_home, null)
        }

        holder.mainContainer = view?.findViewById(R.id.main_container)
        holder.horizontalDivider = view?.findViewById(R.id.horizontalDivider)
        holder.paraCardView = view?.findViewById(R.id.paraCardView)
        holder.paraIndex = view?.findViewById(R.id.view_sura_index)
        holder.paraNameBng = view?.findViewById(R.id.view_sura_name_bng)
        holder.paraTitle = view?.findViewById(R.id.view_sura_name_ara)
        holder.paraMeaningBng = view?.findViewById(R.id.view_meaning)
        if (view != null) {
            view.tag = holder
        }

        arabicName = paraList[i].nameArabic
        // Any language code other than bn, in any letter case, shows the English name.
        bngName = if (Constants.LANGUAGE_CODE.equals("bn", ignoreCase = true)) paraList[i].nameBangla else paraList[i].nameEnglish
        paraId = paraList[i].id

        // The badge shows the para id, not the row position.
        holder.paraIndex?.text = Utils.getLocalizedNumber(paraId)
        holder.paraTitle?.text = arabicName
        // A new Typeface is created from the asset on every bind.
        holder.paraTitle?.typeface = getArabicFont()
        holder.paraNameBng?.text = bngName


        // The !! assumes initColorModel returned a model on the first call; later calls reuse it.
        val mColorModel = getColorModel()!!
        val backgroundColorInt = mColorModel.backgroundColorInt
        // This is the selected background color, which is the middle color of the pulse.
        val quranViewPagerUnselectedTxtColorInt = mColorModel.backgroundColorSelectedInt
        val backgroundColorfulTitleColorInt = mColorModel.backgroundColorfulTitleColorInt
        val backgroundTitleColorLightInt = mColorModel.backgroundTitleColorLightInt
        var backgroundEffectColorInt = mColorModel.backgroundColorfulTitleColorInt
        var backTitleColorBoldInt = mColorModel.backgroundTitleColorBoldInt
        var topColorInt = mColorModel.backgroundColorfulTitleColorInt
        var quranIndexBackgroundColorInt = mColorModel.quranIndexBackgroundColorInt


        // The last read para gets a darker index badge and a highlighted index color
        if (i == lastRead) {
            quranIndexBackgroundColorInt = mColorModel.quranIndexBackgroundColorIntDark
            backgroundEffectColorInt = mColorModel.toolbarTitleColorInt
        }

        // The drawable is wrapped with DrawableCompat so the tint goes through the compat layer;
        // if the lookup returns null, the badge background is set to null.
        var boundBoxBackground: Drawable? = AppCompatResources.getDrawable(viewGroup.context, R.drawable.round_bg)
        boundBoxBackground =
            if (boundBoxBackground != null) DrawableCompat.wrap(boundBoxBackground) else null
        boundBoxBackground?.let { DrawableCompat.setTint(it, quranIndexBackgroundColorInt) }
        holder.paraIndex?.background = boundBoxBackground

        // Blink the last read card once
        pulseAnimator?.let { if (it.target === holder.paraCardView && i != lastRead) it.cancel() }
        // Example: with lastRead 4, the first bind of row 4 starts the pulse; rebinding row 4
        // while it runs, or after it has ended, starts nothing.
        if (i == lastRead && !animationComplete && pulseAnimator == null) {
            // The card goes background, selected, background over 800 ms, and repeatCount 1 plays
            // that twice, so about 1.6 s after the 200 ms delay. ArgbEvaluator blends each color
            // channel rather than interpolating the raw ints.
            val colorAnim = ObjectAnimator.ofInt(
                holder.paraCardView!!, "cardBackgroundColor",
                backgroundColorInt, quranViewPagerUnselectedTxtColorInt, backgroundColorInt
            )
            colorAnim.duration = 800
            colorAnim.setEvaluator(ArgbEvaluator())
            colorAnim.repeatCount = 1
            colorAnim.startDelay = 200

            pulseAnimator = colorAnim
            colorAnim.start()
            // End and cancel both clear pulseAnimator and set animationComplete, so however the
            // pulse stops, this adapter never starts it again.
            colorAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    animationComplete = true
                    pulseAnimator = null
                }

                override fun onAnimationCancel(animator: Animator) {
                    animationComplete = true
                    pulseAnimator = null
                }

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }



        // Base colors are set on every bind so that a recycled row loses the colors of its
        // previous position; while a pulse runs, its updates override the card color set here.
        holder.mainContainer?.setBackgroundColor(backgroundColorInt)

        holder.paraCardView?.setCardBackgroundColor(backgroundColorInt)

        // backgroundEffectColorInt is the toolbar title color for the last-read row and the
        // colorful title color for every other row.
        holder.paraIndex!!.setTextColor(backgroundEffectColorInt)
        holder.paraNameBng!!.setTextColor(backgroundColorfulTitleColorInt)

        holder.paraTitle!!.setTextColor(backTitleColorBoldInt)
        holder.paraMeaningBng!!.setTextColor(backgroundTitleColorLightInt)
        return view!!
    }

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    /**
     * Builds the color model from the adapter's context on the first call and returns the cached
     * one afterwards.
     */
    private fun getColorModel(): ColorModel? {
        if (colorModel == null) {
            val colorUtils = getColorUtils()
            colorModel = colorUtils!!.initColorModel(context)
        }
        return colorModel
    }

    private fun getArabicFont(): Typeface? {
        return Typeface.createFromAsset(context.assets, "fonts/arabic/noorehuda.ttf")
    }

    inner class ViewHolder {
        var paraTitle: TextView? = null
        var paraIndex: TextView? = null
        var paraNameBng: TextView? = null
        var paraMeaningBng: TextView? = null
        var mainContainer: View? = null
        var paraCardView: CardView? = null
        var horizontalDivider: View? = null
    }

    private companion object
}
