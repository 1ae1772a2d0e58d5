// Stand-in for the listener type of AppsFlyer's optional LVL add-on (com.appsflyer:lvl), which the app does not ship.
// AppsFlyer's classes name this type; ART loads them without it, the JVM's verifier does not. There is no
// checkLicense, so the SDK takes its own "no LVL" path (it catches the failed call), as on a device.
package com.appsflyer.lvl

class AppsFlyerLVL {
    interface resultListener {
        fun onLvlResult(data: String?, signature: String?)
        fun onLvlFailure(e: Exception?)
    }
}
