/*
 * Connects Glide's image loading to the app's HTTP stack. When Glide registers components, the
 * module first fills its two fields from the app's graph. It then replaces Glide's loader for
 * GlideUrl to InputStream with one built from that client and the auth preferences. Manifest
 * scanning is switched off, so no manifest-declared modules are added.
 */
package com.vellavik.apps.consumables;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.vellavik.apps.consumables.di.OkHttpClientType;
import com.vellavik.apps.consumables.utils.glide.VellavikImageLoaderFactory;
import com.vellavik.apps.frameworks.services.preferences.AuthPreferences;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * The app's Glide module: images given as GlideUrl are fetched through the app's OkHttp client
 * (the graph's plain auth client) by VellavikImageLoader.
 */
@GlideModule
public final class COAGlideModule extends AppGlideModule {

  @Inject
  @OkHttpClientType.Plain
  OkHttpClient client;

  @Inject
  AuthPreferences authPreferences;

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // Glide creates this module itself, so injection happens here rather than at construction; it
    // needs App.onCreate to have run, because component() reads App's instance.
    App.component().inject(this);
    registry.replace(GlideUrl.class, InputStream.class,
        new VellavikImageLoaderFactory(client, authPreferences));
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
