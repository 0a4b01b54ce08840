/*
 * Builds fixed MachineDao records, one per device kind, each exposed as a computed property on
 * MockMachineDao. CONVENTIONAL is the base record. Every other mock starts from a copy of it, and
 * TPC, CXS and TXS start from TDC, which is itself a copy of it. Each copy overrides the identity
 * fields and sets a bluetoothInformationDao made by copying
 * MockMachineDaoProperties.BLUETOOTH_INFORMATION with a device string and, for most kinds, a
 * nested record for that device. Except CONVENTIONAL_BLUETOOTH, every copy then assigns its own id
 * through let/apply.
 */
package com.vellavik.multiplatform.service.machine.mock

import com.vellavik.firebase.machine.ExoFittingGuideDataDao
import com.vellavik.firebase.machine.MachineDao
import com.vellavik.firebase.machine.bluetooth.ControllerSoftwareConfigurationDao
import com.vellavik.firebase.machine.bluetooth.LightInformationDao
import com.vellavik.firebase.machine.bluetooth.battery.BatteryPackBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.csc.CscBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtCompactBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtCompactV2BluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtEiBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.dust_extractor.CtcBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.planex.PlanexBluetoothInformationDao
import com.vellavik.firebase.machine.bluetooth.telemetry.TelemetryInformationDao
import com.vellavik.firebase.product.enclosure.EnclosureDao
import com.vellavik.firebase.product.image.ImageUrlsDao
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.multiplatform.service.machine.fitting_guide.BodyType
import com.vellavik.multiplatform.service.machine.fitting_guide.Gender
import com.vellavik.multiplatform.service.machine.fitting_guide.HeightUnit
import com.vellavik.multiplatform.service.product.enclosure.EnclosureType

/**
 * Ids and serial numbers are not unique across these mocks. TDC, CTC_SYS and CTC share one id, and
 * TPC, CXS and TXS share another. Serial number 000000574832 appears on CT_COMPACT, TDC, CTC_SYS,
 * CTC and CT_EI_M, and on TPC, CXS and TXS through TDC. Anything that keys mocks by id or serial
 * number will treat these as the same machine.
 */
object MockMachineDao {

    // Every mock is rebuilt on each access, so callers may mutate the returned instance.
    val CONVENTIONAL
        get() = MachineDao(
            description = "ETS 150/5 EQ 230V",
            description2 = "Exzenterschleifer",
            description3 = "ETS 150/5 EQ 230V",
            typeNumber = "12812400",
            articleNumber = "00492031",
            dateManufactured = "2020-10-01T03:00:00",
            dateRegistered = "2020-01-09T13:53:27+0100",
            geoLocation = "48.0000000,9.0000000",
            registrationCount = 14L,
            registrationStatus = "Registered",
            sstTimeStamp = "9505519000",
            category = "Schleifen und Bürsten",
            machineChapterUrl = "https://api.example:443/pimservice/MachineChapter/nl-NL/id-06230604-e722-11e8-aef4-d4258bb8a852",
            warrantyExpirationDate = "2023-01-09T02:00:00",
            customerNumber = "0000703434",
            brand = "ExampleBrand",
            bluetoothInformationDao = null,
            serialNumber = "000000393419",
            enclosureMap = mapOf(
                "e8838c3edc1dc7d3620293806cc68ecc" to EnclosureDao(
                    title = "Veiligheidsvoorschrift",
                    url = "https://cdn.example/productmedia/Images/attachment/5ecea547-e7ee-11e4-80ca-005056b31774" +
                            ".pdf",
                    documentType = EnclosureType.SafetyNote.typeString
                )
            ),
            imageUrlsDao = ImageUrlsDao(
                null,
                "https://api.example:443/pimservice/Image/SW1hZ2VzL2pwZ19sYXJnZS8wMDVmMzc3Ni01YzE1LTExZTktODBmYS0wMDUwNT" +
                        "ZiMzE3NzQ=",
                null
            ),
            `super` = FirebaseBoolean(true),
        ).let { it.apply { it.id = "d2fef69b096b613ab6faf18ea729530b" } }

