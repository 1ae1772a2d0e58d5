package domain

import com.zallenex.reddiamond.ui.screens.game.GameMode

/**
 * Best move count per game mode; Int.MAX_VALUE means no record yet.
 */
interface MoveCountRecordRepository {
    suspend fun getMoveCountRecord(gameMode: GameMode): Int

    suspend fun saveMoveCountRecord(gameMode: GameMode, moveCountRecord: Int)
}
