/*
 * Sends machine requests to the backend: listing the user's machines, looking one up by material
 * and serial number, registering one without warranty, and deleting one by reference number. Each
 * method builds its request on the injected HttpClient and resolves the path through urlForBff
 * with the injected config provider. Every method except the delete reads the reply with body()
 * into its declared return type. Both constructor parameters have defaults, so the shared object
 * below gets SharedAppConfigProvider and authenticatedClient, while another provider or client can
 * be passed in.
 */
package com.vellavik.multiplatform.network

import com.vellavik.multiplatform.service.machine.MachineContainerResponse
import com.vellavik.multiplatform.service.machine.MachineRecordType
import com.vellavik.multiplatform.service.machine.delete.DeleteToolReason
import com.vellavik.multiplatform.service.machine.identify.IdentifiedMachineResponse
import com.vellavik.multiplatform.service.machine.register.MachineWithoutWarrantyRequest
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.SharedAppConfigProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

internal class DefaultAuthenticatedMachineApi(
    private val appConfigProvider: AppConfig.Provider = SharedAppConfigProvider,
    private val client: HttpClient = authenticatedClient
) : AuthenticatedMachineApi {
    override suspend fun getUserMachines(catalogLocale: String?): MachineContainerResponse =
        client.get {
            urlForBff(appConfigProvider, "/v1/user/machines")
            appendCatalogLocale(catalogLocale)
        }.body()

    override suspend fun identifyMachine(
        materialNumber: String,
        serialNumber: String,
        catalogLocale: String?,
        login: Boolean,
        redirectUri: String?
    ): IdentifiedMachineResponse = client.get {
        urlForBff(appConfigProvider, "/v1/machines/$materialNumber/$serialNumber")
        appendCatalogLocale(catalogLocale)
        // Ktor's parameter() skips null values, so redirecturl is sent only when redirectUri is
        // non-null, while login always goes out as true or false.
        parameter("login", login)
        parameter("redirecturl", redirectUri)
    }.body()

    /**
     * catalogLocale is appended to this request, like the read calls in this
     * class.
     */
    override suspend fun addMachineWithoutWarranty(catalogLocale: String?, request: MachineWithoutWarrantyRequest): MachineContainerResponse.MachineResponse = client.post {
        urlForBff(appConfigProvider, "/v1/machines")
        appendCatalogLocale(catalogLocale)
        // Marks the body as JSON, because setBody hands over the request object rather than
        // ready-made text.
        contentType(ContentType.Application.Json)
        setBody(request)
    }.body()

    override suspend fun deleteMachineWithRecordType(referenceNumber: String, recordType: MachineRecordType, reason: DeleteToolReason) {
        // No response body is read here; the function returns Unit once the call finishes.
        client.delete {
            urlForBff(appConfigProvider, "/v1/machines/$referenceNumber")
            // The value is sent as recordType.toString(), which for an enum constant is its name.
            parameter("recordType", recordType)
            reason?.let { parameter("deletionReason", reason) }
        }
    }
}

/**
 * The one process-wide DefaultAuthenticatedMachineApi, created on first access.
 */
object SharedAuthenticatedMachineApi : AuthenticatedMachineApi by DefaultAuthenticatedMachineApi()
