package com.zallenex.reddiamond

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import com.zallenex.reddiamond.ui.screens.game.GameMode
import com.zallenex.reddiamond.ui.screens.game.GameObject
import com.zallenex.reddiamond.ui.screens.game.GameViewModel
import domain.DatabaseDataSource
import domain.MoveCountRecordRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A phone-sized screen: the menu's logo and six buttons are taller than Robolectric's default 470 dp.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ScreensTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = stopKoin()

    private val koin get() = GlobalContext.get()
    private val tiles = hasClickAction() and hasAnyAncestor(hasScrollToIndexAction())
    private var game: GameViewModel? = null

    // Opens a game of the mode from the menu, keeping the view model Koin makes for it.
    private fun play(mode: GameMode): GameViewModel {
        loadKoinModules(module { viewModel { p -> GameViewModel(get(), get(), get(), get(), p.get()).also { game = it } } })
        compose.onNodeWithContentDescription("${mode.name.lowercase()} button").performClick()
        compose.waitForIdle()
        return game!!
    }

    // The tile drawn at a board index, found by its place on screen.
    private fun tileAt(index: Int) = compose.onAllNodes(tiles).fetchSemanticsNodes()
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))[index]
        .let { tile -> compose.onNode(SemanticsMatcher("tile $index") { it.id == tile.id }) }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    // The Records and Policy buttons are followed by the tests of their screens.
    @Test
    fun menuButtonsOpenABoardOfTheModesSizeAndExitFinishes() {
        for (mode in GameMode.values()) {
            play(mode)
            compose.onNodeWithText("M: 0").assertExists()
            compose.onAllNodes(tiles).assertCountEquals(mode.gameBoardSize * mode.gameBoardSize)
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        }
        compose.onNodeWithContentDescription("exit button").performClick()
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun aTapBesideTheGapMovesThatTileAndCountsIt() {
        val game = play(GameMode.EASY)
        val board = game.tileState.map { it.id }
        val gap = board.indexOf(8)
        val beside = if (gap >= 3) gap - 3 else gap + 3

        tileAt(beside).performClick()
        compose.onNodeWithText("M: 1").assertExists()
        assertEquals(board[beside], game.tileState[gap].id)
    }

    @Test
    fun helpShowsTheWholePictureOverTheScreenUntilTapped() {
        play(GameMode.EASY)
        compose.onNodeWithContentDescription("help button").performClick()
        compose.waitForIdle()
        val picture = compose.onNodeWithContentDescription("background")
        assertEquals(compose.onRoot().fetchSemanticsNode().size, picture.fetchSemanticsNode().size)

        picture.performClick()
        compose.waitForIdle()
        picture.assertDoesNotExist()
    }

    @Test
    fun aSolvedBoardOpensTheWinScreenWithItsRecordsAndGoesBackToTheMenu() {
        // A stored time of 0 s cannot be beaten, so only the move count is a new record.
        runBlocking { koin.get<DatabaseDataSource>().saveTimeRecord(GameMode.EASY, 0) }
        val game = play(GameMode.EASY)
        compose.runOnUiThread {
            game.tileState.clear()
            game.tileState.addAll(listOf(0, 1, 2, 3, 4, 5, 6, 8, 7).map { GameObject(it) })
        }

        tileAt(8).performClick()
        waitForText("New moves record: 1")
        compose.onNodeWithText("No new time record").assertExists()
        compose.onNodeWithText("Menu").performClick()
        compose.onNodeWithContentDescription("logo").assertExists()
    }

    @Test
    fun recordsScreenShowsStoredRecordsAndNoRecordYet() {
        runBlocking {
            koin.get<MoveCountRecordRepository>().saveMoveCountRecord(GameMode.MEDIUM, 42)
            koin.get<DatabaseDataSource>().saveTimeRecord(GameMode.MEDIUM, 3725)
        }
        compose.onNodeWithContentDescription("records button").performClick()
        waitForText("Moves: 42")
        compose.onNodeWithText("Time: 01:02:05").assertExists()
        compose.onAllNodesWithText("Moves: no record yet").assertCountEquals(2)
        compose.onAllNodesWithText("Time: no record yet").assertCountEquals(2)
    }

    @Test
    fun policyScreenHoldsItsWebView() {
        compose.onNodeWithContentDescription("policy button").performClick()
        compose.waitForIdle()
        val webView = compose.activity.window.decorView.webView()!!
        assertEquals(
            "https://www.app-privacy-policy.com/live.php?token=YOUR_POLICY_TOKEN",
            shadowOf(webView).lastLoadedUrl
        )
    }
}
