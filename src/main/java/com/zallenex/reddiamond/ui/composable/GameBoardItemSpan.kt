package com.zallenex.reddiamond.ui.composable

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.zallenex.reddiamond.ui.screens.game.GameObject

/**
 * Gives the span of the item at a given index, as given by [span] for its game object.
 */
fun spanFor(
    items: List<GameObject>,
    span: LazyGridItemSpanScope.(Int, GameObject) -> GridItemSpan
): LazyGridItemSpanScope.(Int) -> GridItemSpan = { index ->
    span(this, index, items[index])
}
