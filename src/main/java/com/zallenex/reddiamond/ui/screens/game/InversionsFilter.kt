package com.zallenex.reddiamond.ui.screens.game

/**
 * Matches only the empty cell, the tile whose resId equals goalValue.
 */
internal class InversionsFilter(private val viewModel: GameViewModel) :
    (GameObject) -> Boolean {
    override fun invoke(value: GameObject) = with(value) {
        resId == viewModel.goalValue
    }
}
