/*
 * Compose building blocks for a tile-puzzle screen: a cropped background, a board grid, a top bar
 * with a move count, a stopwatch and a button, a full-screen help overlay, an image button that
 * reacts to presses, and a gradient text label. Both GameBoard overloads take their pictures from
 * cutTiles, which slices R.drawable.image into square-grid tiles. The same image is shown whole by
 * HelpDialog. The top bar's button and the help overlay are linked only through the showExample
 * and hideExample callbacks and the visible flag, which the caller owns.
 */
package com.zallenex.reddiamond.ui.composable

import android.content.res.Resources
import android.graphics.BitmapFactory

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zallenex.reddiamond.R
import com.zallenex.reddiamond.ui.screens.game.GameObject

import model.ButtonConfig
import model.callExample

/**
 * Fills the whole screen, and ContentScale.Crop scales the picture to cover it, trimming the edges
 * when the aspect ratios differ.
 */
@Composable
fun Background() {
    Image(
        painter = painterResource(id = R.drawable.back),
        contentDescription = "background image",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )


}

// Cuts the image into boardWidth x boardWidth tiles keyed by position; the last tile stays empty.
private fun cutTiles(resources: Resources, boardWidth: Int): Map<Int, ImageBitmap> =
    mutableMapOf<Int, ImageBitmap>().also { items ->
        val imageBitmap = BitmapFactory.decodeResource(resources, R.drawable.image)
        // Integer division drops leftover pixels. For example, a 1000 px wide image on a board 3
        // wide gives tiles 333 px wide, so the last pixel column is never used.
        val height = imageBitmap.height / boardWidth
        val width = imageBitmap.width / boardWidth

        for (h in 0 until boardWidth) {
            for (w in 0 until boardWidth) {
                // Tile (h, w) is taken from the rectangle starting at x = w*width, y = h*height,
                // so every tile has the same size.
                val tempBitmap = android.graphics.Bitmap.createBitmap(
                    imageBitmap,
                    w * width,
                    h * height,
                    width,
                    height
                )
                // Keys run row by row. On a board 3 wide, the tile at h = 1, w = 2 gets key 5.
                items[h * boardWidth + w] = tempBitmap.asImageBitmap()

            }
        }
        items.remove(boardWidth * boardWidth - 1)
    }

// Same JVM signature as the newer GameBoard below once generics are erased
@JvmName("PlacedItemGameBoard")
@Composable
fun GameBoard(
    boardWidth: Int,
    gameObjectsList: List<PlacedItem>,
    onItemClick: (PlacedItem) -> Unit,
    game: Boolean,
    modifier: Modifier = Modifier
) {
    val localContext = LocalContext.current

    // Decoded once and kept across recompositions, because remember has no keys.
    val emptyBitmap =
        remember { BitmapFactory.decodeResource(localContext.resources, R.drawable.empty).asImageBitmap() }
    // Without a key, this map is cut once and is not rebuilt if boardWidth later changes. The
    // overload below keys its remember on boardSize.
    val items: Map<Int, ImageBitmap> = remember { cutTiles(localContext.resources, boardWidth) }

    LazyVerticalGrid(
        columns = GridCells.Fixed(boardWidth),
        modifier = modifier,
        content = {

            gameObjectsList.forEach {
                // Each list element becomes one grid cell, in list order, so the order of
                // gameObjectsList sets the board positions.
                item {
                    // A currentImage of -1 draws the empty bitmap. Any other value must be a key
                    // of items, 0 to boardWidth²-2, or the !! throws. Color.Unspecified keeps the
                    // tile's own colours, and clicks are ignored while game is false.
                    Icon(
                        painter = if (it.currentImage != -1) BitmapPainter(items[it.currentImage]!!) else BitmapPainter(
                            emptyBitmap
                        ),
                        contentDescription = "image",
                        tint = Color.Unspecified,
                        modifier = Modifier
                            .padding(5.dp)
                            .clickable(enabled = game) { onItemClick(it) }
                    )
                }
            }


        },
        contentPadding = PaddingValues(5.dp)
    )
}

/**
 * Column children sit at the right edge. The row of counters spans the full width, so the moves
 * label goes left and the stopwatch right, with the button below.
 */
