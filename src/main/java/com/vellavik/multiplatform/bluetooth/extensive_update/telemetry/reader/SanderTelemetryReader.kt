/*
 * Reads telemetry from the main machine controller over FMP for ETSC and DTSC machines and stores
 * it in the shared extensiveBluetoothInfo state. readAndUpdate performs the reads one after
 * another and writes each result into that state as soon as it arrives. appendInfo later copies
 * the collected fields into a Device message and merges the five log-entry readouts into one list.
 */
package com.vellavik.multiplatform.bluetooth.extensive_update.telemetry.reader

import com.vellavik.fmpprotobuf.Device
import com.vellavik.fmpprotobuf.scheme.LightControl
import com.vellavik.fmpprotobuf.scheme.LiveData
import com.vellavik.fmpprotobuf.scheme.SoftwareConfiguration
import com.vellavik.fmpprotobuf.scheme.TraceData
import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.bluetooth.extensive_update.ExtensiveBluetoothInfo
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpException
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine

class SanderTelemetryReader(
	override val messenger: FmpMessenger,
	override val machine: Machine,
	extensiveBluetoothInfo: ExtensiveBluetoothInfo,
) : TelemetryReader(extensiveBluetoothInfo) {
	/**
	 * The factory accepts only the ETSC and DTSC bluetooth types, and create builds a reader that
	 * shares the given messenger, machine and info state.
	 */
	companion object : Factory {
		override fun canHandle(bluetoothType: BluetoothType): Boolean =
			bluetoothType == BluetoothType.ETSC || bluetoothType == BluetoothType.DTSC

		override fun create(
			messenger: FmpMessenger,
			machine: Machine,
			extensiveBluetoothInfo: ExtensiveBluetoothInfo
		): TelemetryReader = SanderTelemetryReader(messenger, machine, extensiveBluetoothInfo)
	}

	override val mainFmpAddress = FmpAddress.MainMachineController
	/**
	 * Each step copies the current value, so fields written by earlier steps are kept and
	 * observers see partial results after every read. Only FmpException is caught, so any other
	 * exception ends the method and leaves the later fields as they were.
	 */
	override suspend fun readAndUpdate() {
		// Failed FMP reads are logged and leave the corresponding field empty
		extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.let { info ->
			info.copy(
				machineControllerSoftwareConfiguration = try {
					// This read is the only one that needs the machine's bluetoothType, which it
					// takes from the info snapshot passed into let.
					messenger.read(FmpReadCommand.FmpSoftwareConfiguration(mainFmpAddress, info.bluetoothType))
				} catch (e: FmpException) {
					SharedLogger.w("Error while reading ${SoftwareConfiguration::class.simpleName}: $e")
					null
				}
			)
		}

		extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
			traceData = try {
				messenger.read(FmpReadCommand.FmpTraceData(mainFmpAddress))
			} catch (e: FmpException) {
				SharedLogger.w("Error while reading ${TraceData::class.simpleName}: $e")
				null
			}
		)

		extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
			liveDataMachine = try {
				messenger.read(FmpReadCommand.FmpLiveData(mainFmpAddress))
			} catch (e: FmpException) {
				SharedLogger.w("Error while reading ${LiveData::class.simpleName}: $e")
				null
			}
		)

		// The log-entry readouts come from inherited helpers and are not wrapped in a try here.
		extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
			logEntryTemperatureReadout = readLogEntryTemperature(mainFmpAddress)
		)

		extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
			logEntryCounterReadout = readLogEntryCounter(mainFmpAddress)
		)

		extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
			logEntryPowerReadout = readLogEntryPower(mainFmpAddress)
		)

		extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
			logEntryDurationReadout = readLogEntryDuration(mainFmpAddress)
		)

		extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
			logEntryErrorHistoryReadout = readLogEntryErrorHistory(mainFmpAddress)
		)

		extensiveBluetoothInfo.value = extensiveBluetoothInfo.value.copy(
			lightControl = try {
				messenger.read(FmpReadCommand.FmpLightControl(mainFmpAddress))
			} catch (e: FmpException) {
				SharedLogger.w("Error while reading ${LightControl::class.simpleName}: $e")
				null
			}
		)
	}

	/**
	 * Log entries are joined in a fixed order: temperature, counter, power, duration and then
	 * error history. A null readout adds nothing, so 3 temperature entries, a null counter and 2
	 * power entries give 5 entries, with the temperature entries first.
	 */
	override fun Device.appendInfo(info: ExtensiveBluetoothInfo): Device = copy(
		trace_data = info.traceData,
		live_data = info.liveDataMachine,
		software_configuration = info.machineControllerSoftwareConfiguration,
		light_control = info.lightControl,
		log_entries = buildList {
			info.logEntryTemperatureReadout?.let { addAll(it.logEntryList) }
			info.logEntryCounterReadout?.let { addAll(it.logEntryList) }
			info.logEntryPowerReadout?.let { addAll(it.logEntryList) }
			info.logEntryDurationReadout?.let { addAll(it.logEntryList) }
			info.logEntryErrorHistoryReadout?.let { addAll(it.logEntryList) }
		}
	)
}
