/*
 * Binds the category card layout, a CardView root holding a title, a RecyclerView, a footer
 * LinearLayout and a button. The inflate overloads load the layout without attaching it and then
 * optionally add it to the parent. Both end in bind, which resolves the four children by id into
 * final fields or throws a NullPointerException naming the first id not found.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ViewCategoryCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout categoryFooter;

  /**
   * Only the view reference is bound here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final TextView categoryTitle;

  private ViewCategoryCardBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull LinearLayout categoryFooter, @NonNull RecyclerView categoryRecyclerView,
      @NonNull TextView categoryTitle) {
    this.rootView = rootView;
    this.button = button;
    this.categoryFooter = categoryFooter;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCategoryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself, which bind needs for its CardView
    // cast; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.view_category_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCategoryCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run button, footer, recycler view, then title, so if both the footer and the title
    // are missing the message names category_footer.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.category_footer;
      LinearLayout categoryFooter = ViewBindings.findChildViewById(rootView, id);
      if (categoryFooter == null) {
        break missingId;
      }

      id = R.id.category_recycler_view;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a view that is not a CardView, such
      // as a parent container.
      return new ViewCategoryCardBinding((CardView) rootView, button, categoryFooter,
          categoryRecyclerView, categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
