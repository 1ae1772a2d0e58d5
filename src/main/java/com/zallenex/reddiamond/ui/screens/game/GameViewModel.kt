/*
 * Holds one sliding-tile game: n·n numbered tiles shuffled so they pass a parity check, a move
 * counter, a lazily built stopwatch whose ticks write timeText, and flags the screen reads.
 * checkRecords compares current moves and stopwatch seconds with the stored records for the mode,
 * then saves and formats whichever it beats.
 */
package com.zallenex.reddiamond.ui.screens.game

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel

import java.util.Collections
import java.util.concurrent.TimeUnit

import timerx.buildStopwatch

import usecase.GetMoveCountRecordUseCase
import usecase.GetTimeRecordUseCase
import usecase.SaveMoveCountRecordUseCase
import usecase.SaveTimeRecordUseCase

class GameViewModel(
    private val getTimeRecordUseCase: GetTimeRecordUseCase,
    private val getMoveCountRecordUseCase: GetMoveCountRecordUseCase,
    private val saveTimeRecordUseCase: SaveTimeRecordUseCase,
    private val saveMoveCountRecordUseCase: SaveMoveCountRecordUseCase,
    val gameMode: GameMode
): ViewModel() {
    /**
     * Id of the tile left out of the inversion count; on a 4×4 board it is 15, the highest id.
     */
    internal val goalValue = gameMode.gameBoardSize * gameMode.gameBoardSize - 1
    val hasWon = mutableStateOf(false)

    internal var tiles = mutableStateListOf<GameObject>()
    val timeText = mutableStateOf("00:00")

    private val stopwatch = lazy {
        buildStopwatch {
            startFormat("MM:SS")
            onTick { _, time -> timeText.value = time.toString() }
        }
    }
    internal val moveCount = mutableStateOf(0)

    init {
        val list = MutableList(gameMode.gameBoardSize * gameMode.gameBoardSize) {
            GameObject(it)
        }

        shuffleTiles(list)

        tiles = SnapshotStateList()
        tiles.addAll(list)
    }

    /**
     * Initializers run in declaration order, so this captures the list init just filled; placed
     * above init it would keep the discarded empty list.
     */
    val tileState: SnapshotStateList<GameObject> = tiles

    fun getMoveCount() = moveCount.value

    fun getTimer() = stopwatch.value

    var ready = true

    val formattedTime = mutableStateOf("null")
    val moveCountText = mutableStateOf("null")

    val canMove = mutableStateOf(true)

    private fun countInversions(list: List<GameObject>): Int {
        val numbered = list.toMutableList()
        numbered.removeIf { it.id == goalValue }
        // A tile's position in its sorted suffix equals the count of later tiles with smaller ids;
        // ids [2,0,1] give 2+0+0 = 2.
        return numbered.mapIndexed { index, tile ->
            numbered.subList(index, numbered.size).sortedBy { it.id }.indexOf(tile)
        }.sum()
    }

    // Shuffles the tiles and, when the result would be unsolvable, swaps two tiles to fix the parity.
    internal fun shuffleTiles(list: MutableList<GameObject>) {
        Collections.shuffle(list)

        var goalIndex = -1
        for ((index, tile) in list.withIndex()) {
            if (tile.id == goalValue) goalIndex = index
        }

        val goalRow = goalIndex / gameMode.gameBoardSize

        // On a 4×4 board this swaps indices 11 and 10, adjacent tiles in the row above the last,
        // so it flips parity when the goal tile sits in the last row.
        fun swapEnd() {
            Collections.swap(
                list,
                list.lastIndex - gameMode.gameBoardSize,
                list.lastIndex - gameMode.gameBoardSize - 1
            )
        }

        if (gameMode.gameBoardSize % 2 == 0) {
            // Even width keeps an odd sum of inversions and goal row; the unshuffled 4×4 order
            // gives 0 + 3.
            if ((countInversions(list) + goalRow) % 2 != 0) return
            if (goalRow != gameMode.gameBoardSize - 1) {
                // With the goal tile outside the last row, swapping the last two adjacent tiles
                // changes the inversion count by one and leaves goalRow unchanged.
                Collections.swap(list, list.lastIndex, list.lastIndex - 1)
            } else {
                swapEnd()
            }
        } else {
            if (countInversions(list) % 2 == 0) return
            if (goalRow != gameMode.gameBoardSize - 1) {
                Collections.swap(list, list.lastIndex, list.lastIndex - 1)
            } else {
                swapEnd()
            }
        }
    }

    internal suspend fun checkRecords() {
        val moveCountRecord = getMoveCountRecordUseCase.execute(gameMode)
        val timeRecord = getTimeRecordUseCase.execute(gameMode)

        // Only strictly fewer moves count; a tie keeps the stored record.
        if (getMoveCount() < moveCountRecord) {
            saveMoveCountRecordUseCase.execute(gameMode, getMoveCount())
            moveCountText.value = getMoveCount().toString()
        }

        if (getTimer().getTimeIn(TimeUnit.SECONDS) >= timeRecord) {
            return
        } else {
            saveTimeRecordUseCase.execute(gameMode, getTimer().getTimeIn(TimeUnit.SECONDS).toInt())

            // 3725 seconds gives 1, 2 and 5, formatted as 01:02:05.
            val hours = getTimer().getTimeIn(TimeUnit.SECONDS) / 60 / 60
            val minutes = getTimer().getTimeIn(TimeUnit.SECONDS) / 60 % 60
            val seconds = getTimer().getTimeIn(TimeUnit.SECONDS) % 60
            @Suppress("DefaultLocale")
            formattedTime.value = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }
}
