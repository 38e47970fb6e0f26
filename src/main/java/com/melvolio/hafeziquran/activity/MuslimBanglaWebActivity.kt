/*
 * Shows a web page in a WebView and colors its status bar to match the app theme. Callers start it
 * through openMuslimBanglaWeb, which puts the URL and an offline flag into the intent that
 * onCreate reads back. The page client passes every navigation URL to downloadOrOpenPdf. After a
 * page loads, it reads the promoData item from the page's local storage, and a banner ad is shown
 * only when that item parses as an empty JSON array.
 */
package com.melvolio.hafeziquran.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.dorrovia.utils.pdf.downloadOrOpenPdf
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.getThemeName
import com.melvolio.hafeziquran.databinding.ActivityMuslimBanglaWebBinding
import org.json.JSONArray
import org.json.JSONException

class MuslimBanglaWebActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URL = "MuslimBanglaWebActivity.extra_url"
        private const val EXTRA_OFFLINE_SUPPORTED =
            "MuslimBanglaWebActivity.offline_url_supported"
        private const val TAG = "MuslimBanglaWebActivity"

        @JvmOverloads
        fun Context.openMuslimBanglaWeb(url: String, offlineSupported: Boolean = false) {
            val intent = Intent(this, MuslimBanglaWebActivity::class.java).also {
                it.putExtra(EXTRA_URL, url)
                it.putExtra(EXTRA_OFFLINE_SUPPORTED, offlineSupported)
            }
            startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMuslimBanglaWebBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMuslimBanglaWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the color model is null, the default colors stay as they are; the tint on the
        // status bar view needs Lollipop.
        ColorUtils().getColorModel(this)?.let { colorModel ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.statusBar.backgroundTintList =
                    ColorStateList.valueOf(colorModel.getStatusBarColorInt())
            }
            setStatusBarColor(this, Color.parseColor(colorModel.statusBarColor))
        }

        val url = intent.getStringExtra(EXTRA_URL)
        // A missing or empty URL closes the screen at once, before the WebView is set up.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }

        // DOM storage must be on for the promoData lookup in onPageFinished to find anything.
        binding.webView.apply {
            webViewClient = customWebView
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
        }

        val offlineSupported = intent.getBooleanExtra(EXTRA_OFFLINE_SUPPORTED, false)
        // With offlineSupported true, the page loads even when offline; otherwise the dialog
        // cannot be cancelled, and only Go back closes the screen.
        if (!Utils.isDeviceOnline(this) && !offlineSupported) {
            AlertDialog.Builder(this).run {
                setTitle("No internet!")
                setMessage(Constants.localizedString.checkInternet)
                setCancelable(false)
                setNegativeButton("Go back") { di, _ ->
                    di?.dismiss()
                    finish()
                }
                show()
            }
        } else {
            // url is non-null here because of the early return above.
            binding.webView.loadUrl(url!!)
        }
    }

    // Opens PDF links itself and reads the stored promo data once a page has loaded
    @SuppressLint("VisibleForTests", "JavascriptInterface")
    private val customWebView = object : WebViewClient() {

        val JAVASCRIPT_LOCAL_STORAGE_LOOKUP =
            "javascript:window.localStorage.getItem('promoData');";

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // evaluateJavascript needs KitKat, so older devices never reach the banner
                    // decision; any parse failure in showGoogleAd is logged and dropped.
                    it.evaluateJavascript(JAVASCRIPT_LOCAL_STORAGE_LOOKUP) { s ->
                        try {
                            showGoogleAd(s)
                        } catch (e: Exception) {
                            Log.e(TAG, "onPageFinished: lockup failed", e)
                        }
                    }
                }
            }
        }

        @Deprecated(
            "Deprecated in Java",
            ReplaceWith(
                "url.downloadOrOpenPdf(this@MuslimBanglaWebActivity)",
                "com.dorrovia.utils.pdf.downloadOrOpenPdf"
            )
        )
        // Returning true tells the WebView that the URL was handled here and must not be loaded;
        // the answer comes straight from downloadOrOpenPdf.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            return url.downloadOrOpenPdf(this@MuslimBanglaWebActivity)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Below Lollipop the request URL is not read and an empty string is passed on; a null
            // request becomes the text null.
            val url = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                request?.url.toString()
            else ""

            Log.d("DREG_WEBVIEW", "shouldOverrideUrlLoading_latest: $url")

            return url.downloadOrOpenPdf(this@MuslimBanglaWebActivity)
        }
    }

    @Throws(JSONException::class)
    private fun showGoogleAd(result: String) {
        // The script result comes back JSON-encoded, so the stored text arrives in quotes with its
        // inner quotes escaped; the leading quote is dropped and escaped quotes are restored. A
        // missing item comes back as null, which does not parse as an array, so a JSONException is
        // thrown.
        val jsonText = result.subSequence(1, result.length)
            .toString()
            .replace("\\\"", "\"")
        val promoData = JSONArray(jsonText)

        Log.d(TAG, "showGoogleAd: ${promoData.length()} $promoData")
        // Only an empty array leads to a banner; any entry in promoData keeps it hidden.
        if (promoData.length() == 0) {
            BannerAdUtils.showBannerAd(this)
        }
    }

    private fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        val defaultSystemVis = activity.window?.decorView?.systemUiVisibility
        defaultSystemVis?.let {
            // A dark background clears the light-status-bar flag so the system draws light icons;
            // a light background sets the flag for dark icons.
            if (isColorDark(activity, color)) {
                activity.window?.decorView?.systemUiVisibility =
                    it and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                activity.window?.decorView?.systemUiVisibility =
                    it or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.window?.statusBarColor = color
            activity.window?.navigationBarColor = color
        }
    }

    private fun isColorDark(activity: Activity, @ColorInt color: Int): Boolean {
        // Weighted brightness scaled to 0..1 and inverted. Example: pure red 255,0,0 gives 1 -
        // 0.299 = 0.701, which counts as dark; white gives 0 and black gives 1.
        val darkness: Double =
            1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness >= 0.5
    }

    private fun theme(context: Context) = "?theme=${getThemeName(context)}"
}
