/*
 * Turns AppsFlyer attribution callbacks into one string result for a suspended coroutine. A
 * successful conversion payload yields its campaign value, which is also saved under the
 * preference key afnm. A null payload and every other callback resume with an empty string rather
 * than an error.
 */
package app.attribution

import android.util.Log

import androidx.core.content.edit

import preferences.PreferencesHolder
import preferences.PreferencesSource

import com.appsflyer.AppsFlyerConversionListener

import kotlin.coroutines.Continuation

class CampaignConversionListener(
    private val continuation: Continuation<String>,
    private val preferencesSource: PreferencesSource
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        if (data != null) {
            for (attr in data) {
                Log.d("AppsflyerService", "\"conversion_attribute:  ${attr.key}=${attr.value}")
            }

            var campaign = ""
            // A missing campaign key leaves the result empty, while a key mapped to null becomes
            // the text "null" through toString.
            if ("campaign" in data.keys) {
                campaign = data["campaign"].toString()
            }
            Log.d("AppsflyerService", "\"data :  $data")
            // Remember the campaign name for later use
            (preferencesSource as PreferencesHolder).mPreferences.edit {
                putString("afnm", campaign)
            }

            continuation.resumeWith(Result.success(campaign))
        } else {
            continuation.resumeWith(Result.success(""))
        }
    }

    override fun onConversionDataFail(error: String?) {
        continuation.resumeWith(Result.success(""))
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        continuation.resumeWith(Result.success(""))
    }

    override fun onAttributionFailure(error: String?) {
        continuation.resumeWith(Result.success(""))
    }
}
