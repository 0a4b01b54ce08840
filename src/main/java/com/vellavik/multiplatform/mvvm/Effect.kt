package com.vellavik.multiplatform.mvvm

/**
 * An effect communicates commands that must be executed only once.
 * It never holds a value; reading [value] throws.
 *
 * If an [initialValue] is present, when [observe] is called,
 * the observer's [Observer.onChange] method will be called immediately with this value.
 */
class Effect<T : Any>(private val initialValue: T? = null): Observable<T> {
    /**
     * Observers are called in the order they were added.
     */
    val observerList = mutableListOf<Observer<T>>()
    /**
     * Calls all [observerList]'s onChange.
     */
    var value: T
        get() = error("Value will never be present in an Effect!")
        set(value) {
            // Setting only pushes the value to current observers; observers added later never see
            // it.
            observerList.forEach { it.onChange(value) }
        }

    override fun observe(observer: Observer<T>) {
        // The initial value is replayed to every new observer, not just the first.
        initialValue?.also(observer::onChange)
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
