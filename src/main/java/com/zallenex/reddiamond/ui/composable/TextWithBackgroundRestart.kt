package com.zallenex.reddiamond.ui.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts the TextWithBackground composable with the provided text and updateValue.
 *
 * @param text The text to be displayed.
 * @param updateValue bit-masked value of the changes. See [updateChangedFlags]
 * @return A function that can be used to invoke the composable.
 */
internal class TextWithBackgroundRestart(private val text: String, private val updateValue : Int) : Function2<Composer, Int, Unit?> {

    override fun invoke(composer: Composer, recomposition: Int) {

        // Every restart passes the same text captured at creation. Setting bit 0 forces
        // textWithBackground to recompose, and the recomposition argument is not read.
        textWithBackground(text, composer, updateChangedFlags(updateValue or 1))
    }
}