@Composable
fun GameTopBar(showExample: () -> Unit, stopwatch: String, moves: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 5.dp, top = 5.dp, end = 5.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            TextWithBackground(text = "M: $moves")
            TextWithBackground(text = stopwatch)
        }
        // The button comes from callExample, which is given showExample.
        MyButton(btnModel = callExample(showExample))
    }

}

/**
 * While visible, a semi-transparent dark layer covers the screen and shows the whole source image;
 * a tap anywhere on it calls hideExample. Entry fades and slides in sideways, and exit shrinks on
 * a softer medium-low spring while sliding out.
 */
@Composable
fun HelpDialog(visible: Boolean, hideExample: () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = hideExample)
            .background(
                Color.DarkGray.copy(alpha = 0.6f)
            ),
        enter = fadeIn() + slideInHorizontally(),
        exit = scaleOut(
            animationSpec = spring(
                stiffness = Spring.StiffnessMediumLow
            )
        ) + slideOutHorizontally(),
    ) {
        Image(
            modifier = Modifier
                .fillMaxSize(),
            bitmap = ImageBitmap.imageResource(R.drawable.image),
            contentDescription = "background"
        )
    }
}

/**
 * Pressed state comes from one interaction source shared by the clickable Box, and it drives both
 * the text colour and the image tint.
 */
@Composable
fun MyButton(btnModel: ButtonConfig) {
    val interactionSource = remember { MutableInteractionSource() }
    // Collected as State, so every press and release recomposes the button.
    val isPressed = interactionSource.collectIsPressedAsState()
    val textColor = if (isPressed.value) Color.Gray else Color.LightGray
    // SrcAtop lays the half-transparent dark grey only over the image's own non-transparent
    // pixels, darkening the icon without filling its transparent areas.
    val filter = if (isPressed.value) ColorFilter.tint(
        Color.DarkGray.copy(alpha = 0.5f),
        BlendMode.SrcAtop
    ) else null

    // indication = null turns off the default ripple, so the tint and text colour are the only
    // press feedback.
    Box(
        modifier = Modifier
            .height(btnModel.height)
            .width(btnModel.width)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = btnModel.onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(btnModel.icon),
            contentDescription = btnModel.contentDescription,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            colorFilter = filter
            )
        // Drawn after the image, so the text sits on top of it, centred by the Box.
        Text(
            text = btnModel.text,
            color = textColor,
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(R.font.patuaonemeri)),
            style = TextStyle(
                shadow = Shadow(
                    color = Color.DarkGray,
                    blurRadius = 4f
                )
            )
        )
    }
}

@Composable
fun TextWithBackground(text: String) {

    // Clip comes before background so the gradient follows the rounded corners.
    // RoundedCornerShape(10) means 10 percent of the shorter side.
    Text(
        text = text, modifier = Modifier
            .clip(RoundedCornerShape(10))
            .background(
                brush = Brush.verticalGradient(listOf(Color.White, Color.Green))
            )
            .padding(start = 5.dp, end = 5.dp),
        textAlign = TextAlign.Center,
        color = Color.LightGray,
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.patuaonemeri)),
        style = TextStyle(
            shadow = Shadow(
                color = Color.DarkGray,
                blurRadius = 4f
            )
        )
    )

}

/**
 * Tiles are identified by Int when clicked. The grid cells are produced by gameBoardGridContent
 * from tilesState, the cut tiles and the empty bitmap.
 */
@Composable
fun GameBoard(
    boardSize: Int,
    tilesState: List<GameObject>,
    onTileClick: (Int) -> Unit,
    canClick: Boolean,
    modifier: Modifier = Modifier
) {
    val localContext = LocalContext.current

    val emptyBitmap =
        remember { BitmapFactory.decodeResource(localContext.resources, R.drawable.empty).asImageBitmap() }
    // Keys run row by row and the last tile has no picture, so the tile with id boardSize²-1
    // shows the empty bitmap.
    val iconsMap = remember(boardSize) { cutTiles(localContext.resources, boardSize) }

    // One column per tile across the board, so a board of size 4 lays out 4 cells per row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(boardSize),
        modifier = modifier,
        contentPadding = PaddingValues(5.dp),
        content = gameBoardGridContent(tilesState, onTileClick, canClick, iconsMap, emptyBitmap)
    )
}
