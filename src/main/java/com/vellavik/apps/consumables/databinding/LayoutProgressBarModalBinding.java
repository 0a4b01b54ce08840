/*
 * Binds the layout_progress_bar_modal layout: a FrameLayout root that holds a ProgressBar. bind
 * exposes the root a second time as modalProgressLayout and looks up the ProgressBar by ID. If the
 * bar is absent, it throws a NullPointerException naming R.id.progressBar. inflate creates the
 * tree and optionally attaches it before binding.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class LayoutProgressBarModalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind assigns it by casting the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout modalProgressLayout;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressBarModalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout modalProgressLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.modalProgressLayout = modalProgressLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_progress_bar_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarModalBinding bind(@NonNull View rootView) {
    // Taken from the root by cast, because ViewBindings.findChildViewById searches only below
    // rootView and could not return the root itself.
    FrameLayout modalProgressLayout = (FrameLayout) rootView;

    // With a single lookup, the ID is used directly and no labeled block or id variable is needed;
    // the error path repeats R.id.progressBar.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to FrameLayout a second time for the rootView field. Both casts target the
    // same object, so they succeed or fail together.
    return new LayoutProgressBarModalBinding((FrameLayout) rootView, modalProgressLayout,
        progressBar);
  }
}
