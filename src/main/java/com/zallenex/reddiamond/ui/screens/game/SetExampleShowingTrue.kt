/*
 * Callback that sets the shared isExampleShowing state to true each time it runs.
 */
package com.zallenex.reddiamond.ui.screens.game

import androidx.compose.runtime.MutableState

internal class SetExampleShowingTrue(private val isExampleShowing: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isExampleShowing.value = true
    }
}
