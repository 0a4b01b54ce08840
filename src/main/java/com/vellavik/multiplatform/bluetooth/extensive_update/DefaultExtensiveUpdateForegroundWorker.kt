package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import io.github.aakira.napier.Napier
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

/**
 * This is the default implementation of our extensive update process
 *
 * There is an [ExtensiveUpdateForegroundLauncher] that launches the update and
 * waits for its termination.
 *
 * Depending on the result, the next launch is scheduled after a longer delay when the update
 * finished, or after a shorter one when it was skipped.
 */
internal data class DefaultExtensiveUpdateForegroundWorker(
    val toolChannelInitializer: ToolChannelInitializer,
    private val extensiveUpdateForegroundLauncher: ExtensiveUpdateForegroundLauncher = SharedExtensiveUpdateForegroundLauncher(
        toolChannelInitializer
    ),
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
) : ExtensiveUpdateForegroundWorker {

    /**
     * A finished update waits ten minutes before the next launch, and a skipped one waits one
     * minute.
     */
    companion object {
        private val INITIAL_RESTART_DELAY = 10.seconds
        private val FINISHED_RESTART_DELAY = 10.minutes
        private val SKIPPED_RESTART_DELAY = 1.minutes
    }

    private var job: Job? = null
    /**
     * Delays and launches run on the Default dispatcher, not on the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * stop does not reset this, so a later start waits the last delay that was chosen.
     */
    private var nextLaunchDelay = INITIAL_RESTART_DELAY


    override fun start() {
        SharedLogger.i { "ExtensiveUpdate foreground update started!" }

        job =
            flow {
                // This is read again on every collection, so the delay chosen in retryWhen applies
                // to the next run. The first run waits ten seconds.
                delay(nextLaunchDelay)
                SharedLogger.i { "ExtensiveUpdate foreground update started after a delay of $nextLaunchDelay..." }
                emit(Unit)
            }.map {
                // Every outcome ends the flow with an exception so that retryWhen schedules the next run
                when (extensiveUpdateForegroundLauncher.launch()) {
                    ExtensiveUpdateResult.Response.Skipped -> throw ExtensiveUpdateException.Skipped

                    else -> throw ExtensiveUpdateException.Finished
                }
            }.retryWhen { cause, attempt ->
                nextLaunchDelay = when (cause) {
                    is ExtensiveUpdateException.Finished -> FINISHED_RESTART_DELAY
                    is ExtensiveUpdateException.Skipped -> SKIPPED_RESTART_DELAY
                    else -> nextLaunchDelay
                }
                SharedLogger.i { "ExtensiveUpdate, next one in: $nextLaunchDelay" }
                // Returning true retries without limit, even after unexpected errors, which keep
                // the previous delay. The loop ends only when the job is cancelled.
                true
            }.launchIn(scope)
    }

    override fun stop() {
        SharedLogger.i { "ExtensiveUpdate foreground update stopped!" }
        // Cancelling the job ends the retry loop. The scope itself is not cancelled, so start can
        // launch again.
        job?.cancel()
    }
}
