/*
 * Opens a web page full screen: startActivity puts the url into an intent extra, and onCreate
 * builds a WebView with JavaScript on, shows it and loads that extra.
 */
package com.belbetor.partners.presentation.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the page at the url it is started with.
 */
@AndroidEntryPoint(ComponentActivity::class)
class WebViewActivity : Hilt_WebViewActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps followed links inside this WebView rather than handing
            // them to another app.
            webViewClient = WebViewClient()
        }
        setContentView(webView)
        // A missing extra becomes an empty string through orEmpty, so loadUrl never gets null.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun startActivity(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url))
        }
    }
}
