/*
 * Registers the record screen under the fixed route "record_screen", with no arguments or deep
 * links, and shows RecordScreen. Because the object is also a Direction, it can itself be the
 * navigation target.
 */
package com.zallenex.reddiamond.ui.screens.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.zallenex.reddiamond.ui.screens.record.RecordScreen

object RecordScreenDestination : Destination, Direction {
    override val route = "record_screen"

    override val arguments = listOf<NamedNavArgument>()

    override val deepLinks = listOf<NavDeepLink>()

    @Composable
    override fun DestinationScope<Any?>.Content() {
        RecordScreen()
    }

    /**
     * Nothing to read, since the route has no placeholders.
     */
    override fun parseArgs(navBackStackEntry: Bundle?) {
        // No arguments
    }

    override fun onNavigate() {
        // Dummy implementation
    }

    override val name = "record_screen"
}
