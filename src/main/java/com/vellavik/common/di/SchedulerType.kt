/*
 * Nests one runtime-retained qualifier per scheduler role, letting several Scheduler bindings
 * coexist. Conversion and Computation are separate keys even though SchedulerModule backs both
 * with the computation pool.
 */
package com.vellavik.common.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME

/**
 * Qualifiers telling the Rx schedulers of the graph apart (SchedulerModule provides them).
 */
annotation class SchedulerType {

    @Qualifier
    @Retention(RUNTIME)
    annotation class Io

    @Qualifier
    @Retention(RUNTIME)
    annotation class Main

    @Qualifier
    @Retention(RUNTIME)
    annotation class Computation

    @Qualifier
    @Retention(RUNTIME)
    annotation class Conversion

    @Qualifier
    @Retention(RUNTIME)
    annotation class Firebase
}
