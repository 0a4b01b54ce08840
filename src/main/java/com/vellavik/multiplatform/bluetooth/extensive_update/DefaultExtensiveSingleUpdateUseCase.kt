/*
 * Runs one extensive Bluetooth update for a single machine and turns every outcome into an
 * ExtensiveUpdateResult. update delegates to updateInternal. updateInternal first launches the
 * update through the launcher, then stores the returned info for the machine under a one-second
 * timeout. update sorts the failures: ExtensiveUpdateException becomes Skipped, a timeout becomes
 * ErrorIgnored, and other cancellation is rethrown. Any other error is rethrown or turned into
 * ErrorIgnored, depending on failOnError.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.SharedUpdateBluetoothMachineUseCase
import com.vellavik.multiplatform.service.machine.UpdateBluetoothMachineUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * The default launcher is built from the same toolChannelInitializer, so both share it unless a
 * launcher is passed in.
 */
internal class DefaultExtensiveSingleUpdateUseCase constructor(
    private val toolChannelInitializer: ToolChannelInitializer,
    private val extensiveUpdateLauncher: ExtensiveUpdateLauncher = SharedExtensiveUpdateLauncher(
        toolChannelInitializer
    ),
    private val updateBluetoothMachineUseCase: UpdateBluetoothMachineUseCase = SharedUpdateBluetoothMachineUseCase()
) : ExtensiveSingleUpdateUseCase {

    @Throws(ExtensiveUpdateException::class)
    override suspend fun update(
        macAddress: String,
        machineKey: MachineKey,
        failOnError: Boolean,
        skipTelemetry: Boolean
    ): ExtensiveUpdateResult {
        // Declared outside the try so the Completed result can read it; it is assigned only when
        // updateInternal returns normally.
        val extensiveInfo: ExtensiveBluetoothInfo
        try {
            extensiveInfo = updateInternal(
                macAddress = macAddress,
                machineKey = machineKey,
                failOnError = failOnError,
                skipTelemetry = skipTelemetry
            )
        } catch (e: Throwable) {
            when {
                e is ExtensiveUpdateException -> {
                    SharedLogger.i { "ExtensiveUpdate for [$macAddress] skipped: ${e.message}" }
                    return ExtensiveUpdateResult(
                        response = ExtensiveUpdateResult.Response.Skipped,
                        machineKey = machineKey,
                        extensiveBluetoothInfo = ExtensiveBluetoothInfo.empty()
                    )
                }

                // TimeoutCancellationException is a subclass of CancellationException, so this
                // branch must come before the general cancellation check; otherwise the storing
                // timeout would be rethrown instead of reported as ErrorIgnored.
                e is TimeoutCancellationException -> {
                    SharedLogger.i { "ExtensiveUpdate for [$macAddress] skipped: ${e.message}" }
                    return ExtensiveUpdateResult(
                        response = ExtensiveUpdateResult.Response.ErrorIgnored,
                        machineKey = machineKey,
                        extensiveBluetoothInfo = ExtensiveBluetoothInfo.empty()
                    )
                }

                // Other cancellations are rethrown so that cancelling the coroutine still
                // propagates and is not reported as an ignored error.
                e is CancellationException -> throw e

                else -> {
                    val errorMessage =
                        "ExtensiveUpdate for [$macAddress] failed (ignoring: ${!failOnError}) with: $machineKey"

                    if (failOnError) {
                        SharedLogger.e(throwable = e) { errorMessage }
                        throw e
                    } else {
                        SharedLogger.w(throwable = e) { errorMessage }
                        return ExtensiveUpdateResult(
                            response = ExtensiveUpdateResult.Response.ErrorIgnored,
                            machineKey = machineKey,
                            extensiveBluetoothInfo = ExtensiveBluetoothInfo.empty()
                        )
                    }
                }
            }
        }

        return ExtensiveUpdateResult(
            response = ExtensiveUpdateResult.Response.Completed,
            machineKey = machineKey,
            extensiveBluetoothInfo = extensiveInfo
        )
    }

    @Throws(ExtensiveUpdateException::class)
    private suspend fun updateInternal(
        macAddress: String,
        machineKey: MachineKey,
        failOnError: Boolean,
        skipTelemetry: Boolean
    ): ExtensiveBluetoothInfo {
        val info = extensiveUpdateLauncher.launch(
            identifier = macAddress, machineKey = machineKey,
            failOnError = failOnError, skipTelemetry = skipTelemetry
        )

        // Only the storing step is time-limited, not the launch; if storing takes longer than 1000
        // ms, a TimeoutCancellationException reaches update.
        withTimeout(timeMillis = timeoutMillis) {
            updateBluetoothMachineUseCase.updateMachineBluetoothInformation(
                machineId = machineKey.id, bluetoothInformation = BluetoothInformation(info)
            )
        }

        return info
    }

    companion object {
        private const val timeoutMillis: Long = 1_000L
    }
}
