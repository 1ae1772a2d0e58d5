/*
 * Renders one puzzle session for a game mode: a top bar with stopwatch text, move count and help
 * trigger, the tile board, and a help dialog layered over them in a Box. All game data comes from
 * a Koin-provided GameViewModel whose Compose state drives recomposition, and a reported win hands
 * the navigator to navigateToWinScreen.
 */
package com.zallenex.reddiamond.ui.screens.game

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import com.zallenex.reddiamond.ui.composable.GameBoard
import com.zallenex.reddiamond.ui.composable.GameTopBar
import com.zallenex.reddiamond.ui.composable.HelpDialog
import com.zallenex.reddiamond.ui.screens.destinations.GameScreenArgs

import org.koin.androidx.compose.koinViewModel

@SuppressLint("DefaultLocale")
@Destination(navArgsDelegate = GameScreenArgs::class)
@Composable
fun GameScreen(
    navigator: DestinationsNavigator,
    gameMode: GameMode
) {
    // gameMode reaches the view model only through these parameters, which Koin passes when it
    // builds the instance.
    val gameViewModel: GameViewModel = koinViewModel(
        key = null,
        parameters = GameViewModelParameters(gameMode)
    )
    // Reading hasWon.value here subscribes the screen, so the effect enters composition on the
    // recomposition after a win and, keyed on Unit, launches once while this branch stays
    // composed.
    if (gameViewModel.hasWon.value) {
        LaunchedEffect(Unit) {
            navigateToWinScreen(navigator, gameViewModel)
        }
    }

    // One holder is handed to both the top bar and the dialog, so they share the same visibility.
    var showHelp = remember { mutableStateOf(false) }

    Box {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GameTopBar(
                showExample = SetExampleShowingTrue(showHelp),
                stopwatch = gameViewModel.timeText.value,
                moves = gameViewModel.getMoveCount()
            )

            // boardSize and the tile list both derive from the same gameMode, so the board
            // receives gameBoardSize squared tiles.
            GameBoard(
                boardSize = gameMode.gameBoardSize,
                tilesState = gameViewModel.tileState,
                onTileClick = OnItemClick(gameViewModel),
                canClick = gameViewModel.canMove.value,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(5.dp)
                    .clip(RoundedCornerShape(10))
                    .background(Color.White.copy(alpha = 0.4f))
            )
        }

        HelpDialog(
            visible = showHelp.value,
            hideExample = SetExampleShowingFalse(showHelp)
        )
    }
}
