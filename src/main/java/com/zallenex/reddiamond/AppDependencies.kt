package com.zallenex.reddiamond

import com.zallenex.core.CoreHelper

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import providers.RemoteConfigProvider

class AppDependencies : RemoteConfigProvider {
    @JvmField
    val core = CoreHelper()

    /**
     * One shared client with 20-second connect and write timeouts, a 10-second read timeout and
     * retries on connection failure; creating a client per call would repeat this setup.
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
