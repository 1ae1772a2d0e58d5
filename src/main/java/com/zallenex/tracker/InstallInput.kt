/*
 * Groups the context, remote and SDK configuration, preference store and device identifiers that
 * an install step needs into one immutable value.
 */
package com.zallenex.tracker

import android.content.Context

import com.zallenex.settings.RemoteConfig

import com.zallenex.core.AppConfig

import preferences.PreferencesHolder

internal data class InstallInput(
    val appContext: Context,
    val remoteConfig: RemoteConfig,
    val sdkConfig: AppConfig.Companion,
    val settingsStorage: PreferencesHolder,
    val appsFlyerInstanceId: String,
    val oneSignalPlayerId: String,
    val installReferrer: String?,
    val tdsUserId: String?,

    )
