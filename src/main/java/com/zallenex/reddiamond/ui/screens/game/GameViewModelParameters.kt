/*
 * Wraps a game mode as a Koin parameters supplier that passes it to the game view model.
 */
package com.zallenex.reddiamond.ui.screens.game

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class GameViewModelParameters(private val gameMode: GameMode) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(gameMode)
}
