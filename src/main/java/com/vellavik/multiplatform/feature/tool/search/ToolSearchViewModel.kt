/*
 * Drives a machine search screen: each text change updates a state flow whose values are
 * throttled, matched against the machine list and joined with live advertisements to build the
 * result list. The pipeline is built once in init and runs in viewModelScope, while Subjects hold
 * UI state and Effects carry one-off navigation requests. Matches are split into power tools and
 * battery packs, each group mapped to its ToolListItem kind and sorted, with power tools listed
 * first. Errors from the pipeline or from a text change are shown through mainErrorDialogType,
 * which the dismiss handler resets.
 */
package com.vellavik.multiplatform.feature.tool.search

import com.vellavik.multiplatform.bluetooth.advertisements.AdvertisementForMachineUseCase
import com.vellavik.multiplatform.bluetooth.advertisements.VellavikAdvertisement
import com.vellavik.multiplatform.bluetooth.advertisements.SharedAdvertisementForMachineUseCase
import com.vellavik.multiplatform.feature.add_and_connect.scanner.ScannerScreenConfig
import com.vellavik.multiplatform.feature.tool.detail.ToolDetailScreenConfig
import com.vellavik.multiplatform.feature.tool.list.ToolListItem
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.isBatteryPack
import com.vellavik.multiplatform.service.machine.titleName
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.utils.MainErrorType
import com.vellavik.multiplatform.utils.NativeResult
import com.vellavik.multiplatform.utils.coroutines.throttleLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * Interval in milliseconds passed to throttleLatest on the search text flow.
 */
private const val SEARCH_THROTTLE_TIME_MS = 300L

