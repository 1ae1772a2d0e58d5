/*
 * Carries the time and move-count records to the win screen as strings.
 */
package com.zallenex.reddiamond.ui.screens.destinations

data class WinScreenArgs(
    val timeRecord: String,
    val moveCountRecord: String,
) {
    override fun toString() = "NavArgs(timeRecord=$timeRecord, moveCountRecord=$moveCountRecord)"
}
