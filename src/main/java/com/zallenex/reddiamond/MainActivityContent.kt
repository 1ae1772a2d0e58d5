package com.zallenex.reddiamond

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.DestinationsNavHost

import com.zallenex.reddiamond.ui.composable.Background
import com.zallenex.reddiamond.ui.screens.NavGraphs

import org.koin.androidx.compose.KoinAndroidContext

/**
 * Composable body that draws the background first and then passes NavGraphs.root with the
 * default arguments to the nav host.
 */
internal val MainActivityContent: @Composable () -> Unit = {
    // Order matters: this is emitted before the call below within the same group.
    Background()
    // The screens' koinViewModel calls resolve from the Koin that EntryApplication started.
    KoinAndroidContext {
        DestinationsNavHost(
            NavGraphs.root,
        )
    }
}
