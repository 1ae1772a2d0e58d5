/*
 * Registers the game screen under a route with one gameMode placeholder. createRoute fills that
 * placeholder with the mode's name. parseArgs reads the value back from the back-stack bundle
 * through gameModeNavType, and Content hands the parsed mode and the scope's navigator to
 * GameScreen.
 */
package com.zallenex.reddiamond.ui.screens.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.zallenex.reddiamond.ui.screens.game.GameMode
import com.zallenex.reddiamond.ui.screens.game.GameScreen
import navtype.gameModeNavType

object GameScreenDestination : Destination {
    override val route = ROUTE

    override val arguments get() = listOf(
        navArgument("gameMode") { type= gameModeNavType })

    override val deepLinks = listOf<NavDeepLink>()

    @Composable
    override fun DestinationScope<Any?>.Content() {
        // The cast to GameScreenArgs holds only while parseArgs returns that type.
        val gameMode = (navArgs as GameScreenArgs).gameMode
        val navigationEngine = destinationsNavigator

        GameScreen(
            navigator = navigationEngine,
            gameMode = gameMode,
        )
    }

    /**
     * A null bundle and a missing gameMode both end in the RuntimeException, so arrival must come
     * through a route that carries the mode.
     */
    override fun parseArgs(navBackStackEntry: Bundle?) = GameScreenArgs(
        gameMode = (navBackStackEntry?.let { gameModeNavType[it, "gameMode"] })
            ?: throw RuntimeException("'gameMode' argument is mandatory, but was not present!")
    )

    override fun onNavigate() {
        // Dummy implementation
    }

    override val name = "game_screen"

    private const val ROUTE = "game_screen/{gameMode}"
    /**
     * The name put here must be one that gameModeNavType can parse back in parseArgs.
     */
    fun createRoute(gameMode: GameMode) = Direction("game_screen/${gameMode.name}")
}
