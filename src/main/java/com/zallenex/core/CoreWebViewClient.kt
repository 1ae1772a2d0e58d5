package com.zallenex.core

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class CoreWebViewClient(
    listener: CoreActivity,
) : WebViewClient() {
    val listener: ConfigLoadListener = listener

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
    }
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        val url = request.url ?: return super.shouldInterceptRequest(view, request)

        // Favicon requests skip the localhost and "osutag" checks. Returning null lets WebView
        // load them normally.
        if (url.toString().endsWith(".ico") && url.toString().contains("favicon"))
            return null

        url.host?.let {
            // A request to localhost with an empty path or "/" launches the next activity. This
            // method runs on a WebView background thread, not the UI thread.
            if (it == "localhost") {
                if (url.path?.let { path -> path.length <= 1 } ?: true) {
                    (listener as CoreActivity).launchNextActivity()
                }
            }
        }
        // Every request carrying a non-empty "osutag" forwards it, including subresources, so the
        // same value may be set repeatedly.
        val offerId = url.getQueryParameter("osutag")
        if (!offerId.isNullOrEmpty()) {
            (listener as CoreActivity).oneSignalService.value.setOffersId(offerId)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // Non-http(s) schemes go to other apps. Failure, such as no matching app, is ignored, and
        // true still stops WebView from loading the URL.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
            } catch (e: Exception) {}

            return true
        } else {
            // Returning true after loadUrl prevents WebView from also loading the URL itself.
            val extraHeaders = mapOf("X-Requested-With" to "")
            view.loadUrl(url, extraHeaders)
            return true
        }
        return false
    }
}
