package com.zallenex.reddiamond.ui.screens.game

import java.util.TreeSet
import java.util.concurrent.TimeUnit
import timerx.a_2
import timerx.b_2
import timerx.e_2
import timerx.f_2

/**
 * Builds the stopwatch, whose text callback writes each formatted time into timeText.
 */
internal fun stopwatchFactory(viewModel: GameViewModel): e_2 {

    val formatChanges = TreeSet<b_2>()

    fun setTimeText(time: CharSequence) {
        viewModel.timeText.value = time.toString()
    }

    // Under one hour the time shows as minutes and seconds, for example 05:07.
    val startFormat = a_2.a("MM:SS")

    // From one hour on the time is shown with hours
    formatChanges.add(
        b_2(
            TimeUnit.HOURS.toMillis(1),
            a_2.a("HH:MM:SS")
        )
    )

    return f_2(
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
