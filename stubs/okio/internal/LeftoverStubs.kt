// Stand-in for okio's internal path helpers: a_2.c.c = String.toPath(), e_2.a/b = the SLASH and BACKSLASH byte strings.
package okio.internal

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path.Companion.toPath
import okio.w_2

class a_2 {
    object c {
        @JvmStatic
        fun c(path: String): w_2 = w_2(path.toPath())
    }
}

object e_2 {
    @JvmField
    val a: ByteString = "/".encodeUtf8()
    @JvmField
    val b: ByteString = "\\".encodeUtf8()
}
