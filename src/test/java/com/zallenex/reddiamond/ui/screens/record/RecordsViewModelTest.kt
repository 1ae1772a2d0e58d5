package com.zallenex.reddiamond.ui.screens.record

import com.zallenex.reddiamond.ui.screens.game.GameMode
import com.zallenex.reddiamond.ui.screens.game.waitUntil
import domain.DatabaseDataSource
import domain.MoveCountRecordRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordsViewModelTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun showsSecondsAsHoursMinutesSecondsAndNoRecordYet() {
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<MoveCountRecordRepository>().saveMoveCountRecord(GameMode.HARD, 42)
            koin.get<DatabaseDataSource>().saveTimeRecord(GameMode.HARD, 3725)
        }
        val records = koin.get<RecordsViewModel>()
        // The modes load in order, so easy is done once hard is.
        waitUntil { records.hardRecords.value != Records() }

        assertEquals(Records("42", "01:02:05"), records.hardRecords.value)
        assertEquals(Records("no record yet", "no record yet"), records.easyRecords.value)
    }
}
