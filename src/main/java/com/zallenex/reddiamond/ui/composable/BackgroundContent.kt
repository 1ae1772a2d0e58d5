package com.zallenex.reddiamond.ui.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts the Background composable.
 *
 * @param updateValue bit-masked value of the changes. See [updateChangedFlags]
 */
internal class BackgroundRestart(private val updateValue: Int) : Function2<Composer, Int, Unit?> {

    override fun invoke(composer: Composer, recomposition: Int) {
        // Setting bit 0 makes the restarted call recompose even if its inputs look unchanged. The
        // recomposition argument is not used.
        showBackground(composer, updateChangedFlags(updateValue or 1))
    }
}
