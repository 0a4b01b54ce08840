/*
 * Reports whether the given identifier belongs to a bonded device.
 */
package com.vellavik.multiplatform.bluetooth

interface BondingStateChecker {
    fun isBonded(identifier: String): Boolean
}
