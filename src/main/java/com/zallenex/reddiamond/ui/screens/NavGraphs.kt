package com.zallenex.reddiamond.ui.screens

import com.zallenex.reddiamond.ui.screens.destinations.GameScreenDestination
import com.zallenex.reddiamond.ui.screens.destinations.MainScreenDestination
import com.zallenex.reddiamond.ui.screens.destinations.PolicyScreenDestination
import com.zallenex.reddiamond.ui.screens.destinations.RecordScreenDestination
import com.zallenex.reddiamond.ui.screens.destinations.WinScreenDestination

object NavGraphs {
    val root = NavGraph(
        destinations = listOf(
            MainScreenDestination,
            GameScreenDestination,
            WinScreenDestination,
            RecordScreenDestination,
            PolicyScreenDestination,
        )
    )
}
