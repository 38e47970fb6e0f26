/*
 * Bottom sheet of actions for one verse (play, copy, share, bookmark, details); each tapped action
 * dismisses the sheet and is then forwarded to a MoreBottomSheetClickListner. onCreateView
 * inflates and keeps the root view. onViewCreated fills the title, wires the rows, picks the
 * bookmark icon, hides the details row where needed and applies the theme colours. onStart dims
 * the window and opens the sheet fully expanded. The database helper and colour objects are built
 * lazily through private getters, so they need the fragment attached to a context.
 */
package com.melvolio.quran.Adapter

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ImageViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvolio.Listner.MoreBottomSheetClickListner
import com.melvolio.R
import com.melvolio.Theme.ColorModel
import com.melvolio.Theme.ColorUtils
import com.melvolio.Theme.DrawableUtils
import com.melvolio.quran.db.QuranDatabaseHelper
import com.melvolio.quran.necessary.Constants
import com.melvolio.quran.necessary.Utils

/**
 * listPosition is shown in the title and passed to playVerse unchanged, but it is reduced by one
 * for copy, share and details; verseId is used for the bookmark key and parsed as an integer.
 */
class BottomSheetMoreDialog(
    val suraId: String,
    val verseId: String,
    val listPosition: Int,
    val moreBottomSheetClickListner: MoreBottomSheetClickListner
) : BottomSheetDialogFragment() {

    /**
     * Created on first use by getQuranDatabaseHelper; read it only through that getter.
     */
    private lateinit var quranDatabaseHelper: QuranDatabaseHelper
    private var colorUtils: ColorUtils? = null
    private var colorModel: ColorModel? = null
    private var drawableUtils: DrawableUtils? = null

    private lateinit var bottomSheetView: View

    /**
     * On API 27 and above, the dialog window gets a layered background that paints the area below
     * the screen height white.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 27) {
            setWhiteNavigationBar(dialog)
        }
        return dialog
    }
    override fun getTheme(): Int {
            return super.getTheme()
    }

    private fun setWhiteNavigationBar(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            val metrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(metrics)

            val dimDrawable = GradientDrawable()

            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)

            val layers = arrayOf<Drawable>(dimDrawable, navigationBarDrawable)

            // white layer pushed down by the screen height so it only covers the navigation bar
            val windowBackground = LayerDrawable(layers)
            // With heightPixels of 2000, for example, the white layer starts 2000 pixels down the
            // window, so no white shows above that line.
            windowBackground.setLayerInsetTop(1, metrics.heightPixels)

            window.setBackgroundDrawable(windowBackground)
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is kept in bottomSheetView because onStart later needs its parent to reach the
        // sheet's behaviour.
        bottomSheetView =
            inflater.inflate(R.layout.quran_layout_ayat_more, container, false)!!
        return bottomSheetView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvVerse = requireView().findViewById<AppCompatTextView>(R.id.tvVerse)
        // The middle %s receives an empty string, so for sura name X and listPosition 5 the title
        // reads X, a comma, two spaces, then the localized 5.
        val strVerseNo =

            String.format("%s, %s %s", getQuranDatabaseHelper().getSuraNameBySuraId(suraId, Constants.LANGUAGE_CODE), "", Utils.getLocalizedNumber(listPosition.toString()))
        tvVerse.text = strVerseNo


        // Every row dismisses the sheet before calling the listener.
        requireView().findViewById<LinearLayout>(R.id.layoutPlay).setOnClickListener {
            dismiss()
            // playVerse gets listPosition as it is, while copy, share and details get listPosition
            // - 1; with listPosition 5 that is playVerse(5) but copyVerse(4).
            moreBottomSheetClickListner.playVerse(listPosition)
        }

        requireView().findViewById<LinearLayout>(R.id.layoutCopy).setOnClickListener {
            dismiss()
            moreBottomSheetClickListner.copyVerse(listPosition-1)
        }
        requireView().findViewById<LinearLayout>(R.id.layoutShare).setOnClickListener {
            dismiss()
            moreBottomSheetClickListner.shareVerse(listPosition-1)
        }

        setBookmarkImage(requireView().findViewById(R.id.ivBookmark))
        requireView().findViewById<LinearLayout>(R.id.layoutBookmark).setOnClickListener {
            dismiss()
            // parseInt throws NumberFormatException if verseId is not a plain integer string.
            moreBottomSheetClickListner.bookMarkVerse(Integer.parseInt(verseId))
        }

        // setDetailsVisibility may make the row visible, but the check just below hides it for any
        // language code other than bn (ignoring case), so the row can only appear for bn.
        setDetailsVisibility(requireView().findViewById(R.id.layoutDetails))
        requireView().findViewById<LinearLayout>(R.id.layoutDetails).setOnClickListener {
            dismiss()
            moreBottomSheetClickListner.detailsVerse(listPosition-1)
        }
       if (!Constants.LANGUAGE_CODE.equals("bn",true)){
           requireView().findViewById<LinearLayout>(R.id.layoutDetails).visibility = View.GONE
       }
        // This is an exact, case-sensitive match, unlike the check above, so a code such as BN
        // keeps the default labels.
        if (Constants.LANGUAGE_CODE == "bn") {
            requireView().findViewById<AppCompatTextView>(R.id.tvCopy).setText(R.string.copy_bn)
            requireView().findViewById<AppCompatTextView>(R.id.tvShare).setText(R.string.share_bn)
            requireView().findViewById<AppCompatTextView>(R.id.tvPlay).setText(R.string.play_bn)
            requireView().findViewById<AppCompatTextView>(R.id.tvBookmark)
                .setText(R.string.bookmark_bn)
            requireView().findViewById<AppCompatTextView>(R.id.tvDetails).setText(R.string.details_bn)
        }

        //display dynamic color
        val colorModel = getColorModel()
        val backgroundColorInt: Int = colorModel.getBackgroundColorInt()
        val backgroundTitleColorBoldInt: Int = colorModel.getBackgroundTitleColorBoldInt()
        val backgroundTitleColorInt: Int = colorModel.getBackgroundTitleColorInt()
        val homeMenuColorInt: Int = colorModel.getHomeMenuColorInt()


        bottomSheetView!!.setBackgroundColor(backgroundColorInt)
        requireView().findViewById<AppCompatTextView>(R.id.tvVerse)
            .setTextColor(backgroundTitleColorBoldInt)

        requireView().findViewById<AppCompatTextView>(R.id.tvBookmark)
            .setTextColor(backgroundTitleColorInt)
        requireView().findViewById<AppCompatTextView>(R.id.tvShare)
            .setTextColor(backgroundTitleColorInt)
        requireView().findViewById<AppCompatTextView>(R.id.tvPlay)
            .setTextColor(backgroundTitleColorInt)
        requireView().findViewById<AppCompatTextView>(R.id.tvDetails)
            .setTextColor(backgroundTitleColorInt)
        requireView().findViewById<AppCompatTextView>(R.id.tvCopy)
            .setTextColor(backgroundTitleColorInt)

        // All icons take the home-menu colour as their tint, while the texts use the title colours
        // set above.
        ImageViewCompat.setImageTintList(
            requireView().findViewById(R.id.ivCopy),
            ColorStateList.valueOf(homeMenuColorInt)
        )
        ImageViewCompat.setImageTintList(
            requireView().findViewById(R.id.ivShare),
            ColorStateList.valueOf(homeMenuColorInt)
        )
        ImageViewCompat.setImageTintList(
            requireView().findViewById(R.id.ivPlay),
            ColorStateList.valueOf(homeMenuColorInt)
        )

        ImageViewCompat.setImageTintList(
            requireView().findViewById(R.id.ivBookmark),
            ColorStateList.valueOf(homeMenuColorInt)
        )

        ImageViewCompat.setImageTintList(
            requireView().findViewById(R.id.ivDetails),
            ColorStateList.valueOf(homeMenuColorInt)
        )

    }

     /**
      * The condition groups as (bn AND (ShaneNujul OR Baykkha OR Tika)) OR Jogoshutro OR Mulniti,
      * so the last two lookups can show the row for any language code. Each lookup receives suraId
      * and listPosition as strings.
      */
     fun setDetailsVisibility(viewDetails: View) {

        if (Constants.LANGUAGE_CODE.equals("bn") && (getQuranDatabaseHelper().isAyatShaneNujulExists(
                "$suraId",
                listPosition.toString()
            )
                    || getQuranDatabaseHelper().isAyatBaykkhaExists("$suraId", listPosition.toString())
                    || getQuranDatabaseHelper().isTikaExists("$suraId", listPosition.toString()))
            || getQuranDatabaseHelper().isAyatJogoshutroExists(
                "$suraId",
                listPosition.toString()
            )
            || getQuranDatabaseHelper().isAyatMulnitiExists("$suraId", listPosition.toString())){
            viewDetails.visibility = View.VISIBLE
        }
        else{
            viewDetails.visibility = View.GONE
        }
    }

     /**
      * TextUtils.isEmpty treats null and empty alike, so a missing bookmark<verseId> entry shows
      * the plus icon and any stored value shows the minus icon.
      */
     fun setBookmarkImage(ivBookmark: ImageView) {

        if (TextUtils.isEmpty( Utils.getString(context,"bookmark$verseId"))){
            ivBookmark.setImageBitmap(Utils.getBitmapFromResource(context,R.drawable.quran_bookmark_plus))
        }
        else{
            ivBookmark.setImageBitmap(Utils.getBitmapFromResource(context,R.drawable.quran_bookmark_minus))
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = 0.3f
            // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is ORed into the
            // existing flags so the other flags stay set.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = params

        }
        // The inflated view's parent is the sheet container, and BottomSheetBehavior.from throws
        // if that container has no BottomSheetBehavior. Setting STATE_EXPANDED opens the sheet at
        // full height instead of its peek height.
        val bottomSheet = bottomSheetView.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Built on the first call using requireContext and the language code current at that moment,
     * so calling it while the fragment is detached throws.
     */
    private fun getQuranDatabaseHelper(): QuranDatabaseHelper {
        return if (this::quranDatabaseHelper.isInitialized) quranDatabaseHelper else {
            quranDatabaseHelper = QuranDatabaseHelper(requireContext(),Constants.LANGUAGE_CODE)
            quranDatabaseHelper
        }
    }
    private fun getColorUtils(): ColorUtils {
        if (colorUtils == null) colorUtils = ColorUtils()
        return colorUtils!!
    }

    /**
     * Cached after the first call, so initColorModel runs only once per dialog instance.
     */
    private fun getColorModel(): ColorModel {
        if (colorModel == null) colorModel = getColorUtils().initColorModel(requireContext())
        return colorModel!!
    }
    /**
     * Follows the same create-once-and-reuse pattern as the other getters.
     */
    private fun getDrawableUtils(): DrawableUtils {
        if (this.drawableUtils == null) drawableUtils = DrawableUtils()
        return drawableUtils!!
    }
}
