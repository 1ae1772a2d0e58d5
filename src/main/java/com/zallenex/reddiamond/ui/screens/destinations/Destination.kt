package com.zallenex.reddiamond.ui.screens.destinations

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction

/**
 * A screen of the root graph. parseArgs is the library's argsFrom and name its base route.
 */
interface Destination : DestinationSpec<Any?> {
    val name: String

    fun parseArgs(navBackStackEntry: Bundle?): Any?

    fun onNavigate() {}

    fun applyStyle() {}

    override val baseRoute get() = name

    override fun argsFrom(bundle: Bundle?): Any? = parseArgs(bundle)

    override fun argsFrom(savedStateHandle: SavedStateHandle): Any? =
        parseArgs(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

    override fun invoke(navArgs: Any?): Direction = Direction(route)
}
