package com.vellavik.multiplatform.bluetooth.advertisements.parsing

/**
 * Severity of one reported function, from no concern up to a fault, plus Default when nothing is
 * known.
 */
enum class OperatingState {
    Normal, // The normal state for the function
    Warning, // The user must act or notice something
    Error, // A technicial error, or the TE-AR is temperated
    Default // There is no state-information about this function
}
