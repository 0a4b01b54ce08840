/*
 * Binds the view_shipment_details_card layout, whose root is a CardView. The binding gives typed
 * access to three radio buttons and their group, a switch, three LinearLayout containers, a
 * divider and three text views. Inflation hands the root to bind, which looks up twelve ids in
 * field order. The binding is built only if all twelve are found; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.vellavik.apps.consumables.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellavik.apps.consumables.R;

public final class ViewShipmentDetailsCardBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to that class; a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Holds the LinearLayout with id comment; the TextView with id tv_comment is a separate field
   * found by its own lookup.
   */
  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final SwitchCompat orderDeleteSwitch;

  /**
   * rbEmail, rbPdf and rbPrint are found independently of radioButtonGroup, and bind does not
   * check that they sit inside it.
   */
  @NonNull
  public final RadioGroup radioButtonGroup;

  @NonNull
  public final RadioButton rbEmail;

  @NonNull
  public final RadioButton rbPdf;

  @NonNull
  public final RadioButton rbPrint;

  @NonNull
  public final LinearLayout shippingAddress;

  /**
   * Typed as plain View, so a widget of any class may carry the trader_divider id.
   */
  @NonNull
  public final View traderDivider;

  /**
   * traderName is the LinearLayout with id trader_name, while tvTraderName is the TextView with id
   * tv_trader_name; the two are distinct lookups.
   */
  @NonNull
  public final LinearLayout traderName;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTraderName;

  private ViewShipmentDetailsCardBinding(@NonNull CardView rootView, @NonNull LinearLayout comment,
      @NonNull SwitchCompat orderDeleteSwitch, @NonNull RadioGroup radioButtonGroup,
      @NonNull RadioButton rbEmail, @NonNull RadioButton rbPdf, @NonNull RadioButton rbPrint,
      @NonNull LinearLayout shippingAddress, @NonNull View traderDivider,
      @NonNull LinearLayout traderName, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull TextView tvTraderName) {
    this.rootView = rootView;
    this.comment = comment;
    this.orderDeleteSwitch = orderDeleteSwitch;
    this.radioButtonGroup = radioButtonGroup;
    this.rbEmail = rbEmail;
    this.rbPdf = rbPdf;
    this.rbPrint = rbPrint;
    this.shippingAddress = shippingAddress;
    this.traderDivider = traderDivider;
    this.traderName = traderName;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTraderName = tvTraderName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card is neither attached nor given container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ViewShipmentDetailsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the root is attached solely by the
   * explicit addView.
   */
  @NonNull
  public static ViewShipmentDetailsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shipment_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShipmentDetailsCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Example: a layout lacking rb_pdf passes the first four checks and breaks on the fifth. The
    // message then names rb_pdf, and rb_print and the later ids are never searched.
    missingId: {
      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.order_delete_switch;
      SwitchCompat orderDeleteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (orderDeleteSwitch == null) {
        break missingId;
      }

      id = R.id.radio_button_group;
      RadioGroup radioButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGroup == null) {
        break missingId;
      }

      id = R.id.rb_email;
      RadioButton rbEmail = ViewBindings.findChildViewById(rootView, id);
      if (rbEmail == null) {
        break missingId;
      }

      id = R.id.rb_pdf;
      RadioButton rbPdf = ViewBindings.findChildViewById(rootView, id);
      if (rbPdf == null) {
        break missingId;
      }

      id = R.id.rb_print;
      RadioButton rbPrint = ViewBindings.findChildViewById(rootView, id);
      if (rbPrint == null) {
        break missingId;
      }

      id = R.id.shipping_address;
      LinearLayout shippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddress == null) {
        break missingId;
      }

      id = R.id.trader_divider;
      View traderDivider = ViewBindings.findChildViewById(rootView, id);
      if (traderDivider == null) {
        break missingId;
      }

      id = R.id.trader_name;
      LinearLayout traderName = ViewBindings.findChildViewById(rootView, id);
      if (traderName == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_trader_name;
      TextView tvTraderName = ViewBindings.findChildViewById(rootView, id);
      if (tvTraderName == null) {
        break missingId;
      }

      // All twelve lookups succeeded to get here; the cast to CardView is the last way binding can
      // still fail.
      return new ViewShipmentDetailsCardBinding((CardView) rootView, comment, orderDeleteSwitch,
          radioButtonGroup, rbEmail, rbPdf, rbPrint, shippingAddress, traderDivider, traderName,
          tvComment, tvName, tvTraderName);
    }
    // The resource name is resolved from the root's own Resources, so the id must belong to the
    // package those resources describe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
