/*
 * Extension and top-level helpers for Android views, contexts, strings and lists. They style
 * widgets from a ColorModel passed in by the caller, check activity liveness, load asset
 * drawables, read login state, and drive the soft keyboard. Two functions start a dialog-based
 * file download whose callbacks only show toasts. The one piece of shared state is the precompiled
 * HTML tag pattern that hasHtmlTags reuses on every call.
 */
package com.dorrovia.utils

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksWithDialog
import com.dorrovia.utils.fastscroll.FastScrollScrollView
import com.dorrovia.utils.helpers.setCursorColor
import com.dorrovia.utils.listeners.keyboardDetection
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import com.melvolio.core_module.localization.Constants.localizedString
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.quranproject.R
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * region is a drawable resource id and size is a dimension resource id. The drawable is squared to
 * that pixel size, so a 24dp dimen at 2x density gives 48x48 bounds. setCompoundDrawables needs
 * bounds, which is why they are set first. A missing drawable leaves the left slot empty.
 */
fun TextView.leftDrawable(
    region: Int = 0, size: Int
) {
    val img = ContextCompat.getDrawable(context, region)
    val sizePx = resources.getDimensionPixelSize(size)
    img?.setBounds(
        0, 0, sizePx, sizePx
    )
    setCompoundDrawables(img, null, null, null)
}

fun FastScrollScrollView.setupFastScrollScrollView(
    activity: Activity
) {
    fastScrollDelegate.apply {
        thumbDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_fast_scroller)
        isThumbDynamicHeight = false
        setThumbSize(17, 50)
    }
}

/**
 * Returns false for null or for any context that is not an Activity, such as the application
 * context.
 */
fun Context?.isActivityActive(): Boolean {
    var isActive = false
    if (this is Activity) {
        if (!this.isFinishing && !this.isDestroyed) {
            isActive = true
        }
    }
    return isActive
}

/**
 * This overload is chosen when the static type is Activity?, and it gives the same answer for a
 * live activity.
 */
fun Activity?.isActivityActive(): Boolean {

    return this != null && !this.isFinishing && !this.isDestroyed
}

/**
 * Checking existence first means a missing asset yields null rather than an exception from open.
 * use closes the stream after decoding.
 */
fun Context.getDrawableFromAsset(imagePath: String): Drawable? {
    return if (Utils.isAssetExists(imagePath)) {
        val stream = assets?.open(imagePath)
        stream.use { BitmapDrawable.createFromStream(it, null) }
    } else null
}

/**
 * "Logged in" only means the stored user response string is non-empty. The token inside it is not
 * checked.
 */
fun Context.isLoggedIn(): Boolean {
    return !Utils.isEmpty(KotlinUtils.getUserResponseStr(this))
}

/**
 * Returns null when there is no stored response, no token or an empty token, or when reading the
 * response throws.
 */
fun Context.getUserBearerToken(): String? {
    return try {
        val userResponse = KotlinUtils.getUserResponse(this)
        userResponse?.data?.token?.let {
            if (Utils.isEmpty(it)) null
            else it
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun FastScrollRecyclerView.initRecyclerViewFastScroller(
    activity: Activity, colorModel: ColorModel
) {
    setFastScrollEnabled(true)
    setThumbColor(colorModel.backgroundColorfulTitleColorInt)
    setThumbInactiveColor(colorModel.backgroundTitleColorLightInt)
    // 1: popup centered on the list
    setPopupPosition(1)
    setPopupBgColor(colorModel.toolbarColorInt)
    setPopupTextColor(colorModel.toolbarTitleColorInt)
    setPopUpTypeface(KotlinUtils.getLocalizedTypeface(activity))
    // 19sp is converted to pixels and rounded, because the popup size is taken as an integer.
    setPopupTextSize(Utils.spToPx(19f).roundToInt())
}

/**
 * The body is posted so that focus and the keyboard request happen after the view is attached. If
 * focus fails, nothing happens. afterKeyboardOpened only fires when a scrollView is given, and
 * then whenever the detector reports the keyboard as open.
 */
fun EditText.showKeyboard(
    scrollView: View? = null,
    afterKeyboardOpened: (() -> Unit)? = null,
) {
    post {
        if (requestFocus()) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)

            scrollView?.keyboardDetection { isOpen ->
                if (isOpen)
                    afterKeyboardOpened?.invoke()
            }
        }
    }
}

fun EditText.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With flags 0, the keyboard is hidden no matter how it was shown.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Only width and height are compared, so a plain move is ignored. For example, bounds going from
 * (0,0,100,50) to (10,0,110,50) stay 100x50 and do not run the runnable.
 */
fun View.onSizeChanged(runnable: Runnable?) {
    this.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        val newRect = Rect(left, top, right, bottom)
        val oldRect = Rect(oldLeft, oldTop, oldRight, oldBottom)
        if (newRect.width() != oldRect.width() || newRect.height() != oldRect.height()) {
            runnable?.run()
        }
    }
}

/**
 * Only the first character is upper-cased, using the root locale, and the rest is kept. For
 * example, "sura name" becomes "Sura name". An empty string is returned unchanged.
 */
fun String.firstCap(): String {
    return if (isNotEmpty()) get(0).toString().uppercase(Locale.ROOT) + substring(
        1
    )
    else this
}

