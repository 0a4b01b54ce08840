package com.vellavik.apps.consumables.services.siren

import com.vellavik.apps.consumables.services.siren.model.SirenResponse
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Helper class to create a retrofit Converter.Factory used for deserializing the retrofit object
 */
object SirenConverterFactory {
    /**
     * Pass the result to the Retrofit builder so every SirenResponse body goes through
     * SirenDeserializer.
     */
    fun create(): GsonConverterFactory {
        return GsonConverterFactory.create(createGsonSirenDeserializer())
    }

    /**
     * registerTypeAdapter matches only the exact SirenResponse type, not its subclasses, so
     * deserializing into a concrete subclass uses Gson's reflective adapter and never re-enters
     * SirenDeserializer.
     */
    private fun createGsonSirenDeserializer(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(SirenResponse::class.java, SirenDeserializer())
            .create()
    }
}
