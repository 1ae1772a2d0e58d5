// Stand-in for compose-destinations' obfuscated spec names: b_2 (Direction), c_2 (DestinationSpec) and d_2 (DirectionImpl).
package com.ramcosta.composedestinations.spec

typealias b_2 = Direction
typealias c_2 = DestinationSpec<Any?>

fun d_2(route: String) = Direction(route)
