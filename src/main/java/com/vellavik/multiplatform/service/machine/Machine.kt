/*
 * Holds one machine record and converts it between a server response, a Firebase DAO and this
 * model. Both `Machine(...)` factories build the data class, and `MachineDao(machine)` maps it
 * back. Empty strings become null on the way out, and null key fields come back as empty strings,
 * so a record can be stored and read again without change. Warranty and register-prompt flags are
 * derived from the stored date strings against `TimeProvider.currentMs` on every read. Extension
 * properties add display names, sanitized numbers, a MAC address and firmware-restart rules on top
 * of the plain fields.
 */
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
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.firebase.machine.bluetooth.BluetoothInformationDao
import com.vellavik.firebase.machine.ExoFittingGuideDataDao
import com.vellavik.firebase.machine.tutorial.TutorialDao
import com.vellavik.firebase.product.enclosure.EnclosureDao
import com.vellavik.firebase.product.image.ImageUrlsDao
import com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformationDao
import com.vellavik.multiplatform.service.machine.tutorial.TutorialDao
import com.vellavik.multiplatform.service.product.enclosure.EnclosureDao
import com.vellavik.multiplatform.service.product.image.ImageUrlsDao
import com.vellavik.multiplatform.service.machine.fitting_guide.ExoFittingGuideDataDao
import com.vellavik.multiplatform.utils.Sanitization
import kotlin.time.DurationUnit
import kotlin.time.toDuration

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
     * Computed once at construction from `bluetoothInformation`, so a `copy` that replaces the
     * bluetooth info also recomputes this value.
     */
    val bluetoothType: BluetoothType =
        bluetoothInformation?.bluetoothType ?: BluetoothType.NotSupported

    /**
     * Re-read on every access, and falls back to `Unknown` when the machine has no bluetooth info
     * at all.
     */
    val fmpVersion: FmpVersion
        get() = bluetoothInformation?.fmpVersion ?: FmpVersion.Unknown

    /**
     * Both dates are parsed anew on each access and are null when the source string is null.
     */
    private val warrantyUntilDateMs: Long? get() = warrantyUntilDate?.let { DateFormatter.parse(it) }
    private val createdAtMs: Long? get() = createdAt?.let { DateFormatter.parse(it) }

    // True while the machine was created within the register-tool suggestion window
    private val registerToolPromptRelevant: Boolean
        get() {
            // For example, with `createdAt` 30 days ago the difference is under the 100-day
            // window, so the result is true. With no `createdAt` the result is false.
            val paired = createdAtMs
            return if (null == paired) false
            else (TimeProvider.currentMs - paired) < REGISTER_TOOL_SUGGESTION_TIME.inWholeMilliseconds
        }

    /**
     * A missing warranty date counts as 0 ms, so it never exceeds the current time and warranty
     * support is false.
     */
    val hasWarrantySupport: Boolean get() = (warrantyUntilDateMs ?: 0L) > TimeProvider.currentMs
    /**
     * All three must hold. A null `validForSaiRegistration` hides the prompt just like false. For
     * example, a machine created 10 days ago whose warranty date has already passed shows the
     * prompt, while an active warranty hides it.
     */
    val showRegisterToolPrompt: Boolean
        get() =
            validForSaiRegistration == true
                && registerToolPromptRelevant
                && hasWarrantySupport.not()

    companion object {
        // Built once through the DAO factory from a default `MachineDao`, and `empty()` returns
        // this same instance on every call.
        private val EMPTY = Machine(MachineDao())
        fun empty(): Machine = EMPTY
    }

    /**
     * Changes only the bluetooth type and keeps the other bluetooth fields when info exists,
     * otherwise it creates info holding just the type. `machineKey` is left as it was.
     */
    fun copy(bluetoothType: BluetoothType): Machine = copy(
        bluetoothInformation = bluetoothInformation?.copy(bluetoothType = bluetoothType)
            ?: BluetoothInformation(
                bluetoothType = bluetoothType
            )
    )
}

val REGISTER_TOOL_SUGGESTION_DAYS = 100

/**
 * 100 days as a Duration, which is 8,640,000,000 ms when compared in whole milliseconds.
 */
val REGISTER_TOOL_SUGGESTION_TIME = REGISTER_TOOL_SUGGESTION_DAYS.toDuration(DurationUnit.DAYS)

val Machine.materialNumberSanitized: String
    get() = Sanitization.sanitizeMaterialNumber(machineKey.materialNumber)

