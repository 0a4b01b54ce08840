package com.vellavik.apps.frameworks.services.network

import javax.inject.Qualifier

/// This annotation is used to differentiate between different OkHTTP Clients.
@Deprecated("Use multiplatform solution for Network calls")
annotation class NetworkType {

    /// Client for requests that carry auth information
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Authenticated

    /// Client for token refresh requests
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ForTokenRefresh

    /// Any other request that is not of the above
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Plain
}
