package com.zallenex.core

import android.content.ActivityNotFoundException
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.Toast

/**
 * Hosts fullscreen content from the page in the web view's FrameLayout parent. activity.customView
 * records the view being shown.
 */
class CoreChromeClient(
    val activity: CoreActivity,
    val webView: WebView,
) : WebChromeClient() {
    override fun onHideCustomView() {

        // When no custom view is recorded, the parent is reset to hold only the web view.
        if (activity.customView != null) {
            (webView.parent as FrameLayout).removeView(activity.customView)
        } else {
            (webView.parent as FrameLayout).removeAllViews()
            (webView.parent as FrameLayout).addView(activity.binding.webView)
        }
        activity.binding.webView.setVisibility(View.VISIBLE)
        activity.customView = null
    }

    /**
     * The page is set to GONE while the custom view fills the same parent. onHideCustomView
     * reverses this through activity.customView.
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        activity.binding.webView.setVisibility(View.GONE)
        view.layoutParams = activity.customLayoutParams
        (webView.parent as FrameLayout).addView(view)
        activity.customView = view
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {

        // A still-pending callback is answered with null first so its page is not left waiting.
        // Only the newest callback is kept.
        activity.fileChooserCallback?.also { existing ->
            existing.onReceiveValue(null)
            activity.fileChooserCallback = null
        }
        activity.fileChooserCallback = filePathCallback
        val i = fileChooserParams!!.createIntent()

        try {
            activity.startActivityForResult(i, activity.fileChooserRequestCode)
        } catch (e: ActivityNotFoundException) {
            // The callback is dropped and false is returned, so WebView knows no chooser was shown
            // and this callback will never be answered.
            activity.fileChooserCallback = null
            Toast.makeText(activity.applicationContext, "Cannot Open File Chooser", Toast.LENGTH_LONG)
                .show()
            return false
        }

        return true
    }
}
