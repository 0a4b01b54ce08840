/*
 * Builds ready-made advertisement fixtures for each device family, one per property. Every
 * property has a custom getter, so each read builds a new object. Most fixtures copy DEFAULT with
 * a device-specific machine key type, address and encoding. Inside run, that copy is passed as the
 * first argument to the family's own advertisement type. DRILL and CSC_SYS instead start from
 * BATTERY_V2 and swap its machine, and the DFU fixtures replace the key with MachineKey.empty().
 */
package com.vellavik.multiplatform.bluetooth.advertisements.mock

import com.vellavik.fmpprotobuf.scheme.CTState
import com.vellavik.fmpprotobuf.scheme.DeviceState
import com.vellavik.fmpprotobuf.scheme.ProcessData
import com.vellavik.multiplatform.bluetooth.BleSignal
import com.vellavik.multiplatform.bluetooth.advertisements.BasicMachineAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.CtCompactAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.DefaultAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.DfuAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.GenericPowerToolMainControllerAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.PlanexAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ServiceDataEncoding
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.VellavikVersion
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.LevelByte
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.MachineKey

/**
 * Holds no state of its own; every value below is computed at the moment it is read.
 */
object MockAdvertisement {
    /**
     * Base for the other fixtures: unknown signal strength, no flags, Unknown encoding and a
     * machine key whose type is null. Because this is a getter, each DEFAULT read in the fixtures
     * below builds a separate instance.
     */
    val DEFAULT get() = DefaultAdvertisement(
        address = "TT:EE:SS:TT",
        name = "Test",
        machineKey = MachineKey(
            type = null,
            name = "10024777",
            serviceId = "40091134",
            token = "7206137a7fd51fa017b2",
        ),
        bleSignal = BleSignal.UNKNOWN,
        rssi = -1,
        flags = null,
        encoding = ServiceDataEncoding.Unknown,
    )

    /**
     * Only the key type changes to BatteryPack; DEFAULT's name, service id and token are kept.
     */
    val BATTERY_V1: BatteryPackAdvertisement.BatteryV1 get() = DEFAULT.copy(
        machineKey = DEFAULT.machineKey.copy(type = BluetoothType.BatteryPack),
        address = "BB:AA:TT:VV:11",
        encoding = ServiceDataEncoding.BatteryV1,
    ).run {
        // Arguments are positional, so their order must match the BatteryV1 constructor, or 100,
        // 24 and the version built from 19 land in different fields.
        BatteryPackAdvertisement.BatteryV1(
            this,
            100,
            24,
            VellavikVersion.fromVersion(19),
            ProcessData.TempCon.TEMP_CON_OKAY,
            ProcessData.BatteryState.IDLE,
        )
    }

    /**
     * Unlike BATTERY_V1, the key drops its token, so this fixture and the ones copied from it
     * (DRILL, CSC_SYS) carry a null token.
     */
    val BATTERY_V2: BatteryPackAdvertisement.BatteryV2 get() = DEFAULT.copy(
        machineKey = DEFAULT.machineKey.copy(type = BluetoothType.BatteryPack, token = null),
        address = "BB:AA:TT:VV:22",
        encoding = ServiceDataEncoding.BatteryV2,
    ).run {
        // Also positional; both DeviceState arguments are idle, and the null and the -1 take the
        // second and third positions.
        BatteryPackAdvertisement.BatteryV2(
            this,
            -1,
            null,
            100,
            24,
            VellavikVersion.fromVersion(23),
            DeviceState.DEVICE_STATE_IDLE,
            DeviceState.DEVICE_STATE_IDLE,
        )
    }

    /**
     * Planex fixture with a tokenless key and GenericAcV2 encoding.
     */
    val PLANEX get() = DEFAULT.copy(
        machineKey = DEFAULT.machineKey.copy(type = BluetoothType.Planex, token = null),
        address = "PP:LL:AA:NN:EX",
        encoding = ServiceDataEncoding.GenericAcV2,
    ).run {
        // Carries two versions: 6 for the nested machine advertisement and 7 for the outer one;
        // battery values are wrapped in LevelByte.
        PlanexAdvertisement(
            this,
            machine = PlanexAdvertisement.MachineAdvertisement(
                version = VellavikVersion.fromVersion(6),
                rm = -1,
                batteryStdLBat1 = LevelByte(69),
                batteryStdLBat2 = LevelByte(66),
                adapterDetectedState = DeviceState.DEVICE_STATE_IDLE,
                sCode1 = -1,
                sCode2 = -1,
                suttonPos = 55,
            ),
            chargingLevel = -1,
            temperatureInDegreeCelsius = -1,
            connectedToTool = LevelByte(0),
            version = VellavikVersion.fromVersion(7),
        )
    }

    /**
     * The token is set explicitly to the same string DEFAULT already uses, so only the type
     * differs from DEFAULT's key.
     */
    val CT_COMPACT get() = DEFAULT.copy(
        machineKey = DEFAULT.machineKey.copy(
            type = BluetoothType.CTCompact,
            token = "7206137a7fd51fa017b2",
        ),
        address = "CT:CO:MP:AC:T1",
        encoding = ServiceDataEncoding.CtCompactV1,
    ).run {
        // Unlike the other fixtures, chargingLevel here is a real value of 100 and the state is a
        // CTState, not a DeviceState.
        CtCompactAdvertisement(
            this,
            temperatureInDegreeCelsius = -1,
            inputVoltageInVolts = -1,
            version = VellavikVersion.fromVersion(8),
            chargingLevel = 100,
            deviceState = CTState.CT_STATE_IDLE,
        )
    }

