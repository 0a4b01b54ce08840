/*
 * Forwards AppConfig.Provider calls to the global provider, which is read once when this object
 * initializes.
 */
package com.vellavik.multiplatform.utils

import com.vellavik.multiplatform.GlobalDependencies

public object SharedAppConfigProvider :
    AppConfig.Provider by GlobalDependencies.appConfigProvider
