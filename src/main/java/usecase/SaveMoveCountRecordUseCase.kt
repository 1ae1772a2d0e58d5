package usecase

import com.zallenex.reddiamond.ui.screens.game.GameMode
import domain.MoveCountRecordRepository

/**
 * Stores a new best move count; the caller has already checked that it beats the stored one.
 */
interface SaveMoveCountRecordUseCase {
    suspend fun execute(gameMode: GameMode, moveCountRecord: Int)
}

class SaveMoveCountRecordUseCaseImpl(
    private val repository: MoveCountRecordRepository
) : SaveMoveCountRecordUseCase {
    override suspend fun execute(gameMode: GameMode, moveCountRecord: Int) =
        repository.saveMoveCountRecord(gameMode, moveCountRecord)
}