    /**
     * Uses GenericPowerToolV1 encoding like EXO, but its main controller is a CtDevice rather than
     * a PowerTool.
     */
    val CTC get() = DEFAULT.copy(
        machineKey = DEFAULT.machineKey.copy(type = BluetoothType.CTC, token = null),
        address = "CC:TT:CC:00:00",
        encoding = ServiceDataEncoding.GenericPowerToolV1,
    ).run {
        // The CtDevice arguments are positional, so their order has to match that type's
        // constructor; the outer version (8) differs from the controller's (7).
        GenericPowerToolAdvertisement(
            this,
            mainControllerAdvertisement = GenericPowerToolMainControllerAdvertisement.CtDevice(
                VellavikVersion.fromVersion(7),
                DeviceState.DEVICE_STATE_IDLE,
                -1,
                -1,
                LevelByte(20),
                -1,
                -1,
                LevelByte(2),
                LevelByte(3),
            ),
            temperatureInDegreeCelsius = -1,
            inputVoltageInVolts = -1,
            chargingLevel = -1,
            connectedToTool = LevelByte(0),
            version = VellavikVersion.fromVersion(8),
        )
    }

    /**
     * Starting from BATTERY_V2 keeps that fixture's address, encoding, levels and tokenless key,
     * and replaces only machine. The declared type therefore stays BatteryV2, and the machine's
     * own key is built without a token argument.
     */
    val DRILL: BatteryPackAdvertisement.BatteryV2 get() = BATTERY_V2.copy(
        machine = BasicMachineAdvertisement.GenericBatteryToolV1(
            machineKey = MachineKey(
                name = "10088245",
                serviceId = "40032232",
                type = BluetoothType.TDC,
            ),
            ambientTemperature = -1,
            xSigma = -1,
            ySigma = -1,
            version = VellavikVersion.fromVersion(11),
            activeState = DeviceState.DEVICE_STATE_IDLE,
            batteryLifetime = 12,
            batteryStdLBat = LevelByte(16),
            conCTemperature = 10,
            inputVoltage = 9,
        ),
    )

    /**
     * Same pattern as DRILL, with a BatteryPoweredSaw machine and the same name and service id;
     * here batteryLifetime is a LevelByte, where DRILL passes a plain number.
     */
    val CSC_SYS get() = BATTERY_V2.copy(
        machine = BasicMachineAdvertisement.BatteryPoweredSaw(
            machineKey = MachineKey(
                name = "10088245",
                serviceId = "40032232",
                type = BluetoothType.CSCSys,
            ),
            version = VellavikVersion.fromVersion(11),
            activeState = DeviceState.DEVICE_STATE_IDLE,
            conCTemperature = 10,
            inputVoltage = 2,
            batteryLifetime = LevelByte(2),
            batteryStdLBat = LevelByte(3),
        ),
    )

    /**
     * The machine key is built from scratch rather than copied from DEFAULT, so DEFAULT's token is
     * not carried over.
     */
    val EXO get() = DEFAULT.copy(
        machineKey = MachineKey(
            name = "10334821",
            serviceId = "40021447",
            type = BluetoothType.EXO,
        ),
        address = "EX:OA:ND:MO:RE",
        encoding = ServiceDataEncoding.GenericPowerToolV1,
    ).run {
        // Inside run, machineKey resolves to the EXO key set just above, so the PowerTool
        // controller shares the outer advertisement's key.
        GenericPowerToolAdvertisement(
            this,
            mainControllerAdvertisement = GenericPowerToolMainControllerAdvertisement.PowerTool(
                machineKey = machineKey,
                serialNumber = "10761247",
                adapterType = VellavikVersion.fromVersion(3),
                batteryStatus = DeviceState.DEVICE_STATE_SUPPORT_ACTIVE,
                batterySlot1 = LevelByte(59),
                batterySlot2 = LevelByte(101),
            ),
            temperatureInDegreeCelsius = -1,
            inputVoltageInVolts = -1,
            chargingLevel = -1,
            connectedToTool = LevelByte(0),
            version = VellavikVersion.fromVersion(1),
        )
    }

    /**
     * DFU fixtures replace the key with MachineKey.empty(), so no device identity from DEFAULT
     * remains.
     */
    val DFU_V1 get() = DEFAULT.copy(
        address = "DD:FF:00:00:33:11",
        machineKey = MachineKey.empty(),
        encoding = ServiceDataEncoding.Unknown,
    ).run {
        // signAddress equals the base address. invOriginalAddress lists its six groups in reverse
        // order: DD:FF:00:00:33:11 becomes 11:33:00:00:FF:DD.
        DfuAdvertisement.DfuV1(
            this,
            signAddress = "DD:FF:00:00:33:11",
            invOriginalAddress = "11:33:00:00:FF:DD",
            ctSoftwareVersion = "160",
            notificationVersion = "8",
            radioVersion = "17",
            mac = "711745",
        )
    }

    /**
     * Differs from DFU_V1 only in the last address group (22) and in building a DfuV2.
     */
    val DFU_V2 get() = DEFAULT.copy(
        address = "DD:FF:00:00:33:22",
        machineKey = MachineKey.empty(),
        encoding = ServiceDataEncoding.Unknown,
    ).run {
        // The same reversal holds here: 22:33:00:00:FF:DD mirrors DD:FF:00:00:33:22.
        DfuAdvertisement.DfuV2(
            this,
            signAddress = "DD:FF:00:00:33:22",
            invOriginalAddress = "22:33:00:00:FF:DD",
            ctSoftwareVersion = "160",
            notificationVersion = "8",
            radioVersion = "17",
            mac = "711745",
        )
    }
}
