package com.zallenex.reddiamond.ui.screens.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.spec.b_2
import com.ramcosta.composedestinations.spec.c_2
import com.zallenex.reddiamond.ui.screens.main.MainScreen

/**
 * Start destination of the root graph; it takes no arguments, so its route has no placeholders.
 */
object MainScreenDestination : Destination, b_2, c_2 {
    override val route = "main_screen"

    override val arguments = listOf<NamedNavArgument>()

    override val deepLinks = listOf<NavDeepLink>()

    @Composable
    override fun com.ramcosta.composedestinations.scope.a_2.Content() {
        // The scope is cast to reach the values the navigation engine is built from, so the main
        // screen can move to other screens.
        val scope = this as com.ramcosta.composedestinations.scope.b_2
        val navigationEngine = scope.destinationsNavigator

        MainScreen(
            navigator = navigationEngine
        )
    }

    /**
     * Nothing to parse, so this returns Unit whatever the bundle holds.
     */
    override fun parseArgs(navBackStackEntry: Bundle?) {
        // No arguments
    }

    override fun onNavigate() {
        // Dummy implementation
    }

    override val name = "main_screen"
}
