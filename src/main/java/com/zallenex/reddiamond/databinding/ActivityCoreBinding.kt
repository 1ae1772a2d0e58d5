package com.zallenex.reddiamond.databinding

import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.FrameLayout
import com.zallenex.reddiamond.R

class ActivityCoreBinding(
    val root: FrameLayout,
    val webView: WebView,
    val flLoad: FrameLayout,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCoreBinding {
            val root = inflater.inflate(R.layout.activity_core, null, false) as FrameLayout
            return ActivityCoreBinding(
                root,
                root.findViewById(R.id.webView),
                root.findViewById(R.id.flLoad),
            )
        }
    }
}
