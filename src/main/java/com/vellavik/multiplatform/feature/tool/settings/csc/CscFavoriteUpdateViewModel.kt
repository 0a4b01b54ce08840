/*
 * Drives a screen that edits a saved CSC blade favorite over a Bluetooth tool channel. Tool states
 * stream in from the machine's channel, and the first one starts a single read of the general min
 * and max blade limits. That read ends by setting initialized. The Angle and Height tabs share one
 * navigation subject, and reaching Height goes through initializeHeightValues, which reads limits
 * for the chosen angle. Tab, fab and back actions wait while valueStabilizing is true and run
 * again once it turns false. A switch between two set height units stops communication, and
 * dismissing that error closes the screen with UnitChanged.
 */
package com.vellavik.multiplatform.feature.tool.settings.csc

import com.vellavik.fmpprotobuf.scheme.BladeControl
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.PositionType.GeneralMax
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.PositionType.GeneralMin
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.PositionType.SpecificAngle
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.PositionType.SpecificPositionType.Max
import com.vellavik.multiplatform.bluetooth.fmp.blade_control.BladeControlFmp.PositionType.SpecificPositionType.Min
import com.vellavik.multiplatform.bluetooth.fmp.read.FmpReadCommand.FmpBladeControl
import com.vellavik.multiplatform.feature.tool.ToolChannel
import com.vellavik.multiplatform.feature.tool.ToolChannelInitializer
import com.vellavik.multiplatform.feature.tool.initializeAsFlow
import com.vellavik.multiplatform.feature.tool.settings.csc.CscFavoriteUpdateNavigation.Angle
import com.vellavik.multiplatform.feature.tool.settings.csc.CscFavoriteUpdateNavigation.Height
import com.vellavik.multiplatform.feature.tool.settings.csc.CscFavoriteUpdateResult.Cancelled
import com.vellavik.multiplatform.mvvm.Effect
import com.vellavik.multiplatform.mvvm.HandlesLoading
import com.vellavik.multiplatform.mvvm.LateInitSubject
import com.vellavik.multiplatform.mvvm.Observer
import com.vellavik.multiplatform.mvvm.SharedViewModel
import com.vellavik.multiplatform.mvvm.Subject
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot.Inch
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoriteSlot.Millimeter
import com.vellavik.multiplatform.service.machine.displayName
import com.vellavik.multiplatform.utils.NativeResult

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class CscFavoriteUpdateViewModel(
    val screenConfig: CscFavoriteUpdateScreenConfig,
    private val toolChannelInitializer: ToolChannelInitializer,
    private val provideMachineUseCase: ProvideMachineUseCase,
) : SharedViewModel(), HandlesLoading {

    /**
     * Uses SharedProvideMachineUseCase as the machine lookup when none is passed.
     */
    constructor(
        screenConfig: CscFavoriteUpdateScreenConfig,
        toolChannelInitializer: ToolChannelInitializer,
    ) : this(screenConfig, toolChannelInitializer, SharedProvideMachineUseCase())

    /**
     * Never reset, so the limit read in initializeState runs once for the whole view model, even
     * when onResume restarts the channel.
     */
    private var initializationStarted = false

    override val loading: Subject<Boolean> = Subject(false)
    val initialized = Subject(false)

    val tool: LateInitSubject<ToolChannel.Csc> = LateInitSubject()
    /**
     * Holds the latest non-null tool state. Reading it before the first emission throws, and
     * initializeState reads it only after it has been set.
     */
    lateinit var state: ToolChannel.Csc.State
        private set
    var salesProductNumber: String? = null
    val machineName = Subject("")
    private var toolCommunicationJob: Job? = null

    val navigation: Subject<CscFavoriteUpdateNavigation> = Subject(Angle)
    val favorite: Subject<CscFavoriteSlot> = Subject(screenConfig.favorite)
    val angle: Subject<Double> = Subject(screenConfig.favorite.angle)
    /**
     * Only one height field matches the favorite's unit. For an Inch favorite, heightMillimeter
     * starts at 0.0, and for a Millimeter favorite, heightInch starts at "-".
     */
    val heightMillimeter: Subject<Double> = Subject(
        (screenConfig.favorite as? Millimeter)?.height ?: 0.0,
    )
    val heightInch: Subject<String> = Subject(
        (screenConfig.favorite as? Inch)?.height ?: "-",
    )
    val valueStabilizing = Subject(false)

    val failedCommunicationErrorVisible = Subject(false)
    val unitChangedErrorVisible = Subject(false)

    val minBladeControl: LateInitSubject<BladeControlFmp> = LateInitSubject()
    val maxBladeControl: LateInitSubject<BladeControlFmp> = LateInitSubject()

    val minHeightControl: LateInitSubject<BladeControlFmp> = LateInitSubject()
    val maxHeightControl: LateInitSubject<BladeControlFmp> = LateInitSubject()

    val closeScreen: Effect<NativeResult<CscFavoriteUpdateResult>> = Effect()
    val onFabClick: Effect<Unit> = Effect()

    /**
     * If getMachine returns null, machineName stays "" and salesProductNumber stays null.
     */
    init {
        initializeToolCommunication()
        viewModelScope.launch {
            provideMachineUseCase.getMachine(screenConfig.machineKey.id)?.let {
                machineName.value = it.displayName
                salesProductNumber = it.salesProductNumber
            }
        }
    }

    /**
     * Cancels any earlier collector first, so onResume never leaves two jobs writing state.
     * flatMapLatest follows only the newest Csc channel's states, and null states are dropped.
     */
    private fun initializeToolCommunication() {
        toolCommunicationJob?.cancel()
        toolCommunicationJob = viewModelScope.launch {
            toolChannelInitializer.initializeAsFlow(screenConfig.machineKey, true).mapNotNull { it as? ToolChannel.Csc }
                .onEach { tool.value = it }.flatMapLatest { it.stateFlow.mapNotNull { state -> state } }
                .onEach { newState ->
                    val newBladeControl: BladeControlFmp = newState.bladeControl

                    // A change between two known height units ends the communication
                    if (this@CscFavoriteUpdateViewModel::state.isInitialized) {
                        // The previous state is read here, before the assignment below replaces
                        // it.
                        val oldBladeControl: BladeControlFmp = state.bladeControl
                        // Both units must be set. Millimeter to inch raises the error, but
                        // UNIT_NOT_SET to millimeter does not.
                        if (newBladeControl.heightUnit != BladeControl.Unit.UNIT_NOT_SET &&
                            oldBladeControl.heightUnit != BladeControl.Unit.UNIT_NOT_SET &&
                            newBladeControl.heightUnit != oldBladeControl.heightUnit
                        ) {
                            unitChangedErrorVisible.value = true
                            // Cancels the job that is running this collection, so no further
                            // states arrive until onResume starts a new one.
                            this@CscFavoriteUpdateViewModel.toolCommunicationJob?.cancel()
                        }
                    }

                    state = newState

                    // The first state after launch starts the limit read, and later states skip
                    // it.
                    if (!initializationStarted) {
                        initializationStarted = true
                        initializeState(tool.value)
                    }
                }.collect()
        }
    }

    /**
     * The second lambda only shows the communication error. initialized stays false in that case.
     */
    private fun initializeState(tool: ToolChannel.Csc) {
        launch({
            delay(400)
            tool.withMessenger {
                // Min is read before max, both in the height unit of the current state.
                // initialized turns true only after both reads have returned.
                minBladeControl.value = read(
                    FmpBladeControl(
                        positionType = GeneralMin(heightUnit = state.bladeControl.heightUnit),
                    ),
                ).let { BladeControlFmp(bladeControl = it, supportsInch = state.supportsInch) }
                maxBladeControl.value = read(
                    FmpBladeControl(
                        positionType = GeneralMax(heightUnit = state.bladeControl.heightUnit),
                    ),
                ).let { BladeControlFmp(bladeControl = it, supportsInch = state.supportsInch) }
                initialized.value = true
            }
        }, {
            failedCommunicationErrorVisible.value = true
        })
    }

    override fun onResume() {
        initializeToolCommunication()
    }

    override fun onPause() {
        toolCommunicationJob?.cancel()
    }

    /**
     * Acts only when no deferred action is waiting on valueStabilizing, and a pending one causes
     * the call to be dropped. Leaving Angle goes through the fab path with Angle as the tab.
     * Leaving Height behaves like back. Choosing the current tab does nothing.
     */
    fun onFavoriteTabChange(tab: CscFavoriteUpdateNavigation) {
        val navigation = navigation.value
        if (!valueStabilizing.hasObservers()) {
            when {
                valueStabilizing.value -> delayInterimAction {
                    onFavoriteTabChange(tab)
                }
                navigation == Angle && tab != navigation -> onFabClick(navigation)
                navigation == Height && tab != navigation -> onBackClick()
            }
        }
    }

    fun onFabClick(currentTab: CscFavoriteUpdateNavigation? = null) {
        // A click can come from the tab change (with the current tab) or from the fab itself (null).
        // Without any observer yet, the click is emitted after 300ms.
        if (!valueStabilizing.hasObservers()) {
            // While values stabilize, the click is replayed once valueStabilizing turns false.
            when {
                valueStabilizing.value -> delayInterimAction {
                    onFabClick(currentTab)
                }
                else -> handleFabClickRaceCondition(currentTab)
            }
        }
    }

    /**
     * With observers present, a null tab always emits. For Angle, it emits only if no observer's
     * class name contains "height", ignoring case. For Height, the same test uses "angle". Without
     * observers, it emits after 300 ms whatever the tab.
     */
    private fun handleFabClickRaceCondition(currentTab: CscFavoriteUpdateNavigation?) {
        if (onFabClick.hasObservers()) {
            when (currentTab) {
                null -> onFabClick.value = Unit
                Angle -> if (onFabClick.observerList.none {
                        it::class.qualifiedName?.contains(
                            "height",
                            ignoreCase = true,
                        ) == true
                    }
                ) {
                    onFabClick.value = Unit
                }
                Height -> if (onFabClick.observerList.none {
                        it::class.qualifiedName?.contains(
                            "angle",
                            ignoreCase = true,
                        ) == true
                    }
                ) {
                    onFabClick.value = Unit
                }
            }
        } else {
            viewModelScope.launch {
                delay(300)
                onFabClick.value = Unit
            }
        }
    }

    /**
     * Follows the same deferral rules as onFavoriteTabChange. On Angle, back closes the screen as
     * Cancelled, and on Height it returns to Angle.
     */
    fun onBackClick() {
        val navigation = navigation.value
        if (!valueStabilizing.hasObservers()) {
            when {
                valueStabilizing.value -> delayInterimAction {
                    onBackClick()
                }
                navigation == Angle -> closeScreen.value = NativeResult(Cancelled)
                navigation == Height -> this@CscFavoriteUpdateViewModel.navigation.value = Angle
            }
        }
    }

    fun onCloseClick() {
        closeScreen.value = NativeResult(Cancelled)
    }

    fun onFailedCommunicationErrorDismiss() {
        failedCommunicationErrorVisible.value = false
    }

    /**
     * Dismissing this error always ends the screen, reporting the unit change.
     */
    fun onUnitChangedErrorDismiss() {
        unitChangedErrorVisible.value = false
        closeScreen.value = NativeResult(CscFavoriteUpdateResult.UnitChanged)
    }

    /**
     * Registers a one-shot observer that waits for valueStabilizing to become false. It removes
     * itself before running the action, so the replayed call does not find its own observer
     * through hasObservers and drop itself.
     */
    private fun delayInterimAction(action: () -> Unit) {
        valueStabilizing.observe(object : Observer<Boolean> {
            override fun onChange(value: Boolean) {
                if (!value) {
                    valueStabilizing.remove(this)
                    action()
                }
            }
        })
    }

    /**
     * Requires tool to be set already. It uses the channel's own current state rather than the
     * state field. Min is read before max, both at the current angle value.
     */
    suspend fun initializeHeightValues() {
        val tool = tool.value
        val toolChannelState = tool.state
        tool.withMessenger {
            minHeightControl.value = read(
                FmpBladeControl(
                    positionType = SpecificAngle(
                        value = angle.value,
                        type = Min,
                        heightUnit = toolChannelState.bladeControl.heightUnit,
                    ),
                ),
            ).let { BladeControlFmp(bladeControl = it, supportsInch = toolChannelState.supportsInch) }
            maxHeightControl.value = read(
                FmpBladeControl(
                    positionType = SpecificAngle(
                        value = angle.value,
                        type = Max,
                        heightUnit = toolChannelState.bladeControl.heightUnit,
                    ),
                ),
            ).let { BladeControlFmp(bladeControl = it, supportsInch = toolChannelState.supportsInch) }
        }
        // Reached only after both height reads return, so a failed read leaves the screen on
        // Angle.
        navigation.value = Height
    }
}
