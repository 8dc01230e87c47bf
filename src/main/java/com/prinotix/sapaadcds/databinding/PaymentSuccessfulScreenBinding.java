/*
 * Collects typed references to the thirteen public views of the payment_successful_screen layout:
 * nine TextViews, a DarkGifView, a nested ConstraintLayout, a Guideline and the root
 * ConstraintLayout itself. inflate builds the tree and passes it to bind, which also accepts a
 * tree inflated elsewhere. bind resolves every view before it constructs the object, so none of
 * the fields is ever null. The class only holds the views and sets nothing on them.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotix.sapaadcds.R;
import com.prinotix.sapaadcds.ui.DarkGifView;

public final class PaymentSuccessfulScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeAED;

  @NonNull
  public final TextView changeAmount;

  @NonNull
  public final DarkGifView darkCheckAnimation;

  @NonNull
  public final TextView paidAmount;

  @NonNull
  public final TextView paidAmountAED;

  /**
   * paymentSuccessScreen refers to the same object as rootView; it is exposed as a public field,
   * while rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout paymentSuccessScreen;

  @NonNull
  public final TextView textChange;

  @NonNull
  public final TextView textPaidAmount;

  @NonNull
  public final TextView textThankyou;

  @NonNull
  public final TextView textTokenNumber;

  @NonNull
  public final TextView tokenNumber;

  /**
   * A second ConstraintLayout, found by id below the root and distinct from paymentSuccessScreen.
   */
  @NonNull
  public final ConstraintLayout tokenNumberLayout;

  /**
   * Guideline is a ConstraintLayout helper view; it is required like the others, so a layout
   * without it fails bind.
   */
  @NonNull
  public final Guideline verticalGuideline;

  private PaymentSuccessfulScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeAED, @NonNull TextView changeAmount,
      @NonNull DarkGifView darkCheckAnimation, @NonNull TextView paidAmount,
      @NonNull TextView paidAmountAED, @NonNull ConstraintLayout paymentSuccessScreen,
      @NonNull TextView textChange, @NonNull TextView textPaidAmount,
      @NonNull TextView textThankyou, @NonNull TextView textTokenNumber,
      @NonNull TextView tokenNumber, @NonNull ConstraintLayout tokenNumberLayout,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.changeAED = changeAED;
    this.changeAmount = changeAmount;
    this.darkCheckAnimation = darkCheckAnimation;
    this.paidAmount = paidAmount;
    this.paidAmountAED = paidAmountAED;
    this.paymentSuccessScreen = paymentSuccessScreen;
    this.textChange = textChange;
    this.textPaidAmount = textPaidAmount;
    this.textThankyou = textThankyou;
    this.textTokenNumber = textTokenNumber;
    this.tokenNumber = tokenNumber;
    this.tokenNumberLayout = tokenNumberLayout;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessfulScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessfulScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the add is done below; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_successful_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessfulScreenBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    // Lookups follow the order of the fields. If, say, paidAmount is absent, id holds
    // R.id.paidAmount when the block is left, the error names it, and paidAmount_AED and every
    // view after it are not checked.
    missingId: {
      id = R.id.change_AED;
      TextView changeAED = ViewBindings.findChildViewById(rootView, id);
      if (changeAED == null) {
        break missingId;
      }

      id = R.id.changeAmount;
      TextView changeAmount = ViewBindings.findChildViewById(rootView, id);
      if (changeAmount == null) {
        break missingId;
      }

      id = R.id.dark_check_animation;
      // findChildViewById returns whatever view type the caller assigns it to, so the DarkGifView
      // here, like the ConstraintLayout and Guideline further down, needs no explicit cast.
      DarkGifView darkCheckAnimation = ViewBindings.findChildViewById(rootView, id);
      if (darkCheckAnimation == null) {
        break missingId;
      }

      id = R.id.paidAmount;
      TextView paidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.paidAmount_AED;
      TextView paidAmountAED = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountAED == null) {
        break missingId;
      }

      // The root itself serves as paymentSuccessScreen, so this step has no id and cannot break
      // out of the block; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout paymentSuccessScreen = (ConstraintLayout) rootView;

      id = R.id.text_change;
      TextView textChange = ViewBindings.findChildViewById(rootView, id);
      if (textChange == null) {
        break missingId;
      }

      id = R.id.text_paidAmount;
      TextView textPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPaidAmount == null) {
        break missingId;
      }

      id = R.id.text_thankyou;
      TextView textThankyou = ViewBindings.findChildViewById(rootView, id);
      if (textThankyou == null) {
        break missingId;
      }

      id = R.id.text_token_number;
      TextView textTokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (textTokenNumber == null) {
        break missingId;
      }

      id = R.id.token_number;
      TextView tokenNumber = ViewBindings.findChildViewById(rootView, id);
      if (tokenNumber == null) {
        break missingId;
      }

      id = R.id.token_numberLayout;
      ConstraintLayout tokenNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (tokenNumberLayout == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new PaymentSuccessfulScreenBinding((ConstraintLayout) rootView, changeAED, changeAmount,
          darkCheckAnimation, paidAmount, paidAmountAED, paymentSuccessScreen, textChange,
          textPaidAmount, textThankyou, textTokenNumber, tokenNumber, tokenNumberLayout,
          verticalGuideline);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message, for
    // example one ending in id/token_number when token_number was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
