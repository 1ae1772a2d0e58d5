/*
 * Callback that sets the shared isExampleShowing state to false each time it runs.
 */
package com.zallenex.reddiamond.ui.screens.game

import androidx.compose.runtime.MutableState

internal class SetExampleShowingFalse(private val isExampleShowing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isExampleShowing.value = false
    }
}
