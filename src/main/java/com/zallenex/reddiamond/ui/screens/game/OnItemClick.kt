package com.zallenex.reddiamond.ui.screens.game

import androidx.lifecycle.viewModelScope
import java.util.Collections
import kotlinx.coroutines.launch
import timerx.StopwatchImpl

internal class OnItemClick(private val viewModel: GameViewModel) : (Int) -> Unit {
    override fun invoke(index: Int) {
        with(viewModel) {
            // The empty cell is the tile whose id equals goalValue. index is the clicked cell.
            val emptyIndex = tiles.indexOfFirst {
                it.id == goalValue
            }
            val size = gameMode.gameBoardSize
            // Only a tile next to the empty cell may move; horizontal moves must not wrap across rows
            val tileDirections = mutableMapOf(
                emptyIndex - 1 to ((index + 1) % size != 0),
                emptyIndex + 1 to ((emptyIndex + 1) % size != 0),
                emptyIndex - size to true,
                emptyIndex + size to true,
            )
            val indexes = listOf(
                emptyIndex - 1,
                emptyIndex + 1,
                emptyIndex - size,
                emptyIndex + size
            )
            // Clicks not next to the empty cell are ignored, so they never count as moves.
            if (indexes.contains(index).not()) return
            if (tileDirections[index]!!.not()) { return }
            // ready is true only until the first move of a game.
            if (ready) { (getTimer() as StopwatchImpl).start(); ready = false }
            tiles.apply { Collections.swap(this, index, emptyIndex) }
            // The winning move is counted too, before the records are checked.
            moveCount.value += 1
            // The puzzle is solved when the list is in id order, and moving is then disabled.
            if (tiles.toList() == tiles.sortedBy { it.id }) {
                canMove.value = false
                (getTimer() as StopwatchImpl).stop()
                viewModelScope.launch {
                    checkRecords()
                    (getTimer() as StopwatchImpl).reset()
                    hasWon.value = true
                }
            }
        }
    }
}
