/*
 * Makes the default biometrics behaviour available by forwarding every BiometricsUseCase member to
 * a new DefaultBiometricsUseCase.
 */
package com.vellavik.multiplatform.service.auth.biometrics

class SharedBiometricsUseCase : BiometricsUseCase by DefaultBiometricsUseCase()
