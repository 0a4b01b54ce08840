/*
 * Holds process-wide holders for app config, the machine filter and platform services, and fills
 * them from a VellavikMultiplatformDependencies instance when init is called. The config and
 * filter holders get lambdas that read the dependencies object each time they are asked. The other
 * holders get the supplied service objects themselves. Internal code reads these holders, so init
 * has to run before that code needs them.
 */
package com.vellavik.multiplatform

import com.vellavik.multiplatform.bluetooth.BluetoothStateChecker
import com.vellavik.multiplatform.bluetooth.BondingStateChecker
import com.vellavik.multiplatform.bluetooth.advertisements.parsing.BleScanResultProvider
import com.vellavik.multiplatform.feature.ecommerce.checkout.validation.PhoneNumberValidationUseCase
import com.vellavik.multiplatform.firebase.GlobalValidMachineFilterProvider
import com.vellavik.multiplatform.network.utils.ScreenNameProvider
import com.vellavik.multiplatform.service.auth.biometrics.BiometricsStateChecker
import com.vellavik.multiplatform.utils.ForegroundChecker
import com.vellavik.multiplatform.utils.GlobalAppConfigProvider

object GlobalDependencies {

    /**
     * Unlike the DependencyProvider fields below, these two holders are given lambda delegates in
     * init.
     */
    internal val appConfigProvider = GlobalAppConfigProvider()
    internal val validMachineFilterProvider = GlobalValidMachineFilterProvider()
    internal val screenNameProvider = DependencyProvider<ScreenNameProvider>()
    internal val bleScanResultProvider = DependencyProvider<BleScanResultProvider>()
    internal val bondingStateChecker = DependencyProvider<BondingStateChecker>()
    internal val bluetoothStateChecker = DependencyProvider<BluetoothStateChecker>()
    internal val biometricsStateChecker = DependencyProvider<BiometricsStateChecker>()
    internal val foregroundChecker = DependencyProvider<ForegroundChecker>()
    internal val phoneNumberValidationUseCase = DependencyProvider<PhoneNumberValidationUseCase>()
    /**
     * Called from the Initializer's dependencies setter with a non-null value. The optional
     * services may be null, and each is passed to its holder as given.
     */
    fun init(dependencies: VellavikMultiplatformDependencies) {
        appConfigProvider.setDelegate { dependencies.appConfig }
        // The enum conversion runs inside the lambda, so it happens on every read rather than once
        // here.
        validMachineFilterProvider.setDelegate { dependencies.validMachineFilterExternal.toInternal() }
        screenNameProvider.setDelegate(dependencies.screenNameProvider)
        bleScanResultProvider.setDelegate(dependencies.bleScanResultProvider)
        bondingStateChecker.setDelegate(dependencies.bondingStateChecker)
        bluetoothStateChecker.setDelegate(dependencies.bluetoothStateChecker)
        biometricsStateChecker.setDelegate(dependencies.biometricsStateChecker)
        foregroundChecker.setDelegate(dependencies.foregroundChecker)
        phoneNumberValidationUseCase.setDelegate(dependencies.phoneNumberValidationUseCase)
    }
}
