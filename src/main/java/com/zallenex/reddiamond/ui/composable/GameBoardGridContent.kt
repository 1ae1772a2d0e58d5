/*
 * Builds the game board's grid content as a function over a LazyGridScope, adding one item per
 * game object. Each item is keyed by its id through dataKey and itemKey, is drawn by
 * itemContentFor, and gets a null content type from typeFor.
 */
package com.zallenex.reddiamond.ui.composable

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.graphics.ImageBitmap
import com.zallenex.reddiamond.ui.screens.game.GameObject

internal fun gameBoardGridContent(
    gameObjectsList: List<GameObject>,
    itemClicked: (Int) -> Unit,
    itemEnabled: Boolean,
    iconsMap: Map<Int, ImageBitmap>,
    blankIcon: ImageBitmap
) = object : Function1<LazyGridScope, Unit> {

    val items = gameObjectsList
    val enableItemClick = itemEnabled
    val onItemClick = itemClicked
    val imageRes = iconsMap
    val emptyBitmap = blankIcon

    override fun invoke(lazyGridScope: LazyGridScope) {
        // The key is each game object's id, so ids must be unique within the list, since the lazy
        // grid rejects duplicate keys. With span set to null, every item takes one cell.
        lazyGridScope.items(
            count = items.size,
            key = dataKey(items, itemKey),
            span = null,
            contentType = typeFor(items),
            itemContent = itemContentFor(items, enableItemClick, onItemClick, imageRes, emptyBitmap)
        )
    }
}
