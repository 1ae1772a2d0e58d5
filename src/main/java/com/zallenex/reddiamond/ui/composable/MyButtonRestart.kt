package com.zallenex.reddiamond.ui.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import v6.ButtonModel

/**
 * Restarts the MyButton composable with the provided button model.
 *
 * @param btnModel The model of the button.
 * @param updateValue bit-masked value of the changes. See [updateChangedFlags]
 */
internal class MyButtonRestart(private val btnModel: ButtonModel, private val updateValue: Int) : Function2<Composer, Int, Unit?> {
    override fun invoke(composer: Composer, recomposition: Int) {

        // Every restart uses the btnModel captured at creation. Bit 0 is set so the call
        // recomposes rather than being skipped.
        myButton(btnModel, composer, updateChangedFlags(updateValue or 1))
    }
}
