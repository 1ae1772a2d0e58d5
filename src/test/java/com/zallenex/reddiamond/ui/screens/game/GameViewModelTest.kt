/*
 * Robolectric tests that get GameViewModel instances from the global Koin context with a GameMode
 * parameter, click tiles through OnItemClick, and check the board, move count, time texts and
 * stored records. A board is a list of tile ids in row-major order, and the largest id, n*n-1,
 * marks the gap. setBoard lets a test start from a known layout instead of the shuffled one. View
 * model coroutines and stopwatch ticks posted to the main looper run only when a test idles that
 * looper through waitUntil or idle, so every assertion on the win or on times comes after one of
 * those calls. Koin is stopped after each test.
 */
package com.zallenex.reddiamond.ui.screens.game

import android.os.Looper
import domain.DatabaseDataSource
import domain.MoveCountRecordRepository
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Runs main-looper work (view model coroutines) until the condition holds.
internal fun waitUntil(condition: () -> Boolean) {
    // Polls up to 500 times, 10 ms apart, so it fails after about five seconds; the looper is
    // idled before each check so that posted work has run.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

@RunWith(RobolectricTestRunner::class)
class GameViewModelTest {
    /**
     * A getter, so each access reads whatever Koin context is current for the running test.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    private fun game(mode: GameMode = GameMode.EASY) = koin.get<GameViewModel> { parametersOf(mode) }

    private fun GameViewModel.board() = tiles.map { it.id }

    /**
     * Refills the same tiles list rather than assigning a new one, and wraps each id in a
     * GameObject.
     */
    private fun GameViewModel.setBoard(vararg ids: Int) {
        tiles.clear()
        tiles.addAll(ids.map { GameObject(it) })
    }

    /**
     * Advances the main looper's clock and runs whatever falls due, which is how the stopwatch's
     * one-second ticks are driven.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)

    // Breadth-first search over boards; returns the indexes to click.
    private fun solve(start: List<Int>, n: Int): List<Int> {
        val goal = (0 until n * n).toList()
        // Maps each reached board to its parent and to the index clicked to reach it; the start
        // maps to null, which ends the walk back.
        val previous = hashMapOf<List<Int>, Pair<List<Int>, Int>?>(start to null)
        val queue = ArrayDeque(listOf(start))
        while (goal !in previous) {
            val board = queue.removeFirst()
            val gap = board.indexOf(n * n - 1)
            // Candidate cells above, below, left and right of the gap.
            for (cell in listOf(gap - n, gap + n, gap - 1, gap + 1)) {
                // Skips cells off the board and row wraps: on 3x3 with the gap at 2, cell 3 shares
                // neither its row (1 vs 0) nor its column (0 vs 2).
                if (cell !in board.indices || (cell / n != gap / n && cell % n != gap % n)) continue
                val next = board.toMutableList().apply { Collections.swap(this, cell, gap) }
                if (next !in previous) {
                    previous[next] = board to cell
                    queue.addLast(next)
                }
            }
        }
        // Walks parents back from the goal; mapNotNull drops the start, whose entry is null, and
        // reversing puts the clicks in play order.
        return generateSequence(goal) { previous[it]?.first }.mapNotNull { previous[it]?.second }.toList().reversed()
    }

    @Test
    fun playsAFreshBoardToAWinAndSavesTheRecords() {
        val game = game()
        // Breadth-first search finds a shortest path, so every click in it moves a tile.
        val moves = solve(game.board(), 3)
        moves.forEach(OnItemClick(game))
        waitUntil { game.hasWon.value }

        assertEquals(moves.size.toString(), game.moveCountText.value)
        runBlocking {
            // The looper clock is never advanced here, so the stored time record is zero seconds.
            assertEquals(moves.size, koin.get<MoveCountRecordRepository>().getMoveCountRecord(GameMode.EASY))
            assertEquals(0, koin.get<DatabaseDataSource>().getTimeRecord(GameMode.EASY))
        }
    }

    @Test
    fun shuffledBoardsAreSolvable() {
        for (mode in GameMode.values()) repeat(20) {
            val n = mode.gameBoardSize
            val board = game(mode).board()
            val tiles = board.filter { it != n * n - 1 }
            // Counts the pairs in which a larger tile comes first, e.g. 0,1,2,3,4,5,7,6 has one
            // inversion, which is unsolvable on an odd size.
            val inversions = tiles.indices.sumOf { i -> tiles.drop(i + 1).count { it < tiles[i] } }
            // Odd sizes need an even inversion count, even sizes an odd sum of inversions and gap row.
            if (n % 2 == 1) assertEquals(0, inversions % 2)
            else assertEquals(1, (inversions + board.indexOf(n * n - 1) / n) % 2)
        }
    }

    @Test
    fun clickMovesOnlyATileBesideTheGap() {
        val game = game()
        val click = OnItemClick(game)
        // The gap (8) sits at index 3, at the start of the middle row.
        game.setBoard(0, 1, 2, 8, 3, 4, 5, 6, 7)
        click(2) // before the gap in the list, but at the end of the row above
        click(5) // same row, not beside the gap
        assertEquals(listOf(0, 1, 2, 8, 3, 4, 5, 6, 7), game.board())
        // The gap now sits at index 5, at the end of the middle row.
        game.setBoard(0, 1, 2, 3, 4, 8, 5, 6, 7)
        click(6) // after the gap in the list, but at the start of the next row
        // None of the three clicks moved a tile, and none was counted.
        assertEquals(0, game.getMoveCount())

        // Tile 4 is left of the gap, so the two swap.
        click(4)
        assertEquals(listOf(0, 1, 2, 3, 8, 4, 5, 6, 7), game.board())
        // Tile 1 is directly above the gap, which is now at index 4.
        click(1)
        assertEquals(listOf(0, 8, 2, 3, 1, 4, 5, 6, 7), game.board())
        assertEquals(2, game.getMoveCount())
    }

    @Test
    fun stopwatchRunsFromTheFirstMoveUntilTheWin() {
        val game = game()
        // Clicking index 7 and then index 8 solves this board in two moves.
        game.setBoard(0, 1, 2, 3, 4, 5, 8, 6, 7)
        val click = OnItemClick(game)
        // Five seconds pass without a move and the stopwatch stays at zero, so it starts only on
        // the first click.
        idle(5)
        assertEquals(0L, game.getTimer().getTimeIn(TimeUnit.SECONDS))

        click(7)
        idle(3)
        assertEquals("00:03", game.timeText.value)
        click(8)
        // Five more seconds are idled after the winning click, yet both texts still show three
        // seconds, so the stopwatch stopped at the win.
        idle(5)
        waitUntil { game.hasWon.value }
        assertEquals("00:03", game.timeText.value)
        assertEquals("00:00:03", game.formattedTime.value)
    }

    @Test
    fun recordsAreSavedOnlyWhenBeaten() {
        runBlocking {
            koin.get<MoveCountRecordRepository>().saveMoveCountRecord(GameMode.EASY, 1)
            koin.get<DatabaseDataSource>().saveTimeRecord(GameMode.EASY, 100)
        }
        val game = game()
        game.setBoard(0, 1, 2, 3, 4, 5, 6, 8, 7)
        // Tile 7 at index 8 slides into the gap at index 7, which solves the board.
        OnItemClick(game)(8)
        waitUntil { game.hasWon.value }

        // One move only ties the stored one; zero seconds beat 100.
        assertEquals("null", game.moveCountText.value)
        assertEquals("00:00:00", game.formattedTime.value)
        runBlocking {
            // The stored move record stays at 1, while the zero-second run replaces the stored
            // time of 100.
            assertEquals(1, koin.get<MoveCountRecordRepository>().getMoveCountRecord(GameMode.EASY))
            assertEquals(0, koin.get<DatabaseDataSource>().getTimeRecord(GameMode.EASY))
        }
    }
}
