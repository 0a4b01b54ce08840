/*
 * Derived late-init subject that presents actual's value through transform. A value set on this
 * subject wins. Otherwise the current value of actual is transformed on each read. Each observer
 * here also adds a paired observer on actual, which stores the transformed values.
 */
package com.vellavik.multiplatform.mvvm

import com.vellavik.multiplatform.utils.DeveloperException

class LateInitSubjectMap<T : Any, R : Any>(
    private val actual: AbstractLateInitSubject<T>,
    private val transform: (T) -> R
): AbstractLateInitSubject<R>() {
    override var value: R
        get() = try {
            super.value
        } catch (assertion: DeveloperException.DoubleBangAssertion) {
            // If actual is also unset, its getter throws the same assertion exception.
            transform(actual.value)
        }
        set(value) {
            super.value = value
        }

    private val observerList = mutableMapOf<Observer<R>, Observer<T>>()
    override fun observe(observer: Observer<R>) {
        super.observe(observer)
        // The paired observer assigns through value, so every observer of this subject is notified
        // on each change in actual.
        observerList[observer] = Observer<T> { value = transform(it) }
            .also(actual::observe)
    }

    override fun remove(observer: Observer<R>) {
        super.remove(observer)
        observerList[observer]?.also(actual::remove)
    }

    override fun clearObservers() {
        super.clearObservers()
        // This also clears the whole observer list of actual, not only the paired observers.
        actual.clearObservers()
    }
}
