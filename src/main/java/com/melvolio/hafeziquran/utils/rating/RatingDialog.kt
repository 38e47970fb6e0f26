/*
 * Builds and shows a themed star-rating dialog that sends low ratings to email feedback and top
 * ratings to the app's store page. showRatingDialogWithSleep checks a stored opt-out flag and a
 * persistent call counter, then posts showRatingDialog to the main thread after a delay.
 * showRatingDialog inflates the layout and colors it from ColorModel and DrawableUtils. It also
 * wires a rating listener that swaps the image, label, button text and star tint as the rating
 * changes. The class keeps one Dialog in a field and dismisses it before building a new one, and
 * each button handler dismisses the dialog before acting.
 */
package com.melvolio.hafeziquran.utils.rating

import android.app.Activity
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.hafeziquran.R
import com.melvolio.hafeziquran.databinding.LayoutDialogRatingBinding
import com.willy.ratingbar.RotationRatingBar

/**
 * Takes the activity that backs preferences, layout inflation, Glide loading and the store or
 * feedback navigation.
 */
class RatingDialog(
    val activity: Activity,
    val colorModel: ColorModel?,
    val drawableUtils: DrawableUtils?
) {
    /**
     * Most recently built dialog; showRatingDialog dismisses it before building a replacement, so
     * reopening does not stack dialogs.
     */
    private var dialog: Dialog? = null

    fun showRatingDialogWithSleep() {
        // Defaults to true, so the dialog stays eligible until the "rated previously" button
        // stores false.
        val willShowRatingDialog =
            Utils.getBoolean(this.activity, "KEY_WILL_SHOW_RATING_DIALOG", true)

        // Returning here also leaves the counter untouched once the user has opted out.
        if (!willShowRatingDialog) return

        // Only every fifth call shows the dialog
        val ratingCount = Utils.getInt(this.activity, "KEY_RATING_COUNT")
        // Example: a stored count of 4 becomes 5, 5 % 5 is 0 and the dialog is scheduled; a stored
        // 5 becomes 6 and the method returns.
        if (Utils.putAndGetInt(this.activity, "KEY_RATING_COUNT", ratingCount + 1) % 5 != 0) return

        // Posting to the main looper runs the dialog on the UI thread after 3000 ms; any exception
        // from building or showing it is printed instead of propagating out of the callback.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                showRatingDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 3000)
    }

    /**
     * Default entry point shows the "rated previously" button; callers that want it hidden pass
     * false to the overload.
     */
    fun showRatingDialog() {
        showRatingDialog(true)
    }

    fun showRatingDialog(willShowPreviouslyRatedButton: Boolean) {
        if (dialog != null) {
            dismissDialog(dialog!!)
        }

        dialog = Dialog(activity)
        // Non-null local captured by the click handlers, so each handler dismisses its own dialog
        // even if a later call reassigns the field.
        val dialog_ = dialog!!
        dialog_.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog_.setCancelable(true)
        val dialogBinding: LayoutDialogRatingBinding =
            LayoutDialogRatingBinding.inflate(activity.layoutInflater)
        dialog_.setContentView(dialogBinding.root)

        if (colorModel == null || drawableUtils == null) {
            return
        }

        val backgroundColorInt: Int = colorModel.backgroundColorInt
        val backgroundColorfulTitleColorBoldInt: Int =
            colorModel.backgroundColorfulTitleColorBoldInt
        val backgroundColorfulTitleColorInt: Int = colorModel.backgroundColorfulTitleColorInt
        val backgroundTitleColorInt: Int = colorModel.backgroundTitleColorInt
        val backgroundTitleColorLightInt: Int = colorModel.backgroundTitleColorLightInt
        val prayerMakruhTimeColorInt: Int = colorModel.prayerMakruhTimeColorInt

        dialogBinding.layoutRating.setBackgroundColor(backgroundColorInt)

        dialogBinding.tvTitle.setTextColor(backgroundColorfulTitleColorBoldInt)
        ImageViewCompat.setImageTintList(
            dialogBinding.ivRating,
            ColorStateList.valueOf(backgroundColorfulTitleColorBoldInt)
        )
        dialogBinding.tvDetails.setTextColor(backgroundTitleColorInt)
        // fromHtml lets the string resource carry HTML markup instead of plain text.
        dialogBinding.tvDetails.text =
            Utils.fromHtml(this.activity.resources.getString(R.string.rating_details))

        val ratingBar: RotationRatingBar =
            dialogBinding.ratingBar
        val emptyDrawable: Drawable = drawableUtils.drawable(
            this.activity, R.drawable.ic_rating,
            backgroundColorfulTitleColorInt
        )!!
        ratingBar.setEmptyDrawable(emptyDrawable)

        var filledDrawable: Drawable = drawableUtils.drawable(
            this.activity,
            R.drawable.ic_rating_filled, backgroundColorfulTitleColorBoldInt
        )!!
        ratingBar.setFilledDrawable(filledDrawable)

        // Reads getRating() instead of the callback arguments and truncates with toInt, so 4.5
        // counts as 4, and any value below 1 hides the result views and the action button.
        ratingBar.setOnRatingChangeListener { s, currRating, rating ->
            val rating_int = ratingBar.getRating().toInt()
            var rateName: String? = null

            if (rating_int < 1 || rating_int > 5) {
                dialogBinding.ivRate.setVisibility(View.GONE)
                dialogBinding.tvRatingAction.setVisibility(View.GONE)
                dialogBinding.tvRate.setEnabled(false)
                dialogBinding.tvRate.setText("Rate Now")
                dialogBinding.tvRate.setTextColor(backgroundTitleColorLightInt)
                dialogBinding.tvRate.setVisibility(View.GONE)
                return@setOnRatingChangeListener
            } else {
                dialogBinding.ivRate.setVisibility(View.VISIBLE)
                dialogBinding.tvRatingAction.setVisibility(View.VISIBLE)
            }

            var ratingName = "5.gif"
            when (rating_int) {
                1 -> ratingName = "1.gif"
                2 -> ratingName = "2.gif"
                3 -> ratingName = "3.gif"
                4 -> ratingName = "4.png"
                5 -> ratingName = "5.gif"
            }

            val padding = if (rating_int == 1) -20 else 0
            dialogBinding.ivRate.setPadding(padding, padding, padding, padding)

            Glide.with(this.activity)
                .load(Uri.parse("file:///android_asset/images/rating/rate_" + ratingName))
                .into(dialogBinding.ivRate)

            when (rating_int) {
                1 -> rateName = "Very Bad"
                2 -> rateName = "Bad"
                3 -> rateName = "Average"
                4 -> rateName = "Good"
                5 -> rateName = "Very Good"
            }

            dialogBinding.tvRatingAction.setText(rateName)
            // Label color by band: 1-2 use prayerMakruhTimeColorInt, 3 the light title color, 4
            // the title color, and 5 the colorful title color.
            if (rating_int in 1..2) {
                dialogBinding.tvRatingAction.setTextColor(prayerMakruhTimeColorInt)
            } else if (rating_int == 3) {
                dialogBinding.tvRatingAction.setTextColor(backgroundTitleColorLightInt)
            } else if (rating_int == 4) {
                dialogBinding.tvRatingAction.setTextColor(backgroundTitleColorInt)
            } else if (rating_int == 5) {
                dialogBinding.tvRatingAction.setTextColor(backgroundColorfulTitleColorInt)
            }
            dialogBinding.tvRate.setEnabled(true)

            // The button text matches the click handler: ratings 1-4 offer feedback and 5 offers
            // the store.
            if (rating_int in 1..4) {
                dialogBinding.tvRate.setText("Feedback")
                dialogBinding.tvRate.setTextColor(backgroundColorfulTitleColorInt)
            } else {
                dialogBinding.tvRate.setText("Rate on Play Store")
                dialogBinding.tvRate.setTextColor(backgroundColorfulTitleColorBoldInt)
            }

            // Filled stars are recolored per band, replacing the initial bold-title tint; ratings
            // 3-4 use a fixed hex color that does not come from ColorModel.
            if (rating_int in 1..2) {
                filledDrawable = drawableUtils.drawable(
                    this.activity,
                    R.drawable.ic_rating_filled, prayerMakruhTimeColorInt
                )!!
                ratingBar.setFilledDrawable(filledDrawable)
            } else if (rating_int in 3..4) {
                filledDrawable = drawableUtils.drawable(
                    this.activity,
                    R.drawable.ic_rating_filled, Color.parseColor("#DA931A")
                )!!
                ratingBar.setFilledDrawable(filledDrawable)
            } else if (rating_int == 5) {
                filledDrawable = drawableUtils.drawable(
                    this.activity,
                    R.drawable.ic_rating_filled, backgroundColorfulTitleColorBoldInt
                )!!
                ratingBar.setFilledDrawable(filledDrawable)
            }
            dialogBinding.tvRate.setVisibility(View.VISIBLE)
        }

        val backgroundColorSelectedInt: Int = colorModel.backgroundColorSelectedInt
        val adaptiveRippleDrawable: Drawable =
            drawableUtils.getAdaptiveRippleDrawable(backgroundColorSelectedInt, backgroundColorInt)
        dialogBinding.tvRate.setBackground(adaptiveRippleDrawable)
        // The rating is read again at click time, so it reflects the latest change; 1-4 open
        // feedback through Feedback.feedbackGmail, and any other value opens the store page for
        // the app's package name.
        dialogBinding.tvRate.setOnClickListener(View.OnClickListener {
            dismissDialog(dialog_)
            val rating_int_ = dialogBinding.ratingBar.getRating().toInt()
            if (rating_int_ in 1..4) {
                Feedback.feedbackGmail(this.activity)
            } else {
                Utils.gotoPlaystoreLink(this.activity, this.activity.packageName)
            }
        })

        // This is the only setting that depends on the overload's flag.
        dialogBinding.tvRatedPreviously.setVisibility(if (willShowPreviouslyRatedButton) View.VISIBLE else View.GONE)
        dialogBinding.tvRatedPreviously.setBackground(
            drawableUtils.getAdaptiveRippleDrawable(
                backgroundColorInt,
                backgroundColorSelectedInt
            )
        )
        dialogBinding.tvRatedPreviously.setTextColor(backgroundColorfulTitleColorInt)
        dialogBinding.tvRateNow.setTextColor(backgroundColorfulTitleColorBoldInt)
        // Stores the opt-out flag, so showRatingDialogWithSleep returns early from then on; direct
        // showRatingDialog calls do not check it.
        dialogBinding.tvRatedPreviously.setOnClickListener(View.OnClickListener {
            dismissDialog(dialog_)
            Utils.putBoolean(this.activity, "KEY_WILL_SHOW_RATING_DIALOG", false)
        })

        // Goes straight to the store without setting the opt-out flag, so the delayed prompt can
        // still appear at later counter multiples.
        dialogBinding.tvRateNow.setOnClickListener(View.OnClickListener {
            dismissDialog(dialog_)
            Utils.gotoPlaystoreLink(this.activity, this.activity.packageName)
        })

        dialog_.show()
    }

    /**
     * Dismisses only while Utils.isActivityActive reports the activity active and the dialog is
     * showing, so an already dismissed dialog or a finished activity is left alone.
     */
    private fun dismissDialog(dismissDialog: Dialog) {
        if (Utils.isActivityActive(this.activity) && dismissDialog.isShowing()) {
            dismissDialog.dismiss()
        }
    }
}
