package com.zallenex.reddiamond.ui.composable

import com.zallenex.reddiamond.ui.screens.game.GameObject

/**
 * Generates the content type for each item in the grid.
 *
 * @param items The game objects shown in the grid.
 * @return An optional content type (null in this case).
 */
fun typeFor(items: List<GameObject>): (Int) -> Any? = { i ->
    items[i]
    null
}
