package com.zallenex.reddiamond.ui.screens.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.zallenex.reddiamond.ui.screens.win.WinScreen
import navargs.stringNavType

object WinScreenDestination : Destination {
    /**
     * Both placeholders must match the argument names and the keys read in parseArgs.
     */
    override val route get() = "win_screen/{timeRecord}/{moveCountRecord}"

    override val arguments = listOf(
        navArgument("timeRecord") { type = stringNavType },
        navArgument("moveCountRecord") { type = stringNavType },
    )

    override val deepLinks = listOf<NavDeepLink>()

    @Composable
    override fun com.ramcosta.composedestinations.scope.a_2.Content() {
        // Cast to read the parsed arguments; it holds only while parseArgs returns WinScreenArgs.
        val args = (this as com.ramcosta.composedestinations.scope.c_2).a.value as WinScreenArgs
        val timeRecord = args.timeRecord
        val moveCountRecord = args.moveCountRecord
        val scope = this as com.ramcosta.composedestinations.scope.b_2
        val navigationEngine = com.ramcosta.composedestinations.navigation.b_2(scope.d, scope.c)

        WinScreen(
            navEngine = navigationEngine,
            timeRecord = timeRecord,
            moveCountRecord = moveCountRecord,
        )
    }

    /**
     * A null bundle throws. A missing key gives null, and the cast to String then throws as well.
     */
    override fun parseArgs(navBackStackEntry: Bundle?) = navBackStackEntry?.let {
        WinScreenArgs(
            timeRecord = it["timeRecord"] as String,
            moveCountRecord = it["moveCountRecord"] as String,
        )
    } ?: throw RuntimeException("WinScreenArgs: backstack entry is null!")

    override fun onNavigate() {
        // Dummy implementation
    }

    override val name = "win_screen"
}
