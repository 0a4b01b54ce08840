/*
 * Annotation that Dagger treats as a map key, so bindings of BaseViewModel subclasses can be
 * collected into a map keyed by their class.
 */
package com.vellavik.common.di

import com.vellavik.common.app.BaseViewModel
import dagger.MapKey
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.annotation.AnnotationTarget.FUNCTION
import kotlin.annotation.AnnotationTarget.PROPERTY_GETTER
import kotlin.annotation.AnnotationTarget.PROPERTY_SETTER
import kotlin.reflect.KClass

@MapKey
@MustBeDocumented
@Retention(RUNTIME)
@Target(FUNCTION, PROPERTY_GETTER, PROPERTY_SETTER)
annotation class ViewModelKey(
	val value: KClass<out BaseViewModel>,
)
