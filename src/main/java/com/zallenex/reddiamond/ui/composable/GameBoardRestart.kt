package com.zallenex.reddiamond.ui.composable

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.zallenex.reddiamond.ui.screens.game.GameObject

internal fun restart(
    gameBoardSize: Int,
    gameObjectsList: List<GameObject>,
    onItemClick: (Int) -> Unit,
    enableItemClick: Boolean,
    modifier: Modifier,
    changed: Int,
    defaultFields: Int,
) = object : Function2<Composer, Int, Unit?> {

    var boardSize = gameBoardSize
    var out = gameObjectsList
    var clicked = onItemClick
    var enable = enableItemClick
    var mod = modifier
    var updateValue = changed
    var defaults = defaultFields

    override fun invoke(composer: Composer, recomposition: Int) {
        // Replays gameBoard with the arguments captured when this object was made. Setting bit 0
        // forces recomposition, and defaults is passed through unchanged.
        gameBoard(boardSize, out, clicked, enable, mod, composer, updateChangedFlags(updateValue or 1), defaults)
    }
}
