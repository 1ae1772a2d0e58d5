/*
 * Fetches hard-mode records and stores them in the view model's hardRecords value.
 */
package com.zallenex.reddiamond.ui.screens.record

import com.zallenex.reddiamond.ui.screens.game.GameMode

suspend fun loadHardRecords(viewModel: RecordsViewModel) {
    viewModel.hardRecords.value = viewModel.getRecords(GameMode.HARD)
}
