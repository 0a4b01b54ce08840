/*
 * Lists the cards of the connect-tool selection screen, each pairing title and subtitle strings
 * and an image with the Bluetooth type it connects. The selection view model filters these entries
 * in declaration order, so moving a constant moves its card on screen. A tap hands on both
 * bluetoothType and bluetoothTypeList to the connect flow.
 */
package com.vellavik.multiplatform.feature.add_and_connect.selection

import com.vellavik.multiplatform.MR
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.resources.StringResFormat
import dev.icerock.moko.resources.ImageResource

/**
 * bluetoothTypeList defaults to a one-element list of bluetoothType; entries covering a pair pass
 * an explicit list whose first element is their own type, e.g. Etsc gives [ETSC, DTSC].
 */
enum class ConnectSelectionTool(
    val titleRes: StringResFormat,
    val subtitleRes: StringResFormat,
    val imageRes: ImageResource,
    val bluetoothType: BluetoothType,
    val bluetoothTypeList: List<BluetoothType> = listOf(bluetoothType)
) {
    /**
     * Relies on the default list, so a tap passes BatteryPack together with [BatteryPack].
     */
    BatteryPack(
        StringResFormat(MR.strings.connect_tool_selection_battery_title),
        StringResFormat(MR.strings.connect_tool_selection_battery_subtitle),
        MR.images.img_battery_pack,
        BluetoothType.BatteryPack,
    ),
    /**
     * Cxs and Txs share title and subtitle strings and differ only by image and Bluetooth type;
     * Txs is filtered out of the list, so this card also stands for that pair.
     */
    Cxs(
        StringResFormat(MR.strings.connect_tool_selection_cxs_txs_title),
        StringResFormat(MR.strings.connect_tool_selection_cxs_txs_subtitle),
        MR.images.img_cxs,
        BluetoothType.CXS,
        listOf(BluetoothType.CXS, BluetoothType.TXS),
    ),
    Txs(
        StringResFormat(MR.strings.connect_tool_selection_cxs_txs_title),
        StringResFormat(MR.strings.connect_tool_selection_cxs_txs_subtitle),
        MR.images.img_txs,
        BluetoothType.TXS,
    ),
    /**
     * Tpc and Tdc share image and subtitle, and the view model shows exactly one of them: Tdc when
     * the tdc feature is enabled, Tpc otherwise. Only Tpc has its own title string, while Tdc uses
     * the combined tdc_tpc title.
     */
    Tpc(
        StringResFormat(MR.strings.connect_tool_selection_tpc_title),
        StringResFormat(MR.strings.connect_tool_selection_tdc_tpc_subtitle),
        MR.images.img_tdc_tpc,
        BluetoothType.TPC,
    ),
    Tdc(
        StringResFormat(MR.strings.connect_tool_selection_tdc_tpc_title),
        StringResFormat(MR.strings.connect_tool_selection_tdc_tpc_subtitle),
        MR.images.img_tdc_tpc,
        BluetoothType.TDC,
    ),
    CscSys(
        StringResFormat(MR.strings.connect_tool_selection_csc_title),
        StringResFormat(MR.strings.connect_tool_selection_csc_subtitle),
        MR.images.img_csc_sys,
        BluetoothType.CSCSys,
    ),
    Exo(
        StringResFormat(MR.strings.connect_tool_selection_exo_title),
        StringResFormat(MR.strings.connect_tool_selection_exo_subtitle),
        MR.images.img_exo,
        BluetoothType.EXO,
    ),
    CtcSys(
        StringResFormat(MR.strings.connect_tool_selection_ctc_sys_title),
        StringResFormat(MR.strings.connect_tool_selection_ctc_sys_subtitle),
        MR.images.img_ctc_sys,
        BluetoothType.CTCSys,
    ),
    /**
     * CtEi and Ctc reuse img_ctc but map to separate types, CTEI and CTC; CtEi appears only while
     * its feature flag is enabled.
     */
    CtEi(
        StringResFormat(MR.strings.connect_tool_selection_ct_ei_title),
        StringResFormat(MR.strings.connect_tool_selection_ct_ei_subtitle),
        MR.images.img_ctc,
        BluetoothType.CTEI,
    ),
    Ctc(
        StringResFormat(MR.strings.connect_tool_selection_ctc_mini_midi_title),
        StringResFormat(MR.strings.connect_tool_selection_ctc_mini_midi_subtitle),
        MR.images.img_ctc,
        BluetoothType.CTC,
    ),
    /**
     * One card for both generations: its list adds CTCompactV2 after CTCompact.
     */
    CtCompact(
        StringResFormat(MR.strings.connect_tool_selection_ct_compact_title),
        StringResFormat(MR.strings.connect_tool_selection_ct_compact_subtitle),
        MR.images.img_ct_compact,
        BluetoothType.CTCompact,
        listOf(BluetoothType.CTCompact, BluetoothType.CTCompactV2)
    ),
    /**
     * Shown only when the etscDtsc feature is enabled, and then also stands for DTSC, because the
     * Dtsc entry below is never listed.
     */
    Etsc(
        StringResFormat(MR.strings.connect_tool_selection_etsc_dtsc_title),
        StringResFormat(MR.strings.connect_tool_selection_etsc_dtsc_subtitle),
        MR.images.img_sander,
        BluetoothType.ETSC,
        listOf(BluetoothType.ETSC, BluetoothType.DTSC),
    ),
    Dtsc(
        StringResFormat(MR.strings.connect_tool_selection_etsc_dtsc_title),
        StringResFormat(MR.strings.connect_tool_selection_etsc_dtsc_subtitle),
        MR.images.img_sander,
        BluetoothType.DTSC,
    ),
    Planex(
        StringResFormat(MR.strings.connect_tool_selection_planex_title),
        StringResFormat(MR.strings.connect_tool_selection_planex_subtitle),
        MR.images.img_planex,
        BluetoothType.Planex,
    ),
    /**
     * The socket module is the primary type and the list adds the air module; the card is shown
     * only when the dlsModule feature flag is enabled.
     */
    DlsModule(
        StringResFormat(MR.strings.connect_tool_selection_dls_module_title),
        StringResFormat(MR.strings.connect_tool_selection_dls_module_subtitle),
        MR.images.img_dls_module,
        BluetoothType.DLSSocketModule,
        listOf(BluetoothType.DLSSocketModule, BluetoothType.DLSAirModule),
    ),
    CtRemote(
        StringResFormat(MR.strings.connect_tool_selection_ct_remote_title),
        StringResFormat(MR.strings.connect_tool_selection_ct_remote_subtitle),
        MR.images.img_ct_remote,
        BluetoothType.CTRemote,
    ),
    CtModule(
        StringResFormat(MR.strings.connect_tool_selection_ct_module_title),
        StringResFormat(MR.strings.connect_tool_selection_ct_module_subtitle),
        MR.images.img_ct_module,
        BluetoothType.CTModule,
    ),
}
