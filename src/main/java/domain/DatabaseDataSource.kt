package domain

import com.zallenex.reddiamond.ui.screens.game.GameMode

/**
 * Best time in seconds per game mode; Int.MAX_VALUE means no record yet.
 */
interface DatabaseDataSource {
    suspend fun getTimeRecord(gameMode: GameMode): Int

    suspend fun saveTimeRecord(gameMode: GameMode, timeRecord: Int)
}
