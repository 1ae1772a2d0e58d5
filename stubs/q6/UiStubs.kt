// Stand-in for compose-destinations' obfuscated b_2.e (DestinationsStringNavType.serializeValue(argName, value)).
package q6

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object b_2 {
    fun e(argName: String, value: String?) = DestinationsStringNavType.serializeValue(argName, value)
}
