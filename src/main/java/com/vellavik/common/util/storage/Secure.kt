package com.vellavik.common.util.storage

import javax.inject.Qualifier

/**
 * Indicates data that is secured.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class Secure
