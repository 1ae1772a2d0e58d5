package com.zallenex.reddiamond.ui.composable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Alignment
import com.zallenex.reddiamond.ui.screens.game.GameObject

/**
 * Renders each item in the grid.
 *
 * @param items The game objects shown in the grid.
 * @param enableItemClick Whether the items can be clicked.
 * @param onItemClick Called with the index of a clicked item.
 * @param imageRes The image of each game object id.
 * @param emptyBitmap The image used for ids without an image.
 */
@OptIn(ExperimentalFoundationApi::class)
fun itemContentFor(
    items: List<GameObject>,
    enableItemClick: Boolean,
    onItemClick: (Int) -> Unit,
    imageRes: Map<Int, ImageBitmap>,
    emptyBitmap: ImageBitmap
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val gameObject = items[index]

    val modifier =
        Modifier.fillMaxSize()
            .aspectRatio(1f)
            .clickable(
                enabled = enableItemClick,
                onClick = { onItemClick(index) }
            )
            .animateItemPlacement()

    // Display item with its image, or the empty bitmap when it has none
    Image(
        bitmap = imageRes[gameObject.id] ?: emptyBitmap,
        contentDescription = null,
        contentScale = ContentScale.Fit,
        alignment = Alignment.Center,
        modifier = modifier
    )
}
