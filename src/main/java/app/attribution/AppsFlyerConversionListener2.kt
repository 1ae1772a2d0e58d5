package app.attribution

import android.util.Log

import androidx.core.content.edit

import preferences.PreferencesHolder
import preferences.PreferencesSource

import com.appsflyer.AppsFlyerConversionListener

import kotlin.coroutines.Continuation

/**
 * Turns SDK callbacks into one resumed string for a suspended caller. Every callback succeeds, and
 * an empty string means no campaign.
 */
class AppsFlyerConversionListener2(
    private val continuation: Continuation<String>,
    private val preferencesSource: PreferencesSource
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        if (data != null) {
            val conversionDataMap = mutableListOf<Int>()
            for (attr in data) {
                // Log.d returns an Int, so this list holds only log return codes.
                conversionDataMap.add(Log.d("AppsflyerService", "\"conversion_attribute:  ${attr.key}=${attr.value}"))
            }

            var appsFlyerId = ""
            // Without a "campaign" key the result stays the empty string.
            if ("campaign" in data.keys) {
                appsFlyerId = data["campaign"].toString()
            }
            Log.d("AppsflyerService", "\"data :  $data")
            // Remember the campaign name for later use
            (preferencesSource as PreferencesHolder).mPreferences.edit {
                putString("afnm", appsFlyerId)
            }

            continuation.resumeWith(Result.success(appsFlyerId))
        } else {
            continuation.resumeWith(Result.success(""))
        }
    }

    /**
     * Failures still resume with success(""), so the caller never receives an exception.
     */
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
