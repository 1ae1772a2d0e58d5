/*
 * Groups a context, OneSignal app ID and SDK instance string together.
 */
package app.onesignal

import android.content.Context

data class OneSignalInput(
    val applicationContext: Context,
    val oneSignalAppId: String,
    val sdkInstance: String
)