    /**
     * Sets no id of its own, so its id is whatever copy carries over from the CONVENTIONAL
     * instance built in this getter. Only the Bluetooth block differs from CONVENTIONAL. It takes
     * BLUETOOTH_INFORMATION, renames the device to "ctRemote" and adds a metadata timestamp string
     * plus a TelemetryInformationDao whose metadataXlEntryTimeStamp is a Long number rather than a
     * string. Unlike the mocks below, it attaches no device-specific nested record.
     */
    val CONVENTIONAL_BLUETOOTH
        get() = CONVENTIONAL.copy(
            bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION.copy(
                device = "ctRemote",
                metadataEntryTimeStamp = "2020-02-01T02:00:00",
                tdcMetadataInformationDao = TelemetryInformationDao(
                    metadataXlEntryTimeStamp = 1659711038015,
                ),
            ),
        )

    /**
     * Inherits CONVENTIONAL's dates, customer number, enclosure map, image URLs and super flag,
     * because copy only replaces the arguments named here. The Bluetooth block adds a
     * LightInformationDao with both flags true. It also adds a PlanexBluetoothInformationDao whose
     * six temperature fields all reuse the same MockMachineDaoProperties.FAULT_TEMPERATURE value.
     * Changing that shared value therefore changes every temperature here, and every fault or
     * warning field in the other mocks that reuse it.
     */
    val PLANEX
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10044087",
                typeNumber = "40025506",
                serialNumber = "000000576637",
                description = "planex",
                description2 = "Langnek schuurmachine",
                description3 = "LHS 2 225 EQI-Plus",
                category = "Schuren en borstelen",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "planex",
                        metadataEntryTimeStamp = "2020-02-01T02:00:00",
                        tdcMetadataInformationDao = TelemetryInformationDao(
                            metadataXlEntryTimeStamp = 1659711038015,
                        ),
                        lightInformationDao = LightInformationDao(
                            lightStatus = FirebaseBoolean(true),
                            lightMode = FirebaseBoolean(true),
                        ),
                        planexBluetoothInformationDao = PlanexBluetoothInformationDao(
                            bearingTemperature = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            ledTemperature = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            mosfetTemperature = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            motorTemperature = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            processorTemperature = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            statorTemperature = MockMachineDaoProperties.FAULT_TEMPERATURE,
                        ),
                    ),
            )
            .let { it.apply { it.id = "fb254a29c4bf447ea28e5ad92872f549" } }

    /**
     * BatteryPackBluetoothInformationDao is built from nine positional Int arguments, so their
     * meaning depends solely on the order of that class's constructor parameters. If those
     * parameters are reordered or a new one is inserted, these numbers shift to different fields
     * without a compile error as long as the types still match. Named arguments, as the other
     * nested records use, would keep them pinned.
     */
    val BATTERY_PACK
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10031138",
                typeNumber = "40247106",
                serialNumber = "000000202479",
                description = "batteryPack",
                description2 = "HighPower battery pack",
                description3 = "BP 18 Li 4,0 HPC-ASI",
                category = "Akku-Produkte",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "batteryPack",
                        metadataEntryTimeStamp = "2020-02-01T02:00:00",
                        tdcMetadataInformationDao = TelemetryInformationDao(
                            metadataXlEntryTimeStamp = 1659711038015,
                        ),
                        batteryPackBluetoothInformationDao = BatteryPackBluetoothInformationDao(
                            5200,
                            71,
                            0,
                            0,
                            0,
                            0,
                            23,
                            0,
                            18000,
                        ),
                    ),
            )
            .let { it.apply { it.id = "6c665712ca05344a18514344aeecc0da" } }

    /**
     * This is the first mock to set customerCheckCode ("M"). CONVENTIONAL leaves that field at
     * MachineDao's default, which is what the mocks that don't set it also carry. The nested
     * CtCompactBluetoothInformationDao takes the bag type as a string and the load level and
     * replacement count as numbers, and it reuses FAULT_TEMPERATURE for its fault, maintenance and
     * warning fields.
     */
    val CT_COMPACT
        get() = CONVENTIONAL
            .copy(
                articleNumber = "00201922",
                typeNumber = "40038001",
                serialNumber = "000000574832",
                description = "CTL MINI I",
                description2 = "Stofzuiger",
                description3 = "CTL MINI I",
                category = "Stofzuigen",
                customerCheckCode = "M",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "ctCompact",
                        metadataEntryTimeStamp = "2020-02-01T02:00:00",
                        tdcMetadataInformationDao = TelemetryInformationDao(
                            metadataXlEntryTimeStamp = 1659711038015,
                        ),
                        ctCompactBluetoothInformationDao = CtCompactBluetoothInformationDao(
                            bagType = "RFID",
                            bagLoadLevel = 2,
                            numberOfReplacements = 20,
                            fault = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            maintenance = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            warning = MockMachineDaoProperties.FAULT_TEMPERATURE,
                        ),
                    ),
            )
            .let { it.apply { it.id = "51e4fe201ac29b487b552f7f09074f59" } }

    /**
     * Unlike the other Bluetooth mocks, this one sets neither metadataEntryTimeStamp nor
     * tdcMetadataInformationDao, so both keep BLUETOOTH_INFORMATION's values. The firmware block
     * is derived through ?.copy: if BLUETOOTH_INFORMATION has no firmwareInformationDao, this
     * yields null, and the controller configuration versions (13 and 16) are lost. Otherwise the
     * firmware update is cleared and the attached battery comes from
     * MockMachineDaoProperties.ATTACHED_BATTERY_INFORMATION.
     */
    val TDC
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10039318",
                typeNumber = "40023212",
                serialNumber = "000000574832",
                description = "TDC Basic Machine",
                description2 = "Stofzuiger",
                description3 = "TDC Basic Machine",
                category = "Stofzuigen",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "tdc",
                        firmwareInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION.firmwareInformationDao?.copy(
                            firmwareUpdateDao = null,
                            controllerSoftwareConfigurationDao = ControllerSoftwareConfigurationDao(
                                tdcConfigurationVersion = 13,
                                mdsConfigurationVersion = 16
                            ),
                        ),
                        attachedBatteryInformationDao = MockMachineDaoProperties.ATTACHED_BATTERY_INFORMATION,
                    ),
            )
            .let { it.apply { it.id = "12e4fe201ac29b487b552f7f09074f46" } }

    /**
     * Apart from the descriptive strings, category and device name "ctcSys", every field matches
     * CTC below, including the id and the whole CtcBluetoothInformationDao. In that record,
     * bagType is the string "M", bagLoadLevel is the string "RFID", and maintenance is the number
     * 20. In CT_COMPACT, by contrast, bagType is "RFID" and the level is numeric, so code reading
     * these fields sees different value shapes per device kind.
     */
    val CTC_SYS
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10037419",
                typeNumber = "40023434",
                serialNumber = "000000574832",
                description = "CTC Systainer",
                description2 = "Systainer",
                description3 = "CTC Systainer",
                category = "Systainer",
                customerCheckCode = "M",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "ctcSys",
                        metadataEntryTimeStamp = "2020-02-01T02:00:00",
                        tdcMetadataInformationDao = TelemetryInformationDao(
                            metadataXlEntryTimeStamp = 1659711038015,
                        ),
                        ctcBluetoothInformationDao = CtcBluetoothInformationDao(
                            bagCapacity = 80,
                            motorvolume = 256,
                            bagType = "M",
                            maintenance = 20,
                            bagLoadLevel = "RFID",
                            fault = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            warning = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            notice = MockMachineDaoProperties.FAULT_TEMPERATURE,
                        ),
                    ),
            )
            .let { it.apply { it.id = "12e4fe201ac29b487b552f7f09074f46" } }

    /**
     * Device "ctc" with the same article number, type number, customer check code and nested
     * CtcBluetoothInformationDao values as CTC_SYS. The two mocks are told apart only by device,
     * description fields and category. Since both also carry the same id, code that looks machines
     * up by id cannot distinguish them.
     */
    val CTC
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10037419",
                typeNumber = "40023434",
                serialNumber = "000000574832",
                description = "CTC MINI/MIDI",
                description2 = "mini/midi",
                description3 = "CTC MINI/MIDI",
                category = "mini/midi",
                customerCheckCode = "M",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "ctc",
                        metadataEntryTimeStamp = "2020-02-01T02:00:00",
                        tdcMetadataInformationDao = TelemetryInformationDao(
                            metadataXlEntryTimeStamp = 1659711038015,
                        ),
                        ctcBluetoothInformationDao = CtcBluetoothInformationDao(
                            bagCapacity = 80,
                            motorvolume = 256,
                            bagType = "M",
                            maintenance = 20,
                            bagLoadLevel = "RFID",
                            fault = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            warning = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            notice = MockMachineDaoProperties.FAULT_TEMPERATURE,
                        ),
                    ),
            )
            .let { it.apply { it.id = "12e4fe201ac29b487b552f7f09074f46" } }

    /**
     * Overrides sstTimeStamp, which other CONVENTIONAL copies inherit unchanged. Its
     * CtEiBluetoothInformationDao uses bagCapacityMicro and motorVolume, where
     * CtcBluetoothInformationDao uses bagCapacity and motorvolume. It carries a numeric
     * bagLoadLevel (32) and reuses FAULT_TEMPERATURE for fault, warning, notice and maintenance.
     * The sensor flag is wrapped in FirebaseBoolean, like every boolean in these mocks.
     */
    val CT_EI_M
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10743173",
                typeNumber = "40020495",
                serialNumber = "000000574832",
                description = "CTM 26 EI AC 230V",
                description2 = "ctEI",
                description3 = "CTC CTM 26 EI AC 230V",
                sstTimeStamp = "9814853727",
                category = "ctEI",
                customerCheckCode = "M",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "ctEi",
                        metadataEntryTimeStamp = "2020-02-01T02:00:00",
                        tdcMetadataInformationDao = TelemetryInformationDao(
                            metadataXlEntryTimeStamp = 1659711038015,
                        ),
                        ctEiBluetoothInformationDao = CtEiBluetoothInformationDao(
                            bagCapacityMicro = 80,
                            motorVolume = 286,
                            bagType = "M",
                            bagLoadLevel = 32,
                            fault = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            warning = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            notice = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            maintenance = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            sensor = FirebaseBoolean(true),
                        ),
                    ),
            )
            .let { it.apply { it.id = "7761d8390a08d0b1cfd76a013e223e3c" } }

    /**
     * Named arguments make the position of sstTimeStamp after bluetoothInformationDao irrelevant
     * to the result. The Bluetooth block adds only the device name, a metadata timestamp and
     * telemetry, with no device-specific nested record. All other device data therefore comes from
     * BLUETOOTH_INFORMATION unchanged.
     */
    val DLS_SOCKET_MODULE
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10774624",
                typeNumber = "40020686",
                serialNumber = "000000578078",
                description = "BG SD I-CT26-48",
                description2 = "SD I-CT26-48",
                description3 = "BG SD I-CT26-48",
                category = "dlsSocketModule",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "dlsSocketModule",
                        metadataEntryTimeStamp = "2024-06-06T01:00:00",
                        tdcMetadataInformationDao = TelemetryInformationDao(
                            metadataXlEntryTimeStamp = 1659711038015,
                        ),
                    ),
                sstTimeStamp = "9814853727"
            )
            .let { it.apply { it.id = "289a195c498641fabe8e4dc3b02e3ff6" } }

    /**
     * Each read of TDC runs its getter, so this getter builds two separate TDC instances, and
     * through them two CONVENTIONAL instances. The first supplies every top-level field. The
     * second supplies the Bluetooth block, which is copied with device "tpc". The ?. is never
     * taken in practice, because TDC always sets bluetoothInformationDao to the result of a copy.
     * The id assigned afterwards replaces TDC's id on the returned instance.
     */
    val TPC
        get() = TDC.copy(
            bluetoothInformationDao = TDC.bluetoothInformationDao?.copy(device = "tpc"),
        )
            .let { it.apply { it.id = "33e4fe201ac29b487b552f7f09074f33" } }

    /**
     * Same construction as TPC with device "cxs": a full TDC record, including its firmware and
     * attached-battery setup, differing only in the device string. It also assigns the same id as
     * TPC and TXS.
     */
    val CXS
        get() = TDC.copy(
            bluetoothInformationDao = TDC.bluetoothInformationDao?.copy(device = "cxs"),
        )
            .let { it.apply { it.id = "33e4fe201ac29b487b552f7f09074f33" } }

    /**
     * Same construction as TPC and CXS with device "txs". All three mocks end up with identical
     * ids and identical data apart from the device string.
     */
    val TXS
        get() = TDC.copy(
            bluetoothInformationDao = TDC.bluetoothInformationDao?.copy(device = "txs"),
        )
            .let { it.apply { it.id = "33e4fe201ac29b487b552f7f09074f33" } }

    /**
     * Keeps CONVENTIONAL's serial number, and its Bluetooth block changes only the device name, so
     * the device-specific data is the ExoFittingGuideDataDao. That record takes seven positional
     * arguments. Three of them come from the Gender, BodyType and HeightUnit enums through their
     * type and unit properties, so the stored values follow those enums' string or code forms and
     * the height 184 pairs with the centimeter unit.
     */
    val EXO
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10334821",
                typeNumber = "40021386",
                description = "EXO",
                description2 = "exo",
                description3 = "EXO",
                category = "EXO",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(device = "exo"),
                exoFittingGuideDataDao = ExoFittingGuideDataDao(
                    3,
                    "2",
                    1,
                    Gender.Man.type,
                    BodyType.C.type,
                    184,
                    HeightUnit.Centimeter.unit,
                ),
            )
            .let { it.apply { it.id = "4dd7a3c6752b99dc2978ece0f1062fda" } }

    /**
     * CscBluetoothInformationDao is the smallest device record here, setting only ccmSensor (69).
     * Its other fields keep that class's defaults. The device string is "cscSys", while the
     * description fields read "CSC SYS 50" and "CSC SYS 51".
     */
    val CSC
        get() = CONVENTIONAL
            .copy(
                articleNumber = "00205712",
                typeNumber = "40021768",
                serialNumber = "000000576820",
                description = "CSC SYS 50",
                description2 = "csc",
                description3 = "CSC SYS 51",
                category = "Sawing",
                customerCheckCode = "M",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "cscSys",
                        metadataEntryTimeStamp = "2020-02-01T02:00:00",
                        tdcMetadataInformationDao = TelemetryInformationDao(
                            metadataXlEntryTimeStamp = 1659711038015,
                        ),
                        cscBluetoothInformationDao = CscBluetoothInformationDao(ccmSensor = 69),
                    ),
            )
            .let { it.apply { it.id = "307ac20e3567060e8e8dd4399c6f8b26" } }

    /**
     * Like EXO, it keeps CONVENTIONAL's serial number and sets only the device name in the
     * Bluetooth block. No metadata timestamp, telemetry or device-specific record is added, so all
     * those values come from BLUETOOTH_INFORMATION as is.
     */
    val ETSC
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10487030",
                typeNumber = "99011420",
                description = "ETSC",
                description2 = "etsc",
                description3 = "ETSC",
                category = "ETSC",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(device = "etsc"),
            )
            .let { it.apply { it.id = "5d639c25c1ea9a0c843024804dd24877" } }

    /**
     * Its metadataEntryTimeStamp carries a UTC offset ("+0300"), while the other mocks use strings
     * without one. Code that parses these timestamps has to accept both forms.
     * CtCompactV2BluetoothInformationDao mirrors CtEiBluetoothInformationDao's field set except
     * that the sensor flag is named sensorAutomatic. It reuses FAULT_TEMPERATURE for its four
     * status fields.
     */
    val CT_COMPACT_V2
        get() = CONVENTIONAL
            .copy(
                articleNumber = "10966600",
                typeNumber = "40620558",
                description = "CTM MIDI I AC EU 230V",
                description2 = "ctCompactV2",
                description3 = "CTM MIDI I AC EU 230V",
                category = "ctCompactV2",
                customerCheckCode = "M",
                bluetoothInformationDao = MockMachineDaoProperties.BLUETOOTH_INFORMATION
                    .copy(
                        device = "ctCompactV2",
                        metadataEntryTimeStamp = "2024-07-30T09:12:59+0300",
                        tdcMetadataInformationDao = TelemetryInformationDao(
                            metadataXlEntryTimeStamp = 1659711038015,
                        ),
                        ctCompactV2BluetoothInformationDao = CtCompactV2BluetoothInformationDao(
                            bagCapacityMicro = 80,
                            motorVolume = 68,
                            bagType = "M",
                            bagLoadLevel = 42,
                            fault = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            warning = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            notice = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            maintenance = MockMachineDaoProperties.FAULT_TEMPERATURE,
                            sensorAutomatic = FirebaseBoolean(true),
                        ),
                    ),
            )
            .let { it.apply { it.id = "ef14552292d85b0baf4fd69f3e7d456d" } }
}
