package com.vellavik.multiplatform.utils

import com.vellavik.multiplatform.notInitialized

/**
 * Provides global application configuration. This is to be used only when your modules no longer
 * have access to constructor arguments or when otherwise reasonable.
 */
class GlobalAppConfigProvider : AppConfig.Provider {
    var delegate: AppConfig.Provider? = null

    override val appConfig: AppConfig
        // Until a delegate is set, every call goes to notInitialized instead of returning a
        // config.
        get() = delegate?.appConfig ?: notInitialized(this)

    fun setDelegate(provider: () -> AppConfig) {
        delegate = object : AppConfig.Provider {
            override val appConfig: AppConfig get() = provider()
        }
    }
}
