package app.attribution

import com.appsflyer.AppsFlyerLib

class AppsFlyerService {
    // Set once the SDK is started; until then there is no conversion data to wait for
    @Volatile
    var enabled: Boolean = false

    fun init(input: AppsFlyerInput) {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init(input.appsFlyerKey, null, input.applicationContext)
        appsFlyer.setCustomerUserId(input.sdkInstance)
        appsFlyer.start(input.applicationContext)
        enabled = true
    }
}
