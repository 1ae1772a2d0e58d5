package usecase

import com.zallenex.reddiamond.ui.screens.game.GameMode
import domain.DatabaseDataSource

/**
 * Reads the best time of a mode in seconds; Int.MAX_VALUE means no record yet.
 */
interface GetTimeRecordUseCase {
    val repository: DatabaseDataSource

    suspend fun execute(gameMode: GameMode): Int
}

class GetTimeRecordUseCaseImpl(
    override val repository: DatabaseDataSource
) : GetTimeRecordUseCase {
    override suspend fun execute(gameMode: GameMode) = repository.getTimeRecord(gameMode)
}
