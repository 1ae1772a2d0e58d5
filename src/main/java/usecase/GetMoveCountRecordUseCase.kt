package usecase

import com.zallenex.reddiamond.ui.screens.game.GameMode
import domain.MoveCountRecordRepository

/**
 * Reads the best move count of a mode; Int.MAX_VALUE means no record yet.
 */
interface GetMoveCountRecordUseCase {
    val repository: MoveCountRecordRepository

    suspend fun execute(gameMode: GameMode): Int
}

class GetMoveCountRecordUseCaseImpl(
    override val repository: MoveCountRecordRepository
) : GetMoveCountRecordUseCase {
    override suspend fun execute(gameMode: GameMode) = repository.getMoveCountRecord(gameMode)
}
