/*
 * Fetches medium-mode records and stores them in the view model's mediumRecords value.
 */
package com.zallenex.reddiamond.ui.screens.record

import com.zallenex.reddiamond.ui.screens.game.GameMode

suspend fun loadMediumRecords(viewModel: RecordsViewModel) {
    viewModel.mediumRecords.value = viewModel.getRecords(GameMode.MEDIUM)
}
