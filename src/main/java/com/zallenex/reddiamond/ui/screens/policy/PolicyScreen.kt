/*
 * Shows a web page filling the whole screen in a Compose WebView, which handles the system back
 * press by stepping back through its own page history.
 */
package com.zallenex.reddiamond.ui.screens.policy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@Composable
fun PolicyScreen() {
    val PRIVACY_POLICY =
        "https://www.app-privacy-policy.com/live.php?token=YOUR_POLICY_TOKEN"
    // Remembered state keeps the page from reloading on every recomposition.
    val state = rememberWebViewState(PRIVACY_POLICY)

    Box(Modifier.fillMaxSize()) {
        // JavaScript is enabled once, when the view is created.
        WebView(
            state = state,
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            captureBackPresses = true,
            onCreated = { it.settings.setJavaScriptEnabled(true) }
        )
    }
}
