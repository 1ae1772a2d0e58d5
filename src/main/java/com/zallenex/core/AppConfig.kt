package com.zallenex.core

import android.app.Application
import providers.RemoteConfigProvider

/**
 * Application base. Subclasses fill [settings] before calling super.onCreate().
 */
open class AppConfig : Application() {

    class Settings {
        // The activity the launcher opens when there is nothing to show (the game)
        lateinit var targetActivity: Class<*>

        var remoteConfigProvider: RemoteConfigProvider? = null

        var flags: Int = 0

        // Loading screen background, 0 is none
        var backgroundRes: Int = 0

        // Filled with the tracker's install id
        @Volatile
        var userId: String = ""
    }

    companion object {
        val settings = Settings()

        @Volatile
        var adId: String = ""
    }
}
