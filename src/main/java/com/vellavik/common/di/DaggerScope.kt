package com.vellavik.common.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.reflect.KClass

/**
 * A scoping annotation parameterised by the class it is bound to.
 */
@Scope
@Retention(RUNTIME)
annotation class DaggerScope(val value: KClass<*>)