val Machine.serialNumberSanitized: String
    get() = Sanitization.sanitizeSerialNumber(machineKey.serialNumber)

/**
 * Takes the first of nickname, product name and application category that is neither null nor
 * empty. For example, nickname "" and product name "X" give "X". The result is null when all three
 * are missing.
 */
val Machine.titleName: String?
    get() = nickname?.ifEmpty { null }
        ?: productName?.ifEmpty { null }
        ?: applicationCategory?.ifEmpty { null }

/**
 * The last fallback, productName, is not filtered for emptiness, so the result can be "" but is
 * never null.
 */
val Machine.displayName: String
    get() = productTypeName?.ifEmpty { null }
        ?: machineType?.ifEmpty { null }
        ?: productName ?: ""

/**
 * The name check is a case-sensitive prefix match on `displayName`, so a machine counts as a
 * battery pack even when its bluetooth type is something else.
 */
fun Machine.isBatteryPack(): Boolean =
    bluetoothType == BluetoothType.BatteryPack ||
            displayName.startsWith("BP") ||
            displayName.startsWith("Battery")

// The GAP address is stored with its bytes in reverse order
val Machine.macAddress: String?
    get() = bluetoothInformation?.gapAddress?.split(":")?.reversed()?.joinToString(":")

/**
 * Compares the raw dust-class string with the `toString` of the M and H constants, which is exact
 * and case-sensitive.
 */
val Machine.supportAirflow: Boolean
    get() = dustClass == DustClass.M.toString() || dustClass == DustClass.H.toString()

/**
 * Every type is listed with no `else` branch, so adding a `BluetoothType` constant will not
 * compile until it is placed in one group here.
 */
val Machine.requiresRestartAfterFirmwareUpdate: Boolean
    get() = when (bluetoothType) {
        BluetoothType.CTC,
        BluetoothType.CTCSys,
        BluetoothType.CSCSys,
        BluetoothType.EXO,
        BluetoothType.CTEI,
        BluetoothType.CTCompactV2,
        BluetoothType.DLSSocketModule,
        BluetoothType.DLSAirModule -> true
        BluetoothType.NotSupported,
        BluetoothType.BatteryPack,
        BluetoothType.CTRemote,
        BluetoothType.CTModule,
        BluetoothType.CTCompact,
        BluetoothType.Planex,
        BluetoothType.TDC,
        BluetoothType.TPC,
        BluetoothType.CXS,
        BluetoothType.TXS,
        BluetoothType.ETSC,
        BluetoothType.DTSC -> false
    }

/**
 * Fields the response does not carry (last-seen data and visibility) are set to null. A null
 * nickname becomes "". Bluetooth info is always created, using `NotSupported` when the response
 * has no type. The dust class is the first value under the "staubklasse" technical-data key.
 */
fun Machine(response: MachineContainerResponse.MachineResponse): Machine {
    val machineKey = MachineKey(
        materialNumber = response.materialNumber,
        serialNumber = response.serialNumber,
        bluetoothType = response.bluetoothType
    )
    return Machine(
        id = machineKey.id,
        machineKey = machineKey,
        salesProductNumber = response.salesProductNumber,
        nickname = response.nickname ?: "",
        machineType = response.machineType,
        productName = response.productName,
        productTypeName = response.productTypeName,
        purchaseDate = response.purchaseDate,
        lastSeenDateWithTimeZone = null,
        lastSeenLocation = null,
        lastSeenLocationAccuracy = null,
        recordType = response.recordType,
        referenceNumber = response.referenceNumber,
        validForSaiRegistration = response.validForSaiRegistration,
        applicationCategory = response.applicationCategory,
        machineChapterLink = response.machineChapterLink,
        warrantyUntilDate = response.warrantyUntilDate,
        dealerAccountKey = response.dealerAccountKey,
        brand = response.brand,
        enclosureList = response.enclosureList?.map(::Enclosure),
        bluetoothInformation = BluetoothInformation(response.bluetoothType ?: BluetoothType.NotSupported),
        isVisible = null,
        imageUrls = response.imageUrls?.let(::ImageUrls),
        tutorialList = response.tutorialList?.map(::Tutorial) ?: emptyList(),
        dustClass = response.technicalData?.get("staubklasse")?.firstOrNull(),
        createdAt = response.createdAt,
        exoFittingGuideData = response.exoFittingGuideData?.let(::ExoFittingGuideData),
    )
}

