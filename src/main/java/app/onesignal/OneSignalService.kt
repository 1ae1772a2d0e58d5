package app.onesignal

import com.onesignal.OneSignal
import com.zallenex.core.CoreHelper

class OneSignalService {

    fun init(input: OneSignalInput, helper: CoreHelper) {
        OneSignal.initWithContext(input.applicationContext)
        OneSignal.setAppId(input.oneSignalAppId)
        OneSignal.setExternalUserId(input.sdkInstance)
    }

    // The offer id a page passes in its "osutag" query parameter
    fun setOffersId(id: String) {
        OneSignal.sendTag("offer_id", id)
    }
}
