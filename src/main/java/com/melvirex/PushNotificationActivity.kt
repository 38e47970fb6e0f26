package com.melvirex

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

import com.melvolio.R
import com.melvolio.Theme.ColorUtils
import com.melvolio.Theme.DrawableUtils
import com.melvolio.Theme.StatusNavigation
import com.utils.Constants
import com.utils.Utils
import com.utils.swipe.SwipeBackActivity
import kotlinx.android.synthetic.main.activity_push_notification.*

class PushNotificationActivity : SwipeBackActivity() {
    private lateinit var activity: Activity
    private val colorUtils by lazy { ColorUtils() }
    private val drawableUtils by lazy { DrawableUtils() }
    // Reads `activity`, so it must not be touched before onCreate assigns it; an earlier access
    // throws UninitializedPropertyAccessException.
    private val colorModel by lazy { colorUtils.initColorModel(activity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_notification)
        activity = this
        setSupportActionBar(app_bar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)

            // Keeps the default up indicator when no arrow drawable is returned.
            drawableUtils.getToolbarLeftArrow(activity, colorModel)?.let {
                supportActionBar?.setHomeAsUpIndicator(it)
            }
        }

        app_bar.setNavigationOnClickListener { onBackPressed() }

        // The spinner stays up and the WebView hidden until onPageFinished swaps them.
        progressLayout.visibility = View.VISIBLE

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
        }

        Utils.setMyBanglaText(activity, findViewById(R.id.tvTitle), resources.getString(R.string.app_name))

        webView.visibility = View.GONE
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(Constants.WEBURL)


        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                webView.visibility = View.VISIBLE
                progressLayout.visibility = View.GONE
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
        Utils.showBannerAd(activity)

    }

    private fun loadTheme() {
        StatusNavigation(activity).setStatusNavigationColor(null, null)
        val mainBgColor = colorModel.backgroundColorInt
        val toolbarBgColor = colorModel.toolbarColorInt
        val toolbarTextColor = colorModel.toolbarTitleColorInt
        val backgroundTextColor = colorModel.backgroundTitleColorInt
        val backgroundColorfulTextColor = colorModel.backgroundColorfulTitleColorInt

        layoutMain.setBackgroundColor(mainBgColor)
        app_bar.setBackgroundColor(toolbarBgColor)
        tvTitle.setTextColor(toolbarTextColor)
        // MULTIPLY tints the spinner's drawable with the theme's colorful text color.
        progressBar.indeterminateDrawable.setColorFilter(backgroundColorfulTextColor, PorterDuff.Mode.MULTIPLY)
    }

}
