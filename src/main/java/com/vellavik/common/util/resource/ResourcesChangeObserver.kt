package com.vellavik.common.util.resource

import android.content.res.Resources
import io.reactivex.Observable

/**
 * Interface for observing changes to localized [android.content.res.Resources].
 */
fun interface ResourcesChangeObserver {

    /**
     * @return Emits each configuration change of the localized [Resources] by the user on the device.
     */
    fun observeResourceChanges(): Observable<Resources>
}
