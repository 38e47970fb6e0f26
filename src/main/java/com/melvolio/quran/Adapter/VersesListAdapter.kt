/*
 * Renders a list of verses as cards for a ListView and supplies a section index for fast
 * scrolling. getView inflates or reuses a row layout, then binds the Arabic text with tajweed
 * styling, the translation, the transliteration, the verse number, fonts and theme colors, and
 * opens a bottom-sheet dialog on taps. The row at index lastRead gets a darker number badge and a
 * background color pulse. pulseAnimator and animationComplete are shared across getView calls so
 * that only one pulse is started. The color model, database helper and content helper are each
 * created on first use and then reused.
 */
package com.melvolio.quran.Adapter

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SectionIndexer
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentManager

import com.melvolio.Listner.MoreBottomSheetClickListner
import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.model.TajweedRules
import com.melvolio.quran.db.QuranDatabaseHelper
import com.melvolio.quran.model.QuranDetails
import com.melvolio.quran.necessary.Constants
import com.melvolio.quran.necessary.Utils

/**
 * versesItems must be non-null before the list asks for its count. mSections holds numeric strings
 * that are read as 1-based row positions. lastRead is a 0-based row index. bottomSheetClickListner
 * must be non-null by the time a row is tapped.
 */
class VersesListAdapter
    (
    context: Context, private var versesItems: List<QuranDetails>?, private val mSections: java.util.ArrayList<String>, private var lastRead: Int,
    private val manager: FragmentManager,
    private var bottomSheetClickListner: MoreBottomSheetClickListner?
) : BaseAdapter(), SectionIndexer {

    // Assigned from the constructor argument in init. It is used for asset fonts and for building
    // the color model.
    private lateinit var context: Context
    private var versesContentHelper: VersesContentHelper? = null
    private var quranDatabaseHelper: QuranDatabaseHelper? = null
    // Public flag. Once it is true, getView never starts another pulse.
    var animationComplete = false
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    // Non-null from the start of the pulse until its listener reports end or cancel. getView reads
    // its target to cancel a pulse on a recycled card.
    private var pulseAnimator: ObjectAnimator? = null

    init {
        this.context = context
    }

    private companion object

    // Every field is looked up again on each getView call. The lateinit fields assume that the
    // inflated layout contains those ids.
    class ViewHolder {
        var rell: RelativeLayout? = null
        lateinit var layoutQuranDetails: LinearLayout
        var view: View? = null
        var mainContainer: View? = null
        lateinit var ivBismillah: AppCompatImageView
        var tvTransliteration: TextView? = null
        var versesCardView: CardView? = null
        var versesAra: TextView? = null
        var versesOthers: TextView? = null
        lateinit var tvAyatNo: TextView
        lateinit var ivMore: AppCompatImageView
        lateinit var tvShaneNujul: TextView
        lateinit var tvBykkha: TextView
        lateinit var tvTika: TextView
        lateinit var tvJogoshutro: TextView
        lateinit var tvMulniti: TextView
    }

    // Only stores the index and does not refresh the list. Rows already on screen keep their old
    // highlight until getView runs for them again.
    fun setLastRead(lastRead: Int) {
        this.lastRead = lastRead
    }

    override fun getCount(): Int {
        // Throws if versesItems is null.
        return versesItems!!.size
    }

    override fun getItem(arg0: Int): Any {
        // A null list or an index past the end yields null, and the !! then throws.
        val item = if (versesItems != null && versesItems!!.size > arg0) versesItems!![arg0] else null
        return item!!
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.new_verses_design, null)
        } else {
            view = convertView
        }

        // A new holder is built even for a recycled view, and it replaces the view's previous tag.
        holder = ViewHolder()
        holder.mainContainer = view.findViewById(R.id.main_container)
        holder.versesCardView = view.findViewById(R.id.verseCardView)
        holder.ivBismillah = view.findViewById(R.id.ivBismillah)
        holder.tvTransliteration = view.findViewById(R.id.tvTransliteration)
        holder.versesOthers = view.findViewById(R.id.view_verses_others)
        holder.layoutQuranDetails = view.findViewById(R.id.layoutQuranDetails)
        holder.tvShaneNujul = view.findViewById(R.id.tvShaneNujul)
        holder.tvBykkha = view.findViewById(R.id.tvBykhkha)
        holder.tvTika = view.findViewById(com.melvolio.hafeziquran.R.id.tvTika)
        holder.tvJogoshutro = view.findViewById(com.melvolio.hafeziquran.R.id.tvJogoshutro)
        holder.tvMulniti = view.findViewById(com.melvolio.hafeziquran.R.id.tvMulniti)
        holder.ivMore = view.findViewById(R.id.ivMore)
        holder.versesAra = view.findViewById(R.id.view_verses_ara)
        holder.tvAyatNo = view.findViewById(R.id.tvAyatNo)
        holder.view = view.findViewById(R.id.view)
        holder.rell = view.findViewById(R.id.rell)

        view.tag = holder
        // The header row is shown only above the first verse, and only when its sura_id is neither
        // 1 nor 9. A non-numeric sura_id throws NumberFormatException.
        if (position == 0) {
            if (Integer.parseInt(versesItems!![position].sura_id) != 1 && Integer.parseInt(versesItems!![position].sura_id) != 9) {
                holder.rell!!.visibility = View.VISIBLE
            } else {
                holder.rell!!.visibility = View.GONE
            }
        } else {
            holder.rell!!.visibility = View.GONE
        }
        // The spacer view appears only under the last row.
        if (versesItems!!.size == position + 1) {
            holder.view!!.visibility = View.VISIBLE
        } else {
            holder.view!!.visibility = View.GONE
        }

        val temp: String = versesItems!![position].other_content
        // Strips leading and trailing characters up to and including the space character, so
        // control characters are removed too.
        val trimmed = temp.trim { it <= ' ' }

        val versesOthers = trimmed;
        val arabicContent: String = versesItems!![position].getArabic_content()
        val verseId = versesItems!![position].verse_id
        val transliteration = versesItems!![position].transliteration


        // Removes every parenthesized segment and one space after it. The match is non-greedy, so
        // "a (1) b (2)" becomes "a b ", which is trimmed to "a b" before styling.
        val decodedResultArabic = arabicContent.replace("\\(.*?\\) ?".toRegex(), "")
        // isEmpty also treats the literal text "null" as empty, which hides the view.
        if (!isEmpty(decodedResultArabic)) {
            holder.versesAra!!.visibility = View.VISIBLE
            TajweedRules.setTajweedText(context, holder.versesAra!!, decodedResultArabic.trim { it <= ' ' });
        }
        else {
            holder.versesAra!!.visibility = View.GONE
        }

        if (!isEmpty(versesOthers)) {
            holder.versesOthers!!.visibility = View.VISIBLE
            holder.versesOthers!!.text = versesOthers;
        } else {
            holder.versesOthers!!.visibility = View.GONE
        }

        // Transliteration is shown by default when the preference has never been set.
        if (!isEmpty(transliteration) && Utils.getBoolean(parent.context, "will_show_transliteration", true)) {
            holder.tvTransliteration!!.visibility = View.VISIBLE
            holder.tvTransliteration!!.text = transliteration
        } else {
            holder.tvTransliteration!!.visibility = View.GONE
        }

        // The badge shows the row position plus one, not verse_id. Row 0 shows 1.
        val number = position + 1
        holder.tvAyatNo.text = com.utils.Utils.getLocalizedNumber(number)


        // The extra commentary rows are bound only when the language code is "bn", ignoring case.
        if (Constants.LANGUAGE_CODE.equals("bn", true)) {
            getVersesContentHelper()!!.contentVisibility(parent.context, holder, getQuranDatabaseHelper(parent.context), versesItems!![position].sura_id, verseId)
        }

        // The more icon and the whole card open the same dialog. Each listener reads versesItems
        // at click time through the captured position, and Integer.parseInt throws if verse_id is
        // not numeric.
        holder.ivMore.setOnClickListener {
            var sura_id = versesItems!![position].sura_id
            var verse_id = versesItems!![position].id
            var ayat_id = versesItems!![position].verse_id
            var ayat_number = Integer.parseInt(ayat_id)
            var modalBottomSheet = BottomSheetMoreDialog(sura_id, verse_id, ayat_number, bottomSheetClickListner!!)
            modalBottomSheet.show(manager, "show")
        }
        holder.mainContainer!!.setOnClickListener {
            var sura_id = versesItems!![position].sura_id
            var verse_id = versesItems!![position].id
            var ayat_id = versesItems!![position].verse_id
            var ayat_number = Integer.parseInt(ayat_id)
            var modalBottomSheet = BottomSheetMoreDialog(sura_id, verse_id, ayat_number, bottomSheetClickListner!!)
            modalBottomSheet.show(manager, "show")
        }

        // The stored Arabic size is scaled by 1.7, so a stored 20 becomes 34 sp. A result of 0 or
        // below keeps the layout's size, and the same holds for the translation size.
        val arabicFont = Utils.getInt(parent.context, "arabic_font_size").toDouble()
        val arabicFontSize = arabicFont * 1.7
        val banglaFontSize = Utils.getInt(parent.context, "bangla_font_size")
        if (arabicFontSize > 0) {
            holder.versesAra!!.textSize = arabicFontSize.toFloat()
        }
        if (banglaFontSize > 0) {
            holder.versesOthers!!.textSize = banglaFontSize.toFloat()
        }

        // For languages other than "bn", font() returns null, which sets the default typeface.
        // Each font() call loads the asset again.
        holder.versesAra!!.typeface = getArabicFont()
        holder.tvTransliteration!!.typeface = font()
        holder.versesOthers!!.typeface = font()
        holder.tvShaneNujul.typeface = font()
        holder.tvBykkha.typeface = font()
        holder.tvTika.typeface = font()
        holder.tvJogoshutro.typeface = font()
        holder.tvMulniti.typeface = font()
        holder.tvAyatNo.typeface = font()

        // All colors come from the theme model that is built once per adapter.
        val backgroundColorInt = getColorModel().getBackgroundColorInt()
        val quranViewPagerUnselectedTxtColorInt =getColorModel().getQuranViewPagerUnselectedTxtColorInt()

        var toolbarTextColor =getColorModel().getBackgroundColorfulTitleColorInt()
        var pointGreenColorInt =getColorModel().getBackgroundTitleColorInt()
        var description = getColorModel().getBackgroundTitleColorLightInt()
        var rectColorInt =getColorModel().getBackgroundColorfulTitleColorInt()
        var textColorHighLight =getColorModel().getBackgroundColorfulTitleColorInt()


        holder.versesAra!!.setTextColor(pointGreenColorInt)
        holder.tvTransliteration!!.setTextColor(description)
        holder.versesOthers!!.setTextColor(pointGreenColorInt)
        holder.tvShaneNujul.setTextColor(pointGreenColorInt)
        holder.tvBykkha.setTextColor(pointGreenColorInt)
        holder.tvTika.setTextColor(pointGreenColorInt)
        holder.tvJogoshutro.setTextColor(pointGreenColorInt)
        holder.tvMulniti.setTextColor(pointGreenColorInt)

        // A recycled card may still be the pulse target while it now shows a different verse.
        // Cancelling the pulse fires onAnimationCancel, which marks the pulse complete.
        pulseAnimator?.let { if (it.target === holder.versesCardView && position != lastRead) it.cancel() }
        holder.versesCardView!!.setCardBackgroundColor(backgroundColorInt)
        ImageViewCompat.setImageTintList(holder.ivMore, ColorStateList.valueOf(rectColorInt));

        // The lastRead badge uses the dark index background with the toolbar title color. Every
        // other badge uses the normal index background with the colorful title color.
        var bgColor = getColorModel().getQuranIndexBackgroundColorInt()
        var mainTextColor = rectColorInt
        if(position == lastRead){
               bgColor = getColorModel().getQuranIndexBackgroundColorIntDark()
               mainTextColor = getColorModel().getToolbarTitleColorInt()
        }
        // The round background is wrapped and then tinted with bgColor before it is set on the
        // badge.
        var drawable = AppCompatResources.getDrawable(parent.context, R.drawable.round_bg);
        drawable = drawable?.let { DrawableCompat.wrap(it) }
        drawable?.let { DrawableCompat.setTint(it, bgColor) }
        holder.tvAyatNo.background = drawable

        holder.tvAyatNo.setTextColor(mainTextColor)

        // The pulse starts only for the lastRead row, only while no pulse is pending and none has
        // finished. It animates cardBackgroundColor from the background to the unselected color
        // and back over 800 ms. ArgbEvaluator blends each color channel. With repeatCount 1 it
        // plays twice after a 200 ms delay, about 1.8 s in total.
        if (position == lastRead) {
            if (!animationComplete && pulseAnimator == null) {
                val animator = ObjectAnimator.ofInt(
                    holder.versesCardView!!,
                    "cardBackgroundColor",
                    backgroundColorInt, quranViewPagerUnselectedTxtColorInt, backgroundColorInt
                )
                animator.duration = 800
                animator.setEvaluator(ArgbEvaluator())
                animator.repeatCount = 1
                animator.startDelay = 200
                pulseAnimator = animator
                animator.start()

                // The listener is attached right after start(), while the pulse is still inside
                // its start delay. Both the end and cancel handlers set the flag and clear the
                // animator, so neither case starts a second pulse.
                animator.addListener(object : Animator.AnimatorListener {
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
        }


        return view
    }

    // Section labels are 1-based row numbers: "5" maps to row 4, and "0" stays 0. A non-numeric
    // label or an out-of-range index throws.
    override fun getPositionForSection(sectionIndex: Int): Int {
        val selection = Integer.parseInt(mSections[sectionIndex])
        return if (selection > 0) selection - 1 else selection
    }

    // Scans every section and keeps the last one whose start row is at or before position, which
    // assumes the labels ascend. With ["1","8","15"], the start rows are 0, 7 and 14, so position
    // 10 gives section 1. Every call is logged.
    override fun getSectionForPosition(position: Int): Int {
        Log.i("DREG", "Selection = $position")
        var section = 0
        for (i in mSections.indices) {
            if (getPositionForSection(i) <= position) section = i
        }
        return section
    }

    override fun getSections(): Array<String> {
        return mSections.toTypedArray()
    }

    // Returns true for null, the empty string, or "null" in any case. A blank string of spaces
    // counts as non-empty.
    private fun isEmpty(txt: String?): Boolean {
        if (null == txt || txt.equals("null", true) || txt.isEmpty()) {
            return true
        }
        return false
    }

    // Created on first call and reused afterwards.
    fun getVersesContentHelper(): VersesContentHelper? {
        if (versesContentHelper == null) {
            versesContentHelper = VersesContentHelper()
        }
        return versesContentHelper
    }

    // Built once with the first context and the language code current at that time. Later changes
    // to Constants.LANGUAGE_CODE do not rebuild it.
    private fun getQuranDatabaseHelper(context: Context): QuranDatabaseHelper {
        if (quranDatabaseHelper == null) {
            quranDatabaseHelper = QuranDatabaseHelper(context, Constants.LANGUAGE_CODE)
        }
        return quranDatabaseHelper!!
    }

    // Creates a new Typeface from assets on every call, and getView calls this eight times per
    // row.
    private fun font(): Typeface? {
        if (Constants.LANGUAGE_CODE.equals("bn", true)) {
            return Typeface.createFromAsset(context.assets, "fonts/bangla/Bangla.ttf")
        }
        return null
    }

    // Like font(), this loads the Arabic asset again on every call.
    fun getArabicFont(): Typeface {
        return Typeface.createFromAsset(context.assets, "fonts/arabic/noorehuda.ttf")

    }

    private fun getColorUtils(): ColorUtils? {
        if (colorUtils == null) {
            colorUtils = ColorUtils()
        }
        return colorUtils
    }

    // Built from ColorUtils on first use and cached, so later theme changes are not picked up by
    // this adapter.
    private fun getColorModel(): ColorModel {
        if (colorModel == null) {
            colorModel = getColorUtils()!!.initColorModel(context)
        }
        return colorModel!!
    }
}
