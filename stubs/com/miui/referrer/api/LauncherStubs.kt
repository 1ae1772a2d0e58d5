// Stand-in for the listener type of Xiaomi's GetApps referrer library, an optional AppsFlyer add-on the app does not ship.
// AppsFlyer's classes name this type; ART loads them without it, the JVM's verifier does not. GetAppsReferrerClient
// stays absent, so the SDK's own class check skips the Xiaomi referrer, as on a device.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}
