/*
 * Holds the game mode passed to the game screen through navigation.
 */
package com.zallenex.reddiamond.ui.screens.destinations

import com.zallenex.reddiamond.ui.screens.game.GameMode

data class GameScreenArgs(
    val gameMode: GameMode,
) {
    override fun toString() = "NavArgs(gameMode=$gameMode)"
}
