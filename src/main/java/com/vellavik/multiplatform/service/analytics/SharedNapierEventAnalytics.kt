/*
 * Single shared instance that delegates every call to one DefaultNapierEventAnalytics.
 */
package com.vellavik.multiplatform.service.analytics

object SharedNapierEventAnalytics : NapierEventAnalytics by DefaultNapierEventAnalytics()
