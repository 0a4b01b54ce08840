package com.vellavik.multiplatform.service.bluetooth_devices

import com.vellavik.firebase.FirebaseRealtimeAppConfig
import com.vellavik.firebase.SharedFirebaseRealtimeAppConfig
import com.vellavik.firebase.settings.bluetooth_devices.BluetoothDeviceDao
import com.vellavik.multiplatform.DependencyProvider
import com.vellavik.multiplatform.GlobalDependencies
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.ForegroundChecker
import com.vellavik.multiplatform.utils.ForegroundListener
import com.vellavik.multiplatform.utils.Sanitization

import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json

/**
 * The defaults bind to the global foreground checker and the shared realtime config. Passing other
 * values lets the class run with different instances of both.
 */
internal class DefaultBluetoothDevicesUseCase(
    private val foregroundCheckerProvider: DependencyProvider<ForegroundChecker> = GlobalDependencies.foregroundChecker,
    private val firebaseRealtimeAppConfig: FirebaseRealtimeAppConfig = SharedFirebaseRealtimeAppConfig,
) : BluetoothDevicesUseCase {
    /**
     * This field holds the job for the one active remote subscription, or null before initialize
     * runs. It is read and written from initialize, from the foreground listener and from
     * subscribeForBluetoothDevices, with no locking anywhere.
     */
    private var bluetoothDevicesJob: Job? = null

    /**
     * The list is only replaced from the subscription callback and is never changed anywhere else
     * in this class.
     */
    private fun subscribeForBluetoothDevices() {
        // Cancelling the previous job before starting a new one keeps a single subscription alive.
        // Without it, each return to the foreground would add another callback writing the same
        // field.
        bluetoothDevicesJob?.cancel()
        // Every delivery overwrites the list outright. Entries that BluetoothDevice(it) turns into
        // null are dropped by mapNotNull, so a delivery with no usable entries leaves the list
        // empty and no built-in entry comes back. A delivery that arrives after the job is
        // cancelled can only be ignored if subscribeForBluetoothDevices stops delivering on
        // cancel.
        bluetoothDevicesJob = firebaseRealtimeAppConfig.subscribeForBluetoothDevices { devices ->
            _bluetoothDeviceList = devices.mapNotNull { BluetoothDevice(it) }
        }
    }

    /**
     * The subscription starts at once, without waiting for the first foreground callback. The
     * listener is registered on every call and is never unregistered here, so calling initialize
     * twice leaves two listeners that each restart the subscription.
     */
    override fun initialize() {
        subscribeForBluetoothDevices()
        // get() is resolved once, when initialize runs. A provider that hands out a different
        // checker later will not receive this listener.
        foregroundCheckerProvider.get().register(object : ForegroundListener {
            override fun onForegroundStateChange(inForeground: Boolean) {
                // Coming back to the foreground starts a fresh subscription, and the remote list
                // delivered by it replaces the current one. Going to the background only cancels
                // the job and leaves the current list in place, so lookups keep working from the
                // last known list.
                if (inForeground) {
                    subscribeForBluetoothDevices()
                } else {
                    // The job field still points to the cancelled job after this. The next
                    // subscribeForBluetoothDevices call cancels it again before replacing it.
                    bluetoothDevicesJob?.cancel()
                }
            }
        })
    }

    // Built-in device list, replaced once the remote config delivers one
    private var _bluetoothDeviceList: List<BluetoothDevice> = Json.decodeFromString<ArrayList<BluetoothDeviceDao>>(
        """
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
    ).mapNotNull { BluetoothDevice(it) }
    /**
     * Readers get whichever list was assigned last, the built-in one until the first remote
     * delivery and the remote one after it. Each delivery replaces the whole list; entries are
     * never merged. Returning the field reference shares the same list object with callers, so a
     * caller holding an earlier result keeps the old list after a replacement.
     */
    override val bluetoothDeviceList: List<BluetoothDevice>
        get() = _bluetoothDeviceList

    override fun getBluetoothTypeFromMaterialNumber(materialNumber: String): BluetoothType {
        // firstOrNull makes the first match in list order win. If two entries sanitize to the same
        // material number with different types, the earlier entry decides the type and the later
        // one is never seen.
        val bluetoothDevice = bluetoothDeviceList.firstOrNull {
            // Both sides go through the same sanitizer, so an entry matches whenever the sanitized
            // forms are equal, even if the raw strings differ. The stored side is sanitized again
            // on every call, so one lookup walks the list and sanitizes each entry until it finds
            // a match.
            Sanitization.sanitizeMaterialNumber(it.materialNumber) == Sanitization.sanitizeMaterialNumber(materialNumber)
        }
        // The lookup has two outcomes. A material number with no matching entry, which also covers
        // an empty list, resolves to NotSupported instead of null. A matching entry returns its
        // own bluetoothType unchanged.
        return bluetoothDevice?.bluetoothType ?: BluetoothType.NotSupported
    }
}
