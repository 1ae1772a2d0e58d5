/*
 * Builds the app's main menu, marked as the start destination of the root navigation graph, so it
 * is the first screen shown. A centred column holds a logo and six buttons, each built from a
 * ButtonConfig that carries its click action, label and accessibility description. Three buttons
 * open the game screen with a different GameMode, two open the records and policy screens, and the
 * last ends the activity. Every navigation call sets launchSingleTop.
 */
package com.zallenex.reddiamond.ui.screens.main

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zallenex.reddiamond.R
import model.ButtonConfig
import com.zallenex.reddiamond.ui.composable.MyButton
import com.zallenex.reddiamond.ui.screens.destinations.GameScreenDestination
import com.zallenex.reddiamond.ui.screens.destinations.PolicyScreenDestination
import com.zallenex.reddiamond.ui.screens.destinations.RecordScreenDestination
import com.zallenex.reddiamond.ui.screens.game.GameMode

/**
 * Only one destination in the root graph may be the start, so moving this flag changes which
 * screen opens at launch.
 */
@RootNavGraph(start = true)
@Destination
@Composable
fun MainScreen(
    navigator: DestinationsNavigator
) {
    // spacedBy with CenterVertically keeps 10dp gaps and centres the whole group vertically, and
    // the 20dp bottom padding lifts that centre slightly.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = "logo",
            modifier = Modifier.size(250.dp)
        )
        // The difficulty is put into the route by createRoute, so the three game buttons differ
        // only in the GameMode passed and in their labels.
        MyButton(
            ButtonConfig(
                onClick = {
                          navigator.navigate(
                              GameScreenDestination.createRoute(GameMode.EASY)){
                              // With launchSingleTop, a quick second tap does not push another
                              // copy of a destination that is already at the top of the back
                              // stack.
                              launchSingleTop = true
                          }
                },
                text = "Easy",
                contentDescription = "easy button"
            )
        )
        MyButton(
            ButtonConfig(
                onClick = {
                    navigator.navigate(
                        GameScreenDestination.createRoute(GameMode.MEDIUM)){
                        launchSingleTop = true
                    }
                },
                text = "Medium",
                contentDescription = "medium button"
            )
        )
        MyButton(
            ButtonConfig(
                onClick = {
                    navigator.navigate(
                        GameScreenDestination.createRoute(GameMode.HARD)){
                        launchSingleTop = true
                    }
                },
                text = "Hard",
                contentDescription = "hard button"
            )
        )
        MyButton(
            ButtonConfig(
                onClick = {
                    navigator.navigate(RecordScreenDestination){
                        launchSingleTop = true
                    }
                },
                text = "Records",
                contentDescription = "records button"
            )
        )
        MyButton(
            ButtonConfig(
                onClick = {
                    navigator.navigate(PolicyScreenDestination){
                        launchSingleTop = true
                    }
                },
                text = "Policy",
                contentDescription = "policy button"
            )
        )
        // LocalContext is a composition local, so it is read here rather than inside onClick; the
        // safe cast gives null when the context is not an Activity.
        val context = LocalContext.current as? Activity
        // When the context is null, the safe call makes Exit do nothing; otherwise
        // finishAndRemoveTask closes the activity and removes its task from the recent-apps list.
        MyButton(
            ButtonConfig(
                onClick = {
                    context?.finishAndRemoveTask()
                },
                text = "Exit",
                contentDescription = "exit button"
            )
        )
    }
}
