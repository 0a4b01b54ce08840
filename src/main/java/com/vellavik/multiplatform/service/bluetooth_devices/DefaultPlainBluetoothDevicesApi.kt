/*
 * Fetches the device catalogue with one GET to the backend path /v1/bluetooth-devices and decodes
 * the body as BluetoothDevicesContainerResponse. The config provider and HTTP client are
 * constructor parameters with shared defaults, so tests can substitute either.
 */
package com.vellavik.multiplatform.service.bluetooth_devices

import com.vellavik.multiplatform.network.getPlainClient
import com.vellavik.multiplatform.network.urlForBff
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

internal class DefaultPlainBluetoothDevicesApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = getPlainClient(),
) : PlainBluetoothDevicesApi {
    override suspend fun getBluetoothDevices(): BluetoothDevicesContainerResponse {
        // body() deserializes into the declared return type; a body that does not match the model
        // surfaces as an exception to the caller.
        return client
            .get { urlForBff(appConfigProvider, "/v1/bluetooth-devices") }
            .body()
    }
}
