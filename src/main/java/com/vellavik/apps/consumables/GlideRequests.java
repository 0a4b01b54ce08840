/*
 * A RequestManager subclass that adds no behavior; GeneratedAppGlideModuleImpl's factory reference
 * targets its four-argument constructor, and GlideApp casts Glide's managers to it.
 */
package com.vellavik.apps.consumables;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's RequestManager, what Glide's annotation compiler writes for COAGlideModule; Glide
 * builds every request manager as one (GeneratedAppGlideModuleImpl's factory).
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }
}
