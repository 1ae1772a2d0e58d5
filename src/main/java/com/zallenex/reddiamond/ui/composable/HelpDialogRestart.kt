package com.zallenex.reddiamond.ui.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restart the HelpDialog composable with the provided parameters.
 *
 * @param isShowing Whether the help dialog is shown.
 * @param hideExample Callback function to handle hiding the help dialog.
 * @param newValue bit-masked value of the changes. See [updateChangedFlags]
 * @return A function that can be used to invoke the composable.
 */
internal class HelpDialogRestart(
    private val isShowing: Boolean,
    private val hideExample: () -> Unit,
    private val newValue: Int
) : Function2<Composer, Int, Unit?> {

    override fun invoke(composer: Composer, recomposition: Int) {
        // Setting bit 0 makes helpDialog recompose even when isShowing and hideExample are
        // unchanged. The incoming recomposition value is ignored, and newValue is reused each
        // time.
        helpDialog(isShowing, hideExample, composer, updateChangedFlags(newValue or 1))
    }
}
