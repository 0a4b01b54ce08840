/*
 * Offers a top-level combine function, compiled into the JVM class CombinedSubjectKt, that wraps
 * three subjects and a combiner in a CombinedSubject.
 */
@file:JvmName("CombinedSubjectKt")

package com.vellavik.multiplatform.mvvm

fun <T1 : Any, T2 : Any, T3 : Any, R : Any> combine(
    subject1: Subject<T1>,
    subject2: Subject<T2>,
    subject3: Subject<T3>,
    combine: (T1, T2, T3) -> R,
): Subject<R> = CombinedSubject(
    subject1 = subject1,
    subject2 = subject2,
    subject3 = subject3,
    combine = combine
)
