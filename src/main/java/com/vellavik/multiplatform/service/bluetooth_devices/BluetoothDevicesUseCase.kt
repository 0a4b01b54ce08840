/*
 * Defines the contract for looking up known Bluetooth devices and ships a device catalogue as a
 * JSON string. Each catalogue entry has the same three keys as BluetoothDeviceResponse
 * (materialNumber, type, validForSaiRegistration), so it decodes with that class's serializer. The
 * top level is a bare array, though, not the object with a "devices" key that
 * BluetoothDevicesContainerResponse expects, so it must be read as a list of entries. The
 * interface sets no call order between initialize() and the two lookups; implementations decide
 * it.
 */
package com.vellavik.multiplatform.service.bluetooth_devices

import com.vellavik.multiplatform.service.machine.BluetoothType

/**
 * SharedBluetoothDevicesUseCase in this package implements this interface by forwarding each
 * member to one delegate. Adding a member here also means adding a forwarding override there, or
 * that object no longer compiles.
 */
interface BluetoothDevicesUseCase {
    /**
     * Declared as a val with only a getter, so callers cannot replace the list. An implementation
     * may still return a different list on each read, so a caller that keeps its own copy may end
     * up holding stale data.
     */
    val bluetoothDeviceList: List<BluetoothDevice>

    /**
     * The catalogue stores material numbers as JSON strings of six or eight digits, and this
     * parameter takes that text form: for example, "201931" is tagged CTCompact and "10028062" is
     * tagged BatteryPack. The return type is non-null, so every implementation has to produce some
     * BluetoothType even for a number it does not list. The response model's own default for a
     * missing type is BluetoothType.NotSupported.
     */
    fun getBluetoothTypeFromMaterialNumber(materialNumber: String): BluetoothType

    /**
     * This is neither a suspend function nor a value-returning one, so a caller cannot wait on any
     * asynchronous work it starts. If an implementation loads devices through the suspend
     * PlainBluetoothDevicesApi.getBluetoothDevices(), it has to launch or block on that call
     * itself. Through SharedBluetoothDevicesUseCase, every call reaches the same delegate, so
     * repeated calls act on one shared instance.
     */
    fun initialize()
}

/**
 * A raw triple-quoted string, so the JSON needs no escaping. The leading newline and uneven
 * indentation are plain whitespace to a JSON parser, and the text has no $, so no string templates
 * are expanded. Declared internal, so only this module can see it. The entries are not sorted, and
 * several types recur across many numbers, such as CTEI and CTCompactV2. Checked entry by entry,
 * validForSaiRegistration is false exactly for the BatteryPack, CTRemote and CTModule entries and
 * true for every other type. Each type string is read into BluetoothType when decoded.
 */
internal const val FALLBACK_BLUETOOTH_DEVICES = """
[
    {
      "materialNumber": "10028062",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10031138",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10041366",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10030310",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10029918",
      "type": "CTRemote",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10026515",
      "type": "CTModule",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "201931",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201916",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201917",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201918",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201919",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201920",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201922",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201923",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201924",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201925",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201926",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201927",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201928",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201929",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "203944",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10019662",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201932",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201933",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201934",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "201935",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10220377",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10044087",
      "type": "Planex",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "205213",
      "type": "Planex",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "205214",
      "type": "Planex",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10473577",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10039318",
      "type": "TDC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10038106",
      "type": "TPC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "204907",
      "type": "TDC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "205045",
      "type": "TPC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "204967",
      "type": "TPC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10262545",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "205512",
      "type": "CTC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "205509",
      "type": "CTC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "205508",
      "type": "CTC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "205510",
      "type": "CTC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10037419",
      "type": "CTCSys",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10419326",
      "type": "CTCSys",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10419330",
      "type": "CTCSys",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "205712",
      "type": "CSCSys",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "205713",
      "type": "CSCSys",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10657253",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10570666",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10651878",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10363213",
      "type": "CXS",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10521912",
      "type": "CXS",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10363218",
      "type": "CXS",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10363225",
      "type": "TXS",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10521913",
      "type": "TXS",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "202425",
      "type": "Planex",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "202451",
      "type": "Planex",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "205212",
      "type": "Planex",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "202448",
      "type": "Planex",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "202449",
      "type": "Planex",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "204069",
      "type": "Planex",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10704057",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "203449",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10704056",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10676782",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10363230",
      "type": "TXS",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10723905",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10723815",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10423552",
      "type": "EXO",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10334821",
      "type": "EXO",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10676336",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "204379",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10676335",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10676334",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10704054",
      "type": "CTCompact",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10487030",
      "type": "ETSC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10679096",
      "type": "ETSC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10679061",
      "type": "ETSC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10679097",
      "type": "ETSC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10679062",
      "type": "DTSC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10679098",
      "type": "DTSC",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10786941",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10796090",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    },
    {
      "materialNumber": "10743823",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743821",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743822",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743834",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743835",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743837",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743845",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744052",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744057",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744046",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744048",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744054",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744045",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10815628",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744053",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744062",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744047",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743849",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743858",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743850",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743851",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743856",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744059",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744060",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744064",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744142",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744063",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10815629",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744146",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10744149",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743174",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743800",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743177",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743175",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743801",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743176",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743806",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743173",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743798",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10743807",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10852059",
      "type": "CTEI",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10774624",
      "type": "DLSSocketModule",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10712299",
      "type": "DLSSocketModule",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10816154",
      "type": "DLSSocketModule",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10816157",
      "type": "DLSSocketModule",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10816158",
      "type": "DLSSocketModule",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10816159",
      "type": "DLSSocketModule",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10816160",
      "type": "DLSSocketModule",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10774927",
      "type": "DLSAirModule",
      "validForSaiRegistration": true
    },
        {
      "materialNumber": "10830351",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830352",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830353",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830354",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830355",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830356",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10867004",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830607",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830608",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830609",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830610",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830611",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830612",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830614",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830615",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830616",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830617",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830618",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830357",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10830613",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966595",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966598",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966596",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966597",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966599",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966611",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966600",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966601",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966602",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966603",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966604",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966605",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966606",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966607",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10966608",
      "type": "CTCompactV2",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10779819",
      "type": "EXO",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10715513",
      "type": "EXO",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10802634",
      "type": "EXO",
      "validForSaiRegistration": true
    },
    {
      "materialNumber": "10813628",
      "type": "BatteryPack",
      "validForSaiRegistration": false
    }
]
"""
