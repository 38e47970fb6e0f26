/*
 * Shows a web page, whose URL comes from the launching intent's "url" extra, under a themed
 * toolbar, with a banner ad below. onCreate inflates the binding and sets up the toolbar. It then
 * starts the page load with the spinner shown and the WebView hidden, applies the theme through
 * loadTheme and shows the ad. Only the WebViewClient's onPageFinished swaps the spinner for the
 * page. The lazily built color model is shared by the toolbar arrow and loadTheme, so both use the
 * same colors.
 */
package com.melvolio.hafeziquran.utils.push

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.ads.BannerAdUtils
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.core_module.theme.StatusNavigation
import com.melvolio.hafeziquran.R
import com.melvolio.hafeziquran.databinding.ActivityPushNotificationBinding

class PushNotificationActivity : AppCompatActivity() {
    private lateinit var activity: Activity
    private lateinit var binding: ActivityPushNotificationBinding
    private val colorUtils by lazy { ColorUtils() }
    private val drawableUtils by lazy { DrawableUtils() }
    // Reads `activity`, so it must not be touched before onCreate assigns it; an earlier access
    // throws UninitializedPropertyAccessException.
    private val colorModel by lazy { colorUtils.initColorModel(activity)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPushNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)

            // Keeps the default up indicator when no arrow drawable is returned.
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                supportActionBar?.setHomeAsUpIndicator(it)
            }
        }

        // Routing the navigation click to onBackPressed makes the toolbar arrow act like the
        // system back key.
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The spinner stays up and the WebView hidden until onPageFinished swaps them.
        binding.progressLayout.visibility = View.VISIBLE

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
        }

        // The title always shows the app name, never the loaded page's title.
        Utils.setMyBanglaText(activity, binding.toolbar.mTitleToolbar, resources.getString(R.string.app_name))

        val webView = binding.webView
        webView.visibility = View.GONE
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true
        // If the "url" extra is missing, this does not throw; the elvis operator passes an empty
        // string to loadUrl.
        webView.loadUrl(intent.getStringExtra("url") ?: "")


        // Neither override calls super, and onReceivedError leaves visibility untouched, so the
        // spinner-to-page swap happens only in onPageFinished.
        webView.webViewClient = object : WebViewClient() {
            // Setting the same visibilities again changes nothing, so repeated finish callbacks
            // for redirects or later navigations are harmless.
            override fun onPageFinished(view: WebView, url: String) {
                webView.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                // The request/error getters used here need API 23, so older devices skip the
                // forward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Hands the error to the older four-argument overload, which this client does
                    // not override.
                    onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
                }
            }
        }

        loadTheme()
        BannerAdUtils.showBannerAd(activity)

    }

    /**
     * Applies the color model to the root layout, the toolbar background, the title text and the
     * spinner. It runs at the end of onCreate, after `binding` and `activity` are assigned,
     * because both are lateinit.
     */
    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        val mainBgColor = colorModel.backgroundColorInt
        val toolbarBgColor = colorModel.toolbarColorInt
        val toolbarTextColor = colorModel.toolbarTitleColorInt
        val backgroundTextColor = colorModel.backgroundTitleColorInt
        val backgroundColorfulTextColor = colorModel.backgroundColorfulTitleColorInt

        binding.layoutMain.setBackgroundColor(mainBgColor)
        binding.toolbar.toolbar.setBackgroundColor(toolbarBgColor)
        binding.toolbar.mTitleToolbar.setTextColor(toolbarTextColor)
        // MULTIPLY tints the spinner's drawable with the theme's colorful text color.
        binding.progressBar.indeterminateDrawable.setColorFilter(backgroundColorfulTextColor, PorterDuff.Mode.MULTIPLY)
    }

}
