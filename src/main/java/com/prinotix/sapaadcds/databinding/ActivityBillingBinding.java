/*
 * Binds the activity_billing layout, whose views include image and text areas, a RecyclerView for
 * cart items and a summary table of item name, quantity, amount and subtotal text. Either inflate
 * overload inflates the layout without attaching, adds it to the parent on request and passes the
 * root to bind. bind looks up fifteen child views in a fixed order and stops at the first missing
 * one, throwing a NullPointerException naming its resource. Unlike the ads info binding, the root
 * is not exposed as a separate field, but it must still be a LinearLayout because the constructor
 * call casts it.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotix.sapaadcds.R;

public final class ActivityBillingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addsImage;

  @NonNull
  public final TextView addsInfoText;

  @NonNull
  public final LinearLayout addsLayout;

  @NonNull
  public final ImageView addsScreenDefaultImage;

  @NonNull
  public final LinearLayout billlistLayout;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView cartItemRecyclerView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout layoutForScroll;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * The summary table and the four tv fields after it are plain views found by id; this class
   * writes no text into them.
   */
  @NonNull
  public final LinearLayout summaryTable;

  @NonNull
  public final TextView tvItemAmount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSubtotal;

  @NonNull
  public final TextView tvQty;

  /**
   * Private so the only way to obtain an instance is bind, which hands over each view after a
   * successful lookup.
   */
  private ActivityBillingBinding(@NonNull LinearLayout rootView, @NonNull ImageView addsImage,
      @NonNull TextView addsInfoText, @NonNull LinearLayout addsLayout,
      @NonNull ImageView addsScreenDefaultImage, @NonNull LinearLayout billlistLayout,
      @NonNull RecyclerView cartItemRecyclerView, @NonNull TextView infoText,
      @NonNull LinearLayout layoutForScroll, @NonNull LinearLayout listLayout,
      @NonNull LinearLayout parentLayout, @NonNull LinearLayout summaryTable,
      @NonNull TextView tvItemAmount, @NonNull TextView tvItemName, @NonNull TextView tvItemSubtotal,
      @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.addsImage = addsImage;
    this.addsInfoText = addsInfoText;
    this.addsLayout = addsLayout;
    this.addsScreenDefaultImage = addsScreenDefaultImage;
    this.billlistLayout = billlistLayout;
    this.cartItemRecyclerView = cartItemRecyclerView;
    this.infoText = infoText;
    this.layoutForScroll = layoutForScroll;
    this.listLayout = listLayout;
    this.parentLayout = parentLayout;
    this.summaryTable = summaryTable;
    this.tvItemAmount = tvItemAmount;
    this.tvItemName = tvItemName;
    this.tvItemSubtotal = tvItemSubtotal;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the returned view as the layout root; adding it to the parent
    // afterwards gives the same tree, and a null parent with attachToParent true would fail at
    // addView.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the first required view that is missing.
    int id;
    missingId: {
      // Setting id before the lookup keeps it pointing at the current view, so a break leaves the
      // missing id ready for the error message.
      id = R.id.adds_image;
      ImageView addsImage = ViewBindings.findChildViewById(rootView, id);
      if (addsImage == null) {
        break missingId;
      }

      id = R.id.adds_info_text;
      TextView addsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (addsInfoText == null) {
        break missingId;
      }

      id = R.id.addsLayout;
      LinearLayout addsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addsLayout == null) {
        break missingId;
      }

      id = R.id.adds_screen_default_image;
      ImageView addsScreenDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (addsScreenDefaultImage == null) {
        break missingId;
      }

      id = R.id.billlistLayout;
      LinearLayout billlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (billlistLayout == null) {
        break missingId;
      }

      id = R.id.cart_item_recycler_view;
      // The generic lookup infers RecyclerView from the assignment; a view of another class under
      // this id would fail with ClassCastException rather than a null result.
      RecyclerView cartItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.layoutForScroll;
      LinearLayout layoutForScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutForScroll == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.summaryTable;
      LinearLayout summaryTable = ViewBindings.findChildViewById(rootView, id);
      if (summaryTable == null) {
        break missingId;
      }

      id = R.id.tv_item_amount;
      TextView tvItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_subtotal;
      TextView tvItemSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_qty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all fifteen lookups, so a wrongly typed
      // root is reported after the child checks, not before them.
      return new ActivityBillingBinding((LinearLayout) rootView, addsImage, addsInfoText,
          addsLayout, addsScreenDefaultImage, billlistLayout, cartItemRecyclerView, infoText,
          layoutForScroll, listLayout, parentLayout, summaryTable, tvItemAmount, tvItemName,
          tvItemSubtotal, tvQty);
    }
    // Example: with tv_qty absent and every other view present, id holds R.id.tv_qty on leaving
    // the block, so the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
