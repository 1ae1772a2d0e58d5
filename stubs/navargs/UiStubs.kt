// Stand-in for the generated name of compose-destinations' string nav type.
package navargs

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

val stringNavType = DestinationsStringNavType
