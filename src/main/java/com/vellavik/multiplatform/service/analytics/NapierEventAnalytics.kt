/*
 * Marker subtype of Analytics that adds no members of its own.
 */
package com.vellavik.multiplatform.service.analytics

interface NapierEventAnalytics : Analytics
