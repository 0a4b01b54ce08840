package com.vellavik.common.app

/**
 * Lets a screen consume back presses before default handling.
 */
interface HandlesBack {

    /**
     * Returns true if the action was handled and false otherwise
     */
    fun onBackPressed(): Boolean

}
