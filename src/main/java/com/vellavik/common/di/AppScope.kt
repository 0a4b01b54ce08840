package com.vellavik.common.di

import javax.inject.Singleton

/**
 * The application's scope: one instance for the life of the app's graph. It is the graph's
 * singleton scope under the name the modules use, so bindings marked either way are shared alike.
 */
typealias AppScope = Singleton
