/*
 * Tests run advertisement parsing and tool readouts of the Bluetooth library against a StandInTool
 * held per test instance. Parsing tests hand DefaultVellavikAdvertisementParser a BleScanResult
 * built from raw byte arrays and cast the result to the expected advertisement type. Readout tests
 * first set fields on the tool and wrap it in a StandInToolMessenger. They then call read, which
 * picks the ExtensiveReader factory for the machine's Bluetooth type and fills a fresh
 * ExtensiveBluetoothInfo. What the test sets on the tool before the messenger reads it decides
 * what the readout returns.
 */
package com.vellavik.multiplatform.bluetooth

import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.LogCounter
import com.vellavik.fmpprotobuf.scheme.LogData
import com.vellavik.fmpprotobuf.scheme.LogUInt32Value
import com.vellavik.fmpprotobuf.scheme.UInt32ConfigValue
import com.vellavik.multiplatform.bluetooth.advertisements.BatteryPackAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.PlanexAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ManufacturerSpecificDataEncoding
import com.vellavik.multiplatform.bluetooth.advertisements.encodings.ServiceDataEncoding
import com.vellavik.multiplatform.bluetooth.advertisements.parser.DefaultVellavikAdvertisementParser
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResult
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.extensive_update.reader.ExtensiveReader
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.FmpRequestOptions
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.bluetooth.fmp.set.FmpSetCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.MachineRecordType
import com.vellavik.standin.tool.StandInTool
import com.vellavik.standin.tool.StandInToolMessenger
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The tool jobs of the Bluetooth library, run against the stand-in tool through the project's own
 * parsers, commands, framing and readers.
 */
class ToolOverBluetoothTest {

    /**
     * The scan results use this address as their MAC, so the parsed advertisement's address can be
     * compared with it.
     */
    private val tool = StandInTool(address = "AA:BB:CC:DD:EE:FF")
    /**
     * Its ETSC type is what read matches against the reader factories.
     */
    private val sander = machine(BluetoothType.ETSC)

    @Test
    fun aNearbyBatteryIsFoundWithItsTypeSerialAndLevel() = runBlocking {
        // BatteryV2 service data: encoding, level 80 %, temperature, charge/discharge state,
        // version, material and serial number (little endian), tethered and connectivity flags.
        val serviceData = byteArrayOf(6, 80, 25, 0, 0, 3) + le(10028062) + le(12345678) + byteArrayOf(-1, 0)
        // Only the service data is filled; manufacturer data is empty with Unknown encoding, so
        // the BatteryV2 service data alone decides the result.
        val scan = BleScanResult(
            macAddress = tool.address, name = null, rssi = -60, serviceUuidList = null,
            serviceData = serviceData, serviceDataEncoding = ServiceDataEncoding.BatteryV2,
            manufacturerSpecificData = ByteArray(0), manufacturerSpecificDataEncoding = ManufacturerSpecificDataEncoding.Unknown,
        )

        // The cast doubles as a type check: any other advertisement type throws ClassCastException
        // and fails the test.
        val advertisement = DefaultVellavikAdvertisementParser().parse(scan) as BatteryPackAdvertisement.BatteryV2

        // The two little-endian ints come back as decimal strings in the key, the material number
        // first and the serial second.
        assertEquals(MachineKey("10028062", "12345678", BluetoothType.BatteryPack), advertisement.machineKey)
        assertEquals(BluetoothType.BatteryPack, advertisement.machineKey.bluetoothType)
        assertEquals(80, advertisement.level)
        assertEquals(tool.address, advertisement.address)
    }

    @Test
    fun aShortPlanexPacketGivesAnEmptyKeyAndNoMachineAdvertisement() = runBlocking {
        // GenericAcV2 service data too short for the ten-byte id hash (not openly connectable),
        // and manufacturer data too short for the machine part.
        val scan = BleScanResult(
            macAddress = tool.address, name = null, rssi = -60, serviceUuidList = null,
            serviceData = byteArrayOf(5, 1, 0, 0, 0, 50, 1, 2, 3, 4), serviceDataEncoding = ServiceDataEncoding.GenericAcV2,
            manufacturerSpecificData = byteArrayOf(3, 1, 2), manufacturerSpecificDataEncoding = ManufacturerSpecificDataEncoding.GenericAcV2,
        )

        // Short data still parses to a PlanexAdvertisement instead of throwing; the cast checks
        // that type.
        val advertisement = DefaultVellavikAdvertisementParser().parse(scan) as PlanexAdvertisement

        // The short service data gives the empty key, and the short manufacturer data gives no
        // machine advertisement.
        assertEquals(MachineKey.empty(), advertisement.machineKey)
        assertNull(advertisement.machineAdvertisement)
    }

