package com.zallenex.reddiamond

import com.zallenex.core.CoreHelper

import java.util.concurrent.TimeUnit

import okhttp3.c0_2
import okhttp3.d0_2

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
        d0_2(
            c0_2().apply {
                r = i7.b_2.b(20L, TimeUnit.SECONDS)
                t = i7.b_2.b(20L, TimeUnit.SECONDS)
                s = i7.b_2.b(10L, TimeUnit.SECONDS)
                f = true
            }
        )
}
