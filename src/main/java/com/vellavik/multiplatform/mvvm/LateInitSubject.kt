/*
 * Concrete AbstractLateInitSubject with no changes, for values that are set later.
 */
package com.vellavik.multiplatform.mvvm

class LateInitSubject<T : Any>: AbstractLateInitSubject<T>()