/**
 * Missing material, serial and sales numbers become "", and `FirebaseBoolean` wrappers are
 * unwrapped to plain nullable Booleans. Unlike the response factory, bluetooth info stays null
 * when the DAO has none, and the key's type then falls back to `NotSupported`.
 */
fun Machine(dao: MachineDao): Machine {
    val bluetoothInformation = dao.bluetoothInformationDao?.let(::BluetoothInformation)
    val machineKey = MachineKey(
        materialNumber = dao.materialNumber ?: "",
        serialNumber = dao.serialNumber ?: "",
        bluetoothType = bluetoothInformation?.bluetoothType ?: BluetoothType.NotSupported
    )
    return Machine(
        id = dao.id,
        machineKey = machineKey,
        salesProductNumber = dao.salesProductNumber ?: "",
        nickname = dao.nickname,
        machineType = dao.machineType,
        productName = dao.productName,
        productTypeName = dao.productTypeName,
        purchaseDate = dao.purchaseDate,
        lastSeenDateWithTimeZone = dao.lastSeenDateWithTimeZone,
        lastSeenLocation = dao.lastSeenLocation,
        lastSeenLocationAccuracy = dao.lastSeenLocationAccuracy,
        recordType = MachineRecordType.fromString(dao.recordType),
        referenceNumber = dao.referenceNumber,
        validForSaiRegistration = dao.validForSaiRegistration?.value,
        applicationCategory = dao.applicationCategory,
        machineChapterLink = dao.machineChapterLink,
        warrantyUntilDate = dao.warrantyUntilDate,
        dealerAccountKey = dao.dealerAccountKey,
        brand = dao.brand,
        enclosureList = dao.enclosures?.map {
            // The map key is passed as the enclosure id, which matches the `associateBy { it.id }`
            // keying used when writing the DAO.
            Enclosure(it.value, it.key)
        },
        bluetoothInformation = bluetoothInformation,
        isVisible = dao.isVisible?.value,
        imageUrls = dao.imageUrls?.let(::ImageUrls),
        tutorialList = dao.tutorials?.map(::Tutorial) ?: emptyList(),
        dustClass = dao.dustClass,
        createdAt = dao.createdAt,
        exoFittingGuideData = dao.exoFittingGuideDataDao?.let(::ExoFittingGuideData),
    )
}

/**
 * Reverses the DAO factory. Empty material, serial and sales numbers are stored as null, and an
 * empty tutorial list is stored as null. Enclosures are keyed by id, and when two share an id the
 * later one in the list is kept.
 */
fun MachineDao(machine: Machine) = MachineDao(
    materialNumber = machine.machineKey.materialNumber.ifEmpty { null },
    serialNumber = machine.machineKey.serialNumber.ifEmpty { null },
    salesProductNumber = machine.salesProductNumber?.ifEmpty { null },
    nickname = machine.nickname,
    machineType = machine.machineType,
    productName = machine.productName,
    productTypeName = machine.productTypeName,
    purchaseDate = machine.purchaseDate,
    lastSeenDateWithTimeZone = machine.lastSeenDateWithTimeZone,
    lastSeenLocation = machine.lastSeenLocation,
    lastSeenLocationAccuracy = machine.lastSeenLocationAccuracy,
    // FirebaseOnly is the fallback type and is not persisted
    recordType = machine.recordType.takeIf { it != MachineRecordType.FirebaseOnly }
        ?.toString(),
    referenceNumber = machine.referenceNumber,
    validForSaiRegistration = machine.validForSaiRegistration?.let(::FirebaseBoolean),
    applicationCategory = machine.applicationCategory,
    machineChapterLink = machine.machineChapterLink,
    warrantyUntilDate = machine.warrantyUntilDate,
    dealerAccountKey = machine.dealerAccountKey,
    brand = machine.brand,
    enclosures = machine.enclosureList?.associateBy { it.id }?.mapValues { EnclosureDao(it.value) },
    bluetoothInformationDao = machine.bluetoothInformation?.let(::BluetoothInformationDao),
    isVisible = machine.isVisible?.let(::FirebaseBoolean),
    imageUrls = machine.imageUrls?.let(::ImageUrlsDao),
    tutorials = machine.tutorialList.map(::TutorialDao).takeIf { it.isNotEmpty() },
    dustClass = machine.dustClass,
    createdAt = machine.createdAt,
    exoFittingGuideDataDao = machine.exoFittingGuideData?.let(::ExoFittingGuideDataDao),
).apply {
    // The id is assigned after construction so the stored record keeps the machine's existing id.
    id = machine.id
}
