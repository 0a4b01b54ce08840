package com.vellavik.multiplatform.mvvm

/**
 * [Subject] holding the result of [combine] applied to the values of three subjects.
 *
 * The source subjects are observed only while this subject has observers, and
 * the value is only updated when the combined result differs from the current one.
 */
class CombinedSubject<T1 : Any, T2 : Any, T3 : Any, R : Any>(
    private val subject1: Subject<T1>,
    private val subject2: Subject<T2>,
    private val subject3: Subject<T3>,
    private val combine: (T1, T2, T3) -> R
): Subject<R>(
    combine(
        subject1.value,
        subject2.value,
        subject3.value
    )
) {
    /**
     * Each observer passes only its changed value; the other two are read from their subjects at
     * that moment.
     */
    private val subject1Observer: Observer<T1> = Observer { onValuesChange(value1 = it) }
    private val subject2Observer: Observer<T2> = Observer { onValuesChange(value2 = it) }
    private val subject3Observer: Observer<T3> = Observer { onValuesChange(value3 = it) }

    override fun observe(observer: Observer<R>) {
        // Checked before registering so the sources are subscribed only for the first observer.
        val hadObservers = hasObservers()
        super.observe(observer)
        if (hadObservers.not()) {
            subject1.observe(subject1Observer)
            subject2.observe(subject2Observer)
            subject3.observe(subject3Observer)
        }
    }

    override fun remove(observer: Observer<R>) {
        super.remove(observer)
        // Once the last observer is gone the sources are released, so an unobserved combination
        // keeps no subscriptions.
        if (hasObservers().not()) {
            subject1.remove(subject1Observer)
            subject2.remove(subject2Observer)
            subject3.remove(subject3Observer)
        }
    }

    /**
     * While unobserved, value may be stale because source changes are not followed; it is
     * refreshed on the next source change after observing again.
     */
    private fun onValuesChange(
        value1: T1 = subject1.value,
        value2: T2 = subject2.value,
        value3: T3 = subject3.value,
    ) {
        val combined = combine(value1, value2, value3)
        // Equal results are dropped so observers are not told about changes that make no
        // difference.
        if (combined == value) {
            return
        }
        value = combined
    }
}
