package usecase

import com.zallenex.reddiamond.ui.screens.game.GameMode
import domain.DatabaseDataSource

/**
 * Stores a new best time in seconds; the caller has already checked that it beats the stored one.
 */
interface SaveTimeRecordUseCase {
    suspend fun execute(gameMode: GameMode, timeRecord: Int)
}

class SaveTimeRecordUseCaseImpl(
    private val repository: DatabaseDataSource
) : SaveTimeRecordUseCase {
    override suspend fun execute(gameMode: GameMode, timeRecord: Int) =
        repository.saveTimeRecord(gameMode, timeRecord)
}
