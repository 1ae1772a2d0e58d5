// Stand-in for compose-ui's TextUnitType equality and TextUnit.Unspecified as packed longs.
package units

import textunit.TextUnitFactory

object UnitTypes {
    @JvmStatic
    fun sameType(a: Long, b: Long) = a == b
}

object UnitValues {
    @JvmField
    val UNSPECIFIED = TextUnitFactory.create(Float.NaN, 0L)
}
