/*
 * Declares one Retrofit endpoint that posts a registration id to the machine service's
 * warranty-certificate resend path and delivers the host's reply as an RxJava Single.
 */
package com.vellavik.apps.frameworks.services.mymachines

import com.vellavik.apps.frameworks.services.mymachines.models.ResendWarrantyCertificateBody
import com.vellavik.apps.frameworks.services.mymachines.models.ResendWarrantyCertificateResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The main API's machine registration calls (on BASE_URL_API with the user's token).
 */
interface VellavikMyMachinesService {

    /**
     * The body is serialized by the Retrofit instance's converter, and each subscription to the
     * Single runs the call once.
     */
    @POST("machineservice/api/warrantycertificate/resend")
    fun resendWarrantyCertificate(@Body body: ResendWarrantyCertificateBody): Single<ResendWarrantyCertificateResponse>
}
