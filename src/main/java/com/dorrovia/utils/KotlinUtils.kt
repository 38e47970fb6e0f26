/*
 * Groups helpers for timed reminders kept in preferences, TextView font, size and HTML link setup,
 * view margins and ripples, file locations for downloaded translation databases and tafsir PDFs,
 * and stored reading options. The reminder helpers work in pairs: saveTime or saveCurrentTime
 * stores a stamp under a key, and willShow or willShowByTime later compares it with the clock and
 * clears it once the interval has passed. setTextViewHTML turns a string into spans and hands them
 * to setTextViewText. setTextViewText routes each URL span through makeLinkClickable before the
 * text is put on the TextView. Font and size changes depend on LANGUAGE_CODE and on a scale factor
 * from the quran Utils helper.
 */
package com.dorrovia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.dorrovia.tos.common.Constants.FONT_LOCALIZED
import com.dorrovia.utils.alertdialog.OkCancelDontShowAgainDialogClass
import com.dorrovia.utils.listeners.MyClickListener
import com.dorrovia.utils.webapi.userResponse.UserResponse
import com.melvolio.core_module.localization.Constants.LANGUAGE_CODE
import com.melvolio.core_module.theme.ColorModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class KotlinUtils {
    companion object {
        /**
         * Stores the current local time as text; the pattern must stay identical to the one
         * willShow parses, or every later check falls into its catch branch and returns true.
         */
        @JvmStatic
        fun saveTime(context: Context, key: String) {
            Utils.putString(
                context,
                key,
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date())
            )
        }


        /**
         * Returns true when no stamp is stored, when the stamp cannot be parsed, or when at least
         * the given number of whole days has passed. For example, days = 7 gives false three days
         * after saveTime and true after ten. Because the elapsed time is truncated, 6.9 days still
         * counts as 6.
         */
        @JvmStatic
        fun willShow(context: Context, key: String, days: Int): Boolean {
            val time = Utils.getString(context, key)
            return if (Utils.isEmpty(time)) {
                true
            } else {
                try {
                    val parse = SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(time)
                    val now = Date()
                    val diff = now.time - parse.time
                    // Whole days elapsed. For example, a gap of 400 days counts as 400.
                    val day = TimeUnit.MILLISECONDS.toDays(diff)
                    Log.e("DATE", "" + day)
                    if (day < days) {
                        false
                    } else {
                        // Clears the stamp once it is due, so later calls take the empty branch
                        // and keep returning true until saveTime runs again.
                        Utils.putString(context, key, "")
                        true
                    }
                } catch (e: Exception) {
                    true
                }
            }
        }

        /**
         * Epoch milliseconds paired with willShowByTime; a stored 0 is read there as "nothing
         * saved".
         */
        @JvmStatic
        fun saveCurrentTime(context: Context, key: String) {
            Utils.putLong(context, key, System.currentTimeMillis())
        }


        /**
         * Compares fractional hours rather than whole units. With hours = 2, a stamp 90 minutes
         * old gives 1.5 and returns false, while one 2.5 hours old returns true and resets the key
         * to 0. After that reset, every call returns true until saveCurrentTime is called again.
         */
        @JvmStatic
        fun willShowByTime(context: Context, key: String, hours: Int): Boolean {
            val savedTime = Utils.getLong(context, key)
            val currentTime: Long
            if (savedTime == 0L) {
                return true
            } else {
                return try {
                    currentTime = System.currentTimeMillis()

                    val time = currentTime - savedTime

                    // The minute figure is only used for the log lines below; the decision rests
                    // on calHr alone.
                    val calcTimeInMins = time.toDouble() / (60 * 1000)
                    val calHr = time.toDouble() / (60 * 60 * 1000)

                    val result = if (calHr < hours) {
                        false
                    } else {
                        Utils.putLong(context, key, 0)
                        true
                    }

                    try {
                        Log.d("DREG_TIME", "currentTime: $currentTime")
                        Log.d("DREG_TIME", "savedTime: $savedTime")
                        Log.d("DREG_TIME", "calcTimeInMins: $calcTimeInMins")
                        Log.d("DREG_TIME", "calcTimeInHours: $calHr")
                        Log.d("DREG_TIME", "hours: $hours")
                    } catch (ex: Exception) {
                    }
                    result
                } catch (ex: Exception) {
                    true
                }
            }
        }

        /**
         * Reads and saveWillShowQuranDetailsScreen writes the same fixed key, so the two literals
         * must stay equal.
         */
        @JvmStatic
        fun willShowQuranDetailsScreen(context: Context): Boolean {
            return com.dorrovia.tos.quran.necessary.Utils.getBoolValue(
                context,
                "KEY_WILL_SHOW_QURAN_DETAILS_SCREEN"
            )
        }

        @JvmStatic
        fun saveWillShowQuranDetailsScreen(
            context: Context,
            willShow: Boolean
        ) {
            com.dorrovia.tos.quran.necessary.Utils.putBoolValue(
                context,
                "KEY_WILL_SHOW_QURAN_DETAILS_SCREEN",
                willShow
            )
        }

        /**
         * Paired with savePrintedQuranId through the shared key "KEY_PRINTED_QURAN_ID".
         */
        @JvmStatic
        fun getPrintedQuranId(context: Context): Int {
            return com.dorrovia.tos.quran.necessary.Utils.getInt(context, "KEY_PRINTED_QURAN_ID")
        }

        @JvmStatic
        fun savePrintedQuranId(
            context: Context,
            id: Int
        ) {
            com.dorrovia.tos.quran.necessary.Utils.putInt(context, "KEY_PRINTED_QURAN_ID", id)
        }

        /**
         * Applies the localized asset font only when LANGUAGE_CODE is "bn", keeping the current
         * bold or italic style when a typeface is already set. It then always rescales the text.
         * The scale reads the view's current size, so repeated calls compound: with a factor of
         * 1.25, 40px becomes 50px and then 62.5px.
         */
        fun TextView.setTextViewFont(context: Context) {
            if (LANGUAGE_CODE.equals("bn")) {
                val typeface = Typeface.createFromAsset(context.assets, FONT_LOCALIZED)
                if (this.typeface != null) this.typeface.style
                val typefaceStyle = if (this.typeface != null) this.typeface.style else null
                if (typefaceStyle != null) {
                    this.setTypeface(typeface, typefaceStyle)
                } else {
                    this.setTypeface(typeface)
                }
            }
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.textSize.toDouble()
                    .times(com.dorrovia.tos.quran.necessary.Utils.increaseDecrease()).toFloat()
            )
        }

        /**
         * Order matters: size and font go first, then colour, then the HTML text and its link
         * spans.
         */
        fun TextView.setSpannableTextOfNormalTextView(
            activity: Activity,
            htmlText: String,
            textColor: Int,
            colorModel: ColorModel
        ) {
            Log.d("DREG_TEXT", "s: $htmlText")
            this.setTextSizeAndFont(activity)
            this.setTextColor(textColor)
            this.setTextViewHTML(activity, htmlText, colorModel)
        }

        /**
         * Same steps as setTextViewFont, done as a float multiply; it also compounds if it is
         * called more than once on one view.
         */
        private fun TextView.setTextSizeAndFont(context: Context) {
            if (LANGUAGE_CODE.equals("bn")) {
                val typeface = Typeface.createFromAsset(context.assets, FONT_LOCALIZED)
                val currentTypeface = this.typeface
                if (currentTypeface != null) {
                    this.setTypeface(typeface, currentTypeface.style)
                } else {
                    this.setTypeface(typeface)
                }
            }
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                this.textSize * com.dorrovia.tos.quran.necessary.Utils.increaseDecrease().toFloat()
            )
        }

        fun TextView.setTextViewHTML(activity: Activity, html: String?, colorModel: ColorModel) {
            setTextViewHTML(activity, this, html, colorModel)
        }

        /**
         * Only parses the text as HTML when hasHtmlTags reports tags; other text is wrapped
         * unchanged, so plain strings keep their characters exactly. Either way the result is
         * copied into a mutable builder so link spans can be swapped later.
         */
        fun setTextViewHTML(
            activity: Activity,
            tv: TextView,
            html: String?,
            colorModel: ColorModel,
            willShowYoutubeInDialog: Boolean = false
        ) {
            val spanned = if (html.hasHtmlTags()) {
                com.dorrovia.tos.quran.necessary.Utils.fromHtml(html)
            } else {
                SpannableString(html)
            }

            val strBuilder = SpannableStringBuilder(spanned)
            setTextViewText(activity, tv, strBuilder, colorModel, willShowYoutubeInDialog)
        }

        /**
         * The builder returned by getArabicBanglaText is the one that gets its spans replaced and
         * is shown. The touch listener is built on that same builder, so it sees the clickable
         * spans.
         */
        fun setTextViewText(
            activity: Activity,
            tv: TextView,
            strBuilder: SpannableStringBuilder,
            colorModel: ColorModel,
            willShowYoutubeInDialog: Boolean = false
        ) {
            val bnStrBuilder = Utils.getArabicBanglaText(activity, strBuilder, 1.2f, 1.0f)
            val urls = bnStrBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
            for (span in urls) {
                makeLinkClickable(activity, bnStrBuilder, span, colorModel, willShowYoutubeInDialog)
            }
            tv.setOnTouchListener(TouchTextView(bnStrBuilder))
            tv.text = bnStrBuilder
            // Runs after the text is set so it works on the displayed spans and also links bare
            // web addresses. The link colour and linksClickable setting below then apply to every
            // link.
            Linkify.addLinks(tv, Linkify.WEB_URLS)
            tv.setLinkTextColor(colorModel.prayerMakruhTimeColorInt)
            tv.linksClickable = true
        }

        /**
         * Replaces one URLSpan with a ClickableSpan over the same range and flags. Clicks are
         * forwarded to handleLinkClick with the URL and the visible link text.
         */
        private fun makeLinkClickable(
            activity: Activity,
            strBuilder: SpannableStringBuilder,
            span: URLSpan,
            colorModel: ColorModel,
            willShowYoutubeInDialog: Boolean = false
        ) {
            // Start, end and flags are read before removeSpan, because a span that has been
            // removed no longer reports its position.
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    span.url.handleLinkClick(
                        activity,
                        colorModel,
                        strBuilder.substring(start, end),
                        willShowYoutubeInDialog
                    )
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        }

        /**
         * Works on a copy of the current text. Each URL span gets a URLSpan subclass over the same
         * range with the same URL that turns underlining off, and the copy then replaces the
         * view's text.
         */
        fun TextView.removeLinksUnderline() {
            val spannable = SpannableString(this.text)
            val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (span in urls) {
                val spanURL = span.url
                spannable.setSpan(
                    object : URLSpan(spanURL) {
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    },
                    spannable.getSpanStart(span),
                    spannable.getSpanEnd(span),
                    0
                )
            }
            this.text = spannable
        }


        /**
         * Creates a new Typeface from the asset on every call; nothing is cached here.
         */
        fun getLocalizedTypeface(context: Context): Typeface {
            val typeface =
                Typeface.createFromAsset(context.assets, FONT_LOCALIZED)
            return typeface
        }

        /**
         * Returns pixels for this many density-independent units. For example, 16 on a screen with
         * density 2.0 gives 32f.
         */
        fun Int.toDp(context: Context): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.getResources().displayMetrics
        )

        fun View.setMargin(margin: Int) {
            setMargins(margin, margin, margin, margin)
        }

        /**
         * Does nothing unless the layout params support margins. requestLayout makes the new
         * margins take effect.
         */
        fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                val p = layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(left, top, right, bottom)
                requestLayout()
            }
        }

        /**
         * With a null bundle the Intent carries no extras.
         */
        fun startActivity(
            activity: Activity, openActivity: Class<*>,
            bundle: Bundle? = null
        ) {
            val intent = Intent(activity, openActivity)
            if (bundle != null) {
                intent.putExtras(bundle)
            }

            activity.startActivity(intent)
        }

        /**
         * Resolves the theme attribute with references followed, so resourceId points at the
         * drawable. The borderless ripple is chosen from API 21 upward.
         */
        fun setRippleBackground(view: View, context: Context) {
            val outValue = TypedValue()
            val typedValue =
                if (Build.VERSION.SDK_INT >= 21) android.R.attr.selectableItemBackgroundBorderless else android.R.attr.selectableItemBackground
            context.theme.resolveAttribute(typedValue, outValue, true)
            view.background = ContextCompat.getDrawable(context, outValue.resourceId)
        }

        fun View.addRipple() {
            val value = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            setBackgroundResource(value.resourceId)
        }

        fun View.addCircleRipple() {
            val value = TypedValue()
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless,
                value,
                true
            )
            setBackgroundResource(value.resourceId)
        }

        /**
         * The infix and binds tighter than ==, so the night bits of uiMode are masked before being
         * compared with UI_MODE_NIGHT_YES.
         */
        val Context.isDarkThemeOn: Boolean
            get() {
                return resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
            }

        /**
         * Removes the space before the last character of the text. replaceIndopakTextReverse
         * puts it back, so the two must keep matching literals.
         */
        fun replaceIndopakText(text: String) =
            text.replace(
                "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650 \u06e3",
                "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650\u06e3",
                false
            )

        /**
         * Inverse of replaceIndopakText: it puts the space back. Both calls match
         * case-sensitively, since ignoreCase is false.
         */
        fun replaceIndopakTextReverse(text: String) =
            text.replace(
                "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650\u06e3",
                "\u0628\u0650\u063a\u064f\u0644\u0670\u0645\u0650 \u06e3",
                false
            )

        private fun String.handleLinkClick(
            activity: Activity,
            colorModel: ColorModel,
            urlTitle: String,
            willShowYoutubeInDialog: Boolean = false
        ) {
        }

        private fun banglaDayNamesBn() = arrayListOf<String>(
            "\u09b6\u09c1\u0995\u09cd\u09b0", "\u09b6\u09a8\u09bf", "\u09b0\u09ac\u09bf", "\u09b8\u09cb\u09ae",
            "\u09ae\u0999\u09cd\u0997\u09b2", "\u09ac\u09c1\u09a7", "\u09ac\u09c3\u09b9\u09b8\u09cd\u09aa\u09a4\u09bf"
        )

        /**
         * Looks for "<tableName>.db" directly inside TRANSLATION_DB_FOLDER.
         */
        fun isTranslationOrTafsirExists(tableName: String): Boolean {
            val name = "$tableName.db"
            val file = File(com.dorrovia.tos.common.Constants.TRANSLATION_DB_FOLDER, name)
            return file.exists()
        }

        /**
         * Deletes the same file that isTranslationOrTafsirExists checks; a missing file is
         * skipped, and the result of delete is not used.
         */
        fun deleteTranslationOrTafsir(tableName: String) {
            val name = "$tableName.db"
            val file = File(com.dorrovia.tos.common.Constants.TRANSLATION_DB_FOLDER, name)
            if (file.exists()) {
                file.delete()
            }
        }

        /**
         * Builds the folder by plain string joining, so TAFSIR_PDF_FOLDER must end with a
         * separator. For example, tableName "abc" and suraId "2" give "<folder>abc/tafsir_2.pdf".
         * A null argument becomes the text "null" in the path.
         */
        fun tafsirPdfFile(tableName: String?, suraId: String?): File {
            val path = "${com.dorrovia.tos.common.Constants.TAFSIR_PDF_FOLDER}$tableName/"
            val name = "tafsir_$suraId.pdf"
            return File(path, name)
        }

        /**
         * Removes only the PDF for the given table and sura, leaving the folder in place.
         */
        fun deleteTafsirPdfFile(tableName: String?, suraId: String?) {
            val file = tafsirPdfFile(tableName, suraId)
            if (file.exists()) {
                file.delete()
            }
        }

        /**
         * Returns null when no user JSON is stored; otherwise Gson builds a UserResponse from the
         * text saved under KEY_USER_DATA.
         */
        fun getUserResponse(context: Context): UserResponse? {
            var userResponse: UserResponse? = null
            val userStr = getUserResponseStr(context)
            if (!Utils.isEmpty(userStr)) {
                userResponse = Gson().fromJson(userStr, UserResponse::class.java)
            }
            return userResponse
        }

        fun getUserResponseStr(context: Context): String? {
            return Utils.getString(context, com.melvolio.core_module.Constants.KEY_USER_DATA)
        }

        /**
         * The context must be an Activity, because the cast to Activity? fails for any other
         * Context. The dialog is made cancellable, and clickListener.click runs from the callback
         * given to loadDialog.
         */
        fun openDialog(
            context: Context,
            title: String,
            message: String,
            cancelButton: String,
            okButton: String,
            clickListener: MyClickListener
        ) {
            val ocdsadc = OkCancelDontShowAgainDialogClass(
                context as Activity?,
                title,
                message,
                cancelButton,
                okButton
            )
            ocdsadc.isCancellable(true)
            ocdsadc.loadDialog {
                clickListener.click()
            }
        }


        /**
         * True only when the device is supported and the stored flag holds, with true passed as
         * the fallback for an unset flag.
         */
        fun willShowTajweed(context: Context): Boolean {
            return (isTajweedSupported() &&
                    Utils.getBoolean(
                        context, "key_will_show_tajweed",
                        true
                    )
                    )
        }

        /**
         * Requires API 18 (JELLY_BEAN_MR2) or higher.
         */
        fun isTajweedSupported(): Boolean {
            return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2
        }

        /**
         * Passes false as the fallback, while willShowDetails passes true, so the two options
         * start out off and on respectively.
         */
        fun willShowTransliteration(context: Context): Boolean {
            return Utils.getBoolean(context, "will_show_transliteration",
                false)
        }

        fun willShowDetails(context: Context): Boolean {
            return Utils.getBoolean(
                context,
                "will_show_details",
                true
            )
        }

        /**
         * Chooses the localized message when LANGUAGE_CODE is "bn" and the English text for any
         * other language.
         */
        fun getWidgetMessage(): String {
            return if (LANGUAGE_CODE.equals("bn"))
                "\u09b9\u09cb\u09ae\u09b8\u09cd\u0995\u09cd\u09b0\u09c0\u09a8\u09c7 \u0989\u0987\u099c\u09c7\u099f \u09b8\u0982\u09af\u09c1\u0995\u09cd\u09a4 \u0995\u09b0\u09be \u09b9\u09df\u09c7\u099b\u09c7\u0964"
            else
                "Widget is added to Home Screen."
        }
    }
}
