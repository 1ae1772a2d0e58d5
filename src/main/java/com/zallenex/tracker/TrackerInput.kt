package com.zallenex.tracker

import android.content.Context
import com.zallenex.core.AppConfig
import com.zallenex.settings.RemoteConfig
import preferences.PreferencesHolder

/**
 * Values gathered before the install request is sent: adId is the advertising id and afId the
 * AppsFlyer id.
 */
data class TrackerInput(
    val context: Context,
    val remoteConfig: RemoteConfig,
    val appConfig: AppConfig.Companion,
    val storage: PreferencesHolder,
    val afId: String,
    val localInput: String,
    val installReferrer: String,
    val adId: String,
)
