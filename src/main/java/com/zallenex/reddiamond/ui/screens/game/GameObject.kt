package com.zallenex.reddiamond.ui.screens.game

/**
 * One tile. id, value and resId are the same number: the tile's position on the solved board.
 * The tile numbered size*size-1 is the empty cell.
 */
data class GameObject(val id: Int) {
    val value get() = id
    val resId get() = id
}
