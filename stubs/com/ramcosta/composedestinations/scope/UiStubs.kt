// Stand-in for compose-destinations' obfuscated scope names: a_2 (DestinationScope), b_2/c_2 (DestinationScopeImpl) and c_2.a (its lazy navArgs).
package com.ramcosta.composedestinations.scope

typealias a_2 = DestinationScope<Any?>
typealias b_2 = DestinationScope<*>
typealias c_2 = DestinationScope<*>

val DestinationScope<*>.a: Lazy<Any?> get() = lazyOf(navArgs)
