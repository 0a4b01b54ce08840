/*
 * Shared helpers for the DI modules. They provide a Retrofit builder preset with a base URL, a
 * host-overridden client and an Rx call adapter, an HTTP cache sized from free storage, the cache
 * directory, and the base URLs the modules pass in.
 */
package com.vellavik.apps.consumables.di

import android.content.Context
import android.os.Environment

import com.vellavik.apps.frameworks.services.network.HostOverride
import com.vellavik.apps.frameworks.services.network.VellavikSchedulers

import java.io.File

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Returns an unbuilt builder, so callers still add converters and call build(); calls made through
 * the result subscribe on VellavikSchedulers.network().
 */
fun getRetrofitRxBuilder(baseUrl: String, client: OkHttpClient): Retrofit.Builder {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(HostOverride.apply(client))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(VellavikSchedulers.network()))
}

// Cache size is a tenth of the free internal storage, kept between 5 MB and 50 MB.
fun createCache(file: File): Cache {
    val internal = Environment.getDataDirectory()
    val available = internal.freeSpace
    // Free space is measured on the data directory, not on the cache file's own location. Example:
    // 200 MB free gives 20 MB; 20 MB free gives 2 MB, raised to 5 MB; 1 GB free gives about 100
    // MB, capped at 50 MB.
    val size = (available / 10).coerceAtLeast(5 * MEGABYTE.toLong()).coerceAtMost(50 * MEGABYTE.toLong())
    return Cache(file, size)
}

fun getCacheDir(context: Context, cacheName: String): File {
    val cacheDir = File(context.applicationContext.cacheDir, cacheName)
    if (!cacheDir.exists()) {
        cacheDir.mkdirs()
    }
    return cacheDir
}

const val BASE_URL_STS = "https://sts.vendor.example/core/"
const val BASE_URL_API = "https://api.vendor.example/"
/**
 * Derived from BASE_URL_API, so changing that base moves this one too.
 */
const val BASE_URL_PIM = "${BASE_URL_API}pimservice/"
const val BASE_URL_ORDER = "https://orders.vendor.example/orderapp/api/"
private const val MEGABYTE = 1024 * 1024
