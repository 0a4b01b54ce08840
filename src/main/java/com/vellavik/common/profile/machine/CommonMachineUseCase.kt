/*
 * Passes the machine list request straight through to the Retrofit API for Rx callers.
 */
package com.vellavik.common.profile.machine

import com.vellavik.common.util.network.CommonApi
import io.reactivex.Single
import javax.inject.Inject

/**
 * The user's machines fetched from the server, for the Rx callers.
 */
class CommonMachineUseCase @Inject constructor(
    private val commonApi: CommonApi
) {

    /**
     * The request is sent once per subscription.
     */
    fun getFreshMachineList(culture: String): Single<List<Machine>> = commonApi.getMachines(culture)
}
