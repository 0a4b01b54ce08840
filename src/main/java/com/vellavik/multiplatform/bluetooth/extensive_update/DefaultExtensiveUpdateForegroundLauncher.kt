/*
 * Decides whether a foreground telemetry update should run and, if so, updates each known
 * telemetry-capable machine that has a current advertisement. launch checks login, data-sharing
 * consent, the telemetry use case's launch flag, Bluetooth state and the global firmware-update
 * flag in that order, and returns Skipped at the first failing check. Otherwise updateInternal
 * waits on advertisements, matches them to machines by machineKey and updates each match in turn.
 * The foreground update is marked finished in telemetry only when at least one device was matched.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.DependencyProvider
import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.BluetoothStateChecker
import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementProvider
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementProvider
import com.vellavik.multiplatform.bluetooth.observeAsFlow
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.service.auth.profile.Profile
import com.vellavik.multiplatform.service.firmware_updates.FirmwareGlobalScope
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage
import com.vellavik.multiplatform.service.telemetry.SharedTelemetryUseCase
import com.vellavik.multiplatform.service.telemetry.TelemetryUseCase
import com.vellavik.multiplatform.utils.coroutines.takeUntil

import io.github.aakira.napier.Napier

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

/**
 * Every dependency except toolChannelInitializer defaults to a shared instance, and the default
 * single-update use case is built from that same toolChannelInitializer.
 */
internal class DefaultExtensiveUpdateForegroundLauncher(
    private val toolChannelInitializer: ToolChannelInitializer,

    // Configuration
    private val advertisementProvider: AdvertisementProvider = SharedAdvertisementProvider,
    private val provideMachineUseCase: ProvideMachineUseCase = SharedProvideMachineUseCase(),
    private val extensiveSingleUpdateUseCase: ExtensiveSingleUpdateUseCase = SharedExtensiveSingleUpdateUseCase(toolChannelInitializer),
    private val telemetryUseCase: TelemetryUseCase = SharedTelemetryUseCase(),
    private val appSettingsStorage: AppSettingsStorage = SharedAppSettingsStorage,
    private val bluetoothStateCheckerProvider: DependencyProvider<BluetoothStateChecker> = GlobalDependencies.bluetoothStateChecker,
) : ExtensiveUpdateForegroundLauncher {
    /**
     * Resolved through the provider on every access rather than captured once at construction.
     */
    private val bluetoothStateChecker: BluetoothStateChecker
        get() = bluetoothStateCheckerProvider.get()

    override suspend fun launch(): ExtensiveUpdateResult.Response {
        // Both lookups run before any check, so the telemetry query happens even when the user is
        // logged out.
        val shouldLaunch = telemetryUseCase.shouldLaunchForegroundTelemetryUpdate()
        val settings = appSettingsStorage.get()
        return when {
            settings.profile !is Profile.LoggedIn -> {
                SharedLogger.i { "ExtensiveUpdate foreground update was: Skipped, Not logged in" }
                ExtensiveUpdateResult.Response.Skipped
            }

            !settings.permissionAgreements.sharePowerToolData -> {
                SharedLogger.i { "ExtensiveUpdate foreground update was: Skipped, Sharing not enabled" }
                ExtensiveUpdateResult.Response.Skipped
            }

            shouldLaunch.not() -> {
                SharedLogger.i { "ExtensiveUpdate foreground update was: Skipped, Should not send device history" }
                ExtensiveUpdateResult.Response.Skipped
            }

            // The when branches are tried top to bottom, so this suspending Bluetooth query runs
            // only once login, consent and the launch flag have passed.
            isBluetoothEnabled().not() -> {
                SharedLogger.i { "ExtensiveUpdate foreground update was: Skipped, Bluetooth Disabled" }
                ExtensiveUpdateResult.Response.Skipped
            }

            FirmwareGlobalScope.inProgress -> {
                SharedLogger.i { "ExtensiveUpdate foreground update was: Skipped, Firmware update in progress" }
                ExtensiveUpdateResult.Response.Skipped
            }

            else -> {
                updateInternal().also {
                    SharedLogger.i { "ExtensiveUpdate foreground update was: $it" }
                }
            }
        }
    }

    /**
     * Takes the first state reported by the [BluetoothStateChecker];
     * no reported state counts as disabled.
     */
    private suspend fun isBluetoothEnabled(): Boolean =
        bluetoothStateChecker
            .observeAsFlow()
            .firstOrNull() ?: false

    private suspend fun updateInternal(): ExtensiveUpdateResult.Response {
        SharedLogger.i { "ExtensiveUpdate is starting to collect some advertisements..." }
        // Passes the collection window as 20,000 ms to takeUntil on the stream of non-empty
        // advertisement lists, before machines are matched against advertisementProvider.get
        // below.
        advertisementProvider
            .observeList()
            .filter { it.isNotEmpty() }
            .takeUntil(ADVERTISEMENT_COLLECTION_TIME.inWholeMilliseconds)
        // Machines without telemetry support or without an advertisement are dropped; for example,
        // three machines where two support telemetry and one of those is advertised give a single
        // update. Updates run one after another with failOnError false, and their results are not
        // inspected.
        return provideMachineUseCase
            .getMachineList()
            .filter { it.bluetoothType.supportsTelemetry }
            .mapNotNull { machine ->
                advertisementProvider
                    .get(machine.machineKey)
                    ?.let { machine to it }
            }
            .also { SharedLogger.i { "ExtensiveUpdate for telemetry started on ${it.size} devices" } }
            .map { (machine, advertisement) ->
                extensiveSingleUpdateUseCase.update(
                    macAddress = advertisement.address,
                    machineKey = machine.machineKey,
                    failOnError = false,
                    skipTelemetry = false,
                )
            }.also { result ->
                if (result.isEmpty()) {
                    SharedLogger.i { "ExtensiveUpdate for telemetry finished with no updates" }
                    // Returns from updateInternal directly, so with no matched devices the
                    // foreground update is not marked finished.
                    return ExtensiveUpdateResult.Response.Completed
                }
            }.also {
                telemetryUseCase.setForegroundTelemetryUpdateFinished()
                SharedLogger.i { "ExtensiveUpdate for ${it.size} devices finished. (Telemetry running in the background)" }
            }.let {
                // Completed is returned whether or not the individual updates succeeded.
                return ExtensiveUpdateResult.Response.Completed
            }
    }

    companion object {
        /**
         * Upper bound for the advertisement wait in updateInternal.
         */
        private val ADVERTISEMENT_COLLECTION_TIME = 20.seconds
    }
}
