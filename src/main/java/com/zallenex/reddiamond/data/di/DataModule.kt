/*
 * Declares the Koin module that wires the data layer: two repositories are registered as
 * singletons built with the Android application context, four use cases as factories, and two view
 * models. Each get() is filled by the type its constructor parameter expects. If no loaded
 * definition matches that type, resolution fails at runtime.
 */
package com.zallenex.reddiamond.data.di

import com.zallenex.reddiamond.data.repository.MoveCountRecordRepositoryImpl
import com.zallenex.reddiamond.data.repository.TimeRecordRepositoryImpl
import com.zallenex.reddiamond.ui.screens.game.GameViewModel
import com.zallenex.reddiamond.ui.screens.record.RecordsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import domain.DatabaseDataSource
import domain.MoveCountRecordRepository
import usecase.GetMoveCountRecordUseCase
import usecase.GetMoveCountRecordUseCaseImpl
import usecase.GetTimeRecordUseCase
import usecase.GetTimeRecordUseCaseImpl
import usecase.SaveMoveCountRecordUseCase
import usecase.SaveMoveCountRecordUseCaseImpl
import usecase.SaveTimeRecordUseCase
import usecase.SaveTimeRecordUseCaseImpl

/**
 * データ層Module
 */
internal val dataModule : Module = module {
    // 移動回数ランキングレポトリ
    single<MoveCountRecordRepository> { MoveCountRecordRepositoryImpl(androidContext()) }
    // タイムランキングデータベース
    single<DatabaseDataSource> { TimeRecordRepositoryImpl(androidContext()) }

    // A factory builds a new use case on every injection, while any single it receives is one
    // shared instance.
    factory<GetMoveCountRecordUseCase> { GetMoveCountRecordUseCaseImpl(get()) }
    factory<SaveMoveCountRecordUseCase> { SaveMoveCountRecordUseCaseImpl(get()) }
    factory<GetTimeRecordUseCase> { GetTimeRecordUseCaseImpl(get()) }
    factory<SaveTimeRecordUseCase> { SaveTimeRecordUseCaseImpl(get()) }

    // viewModel keeps the instance for the Android ViewModel lifecycle, and both arguments are
    // resolved by type.
    viewModel { RecordsViewModel(get(), get()) }
    // the game mode is passed in as a parameter by the caller
    viewModel { params -> GameViewModel(get(), get(), get(), get(), params.get()) }
}
