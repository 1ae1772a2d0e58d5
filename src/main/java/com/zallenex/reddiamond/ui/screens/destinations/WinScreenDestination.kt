/*
 * Registers the win screen under a route with two string placeholders, timeRecord and
 * moveCountRecord. Either parseArgs or argsFrom reads them from the bundle into WinScreenArgs.
 * Content casts navArgs to that type and passes both records and the scope's navigator to
 * WinScreen. Unlike the destinations without arguments, this object is not itself a Direction.
 */
package com.zallenex.reddiamond.ui.screens.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.zallenex.reddiamond.ui.screens.win.WinScreen

object WinScreenDestination : Destination {
    val ROUTE = "win_screen/{timeRecord}/{moveCountRecord}"

    override val route: String
        get() = ROUTE

    override val arguments = listOf(
        navArgument("timeRecord") { type = DestinationsStringNavType },
        navArgument("moveCountRecord") { type = DestinationsStringNavType },
    )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Any?>.Content() {
        // The cast holds only while parseArgs returns WinScreenArgs; any other type throws
        // ClassCastException.
        val args = navArgs as WinScreenArgs
        val timeRecord = args.timeRecord
        val moveCountRecord = args.moveCountRecord
        val navigationEngine = destinationsNavigator

        WinScreen(
            navEngine = navigationEngine,
            timeRecord = timeRecord,
            moveCountRecord = moveCountRecord,
        )
    }

    /**
     * A null bundle raises the RuntimeException. A missing key yields null from the bundle, and
     * the cast to non-null String then throws instead.
     */
    override fun parseArgs(navBackStackEntry: Bundle?) = navBackStackEntry?.let {
        WinScreenArgs(
            timeRecord = it["timeRecord"] as String,
            moveCountRecord = it["moveCountRecord"] as String,
        )
    } ?: throw RuntimeException("WinScreenArgs: backstack entry is null!")

    /**
     * Reads both values with NavType.StringType and names the first missing one in its exception.
     * timeRecord is checked first, so when both are absent the message names timeRecord.
     */
    override fun argsFrom(bundle: Bundle?): WinScreenArgs {
        val stringType = NavType.StringType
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

    override fun onNavigate() {
        // Dummy implementation
    }

    override fun applyStyle() {}

    override val name: String
        get() = "win_screen"
}
