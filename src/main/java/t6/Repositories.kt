package t6

// The repository interfaces under the names DataModule imports.
typealias MoveCountRecordRepository = domain.MoveCountRecordRepository
typealias DatabaseDataSource = domain.DatabaseDataSource
