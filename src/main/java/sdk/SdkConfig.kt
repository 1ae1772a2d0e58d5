package sdk

import com.zallenex.core.AppConfig

// The settings holder Input2 receives: the same AppConfig companion TrackerInput takes as appConfig
typealias SdkConfig = AppConfig.Companion
