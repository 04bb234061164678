/*
 * Shows one URL in a WebView, inside an activity started through startWebPager, which passes the
 * URL and a title as extras. The title bar takes the given title, or the page's title when the
 * given one is empty. Back steps through the WebView history before leaving. The bridge builder
 * wrapped around the WebView is destroyed along with the activity.
 */
package com.zalritia.provider.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalritia.core.ui.activity.BaseBindingActivity
import com.zalritia.provider.databinding.ActivityNewDetailsBinding

/**
 * The in-app web page: agreements, FAQ, messages, banners. With no title given, the page's own
 * title is shown.
 */
class CommonWebActivity : BaseBindingActivity<ActivityNewDetailsBinding>() {

    private lateinit var bridgeWebViewBuilder: BridgeWebViewBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes empty, which the chrome client below treats as no title given.
        val title = intent.getStringExtra(KEY_TITLE) ?: ""
        binding.title.text = title
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Checks the captured title, not the bar's current text, so while no title was given
            // each page title received replaces the last.
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                if (title.isEmpty()) binding.title.text = pageTitle
            }
        }
        bridgeWebViewBuilder = BridgeWebViewBuilder.Builder().initWebView(binding.webView).build()
        bridgeWebViewBuilder.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaves the activity only when the WebView has no earlier page to return to.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        bridgeWebViewBuilder.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"

        fun startWebPager(context: Context, url: String, title: String) {
            val intent = Intent(context, CommonWebActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
            // Starting an activity from a non-Activity context, such as the Application, requires
            // NEW_TASK; without it startActivity throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
