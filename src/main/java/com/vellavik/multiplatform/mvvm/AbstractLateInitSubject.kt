/*
 * Observable whose value starts unset. Reads throw DeveloperException.DoubleBangAssertion until
 * the first assignment. Every assignment goes to all registered observers, and new observers get
 * the current value at once when one exists. map builds a derived subject over this one.
 */
package com.vellavik.multiplatform.mvvm

import com.vellavik.multiplatform.utils.DeveloperException

/**
 * Observable whose [value] must be set before it is read.
 * Check [exists] before reading [value].
 *
 * @see CombinedSubject
 */
abstract class AbstractLateInitSubject<T : Any>: Observable<T> {
    private val observerList = mutableListOf<Observer<T>>()
    private var backingValue: T? = null
    open var value: T
        get() = backingValue ?: throw DeveloperException.DoubleBangAssertion(
            "LateInitSubject must be used only after some 'initialization' check"
        )
        set(value) {
            backingValue = value
            // Observers are notified on every set, even when the new value equals the old one.
            observerList.forEach { it.onChange(value) }
        }

    val exists: Boolean
        get() = backingValue != null

    override fun observe(observer: Observer<T>) {
        // Replays the current value first, and only when one exists. Without this check, the value
        // getter would throw for an unset subject.
        if (exists) {
            observer.onChange(value)
        }
        observerList.add(observer)
    }

    override fun remove(observer: Observer<T>) {
        observerList.remove(observer)
    }

    override fun hasObservers(): Boolean = observerList.isNotEmpty()

    override fun clearObservers() {
        observerList.clear()
    }

    fun <R : Any> map(transform: (T) -> R): AbstractLateInitSubject<R> {
        return LateInitSubjectMap(this, transform)
    }
}
