/*
 * Fetches easy-mode records and stores them in the view model's easyRecords value.
 */
package com.zallenex.reddiamond.ui.screens.record

import com.zallenex.reddiamond.ui.screens.game.GameMode

suspend fun loadEasyRecords(viewModel: RecordsViewModel) {
    viewModel.easyRecords.value = viewModel.getRecords(GameMode.EASY)
}
