/*
 * Public factory exposing the internal ObservableValue delegate that Subject uses for its value
 * property.
 */
@file:JvmName("ObservableValueKt")

package com.vellavik.multiplatform.mvvm

import kotlin.properties.ReadWriteProperty

fun <T : Any> observableValue(
    initialValue: T,
    observerList: MutableList<Observer<T>>,
    stateSaver: KeyedStateSaver?
): ReadWriteProperty<Subject<T>, T> = ObservableValue(initialValue, observerList, stateSaver)
