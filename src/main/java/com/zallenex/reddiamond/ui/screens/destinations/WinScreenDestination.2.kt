package com.zallenex.reddiamond.ui.screens.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.zallenex.reddiamond.ui.screens.win.WinScreen

object WinScreenDestination : Destination {
    /**
     * The placeholders must match the argument names below and the path built in
     * navigateToWinScreen. Both records travel as strings.
     */
    val ROUTE = "win_screen/{timeRecord}/{moveCountRecord}"
    override val route: String
        get() = ROUTE
    override val name: String
        get() = "win_screen"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("timeRecord") { type = NavType.StringType },
            navArgument("moveCountRecord") { type = NavType.StringType }
        )
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * This destination applies no styling.
     */
    override fun applyStyle() {}

    /**
     * A missing bundle or a missing key throws instead of falling back to a default, so the screen
     * never opens with only one record.
     */
    override fun argsFrom(bundle: Bundle?): WinScreenArgs {
        val stringType = NavType.StringType
        // The bundle is checked once per argument, so a null bundle fails on timeRecord first.
        val timeRecord = if (bundle != null) stringType[bundle, "timeRecord"] else null
        if (timeRecord == null) {
            throw RuntimeException("'timeRecord' argument is mandatory, but was not present!")
        }
        val moveCountRecord = if (bundle != null) stringType[bundle, "moveCountRecord"] else null
        if (moveCountRecord == null) {
            throw RuntimeException("'moveCountRecord' argument is mandatory, but was not present!")
        }
        return WinScreenArgs(timeRecord, moveCountRecord)
    }

    @Composable
    override fun DestinationScope<WinScreenArgs>.Content() {
        val args = navArgs
        WinScreen(
            destinationsNavigator,
            args.timeRecord,
            args.moveCountRecord
        )
    }

}
