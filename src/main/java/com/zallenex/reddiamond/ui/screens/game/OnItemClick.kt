package com.zallenex.reddiamond.ui.screens.game

import androidx.lifecycle.viewModelScope
import java.util.Collections
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import timerx.f_2

internal class OnItemClick(private val viewModel: GameViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        with(viewModel) {
            // The empty cell is the tile whose resId equals goalValue. p1 is the clicked index.
            val emptyIndex = tiles.indexOfFirst {
                it.resId == goalValue
            }
            val size = gameMode.gameBoardSize
            // Only a tile next to the empty cell may move; horizontal moves must not wrap across rows
            val tileDirections = mutableMapOf(
                emptyIndex - 1 to ((p1 + 1) % size != 0),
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
            if (indexes.contains(p1).not()) return
            if (tileDirections[p1]!!.not()) { return }
            // ready is true only until the first move of a game.
            if (ready) { (getTimer() as f_2).d(); ready = false }
            tiles.apply { Collections.swap(this, p1, emptyIndex) }
            // The winning move is counted too, before the records are checked.
            moveCount.value += 1
            // The puzzle is solved when the list is in resId order, and moving is then disabled.
            if (tiles.toList() == tiles.sortedBy { it.resId }) {
                canMove.value = false
                (getTimer() as f_2).e()
                viewModelScope.launch {
                    checkRecords()
                    (getTimer() as f_2).c()
                    hasWon.value = true
                }
            }
        }
    }
}
