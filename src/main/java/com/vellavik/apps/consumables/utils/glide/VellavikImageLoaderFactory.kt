/*
 * Gives Glide a loader factory for GlideUrl models that produce InputStreams, passing the injected
 * call factory and auth preferences to each loader it builds.
 */
package com.vellavik.apps.consumables.utils.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences
import okhttp3.Call
import java.io.InputStream

class VellavikImageLoaderFactory(
    private val client: Call.Factory,
    private val authPreferences: AuthPreferences
) : ModelLoaderFactory<GlideUrl, InputStream> {

    override fun build(
        multiFactory: MultiModelLoaderFactory
    ): ModelLoader<GlideUrl, InputStream> =
        VellavikImageLoader(client, authPreferences)

    /**
     * The factory holds no resources of its own, so there is nothing to release here.
     */
    override fun teardown() {
        // no op
    }
}
