package com.zallenex.reddiamond.ui.screens.win

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import model.ButtonConfig
import com.zallenex.reddiamond.ui.composable.MyButton
import com.zallenex.reddiamond.ui.composable.TextWithBackground
import com.zallenex.reddiamond.ui.screens.destinations.MainScreenDestination

/**
 * Shows the records the finished game set. The game passes the text "null" for a figure that is
 * not a new record.
 */
@Composable
fun WinScreen(
    navEngine: DestinationsNavigator,
    timeRecord: String,
    moveCountRecord: String,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextWithBackground("You win!")
        TextWithBackground(if (moveCountRecord == "null") "No new moves record" else "New moves record: $moveCountRecord")
        TextWithBackground(if (timeRecord == "null") "No new time record" else "New time record: $timeRecord")
        // Popping back to the main screen also drops the finished game from the back stack.
        MyButton(
            ButtonConfig(
                onClick = {
                    navEngine.popBackStack(MainScreenDestination, inclusive = false)
                },
                text = "Menu",
                contentDescription = "menu button"
            )
        )
    }
}
