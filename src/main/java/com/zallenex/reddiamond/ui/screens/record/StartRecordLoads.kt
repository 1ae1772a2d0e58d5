/*
 * Launches easy, medium and hard record loads as three coroutines in the given scope, returning
 * without waiting.
 */
package com.zallenex.reddiamond.ui.screens.record

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun startRecordLoads(viewModel: RecordsViewModel, scope: CoroutineScope) {
    scope.launch { loadEasyRecords(viewModel) }
    scope.launch { loadMediumRecords(viewModel) }
    scope.launch { loadHardRecords(viewModel) }
}
