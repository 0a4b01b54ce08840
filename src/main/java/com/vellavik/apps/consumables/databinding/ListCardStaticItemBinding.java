/*
 * Builds a typed holder for the list_card_static_item layout: a CardView root with a description
 * text view and an image view. The inflate overloads create the views and delegate to bind. bind
 * finds both children by id and throws a NullPointerException naming the first one absent.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ListCardStaticItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardDescription;

  @NonNull
  public final ImageView cardImage;

  private ListCardStaticItemBinding(@NonNull CardView rootView,
      @NonNull TextView cardDescription, @NonNull ImageView cardImage) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardStaticItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so nothing is attached and no parent-specific layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardStaticItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that bind always receives the layout root
    // itself, not parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.list_card_static_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardStaticItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      return new ListCardStaticItemBinding((CardView) rootView, cardDescription, cardImage);
    }
    // If card_description is missing, its break comes before card_image is tried. So only
    // R.id.card_description is named, even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
