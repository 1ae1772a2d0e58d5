package com.zallenex.reddiamond.ui.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Restarts the GameTopBar composable with the provided parameters.
 *
 * @param showExample Callback that shows the example of the help dialog.
 * @param stopwatch The string representation of the stopwatch.
 * @param moveCounter The number of moves made by the user during the game.
 * @param updateValue bit-masked value of the changes. See [updateChangedFlags]
 * @return A function that can be used to invoke the composable with a Composer and an Int for recomposition.
 */
internal class GameTopBarRestart (
    private val showExample: () -> Unit,
    private val stopwatch: String,
    private val moveCounter: Int,
    private val updateValue: Int
) : Function2<Composer, Int, Unit?> {

    override fun invoke(composer: Composer, recomposition: Int) {
        // Re-runs gameTopBar with the values captured at creation, so stopwatch and moveCounter
        // stay at those values until the caller makes a new restart. The or 1 sets the force bit
        // before the flags are updated.
        gameTopBar(showExample, stopwatch, moveCounter, composer, updateChangedFlags(updateValue or 1))
    }
}
