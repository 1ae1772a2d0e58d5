package com.zallenex.reddiamond

import com.zallenex.core.AppConfig
import com.zallenex.reddiamond.data.di.appModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class EntryApplication: AppConfig() {
    override fun onCreate() {
        // Settings are filled in before super.onCreate() so they are already set when the base
        // class onCreate runs.
        AppConfig.settings.apply {
            activityClass = MainActivity::class.java
            dependencies = AppDependencies()
            flags = 0
        }

        super.onCreate()

        // Koin starts only after the base setup, so dependencies resolved earlier cannot come from
        // appModule.
        startKoin { modules(listOf(appModule)); androidContext(this@EntryApplication) }
    }
}
