/*
 * Registers the start screen under the fixed route "main_screen", with no arguments or deep links.
 * Content passes the scope's navigator to MainScreen. Because the object is also a Direction, it
 * can itself be the navigation target.
 */
package com.zallenex.reddiamond.ui.screens.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.zallenex.reddiamond.ui.screens.main.MainScreen

object MainScreenDestination : Destination, Direction {
    override val route = "main_screen"

    override val arguments = listOf<NamedNavArgument>()

    override val deepLinks = listOf<NavDeepLink>()

    @Composable
    override fun DestinationScope<Any?>.Content() {
        // The scope's navigator lets the main screen move to other screens.
        val navigationEngine = destinationsNavigator

        MainScreen(
            navigator = navigationEngine
        )
    }

    /**
     * Returns Unit, so navArgs carry nothing for this screen.
     */
    override fun parseArgs(navBackStackEntry: Bundle?) {
        // No arguments
    }

    override fun onNavigate() {
        // Dummy implementation
    }

    override val name = "main_screen"
}
