/*
 * Forwards Glide's configuration hooks to one COAGlideModule instance, created along with this
 * object, so options and registrations come from that module alone. No module classes are
 * excluded, and manifest parsing follows the module's answer. The request manager factory makes
 * Glide build every RequestManager as a GlideRequests, which is what lets GlideApp's casts
 * succeed.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;
import com.vellavik.apps.consumables.COAGlideModule;
import com.vellavik.apps.consumables.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation compiler writes for the app's one AppGlideModule (COAGlideModule):
 * Glide finds this class by name, hands it the module's work and builds GlideRequests through it.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  /**
   * One instance serves applyOptions, registerComponents and module(), so all of them see the same
   * module state.
   */
  private final COAGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new COAGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @NonNull
  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // This constructor reference matches RequestManagerFactory's (glide, lifecycle, treeNode,
    // context) shape, so Glide builds GlideRequests instead of plain RequestManager.
    return GlideRequests::new;
  }

  /** Keeps AppGlideModule's type visible to the code that reads it off this class. */
  AppGlideModule module() {
    return appGlideModule;
  }
}
