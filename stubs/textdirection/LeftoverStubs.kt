// Stand-in for TextDirectionHeuristicsCompat's private TextDirectionAlgorithm.
package textdirection

interface DirectionResolver {
    fun resolve(text: CharSequence, count: Int): Int
}
