/*
 * Sends the finished game's time and move-count texts to the win screen, then after a short pause
 * resets the view model for a new shuffled game.
 */
package com.zallenex.reddiamond.ui.screens.game

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import kotlinx.coroutines.delay

internal suspend fun navigateToWinScreen(
    navigator: DestinationsNavigator, gameViewModel: GameViewModel
) {
    // Both texts are read before navigating because the reset below overwrites them.
    val timeRecord = gameViewModel.formattedTime.value
    val moveCountRecord = gameViewModel.moveCountText.value
    // Route of the win screen with both records filled in
    navigator.navigate(
        Direction(
            "win_screen/" + DestinationsStringNavType.serializeValue("timeRecord", timeRecord) +
                "/" + DestinationsStringNavType.serializeValue("moveCountRecord", moveCountRecord)
        )
    ) {
        launchSingleTop = true
    }
    delay(300)
    gameViewModel.run {
        hasWon.value = false
        shuffleTiles(tiles)
        // The next accepted tile move in OnItemClick starts the stopwatch again.
        ready = true
        moveCount.value = 0
        timeText.value = "00:00"
        moveCountText.value = "null"
        formattedTime.value = "null"
        canMove.value = true
    }
}
