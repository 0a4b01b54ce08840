/*
 * One process-wide instance that delegates every member to a single DefaultDfuRecoveryUseCase.
 */
package com.vellavik.multiplatform.bluetooth.recovery

object SharedDfuRecoveryUseCase : DfuRecoveryUseCase by DefaultDfuRecoveryUseCase()
