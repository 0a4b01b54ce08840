/*
 * Joins advertisement input and found-recovery observation into one interface.
 */
package com.vellavik.multiplatform.bluetooth.recovery

interface DfuRecoveryUseCase : DfuRecoveryAdvertisementSupplier, DfuRecoveryObserver
