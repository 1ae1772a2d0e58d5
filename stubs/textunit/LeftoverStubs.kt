// Stand-in for compose-ui's internal TextUnit packing (a unit type in the high bits, the float value in the low 32 bits).
package textunit

object TextUnitFactory {
    @JvmStatic
    fun create(value: Float, unitType: Long): Long = unitType or (value.toBits().toLong() and 0xFFFFFFFFL)
}
