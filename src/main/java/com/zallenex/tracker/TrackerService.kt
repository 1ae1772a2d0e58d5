package com.zallenex.tracker

import com.google.gson.Gson
import com.zallenex.core.ActivityHolder
import com.zallenex.reddiamond.AppDependencies
import kotlin.coroutines.suspendCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class TrackerService {

    /**
     * Sends the install data to the config's postback endpoint and keeps what the tracker answers:
     * geo (prefs "cogeos"), the flag (prefs "iswetis") and the install id as the user id.
     */
    suspend fun sendInstallData(input: TrackerInput, holder: ActivityHolder) {
        val remoteConfig = input.remoteConfig
        val trackerRequest = TrackerRequest(
            advId = input.adId,
            afDevKey = remoteConfig.appsflyerDevKeyId,
            appsflyerInstanceId = input.afId,
            packageName = input.context.packageName,
            osId = remoteConfig.oneSignalId,
            osApiKey = remoteConfig.oneSignalApiKey,
            fbAppId = remoteConfig.facebookId,
            fbAppSecret = remoteConfig.facebookAppSercet,
            installRef = input.installReferrer,
        )
        val request = Request.Builder()
            .url(remoteConfig.postbackEndpoint)
            .post(Gson().toJson(trackerRequest).toRequestBody("application/json".toMediaType()))
            .build()
        val httpClient = (input.appConfig.settings.remoteConfigProvider as AppDependencies).httpClient
        val response = suspendCoroutine<SendInstallResponse?> { continuation ->
            httpClient.newCall(request).enqueue(TrackerCallback(continuation))
        } ?: return

        input.storage.mPreferences.edit()
            .putString("cogeos", response.geo)
            .putBoolean("iswetis", response.isSweetie)
            .apply()
        input.appConfig.settings.userId = response.installId.toString()
    }
}
