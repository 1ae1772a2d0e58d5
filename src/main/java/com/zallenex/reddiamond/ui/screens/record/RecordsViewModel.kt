/*
 * Loads the stored best move count and best time for each game mode and exposes them as Compose
 * state for the record screen. getRecords reads both values through the use cases' repositories
 * and turns them into display text, and the init block runs it for all three modes and stores each
 * result.
 */
package com.zallenex.reddiamond.ui.screens.record

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zallenex.reddiamond.ui.screens.game.GameMode

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import usecase.GetMoveCountRecordUseCase
import usecase.GetTimeRecordUseCase

class RecordsViewModel(
    private val getTimeRecordUseCase : GetTimeRecordUseCase,
    private val getMoveCountRecordUseCase: GetMoveCountRecordUseCase
) : ViewModel() {

    internal suspend fun getRecords(gameMode: GameMode): Records {

        val minMoveCount = getMoveCountRecordUseCase.repository.getMoveCountRecord(gameMode)

        val minTime = getTimeRecordUseCase.repository.getTimeRecord(gameMode)

        // Int.MAX_VALUE means no record is stored for this mode; times are in seconds
        return Records(
            moveCountRecord = when (minMoveCount) {
                Int.MAX_VALUE -> "no record yet"
                else -> minMoveCount.toString()
            },
            timeRecord = when (minTime) {
                Int.MAX_VALUE -> "no record yet"
                else -> {
                    val seconds = minTime % 60
                    val minutes = (minTime / 60) % 60
                    // Hours are not wrapped into days: for example, 3725 s gives 5 s, 2 min and 1
                    // h, shown as 01:02:05.
                    val hours = (minTime / 60) / 60

                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
                }
            }
        )
    }

    /**
     * These are declared above init because Kotlin runs property initializers and init blocks in
     * source order, and the coroutine started there writes to them.
     */
    val easyRecords = mutableStateOf(Records())
    val mediumRecords = mutableStateOf(Records())
    val hardRecords = mutableStateOf(Records())

    init {

        viewModelScope.launch {
            // Each await finishes before the next async starts, so the modes load one after
            // another.
            easyRecords.value = async { getRecords(GameMode.EASY) }.await()
            mediumRecords.value = async { getRecords(GameMode.MEDIUM) }.await()
            hardRecords.value = async { getRecords(GameMode.HARD) }.await()
        }

    }

}
