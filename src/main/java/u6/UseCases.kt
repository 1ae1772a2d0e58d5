package u6

// The use cases under the names DataModule and RecordsViewModel import. SettingsUseCase and
// ScoreUseCase are the two save use cases, so Koin binds what GameViewModel asks for.
typealias GetMoveCountRecordUseCase = usecase.GetMoveCountRecordUseCase
typealias GetMoveCountRecordUseCaseImpl = usecase.GetMoveCountRecordUseCaseImpl
typealias GetTimeRecordUseCase = usecase.GetTimeRecordUseCase
typealias GetTimeRecordUseCaseImpl = usecase.GetTimeRecordUseCaseImpl
typealias SettingsUseCase = usecase.SaveMoveCountRecordUseCase
typealias SettingsUseCaseImpl = usecase.SaveMoveCountRecordUseCaseImpl
typealias ScoreUseCase = usecase.SaveTimeRecordUseCase
typealias ScoreUseCaseImpl = usecase.SaveTimeRecordUseCaseImpl
