/*
 * Holds a value whose writes notify every registered observer and can persist through a
 * KeyedStateSaver. Observers receive the current value as soon as they are added and then each
 * later assignment.
 */
package com.vellavik.multiplatform.mvvm

open class Subject<T : Any>(
    initialValue: T,
    stateSaver: KeyedStateSaver? = null
) : Observable<T> {
    private val observerList = mutableListOf<Observer<T>>()

    var value: T by observableValue(initialValue, observerList = observerList, stateSaver = stateSaver)

    override fun observe(observer: Observer<T>) {
        observer.onChange(value)
        observerList.add(observer)
    }

    override fun remove(observer: Observer<T>) {
        observerList.remove(observer)
    }

    override fun hasObservers(): Boolean = observerList.isNotEmpty()

    override fun clearObservers() {
        observerList.clear()
    }
}
