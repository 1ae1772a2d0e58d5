package model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zallenex.reddiamond.R

/**
 * What MyButton draws: the background icon with the text over it, at the given size.
 */
data class ButtonConfig(
    val onClick: () -> Unit,
    val text: String,
    val contentDescription: String,
    val icon: Int = R.drawable.button,
    val height: Dp = 60.dp,
    val width: Dp = 200.dp,
)

/**
 * The top bar's help button; a click shows the whole picture.
 */
fun callExample(showExample: () -> Unit) = ButtonConfig(
    onClick = showExample,
    text = "Help",
    contentDescription = "help button",
    width = 120.dp,
)
