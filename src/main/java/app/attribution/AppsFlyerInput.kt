/*
 * Groups a context, AppsFlyer key and SDK instance string together.
 */
package app.attribution

import android.content.Context

data class AppsFlyerInput(
    val applicationContext: Context,
    val appsFlyerKey: String,
    val sdkInstance: String
)
