package com.vellavik.multiplatform.service.machine

import com.vellavik.firebase.machine.MachineDao
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation
import com.vellavik.multiplatform.service.machine.bluetooth.FmpVersion
import com.vellavik.multiplatform.service.machine.fitting_guide.ExoFittingGuideData
import com.vellavik.multiplatform.service.machine.tutorial.Tutorial
import com.vellavik.multiplatform.service.product.enclosure.Enclosure
import com.vellavik.multiplatform.service.product.image.ImageUrls
import com.vellavik.multiplatform.utils.DateFormatter
import com.vellavik.multiplatform.utils.TimeProvider

data class Machine(
    val id: String,
    val machineKey: MachineKey,
    val salesProductNumber: String?,
    val nickname: String?,
    val machineType: String?,
    val productName: String?,
    val productTypeName: String?,
    val purchaseDate: String?,
    val lastSeenDateWithTimeZone: String?,
    val lastSeenLocation: String?,
    val lastSeenLocationAccuracy: Long?,
    val recordType: MachineRecordType,
    val applicationCategory: String?,
    val machineChapterLink: String?,
    val referenceNumber: String?,
    val validForSaiRegistration: Boolean?,
    val warrantyUntilDate: String?,
    val dealerAccountKey: String?,
    val brand: String?,
    val enclosureList: List<Enclosure>?,
    val bluetoothInformation: BluetoothInformation?,
    val isVisible: Boolean?,
    val imageUrls: ImageUrls?,
    val tutorialList: List<Tutorial>,
    val dustClass: String?,
    val createdAt: String?,
    val exoFittingGuideData: ExoFittingGuideData?,
) {
    /**
     * Computed once at construction, unlike fmpVersion below, so it reflects the
     * bluetoothInformation passed in; a machine without Bluetooth data reads as NotSupported.
     */
    val bluetoothType: BluetoothType =
        bluetoothInformation?.bluetoothType ?: BluetoothType.NotSupported

    val fmpVersion: FmpVersion
        get() = bluetoothInformation?.fmpVersion ?: FmpVersion.Unknown

    private val warrantyUntilDateMs: Long? get() = warrantyUntilDate?.let { DateFormatter.parse(it) }
    private val createdAtMs: Long? get() = createdAt?.let { DateFormatter.parse(it) }

    // True while the machine was created within the register-tool suggestion window
    private val registerToolPromptRelevant: Boolean
        get() {
            val paired = createdAtMs
            // Without a creation time the prompt is never relevant.
            return if (null == paired) false
            else (TimeProvider.currentMs - paired) < REGISTER_TOOL_SUGGESTION_TIME.inWholeMilliseconds
        }

    /**
     * A missing or unparsable warranty date counts as 0, so it never shows warranty support.
     */
    val hasWarrantySupport: Boolean get() = (warrantyUntilDateMs ?: 0L) > TimeProvider.currentMs
    /**
     * The prompt needs all three: registration allowed, created recently, and no running warranty;
     * a null validForSaiRegistration counts as false.
     */
    val showRegisterToolPrompt: Boolean
        get() =
            validForSaiRegistration == true
                && registerToolPromptRelevant
                && hasWarrantySupport.not()

    companion object {
        // One shared instance built from a default MachineDao; empty() always returns this same
        // object.
        private val EMPTY = Machine(MachineDao())
        fun empty(): Machine = EMPTY
    }

    /**
     * Keeps the other Bluetooth fields when information exists; otherwise builds fresh information
     * holding only the given type.
     */
    fun copy(bluetoothType: BluetoothType): Machine = copy(
        bluetoothInformation = bluetoothInformation?.copy(bluetoothType = bluetoothType)
            ?: BluetoothInformation(
                bluetoothType = bluetoothType
            )
    )
}
