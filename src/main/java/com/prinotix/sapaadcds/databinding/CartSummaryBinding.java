/*
 * Binds the cart summary layout. Under a LinearLayout root it exposes a billing parent layout, a
 * RecyclerView for cart calculations, a currency code text and a pay card. inflate creates the
 * view unattached, attaches it to the parent only when asked, and passes it to bind. bind looks up
 * the four children by id in a fixed order and either returns the binding or throws an exception
 * that names the first id not found.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotix.sapaadcds.R;

public final class CartSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout billingParentLayout;

  @NonNull
  public final RecyclerView cartCalculationsList;

  @NonNull
  public final TextView currencyCode;

  @NonNull
  public final CardView payCard;

  private CartSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout billingParentLayout, @NonNull RecyclerView cartCalculationsList,
      @NonNull TextView currencyCode, @NonNull CardView payCard) {
    this.rootView = rootView;
    this.billingParentLayout = billingParentLayout;
    this.cartCalculationsList = cartCalculationsList;
    this.currencyCode = currencyCode;
    this.payCard = payCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps bind's argument the
    // layout root. With attach set to true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.cart_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup updates id before testing, so after a break id names the view that failed. For
    // example, if only pay_card is missing, the first three lookups succeed and the message names
    // pay_card.
    missingId: {
      id = R.id.billing_parent_layout;
      LinearLayout billingParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingParentLayout == null) {
        break missingId;
      }

      id = R.id.cart_calculations_list;
      RecyclerView cartCalculationsList = ViewBindings.findChildViewById(rootView, id);
      if (cartCalculationsList == null) {
        break missingId;
      }

      id = R.id.currency_code;
      TextView currencyCode = ViewBindings.findChildViewById(rootView, id);
      if (currencyCode == null) {
        break missingId;
      }

      id = R.id.pay_card;
      CardView payCard = ViewBindings.findChildViewById(rootView, id);
      if (payCard == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; only the four children are checked for
      // presence.
      return new CartSummaryBinding((LinearLayout) rootView, billingParentLayout,
          cartCalculationsList, currencyCode, payCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
