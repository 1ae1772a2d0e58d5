/*
 * Builds the game's stopwatch, which shows time as MM:SS, switches to HH:MM:SS after one hour, and
 * writes each formatted text into the view model's timeText state.
 */
package com.zallenex.reddiamond.ui.screens.game

import java.util.TreeSet
import java.util.concurrent.TimeUnit
import timerx.Analyzer
import timerx.SemanticsHolder
import timerx.Stopwatch
import timerx.StopwatchImpl

internal fun stopwatchFactory(viewModel: GameViewModel): Stopwatch {

    // Format changes are sorted by the elapsed time at which they apply; only the one-hour change
    // is added.
    val formatChanges = TreeSet<SemanticsHolder>()

    // Converts the text to a String before storing it in timeText.
    fun setTimeText(time: CharSequence) {
        viewModel.timeText.value = time.toString()
    }

    val startFormat = Analyzer.analyze("MM:SS")

    // From one hour on the time is shown with hours
    formatChanges.add(
        SemanticsHolder(
            TimeUnit.HOURS.toMillis(1),
            Analyzer.analyze("HH:MM:SS")
        )
    )

    return StopwatchImpl(
        startFormat,
        { timeText ->
            setTimeText(
                timeText
            )
        },
        formatChanges,
        TreeSet()
    )

}
