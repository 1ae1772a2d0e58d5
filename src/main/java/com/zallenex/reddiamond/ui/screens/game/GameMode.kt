package com.zallenex.reddiamond.ui.screens.game

/**
 * The three difficulties. Each constant's name is the DataStore key of its records, and
 * gameBoardSize is the number of tiles per side.
 */
enum class GameMode(val gameBoardSize: Int) {
    EASY(3),
    MEDIUM(4),
    HARD(5)
}
