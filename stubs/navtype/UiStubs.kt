// Stand-in for the nav type compose-destinations' code generator writes for GameMode.
package navtype

import com.ramcosta.composedestinations.navargs.primitives.DestinationsEnumNavType
import com.zallenex.reddiamond.ui.screens.game.GameMode

val gameModeNavType = DestinationsEnumNavType(GameMode::class.java)
