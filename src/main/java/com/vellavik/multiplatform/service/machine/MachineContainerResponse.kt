/*
 * Decoding target for the machine list, plus a secondary constructor that turns a domain Machine
 * back into the response form. Only materialNumber, serialNumber and recordType lack defaults, so
 * an object missing any of them fails to decode, while a missing machineList reads as an empty
 * list.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.multiplatform.service.machine.fitting_guide.ExoFittingGuideDataResponse
import com.vellavik.multiplatform.service.machine.tutorial.TutorialResponse
import com.vellavik.multiplatform.service.product.enclosure.EnclosureResponse
import com.vellavik.multiplatform.service.product.image.ImageUrlsResponse
import kotlinx.serialization.Serializable

/**
 * The user's machines as the BFF sends them (GET /v1/user/machines); one MachineResponse is also
 * what adding a machine returns.
 */
@Serializable
data class MachineContainerResponse(
    val machineList: List<MachineResponse> = emptyList(),
) {
    /**
     * The Machine constructor reads both numbers from machine.machineKey, wraps imageUrls only
     * when present, and maps every tutorial to TutorialResponse, so tutorialList is never null
     * there, though it may be empty. bluetoothType, nickname and the other nullable fields are
     * copied as they stand, so a null in Machine stays null. enclosureList, technicalData and
     * exoFittingGuideData are not passed and keep their null defaults.
     */
    @Serializable
    data class MachineResponse(
        val materialNumber: String,
        val serialNumber: String,
        val bluetoothType: BluetoothType? = null,
        val salesProductNumber: String? = null,
        val nickname: String? = null,
        val machineType: String? = null,
        val productName: String? = null,
        val productTypeName: String? = null,
        val purchaseDate: String? = null,
        val recordType: MachineRecordType,
        val referenceNumber: String? = null,
        val validForSaiRegistration: Boolean? = null,
        val applicationCategory: String? = null,
        val machineChapterLink: String? = null,
        val warrantyUntilDate: String? = null,
        val dealerAccountKey: String? = null,
        val brand: String? = null,
        val enclosureList: List<EnclosureResponse>? = null,
        val imageUrls: ImageUrlsResponse? = null,
        val tutorialList: List<TutorialResponse>? = null,
        val technicalData: Map<String, List<String>>? = null,
        val createdAt: String? = null,
        val exoFittingGuideData: ExoFittingGuideDataResponse? = null,
    ) {
        /**
         * The response form of a known machine (the debug interceptor answers with it); enclosures
         * and fitting-guide data have no response form here and stay null.
         */
        constructor(machine: Machine) : this(
            materialNumber = machine.machineKey.materialNumber,
            serialNumber = machine.machineKey.serialNumber,
            bluetoothType = machine.bluetoothType,
            salesProductNumber = machine.salesProductNumber,
            nickname = machine.nickname,
            machineType = machine.machineType,
            productName = machine.productName,
            productTypeName = machine.productTypeName,
            purchaseDate = machine.purchaseDate,
            recordType = machine.recordType,
            referenceNumber = machine.referenceNumber,
            validForSaiRegistration = machine.validForSaiRegistration,
            applicationCategory = machine.applicationCategory,
            machineChapterLink = machine.machineChapterLink,
            warrantyUntilDate = machine.warrantyUntilDate,
            dealerAccountKey = machine.dealerAccountKey,
            brand = machine.brand,
            imageUrls = machine.imageUrls?.let { ImageUrlsResponse(it) },
            tutorialList = machine.tutorialList.map { TutorialResponse(it) },
            createdAt = machine.createdAt,
        )
    }
}
