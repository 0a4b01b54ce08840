package com.vellavik.apps.consumables.utils.glide

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.io.InputStream

private const val API_KEY_HEADER = "X-TTS-ApiKey"

/**
 * Loads a GlideUrl through the app's OkHttp client, with the URL's own headers; a request that
 * carries no API key gets the one of the app's OAuth config.
 */
class VellavikImageLoader(
    private val client: Call.Factory,
    private val authPreferences: AuthPreferences
) : ModelLoader<GlideUrl, InputStream> {

    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(ObjectKey(model), Fetcher(model))

    override fun handles(model: GlideUrl): Boolean = true

    private inner class Fetcher(private val url: GlideUrl) : DataFetcher<InputStream>, Callback {

        @Volatile
        private var call: Call? = null
        private var body: ResponseBody? = null
        private var callback: DataFetcher.DataCallback<in InputStream>? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val request = Request.Builder().url(url.toStringUrl()).apply {
                url.headers.forEach { (name, value) -> addHeader(name, value) }
                if (!url.headers.containsKey(API_KEY_HEADER)) {
                    authPreferences.oAuthConfig?.apiKey?.let { addHeader(API_KEY_HEADER, it) }
                }
            }.build()
            this.callback = callback
            call = client.newCall(request).also { it.enqueue(this) }
        }

        override fun onFailure(call: Call, e: IOException) {
            callback?.onLoadFailed(e)
        }

        override fun onResponse(call: Call, response: Response) {
            body = response.body
            val responseBody = body
            if (response.isSuccessful && responseBody != null) {
                callback?.onDataReady(responseBody.byteStream())
            } else {
                callback?.onLoadFailed(HttpException(response.message, response.code))
            }
        }

        override fun cleanup() {
            body?.close()
            callback = null
        }

        override fun cancel() {
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }
}
