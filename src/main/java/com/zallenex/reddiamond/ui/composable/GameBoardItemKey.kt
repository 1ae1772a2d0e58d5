package com.zallenex.reddiamond.ui.composable

import com.zallenex.reddiamond.ui.screens.game.GameObject

/**
 * Generates a key for each item in the grid.
 *
 * @param items The game objects shown in the grid.
 * @param key Gives the key for an index and its game object.
 * @return The key of the item at a given index, as given by [key].
 */
fun dataKey(items: List<GameObject>, key: (Int, GameObject) -> Any): (Int) -> Any =
    { i -> key(i, items[i]) }
