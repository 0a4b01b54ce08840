/*
 * Drives an app update screen: it auto-advances a pager on a coroutine timer, sends the update
 * button to an in-app update request or the store, and turns in-app update states into an error
 * dialog type. The UI observes the Subject and Effect fields and calls back with scroll, click and
 * state events. One timer job is shared: onResume starts it, onPause and active scrolling cancel
 * it, and each restart cancels the old job first.
 */
package com.vellavik.multiplatform.feature.app_update

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.analytics.EventLogger
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import com.vellavik.multiplatform.utils.coroutines.timerFlow
import io.github.aakira.napier.Napier
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AppUpdateViewModel(
    screenConfig: AppUpdateScreenConfig,
    private val appConfigProvider: AppConfig.Provider,
) : SharedViewModel() {

    companion object {
        private const val PAGE_SWITCH_TIME = 5L
        private const val INITIAL_PAGE_DELAY = 8L
    }

    /**
     * Starts as a plain Job so cancel() is valid before the first timer launch.
     */
    private var timerJob: Job = Job()

    val appUpdateAssets = appConfigProvider.appConfig.featureConfig.appUpdateAssets
    val mandatoryUpdate = Subject(screenConfig.mandatoryUpdate)
    val appUpdateErrorDialogType = Subject(AppUpdateErrorType.None)
    val moveToNextPage = Effect<Unit>()
    val requestInAppUpdate = Effect<UpdateType>()
    val showInStore = Effect<Unit>()
    val closeScreen = Effect<Boolean>() // Carries whether the update is mandatory

    constructor(screenConfig: AppUpdateScreenConfig) : this(screenConfig, SharedAppConfigProvider)

    override fun onResume() {
        EventLogger.logScreen(AppUpdateScreenEvent)
        // The first page waits 8 s, while restarts after a scroll wait 5 s.
        startNextPageTimer(delayed = true)
    }

    override fun onPause() {
        timerJob.cancel()
    }

    private fun startNextPageTimer(delayed: Boolean) {
        // Cancelling first means repeated restarts, such as one per scroll end, never leave two
        // timers emitting.
        timerJob.cancel()
        timerJob = timerFlow(
            period = PAGE_SWITCH_TIME.toDuration(DurationUnit.SECONDS),
            initialDelay = if (delayed) INITIAL_PAGE_DELAY.toDuration(DurationUnit.SECONDS) else PAGE_SWITCH_TIME.toDuration(DurationUnit.SECONDS),
        )
            .onEach { moveToNextPage.value = Unit }
            .launchIn(viewModelScope)
    }

    fun onPageScrolled(scrollInProgress: Boolean) {
        // Pauses auto-advance while the user drags, then restarts with the shorter 5 s delay once
        // scrolling stops.
        if (scrollInProgress) timerJob.cancel() else startNextPageTimer(delayed = false)
    }

    fun onUpdateButtonClick() {
        EventLogger.logEvent(AppUpdateScreenEvent.UpdateClick(mandatoryUpdate.value))

        // Android requests an immediate in-app update; other platforms open the store listing.
        if (appConfigProvider.appConfig.isAndroid()) {
            SharedLogger.d("In app update button clicked")
            requestInAppUpdate.value = UpdateType.Immediate
        } else {
            showInStore.value = Unit
        }
    }

    fun onCloseClick() {
        EventLogger.logEvent(AppUpdateScreenEvent.UpdateDismiss(mandatoryUpdate.value))
        // Emits the mandatory flag, so the observer decides how closing a mandatory update is
        // handled.
        closeScreen.value = mandatoryUpdate.value
    }

    fun onInAppUpdateStateChange(state: InAppUpdateState) {
        SharedLogger.i("In app update state changed: $state")

        // Undefined is ignored entirely: no failure log, analytics or dialog change.
        if (state == InAppUpdateState.Undefined) return

        (state as? InAppUpdateState.Failed)?.cause?.also {
            SharedLogger.w("In app update check failed", throwable = it)
        }

        // None leaves the current dialog as it is; any other type logs not-available or failed
        // analytics, then shows the dialog.
        AppUpdateErrorType(state).also { type ->
            if (type != AppUpdateErrorType.None) {
                if (type == AppUpdateErrorType.NotAvailableAndroid) {
                    EventLogger.logEvent(AppUpdateScreenEvent.UpdateNotAvailable(mandatoryUpdate.value))
                } else {
                    EventLogger.logEvent(AppUpdateScreenEvent.UpdateFailed(mandatoryUpdate.value))
                }
                SharedLogger.w("In app update showing dialog for: $type")
                appUpdateErrorDialogType.value = type
            }
        }
    }

    fun onAppUpdateErrorDismiss() {
        // Resetting to None hides the dialog until the next non-None state arrives.
        appUpdateErrorDialogType.value = AppUpdateErrorType.None
    }
}
