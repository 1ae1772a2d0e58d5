/*
 * Holds one mode's record texts, already formatted for display, with placeholder defaults.
 */
package com.zallenex.reddiamond.ui.screens.record

data class Records(
    val moveCountRecord : String = "\nno record yet",
    val timeRecord : String = "\nno record yet"
)
