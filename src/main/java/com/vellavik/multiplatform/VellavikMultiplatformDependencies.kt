/*
 * Carries the app-side services and settings that are passed to GlobalDependencies.init. App
 * config, the screen name provider and the machine filter are required. The Bluetooth, bonding,
 * biometrics, foreground and phone-validation services default to null, so an app can leave out
 * any it does not supply. The machine filter is a public enum mapped onto the internal
 * ValidMachineFilter, so callers never name the internal type.
 */
package com.vellavik.multiplatform

import com.vellavik.firebase.machine.ValidMachineFilter
import com.vellavik.multiplatform.bluetooth.BluetoothStateChecker
import com.vellavik.multiplatform.bluetooth.BondingStateChecker
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResultProvider
import com.vellavik.multiplatform.feature.ecommerce.checkout.validation.PhoneNumberValidationUseCase
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsStateChecker
import com.vellavik.multiplatform.utils.AppConfig
import com.vellavik.multiplatform.utils.ForegroundChecker

data class VellavikMultiplatformDependencies(
    val appConfig: AppConfig,
    val screenNameProvider: ScreenNameProvider,
    val validMachineFilterExternal: ValidMachineFilterExternal,
    val bleScanResultProvider: BleScanResultProvider? = null,
    val bondingStateChecker: BondingStateChecker? = null,
    val bluetoothStateChecker: BluetoothStateChecker? = null,
    val biometricsStateChecker: BiometricsStateChecker? = null,
    val foregroundChecker: ForegroundChecker? = null,
    val phoneNumberValidationUseCase: PhoneNumberValidationUseCase? = null,
) {
    enum class ValidMachineFilterExternal {
        OnlyConventionalMachines,
        OnlySpecialAccessories,
        AnyMachine;

        /**
         * The when is used as an expression and must be exhaustive, so a new constant will not
         * compile until it is mapped here.
         */
        internal fun toInternal(): ValidMachineFilter {
            return when (this) {
                OnlyConventionalMachines -> ValidMachineFilter.OnlyConventionalMachines
                OnlySpecialAccessories -> ValidMachineFilter.OnlySpecialAccessories
                AnyMachine -> ValidMachineFilter.AnyMachine
            }
        }
    }
}
