/*
 * Internal contract for one suspending call that returns an AppSettingsResponse.
 */
package com.vellavik.multiplatform.service.settings

internal interface AppSettingsUseCase {

    suspend fun get(): AppSettingsResponse
}
