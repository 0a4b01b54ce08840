/*
 * Declares the suspending contract for getting the app's update status.
 */
package com.vellavik.multiplatform.service.settings.app_update

interface AppUpdateUseCase {
    suspend fun awaitAppUpdate(): AppUpdate
}
