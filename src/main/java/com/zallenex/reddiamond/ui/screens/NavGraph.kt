/*
 * Describes the root navigation graph "root". It starts at MainScreenDestination, has no nested
 * graphs and indexes the given destinations by route, so that a route string maps back to its
 * destination. Equality, hashing and toString all use the same four values.
 */
package com.zallenex.reddiamond.ui.screens

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import com.zallenex.reddiamond.ui.screens.destinations.Destination
import com.zallenex.reddiamond.ui.screens.destinations.MainScreenDestination

class NavGraph(
    val destinations: List<Destination>,
) : NavGraphSpec {
    override val route = "root"

    override val startRoute: Route = MainScreenDestination

    override val nestedNavGraphs = emptyList<NavGraphSpec>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavGraph) return false

        if (route != other.route) return false
        if (startRoute != other.startRoute) return false
        if (destinations != other.destinations) return false
        if (nestedNavGraphs != other.nestedNavGraphs) return false

        return true
    }

    /**
     * Combines the four values with the 31 multiplier, in the order equals compares them, so
     * graphs that are equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = 31 * result + startRoute.hashCode()
        result = 31 * result + destinations.hashCode()
        result = 31 * result + nestedNavGraphs.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavGraph(route=$route, startRoute=$startRoute, destinations=$destinations, nestedNavGraphs=$nestedNavGraphs)"
    }

    /**
     * associateBy keys each destination by its route; when two share a route, the later one in the
     * list wins.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }
}
