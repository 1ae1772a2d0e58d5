package com.zallenex.reddiamond.ui.composable

import com.zallenex.reddiamond.ui.screens.game.GameObject

/**
 * Generates a unique key for each item in the game board.
 *
 * @param index The index of the item in the grid.
 * @param gameObject The game object associated with this index.
 * @return The game object's id, used as the item's key.
 */
val itemKey: (Int, GameObject) -> Any = { _, gameObject ->
    gameObject.id
}
