/*
 * Builds Glide LazyHeaders. Each result carries the X-TTS-ApiKey header, plus either a Bearer
 * Authorization header or a Width header holding the width as decimal text.
 */
package com.vellavik.apps.consumables.utils;

import com.bumptech.glide.load.model.LazyHeaders;

/**
 * Creates the corresponding headers for the backend APIs.
 */

public class GlideHeaderBuilder {

    public static LazyHeaders buildAuthHeaders(String apiKey, String authToken) {
        return new LazyHeaders.Builder()
            .addHeader("X-TTS-ApiKey", apiKey)
            .addHeader("Authorization", "Bearer " + authToken)
            .build();
    }

    public static LazyHeaders buildHeadersForPimImages(String apiKey, int width) {
        return new LazyHeaders.Builder()
            .addHeader("X-TTS-ApiKey", apiKey)
            .addHeader("Width", String.valueOf(width))
            .build();
    }
}
