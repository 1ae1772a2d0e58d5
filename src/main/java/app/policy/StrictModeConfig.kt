/*
 * Holds a set of flags and a map from names to allowed violation sets; EMPTY has neither.
 */
package app.policy

class StrictModeConfig(
    flags: Set<*>,
    allowedViolations: Map<String, Set<*>>
) {
    val flags: Set<*>
    val allowedViolations: LinkedHashMap<String, Set<*>>

    init {
        this.flags = flags
        // Copies the entries into a new LinkedHashMap in the given map's iteration order.
        this.allowedViolations = allowedViolations.mapValuesTo(LinkedHashMap<String, Set<*>>()) { (_, value) -> value }
    }

    companion object {
        val EMPTY = StrictModeConfig(flags = emptySet<Any>(), allowedViolations = emptyMap())
    }
}
