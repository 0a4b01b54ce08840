/*
 * Wall-clock source in milliseconds behind an interface, so another implementation can be injected
 * in place of the system clock.
 */
package com.vellavik.apps.frameworks.services.network

@Deprecated("Use TimeProvider from vellavik-multiplatform")
interface CurrentTimeProvider {

    fun getMillis(): Long

    companion object {
        /**
         * Created once on first access; each call reads System.currentTimeMillis.
         */
        val SYSTEM: CurrentTimeProvider by lazy {
            object : CurrentTimeProvider {
                override fun getMillis(): Long = System.currentTimeMillis()
            }
        }
    }
}