fun ImageView.setImageTintColor(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(
        this, ColorStateList.valueOf(color)
    )
}

/**
 * Matches '<', then any run of double-quoted text, single-quoted text or other characters that are
 * neither quotes nor '>', then '>'. This lets a '>' inside a quoted attribute value stay part of
 * the tag.
 */
private const val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"

private val pattern = Pattern.compile(HTML_PATTERN)
/**
 * find searches anywhere in the string. "a <b>x</b>" gives true, while "a < b" gives false because
 * no '>' follows. Null or blank input gives false.
 */
fun String?.hasHtmlTags(): Boolean {
    return if (isNullOrBlank()) false
    else pattern.matcher(this).find()
}

/**
 * The value replaces the element when the index exists; otherwise it is appended at the end, not
 * at the index. On a list of size 2, index 1 replaces and index 5 appends at position 2.
 */
fun ArrayList<Any>.addOrSet(indexOfAddedKey: Int, value: Any) {
    this.apply {
        if (indexOfAddedKey < size)
            set(indexOfAddedKey, value)
        else
            add(value)
    }
}


/**
 * Downloads "quran-search" with ".zip" into the app root directory through a dialog. The callbacks
 * ignore progress and only show toasts.
 */
fun downloadFile(activity: Activity) {
    FileDownloaderCallbacksWithDialog(activity,
        "https://cdn.files.example/quran-hadith/",
        com.melvolio.core_module.Utils.getRootDir(),
        "quran-search",
        ".zip",
        localizedString.download,
        localizedString.download_message,
        "Search",
        callback = object : Callback {
            override fun onProgressUpdate(progress: Int) {
            }

            override fun onExists() {
                Utils.showToast(activity, "onExists", Toast.LENGTH_LONG)
            }

            override fun onProcessComplete() {
                Utils.showToast(activity, "onProcessComplete", Toast.LENGTH_LONG)
            }

            override fun onProcessCancelled() {
                Utils.showToast(activity, "onProcessCancelled", Toast.LENGTH_LONG)

            }

        }).downloadDialog()
}

/**
 * The same flow as downloadFile, but it fetches "002" with ".mp3" from the recitation base URL.
 */
fun downloadFile2(activity: Activity) {
    FileDownloaderCallbacksWithDialog(activity,
        RecitationManager.defaultBaseUrl,
        com.melvolio.core_module.Utils.getRootDir(),
        "002",
        ".mp3",
        localizedString.download,
        localizedString.download_message,
        "Search",
        callback = object : Callback {
            override fun onProgressUpdate(progress: Int) {
            }

            override fun onExists() {
                Utils.showToast(activity, "onExists", Toast.LENGTH_LONG)
            }

            override fun onProcessComplete() {
                Utils.showToast(activity, "onProcessComplete", Toast.LENGTH_LONG)
            }

            override fun onProcessCancelled() {
                Utils.showToast(activity, "onProcessCancelled", Toast.LENGTH_LONG)
            }

        }).downloadDialog()
}

/**
 * Restyles the item's SearchView with toolbar colors and links it to the activity's searchable
 * configuration. The collapse icon is replaced only when one is returned. actionView must already
 * be a SearchView, or the cast throws.
 */
fun MenuItem.designSearchMenu(
    activity: Activity,
    toolbar: Toolbar,
    searchHint: String,
    colorModel: ColorModel,
    drawableUtils: DrawableUtils
): SearchView {

    Utils.menuIconColor(
        this, colorModel.toolbarTitleColorInt
    )
    val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
    val searchView = actionView as SearchView
    drawableUtils.getToolbarLeftArrow(
        activity, colorModel
    )?.let { toolbar.collapseIcon = it }
    val searchPlate = searchView.findViewById(R.id.search_src_text) as EditText
    searchPlate.setTextColor(colorModel.toolbarTitleColorInt)
    searchPlate.setHintTextColor(colorModel.toolbarSubTitleColorInt)
    // The localized font is applied here whatever the language, unlike BanglaEditText, which
    // checks for "bn".
    val font = Typeface.createFromAsset(activity.assets, Constants.FONT_LOCALIZED)
    searchPlate.typeface = font
    searchPlate.setCursorColor(
        activity, colorModel.toolbarTitleColorInt
    )
    // A span over the whole hint draws it at 80% of the field's text size.
    val s = SpannableString(searchHint)
    val relativeSizeSpan = RelativeSizeSpan(0.8f)
    s.setSpan(relativeSizeSpan, 0, searchHint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    searchView.queryHint = s

    /*
     * Changing the Search icon (magnifier) color
     */
    val searchIcon = searchView.findViewById(R.id.search_mag_icon) as ImageView
    ImageViewCompat.setImageTintList(
        searchIcon, ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
    )
    /*
     * Changing the close button icon and color
     */
    val imageView = searchView.findViewById(R.id.search_close_btn) as ImageView
    imageView.setImageResource(R.drawable.ic_chevron_left)
    ImageViewCompat.setImageTintList(
        imageView, ColorStateList.valueOf(colorModel.toolbarTitleColorInt)
    )
    /*
     * Hooking up the activity's searchable configuration
     */
    searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
    // Not iconified by default, so the text field is shown expanded instead of collapsing to the
    // magnifier.
    searchView.setIconifiedByDefault(false)
    return searchView
}
