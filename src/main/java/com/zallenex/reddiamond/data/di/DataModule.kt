package com.zallenex.reddiamond.data.di

import com.zallenex.reddiamond.data.repository.MoveCountRecordRepositoryImpl
import com.zallenex.reddiamond.data.repository.TimeRecordRepositoryImpl
import com.zallenex.reddiamond.ui.screens.game.GameViewModel
import com.zallenex.reddiamond.ui.screens.record.RecordsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import t6.DatabaseDataSource
import t6.MoveCountRecordRepository
import u6.GetMoveCountRecordUseCase
import u6.GetMoveCountRecordUseCaseImpl
import u6.GetTimeRecordUseCase
import u6.GetTimeRecordUseCaseImpl
import u6.ScoreUseCase
import u6.ScoreUseCaseImpl
import u6.SettingsUseCase
import u6.SettingsUseCaseImpl

/**
 * データ層Module
 */
internal val dataModule : Module = module {
    // 移動回数ランキングレポトリ
    single<MoveCountRecordRepository> { MoveCountRecordRepositoryImpl(androidContext()) }
    // タイムランキングデータベース
    single<DatabaseDataSource> { TimeRecordRepositoryImpl(androidContext()) }

    // Use cases are factories, so every injection gets a new instance, while the repositories
    // above are singles shared across all of them.
    factory<GetMoveCountRecordUseCase> { GetMoveCountRecordUseCaseImpl(get()) }
    factory<SettingsUseCase> { SettingsUseCaseImpl(get()) }
    factory<GetTimeRecordUseCase> { GetTimeRecordUseCaseImpl(get()) }
    // If no definition matches the requested type, Koin fails at resolution time rather than at
    // startup.
    factory<ScoreUseCase> { ScoreUseCaseImpl(get()) }

    // Each get() is resolved by the constructor parameter type, so RecordsViewModel's two
    // dependencies must be types bound above or in another loaded module.
    viewModel { RecordsViewModel(get(), get()) }
    // the game mode is passed in as a parameter by the caller
    viewModel { params -> GameViewModel(get(), get(), get(), get(), params.get()) }
}

// EntryApplication starts the app under this name; dataModule is the app's only module.
val appModule = dataModule
