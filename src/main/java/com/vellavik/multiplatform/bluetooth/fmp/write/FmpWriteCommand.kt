/*
 * Pairs each device write with two writers, one for protocol V2 and one for V1, both built when
 * the command is constructed. To pick a version you read writerV2 or writerV1 and call write with
 * a messenger, and T is the result type both return.
 */
package com.vellavik.multiplatform.bluetooth.fmp.write

import com.vellavik.fmpprotobuf.scheme.AdvertisingConfig
import com.vellavik.fmpprotobuf.scheme.FwUpdateFragment
import com.vellavik.multiplatform.bluetooth.fmp.FmpAddress
import com.vellavik.multiplatform.bluetooth.fmp.FmpMessenger
import com.vellavik.multiplatform.bluetooth.fmp.message.FmpResponse

sealed interface FmpWriteCommand<T> {

    class FmpAdvertisingConfig(config: AdvertisingConfig.BleFmsConfig) : FmpWriteCommand<FmpResponse> {
        /**
         * Always addressed to FmpAddress.BluetoothController, while the V1 writer takes no
         * address.
         */
        override val writerV2: WriteAdvertisingConfigV2 =
            WriteAdvertisingConfigV2(FmpAddress.BluetoothController, config)
        override val writerV1: WriteAdvertisingConfigV1 =
            WriteAdvertisingConfigV1(config)
    }

    class FmpFirmwareUpdateFragment(address: FmpAddress, offset: Int, data: ByteArray) :
        FmpWriteCommand<FwUpdateFragment> {
        override val writerV2: WriteFirmwareUpdateFragmentV2 =
            WriteFirmwareUpdateFragmentV2(address, offset, data)
        /**
         * Firmware fragments have no V1 form, so this writer throws on write and names
         * FmpFirmwareUpdateFragment.
         */
        override val writerV1: WriteNoOp<FwUpdateFragment, FmpMessenger> =
            WriteNoOp(this::class)
    }

    val writerV2: FmpWriter<T, FmpMessenger>
    val writerV1: FmpWriter<T, FmpMessenger>
}
