// Stand-in for w_2, okio's R8-renamed Path (c = its bytes, d() = its volume letter).
package okio

import okio.ByteString.Companion.encodeUtf8

class w_2(private val path: Path) {
    @JvmField
    val c: ByteString = path.toString().encodeUtf8()

    fun d(): Char? = path.volumeLetter

    override fun toString() = path.toString()
}
