/*
 * Collects body measurements from a web fitting guide into an in-memory ExoFittingGuideData record
 * and saves it for one machine. Each change handler swaps the record for a modified copy.
 * onConfigurationDefined marks the guide complete and saves when the body-type sharing permission
 * is set. onCloseWindow saves again only if the guide is complete, sharing is permitted and the
 * record differs from the machine's stored data, then sets closeWindow. Every save goes through
 * both the save use case and a machine update.
 */
package com.vellavik.multiplatform.feature.web

import com.vellavik.multiplatform.SharedLogger
import com.vellavik.multiplatform.service.machine.Machine
import com.vellavik.multiplatform.service.machine.MachineKey
import com.vellavik.multiplatform.service.machine.ProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedProvideMachineUseCase
import com.vellavik.multiplatform.service.machine.SharedUpdateMachineUseCase
import com.vellavik.multiplatform.service.machine.UpdateMachineUseCase
import com.vellavik.multiplatform.service.machine.fitting_guide.ExoFittingGuideData
import com.vellavik.multiplatform.service.machine.fitting_guide.ExoFittingGuideDataMapper
import com.vellavik.multiplatform.service.machine.fitting_guide.SaveExoFittingGuideDataUseCase
import com.vellavik.multiplatform.service.machine.fitting_guide.SharedSaveExoFittingGuideDataUseCase
import com.vellavik.multiplatform.service.settings.AppSettingsStorage
import com.vellavik.multiplatform.service.settings.SharedAppSettingsStorage

public class ExoFittingGuideViewModel(
    private val createPhoneCatalogLocale: () -> String,
    private val machineKey: MachineKey,
    private val appSettingsStorage: AppSettingsStorage,
    private val saveExoFittingGuideDataUseCase: SaveExoFittingGuideDataUseCase,
    private val updateMachineUseCase: UpdateMachineUseCase,
    private val provideMachineUseCase: ProvideMachineUseCase,
    private val provideFittingGuideUrlUseCase: ProvideFittingGuideUrlUseCase,
) : WebViewModel() {
    /**
     * Set to true only by onConfigurationDefined and never reset, so later closes of this instance
     * may save.
     */
    private var guideComplete = false
    /**
     * Computed once at construction from the locale the lambda returns at that moment.
     */
    override val url: String = provideFittingGuideUrlUseCase.getFittingGuideUrl(createPhoneCatalogLocale())
    override val interfaceObject: WebInterfaceObject = ExoFittingGuideInterface(this)
    /**
     * Fields not yet reported keep their previous values, because each handler copies only the
     * fields it changes.
     */
    private var fittingGuideData: ExoFittingGuideData = ExoFittingGuideData.empty()

    /**
     * Supplies the Shared default services, so callers pass only the locale source and machine
     * key.
     */
    public constructor(createPhoneCatalogLocale: () -> String, machineKey: MachineKey, ) : this(
        createPhoneCatalogLocale,
        machineKey,
        appSettingsStorage = SharedAppSettingsStorage,
        saveExoFittingGuideDataUseCase = SharedSaveExoFittingGuideDataUseCase(),
        updateMachineUseCase = SharedUpdateMachineUseCase(),
        provideMachineUseCase = SharedProvideMachineUseCase(),
        provideFittingGuideUrlUseCase = SharedProvideFittingGuideUrlUseCase(),
    )

    public fun onShoulderWidthChange(shoulderWidth: String?): Unit {
        // For example, "42" gives 42, while "42cm", "" or null clear the size to null.
        fittingGuideData = fittingGuideData.copy(shoulderSize = shoulderWidth?.toIntOrNull())
    }

    public fun onBackLengthChange(backLength: String?): Unit {
        // Stored as the raw string, unlike the shoulder and arm sizes, which are parsed to
        // integers.
        fittingGuideData = fittingGuideData.copy(backSize = backLength)
    }

    public fun onArmHolderPositionChange(armHolderPosition: String?): Unit {
        fittingGuideData = fittingGuideData.copy(armSize = armHolderPosition?.toIntOrNull())
    }

    public fun onGenderChange(gender: String?): Unit {
        fittingGuideData = fittingGuideData.copy(gender = ExoFittingGuideDataMapper.getGender(gender))
    }

    public fun onBodyTypeChange(bodyType: String?): Unit {
        fittingGuideData = fittingGuideData.copy(bodyType = ExoFittingGuideDataMapper.getBodyType(bodyType))
    }

    public fun onHeightChange(height: String?, unit: String?): Unit {
        // Height and unit are replaced together, so a call with a valid height and a null unit
        // overwrites the earlier unit.
        fittingGuideData = fittingGuideData.copy(height = height?.toIntOrNull(),
                heightUnit = ExoFittingGuideDataMapper.getHeightUnit(unit))
    }

    public fun onCloseWindow(): Unit {
        // Stores the data only when sharing is allowed, the guide was finished and the data differs from the saved one
        launch({ 
            // A machine with no stored data yields null, which never equals the current record, so
            // a completed guide is saved.
            if (isExoShareBodyTypesEnabled() && guideComplete && fittingGuideData !=
                    savedFittingGuideData()) {
                updateFittingGuideData()
            }
        }, SharedLogger::e, { closeWindow.value = Unit })
    }

    public fun onConfigurationDefined(): Unit {
        // Set before the launch, so it holds even when the permission check fails or the save
        // throws.
        guideComplete = true
        launch({ 
            if (isExoShareBodyTypesEnabled()) {
                updateFittingGuideData()
            }
        }, SharedLogger::e)
    }

    public fun onGuideComplete(): Unit {
        // Finishing the guide takes the same conditional-save-then-close path as a close request.
        onCloseWindow()
    }

    private suspend fun savedFittingGuideData(): ExoFittingGuideData? {
        val machine = provideMachineUseCase.getMachine(machineKey.id)
        // Null when no machine matches the key's id.
        return machine?.exoFittingGuideData
    }

    private suspend fun isExoShareBodyTypesEnabled(): Boolean =
        appSettingsStorage.get().permissionAgreements.exoShareBodyTypes

    private suspend fun updateFittingGuideData(): Unit {
        saveExoFittingGuideDataUseCase.saveExoFittingGuideData(fittingGuideData = fittingGuideData,
                machineKey = machineKey)
        // The update starts from Machine.empty() and sets only the id and the guide data.
        updateMachineUseCase.updateMachines(listOf(Machine.empty().copy(id = machineKey.id,
                exoFittingGuideData = fittingGuideData)))
    }
}
