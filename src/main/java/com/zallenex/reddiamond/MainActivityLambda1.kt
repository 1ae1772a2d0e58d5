package com.zallenex.reddiamond

import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2

import com.ramcosta.composedestinations.c_2

import com.zallenex.reddiamond.ui.composable.showBackground
import com.zallenex.reddiamond.ui.screens.NavGraphs

/**
 * Composable body that draws the background first and then passes NavGraphs.root with the
 * composer; the 0x8 and 0x7e flags are passed unchanged.
 */
internal object MainActivityLambda1 : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // Nothing changed and the composer may skip: jump over this group
        if (changed and 0xb == 0x2) {
            val composerImpl = composer as m_2
            if (composerImpl.z()) {
                composerImpl.V()
                return
            }
        }
        // Order matters: this is emitted before the call below within the same group.
        showBackground(composer, 0x0)
        c_2.a(
            NavGraphs.root,
            null,
            null,
            null,
            null,
            null,
            null,
            composer,
            0x8,
            0x7e
        )
    }
}
