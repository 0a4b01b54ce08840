/*
 * Groups two runtime-retained qualifiers under one name, so an authenticated client and a
 * token-refresh client of the same type can both be bound.
 */
package com.vellavik.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifiers telling apart the HTTP clients and Retrofit instances of the graph.
 */
annotation class NetworkType {

    @Qualifier
    @Retention(RUNTIME)
    annotation class Authenticated

    @Qualifier
    @Retention(RUNTIME)
    annotation class ForTokenRefresh
}
