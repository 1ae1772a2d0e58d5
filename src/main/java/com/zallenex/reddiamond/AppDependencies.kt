package com.zallenex.reddiamond

import com.zallenex.core.CoreHelper

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import providers.RemoteConfigProvider

class AppDependencies : RemoteConfigProvider {
    @JvmField
    val core = CoreHelper()

    /**
     * One shared client built with two 20-second timeouts, one 10-second timeout and flag f set;
     * creating a client per call would repeat this setup.
     */
    @JvmField
    val httpClient =
        OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
}
