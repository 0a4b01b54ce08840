/*
 * Sets up logging: hands a DebugAntilog and then each given Antilog to Napier.base, then registers
 * SharedNapierEventAnalytics with EventLogger.
 */
package com.vellavik.multiplatform

import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.service.analytics.SharedNapierEventAnalytics
import io.github.aakira.napier.Antilog
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier

object PlatformLogger {
    fun enableLogger(additionalLoggerList: List<Antilog>){
        Napier.base(antilog = DebugAntilog())

        // An empty list leaves the DebugAntilog as the only one handed over.
        additionalLoggerList.forEach {
            Napier.base(antilog = it)
        }
        EventLogger.addAnalytics(SharedNapierEventAnalytics)
    }
}
