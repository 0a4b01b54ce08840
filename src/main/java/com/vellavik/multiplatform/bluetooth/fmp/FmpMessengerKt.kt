package com.vellavik.multiplatform.bluetooth.fmp

import com.vellavik.multiplatform.bluetooth.fmp.message.FmpRequest

/**
 * Sends the [fmpRequest] and decodes the answer as [T].
 */
suspend inline fun <reified T : Any> FmpMessenger.request(
    fmpRequest: FmpRequest,
    options: FmpRequestOptions = FmpRequestOptions(),
): T = request(fmpRequest, T::class, options)
