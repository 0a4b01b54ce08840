package com.vellavik.multiplatform.utils

import com.vellavik.multiplatform.notInitialized

/**
 * Provides global application configuration. This is to be used only when your modules no longer
 * have access to constructor arguments or when otherwise reasonable.
 */
class GlobalAppConfigProvider : AppConfig.Provider {
    var delegate: AppConfig.Provider? = null

    override fun getAppConfig(): AppConfig {
        // Until a delegate is set, every call goes to notInitialized instead of returning a
        // config.
        return delegate?.getAppConfig() ?: notInitialized(this)
    }
}
