/*
 * Carries a nullable AppsFlyer UID as a data class extending r.
 */
package app.attribution

import com.google.crypto.tink.internal.r

data class AppsFlyerOutput(
    val appsFlyerUID: String?
) : r()