    @Test
    fun aLightSettingChangedOnTheToolIsReadBackWithTheToolsCounters() = runBlocking {
        // The messenger wraps the same tool object whose fields the test sets, so a set and a
        // later read meet the same state.
        val messenger = StandInToolMessenger(tool)
        tool.logCounter = LogCounter(charge_t30 = LogUInt32Value(7))

        // The 90 second persistence is written to the tool through the FMP set command, not by
        // setting the field directly.
        messenger.set(FmpSetCommand.FmpLightPersistence(seconds = 90))
        // With failOnError false the readout continues past a single failing read, which is what
        // leaves the software configuration null below.
        val info = read(sander, messenger, failOnError = false)

        assertEquals(UInt32ConfigValue(90), info.lightControl?.persistence_s)
        // The counter set on the tool comes back unchanged as the main machine's log counter.
        assertEquals(tool.logCounter, info.logCounterMachine)
        // The stand-in tool keeps no software configuration: that read fails alone.
        assertNull(info.machineControllerSoftwareConfiguration)
    }

    @Test
    fun aV1ToolsOverTemperatureCountIsNotReadAsItsFastPowerSmileyCount() = runBlocking {
        // A tool without FMP V2 answers the log data request with LogData.
        val v1Tool = object : FmpMessenger by StandInToolMessenger(tool, fmpV2Support = false) {
            // Forces every read through the command's V1 reader.
            override suspend fun <T> read(fmpReadCommand: FmpReadCommand<T>): T = fmpReadCommand.readerV1.read(this)
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : Any> request(fmpRequest: FmpRequest, clazz: KClass<T>, options: FmpRequestOptions): T =
                LogData(count_overtemp = 4) as T
        }

        // The counter is read from the main machine controller address, with fixBlePoweron passed
        // as false.
        val counter = v1Tool.read(FmpReadCommand.FmpLogCounter(FmpAddress.MainMachineController, fixBlePoweron = false))

        // The V1 over-temperature count of 4 lands in the battery over-temperature field, and the
        // fast power smiley stays null.
        assertEquals(LogUInt32Value(4), counter.battery_over_temperature_error)
        assertNull(counter.power_smiley_fast)
    }

    @Test
    fun aToolThatDoesNotAnswerEndsTheReadoutOnlyWhenFailOnError() = runBlocking {
        tool.lightControl = LightControl(persistence_s = UInt32ConfigValue(30))
        // With answering off, no request to the tool gets a reply, so the 30 s light setting above
        // never comes back.
        tool.answering = false
        val messenger = StandInToolMessenger(tool)

        // The same messenger serves both readouts: the lenient one returns with empty fields,
        // while the strict one throws.
        val lenient = read(sander, messenger, failOnError = false)
        val strict = runCatching { read(sander, messenger, failOnError = true) }

        assertNull(lenient.lightControl)
        // The exception is checked by type only.
        assertTrue(strict.exceptionOrNull() is BluetoothException.NotReachable)
    }

    /**
     * Takes the first factory that can handle the machine's Bluetooth type; first throws
     * NoSuchElementException if none can. The reader's read runs inside with(reader) on a fresh
     * ExtensiveBluetoothInfo that carries only the type, and it returns the filled info.
     */
    private suspend fun read(machine: Machine, messenger: StandInToolMessenger, failOnError: Boolean): ExtensiveBluetoothInfo {
        val reader = ExtensiveReader.factoryList().first { it.canHandle(machine.bluetoothType) }
            .create(messenger, failOnError, machine)
        return with(reader) { ExtensiveBluetoothInfo(bluetoothType = machine.bluetoothType).read() }
    }

    /**
     * Little-endian bytes: byte i is value shifted right by 8 times i, truncated to a byte, so
     * 0x01020304 gives 4, 3, 2, 1.
     */
    private fun le(value: Int) = ByteArray(4) { (value shr (8 * it)).toByte() }

    /**
     * A machine record with a fixed id and key and the given type both in the key and in its
     * BluetoothInformation; the remaining optional fields are null, empty or fixed.
     */
    private fun machine(type: BluetoothType) = Machine(
        id = "m1", machineKey = MachineKey("10000000", "00000001", type), salesProductNumber = null,
        nickname = null, machineType = null, productName = null, productTypeName = null, purchaseDate = null,
        lastSeenDateWithTimeZone = null, lastSeenLocation = null, lastSeenLocationAccuracy = null,
        recordType = MachineRecordType.Added, applicationCategory = null, machineChapterLink = null,
        referenceNumber = null, validForSaiRegistration = null, warrantyUntilDate = null, dealerAccountKey = null,
        brand = null, enclosureList = null,
        bluetoothInformation = com.vellavik.multiplatform.service.machine.bluetooth.BluetoothInformation(bluetoothType = type),
        isVisible = true, imageUrls = null, tutorialList = emptyList(), dustClass = null, createdAt = null,
        exoFittingGuideData = null,
    )
}
