package com.zallenex.reddiamond.ui.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zallenex.reddiamond.R

// Image for help dialog
val helpDialogImage: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.image),
        contentDescription = "example image",
        modifier = Modifier.size(300.dp)
    )
}
