package com.zallenex.reddiamond.ui.screens.game

/**
 * One tile. id is the tile's position on the solved board; the tile numbered size*size-1 is the
 * empty cell.
 */
data class GameObject(val id: Int)
