package com.zallenex.reddiamond

import com.zallenex.core.AppConfig
import com.zallenex.reddiamond.data.di.dataModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class EntryApplication: AppConfig() {
    override fun onCreate() {
        // Settings are filled in before super.onCreate() so they are already set when the base
        // class onCreate runs.
        AppConfig.settings.apply {
            targetActivity = MainActivity::class.java
            remoteConfigProvider = AppDependencies()
            flags = 0
        }

        super.onCreate()

        // Koin starts only after the base setup, so dependencies resolved earlier cannot come from
        // dataModule.
        startKoin { modules(listOf(dataModule)); androidContext(this@EntryApplication) }
    }
}
