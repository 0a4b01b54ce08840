package com.vellavik.common.util.network

import com.vellavik.common.auth.login.LoginTypeResponse
import com.vellavik.common.profile.machine.Machine
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The consumables API's calls made by the common use cases (on the app's basic Retrofit).
 */
interface CommonApi {

    /**
     * Which login (STS3 or STS4) the given culture uses.
     */
    @GET("v1/auth/login-type")
    fun getLoginType(@Query("culture") culture: String): Single<LoginTypeResponse>

    /**
     * The user's machines, with the texts in the given culture.
     */
    @GET("v1/user/machines")
    fun getMachines(@Query("culture") culture: String): Single<List<Machine>>
}
