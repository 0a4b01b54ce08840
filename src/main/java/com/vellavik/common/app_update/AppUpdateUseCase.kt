/*
 * Wraps the shared suspending update check in an RxJava Single and maps its level and shown flag
 * onto the older AppUpdate type.
 */
package com.vellavik.common.app_update

import com.vellavik.multiplatform.service.settings.app_update.SharedAppUpdateUseCase
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import com.vellavik.multiplatform.service.settings.app_update.AppUpdate as SharedAppUpdate
import com.vellavik.multiplatform.service.settings.app_update.AppUpdateUseCase as SharedAppUpdateUseCaseType

/**
 * Rx face of the multiplatform update check for the presenters of the older screens.
 */
class AppUpdateUseCase(
    private val appUpdateUseCase: SharedAppUpdateUseCaseType
) {

    /** The graph's instance, over the shared update check. */
    @Inject
    constructor() : this(SharedAppUpdateUseCase)

    /**
     * rxSingle runs the block on each subscription, by default on Dispatchers.Default, and emits
     * its result. An exception from awaitAppUpdate becomes the Single's error.
     */
    fun getAppUpdateState(): Single<AppUpdate> = rxSingle {
        val update = appUpdateUseCase.awaitAppUpdate()
        AppUpdate(
            level = when (update.level) {
                SharedAppUpdate.Level.None -> AppUpdate.Level.NONE
                SharedAppUpdate.Level.Optional -> AppUpdate.Level.OPTIONAL
                SharedAppUpdate.Level.Mandatory -> AppUpdate.Level.MANDATORY
            },
            shown = update.shown
        )
    }
}
