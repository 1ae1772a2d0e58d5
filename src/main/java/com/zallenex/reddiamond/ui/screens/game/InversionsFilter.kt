package com.zallenex.reddiamond.ui.screens.game

/**
 * Matches only the empty cell, the tile whose id equals goalValue.
 */
internal class InversionsFilter(private val viewModel: GameViewModel) :
    (GameObject) -> Boolean {
    override fun invoke(value: GameObject) = with(value) {
        id == viewModel.goalValue
    }
}
