/*
 * Dagger qualifiers grouped in one deprecated holder, each selecting the OkHttpClient binding that
 * NetworkModule provides under the same name; the deprecation message names NetworkType as the
 * replacement.
 */
package com.vellavik.apps.consumables.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

@Deprecated("These qualifiers are part STS3, part directly using vendor services. Use [NetworkType]")
annotation class OkHttpClientType {

    @Qualifier
    @Retention(RUNTIME)
    annotation class Plain

    @Qualifier
    @Retention(RUNTIME)
    annotation class BasicAuth

    @Qualifier
    @Retention(RUNTIME)
    annotation class WithCache

    @Qualifier
    @Retention(RUNTIME)
    annotation class Auth

    @Qualifier
    @Retention(RUNTIME)
    annotation class ForPim

    @Qualifier
    @Retention(RUNTIME)
    annotation class ForOrder
}