@OptIn(ExperimentalCoroutinesApi::class)
class ToolSearchViewModel internal constructor(
    private val placeholderTitle: String,
    private val provideMachineUseCase: ProvideMachineUseCase,
    private val advertisementForMachineUseCase: AdvertisementForMachineUseCase,
) : SharedViewModel() {

    val loading = Subject(false)
    val showSearchResults = Subject(false)
    val searchText = Subject("")
    val searchResultList = Subject<List<ToolListItem>>(emptyList())
    val mainErrorDialogType = Subject<MainErrorType>(MainErrorType.None)

    val navigateBack = Effect<Unit>()
    val showScannerScreen = Effect<ScannerScreenConfig>()
    val showToolDetailScreen = Effect<ToolDetailScreenConfig>()

    /**
     * Seeded with the current search text, which is empty at construction. Because it is a
     * StateFlow, setting the same text twice in a row does not start a new search.
     */
    private val searchFlow = MutableStateFlow(searchText.value)

    /**
     * Each stage feeds the next: text, then matching machines, then a machine-to-advertisement
     * map, then list items.
     */
    init {
        // transformLatest cancels the advertisement observation for the previous machine list
        // whenever a new list arrives, so only the latest search produces results. Once an error
        // reaches catch, this collection ends and later text changes no longer update
        // searchResultList.
        searchFlow
            .throttleLatest(SEARCH_THROTTLE_TIME_MS)
            .map { filterText ->
                if (filterText.isEmpty()) {
                    // Empty text yields no machines, so the result list becomes empty without
                    // reading the machine list.
                    emptyList()
                } else {
                    // Whitespace is not trimmed here, so text such as two spaces is still matched
                    // against the machine fields.
                    provideMachineUseCase.getMachineList().filterBySearchText(filterText)
                }
            }
            .transformLatest { filteredMachineList ->
                advertisementForMachineUseCase
                    .observeAdvertisement(filteredMachineList)
                    .onEach { emit(it) }
                    .collect()
            }
            .map { machineAdvertisementMap ->
                val (battories, powerTools) = machineAdvertisementMap.toList()
                    .partition { it.first.isBatteryPack() }

                // The partition puts battery packs in the first list, so the order of the
                // destructured names matters. Power tool items come before battery pack items in
                // the combined list.
                createPowerToolItemList(powerTools) + createBatteryPackItemList(battories)
            }
            .onEach { searchResultList.value = it }
            .catch { e -> mainErrorDialogType.value = MainErrorType(e) }
            .launchIn(viewModelScope)
    }

    /**
     * The visible text Subject is set at once, while the search flow and showSearchResults are
     * updated inside launch, which reports errors to the dialog and tracks the loading Subject.
     */
    fun onSearchTextChange(searchText: String) {
        this.searchText.value = searchText
        launch(
            {
                searchFlow.update { searchText }
                // Uses isNotBlank while the pipeline checks isEmpty, so whitespace-only text hides
                // results even though a search still runs for it.
                showSearchResults.value = searchText.isNotBlank()
            },
            onError = { e -> mainErrorDialogType.value = MainErrorType(e) },
            loading = loading,
        )
    }

    fun onItemClick(item: ToolListItem) {
        showToolDetailScreen.value = ToolDetailScreenConfig(item.id)
    }

    fun onCloseClick() {
        navigateBack.value = Unit
    }

    fun onFabClick() {
        showScannerScreen.value = ScannerScreenConfig(ScannerScreenConfig.ScannerType.Add)
    }

    fun onMainErrorDialogDismiss() {
        mainErrorDialogType.value = MainErrorType.None
    }

    /**
     * Any bluetoothType other than NotSupported gives a BlePowerTool that carries the
     * advertisement result's value. Otherwise the item is a plain PowerTool and the advertisement
     * is ignored. Sorting relies on the ordering ToolListItem defines.
     */
    private fun createPowerToolItemList(
        powerToolList: List<Pair<Machine, NativeResult<VellavikAdvertisement>>>
    ): List<ToolListItem> {
        return powerToolList
            .map { (powerTool, advertisement) ->
                if (powerTool.bluetoothType != BluetoothType.NotSupported) {
                    ToolListItem.BlePowerTool(powerTool, advertisement.value)
                } else {
                    ToolListItem.PowerTool(powerTool)
                }
            }
            .sorted()
    }

    /**
     * Every battery pack becomes a BatteryPack item with its advertisement value, whatever its
     * bluetooth type.
     */
    private fun createBatteryPackItemList(
        batteryPackList: List<Pair<Machine, NativeResult<VellavikAdvertisement>>>
    ): List<ToolListItem.BatteryPack> {
        return batteryPackList
            .map { (batteryPack, advertisement) ->
                ToolListItem.BatteryPack(batteryPack, advertisement.value)
            }
            .sorted()
    }

    /**
     * A machine matches when any listed field contains the text, ignoring case. Nullable fields
     * count only when present, so a null product name never matches. For example, the text "dri"
     * matches a product name "Cordless Drill".
     */
    private fun List<Machine>.filterBySearchText(searchText: String) = filter { machine ->
        val title = machine.titleName
        machine.machineKey.materialNumber.contains(searchText, true) ||
            machine.machineKey.serialNumber.contains(searchText, true) ||
            machine.machineType?.contains(searchText, true) == true ||
            machine.productName?.contains(searchText, true) == true ||
            machine.productTypeName?.contains(searchText, true) == true ||
            machine.applicationCategory?.contains(searchText, true) == true ||
            machine.dustClass?.contains(searchText, true) == true ||
            title?.contains(searchText, true) == true ||
            // Machines without a title are shown under the placeholder title
            (title == null && placeholderTitle.contains(searchText, true))
    }

    /**
     * Supplies the shared use case instances, so callers only pass the placeholder title; the
     * primary constructor stays internal.
     */
    constructor(
        placeholderTitle: String
    ) : this(
        placeholderTitle = placeholderTitle,
        provideMachineUseCase = SharedProvideMachineUseCase(),
        advertisementForMachineUseCase = SharedAdvertisementForMachineUseCase,
    )
}
