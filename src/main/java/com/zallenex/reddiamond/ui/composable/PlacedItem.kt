package com.zallenex.reddiamond.ui.composable

/**
 * A cell of the older GameBoard: currentImage is the key of the tile bitmap it shows, -1 for the empty cell.
 */
data class PlacedItem(val currentImage: Int)
