/*
 * Holds typed references to the views of the activity_ads_info layout so callers avoid repeated id
 * lookups. Both inflate overloads inflate the layout unattached, optionally add it to the parent,
 * then pass the root to bind, which looks up each required child by id in a fixed order. The first
 * id not found ends the search and is reported by resource name in a NullPointerException; only
 * when every lookup succeeds is the holder built. The root must itself be a LinearLayout, since
 * bind casts it and also exposes it as adsParentLayout.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotix.sapaadcds.R;

public final class ActivityAdsInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as adsParentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once from bind, which passes only views it actually found,
   * so none is null after construction.
   */
  @NonNull
  public final LinearLayout addsLayout;

  @NonNull
  public final TextView addsSizeHeader;

  @NonNull
  public final TextView addsSizeInfoText;

  @NonNull
  public final LinearLayout adsParentLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button checkAdScreen;

  @NonNull
  public final Button checkTimeoutAdScreen;

  @NonNull
  public final LinearLayout layoutForScroll;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout timeoutAdLayout;

  @NonNull
  public final TextView timeoutAddsInfoText;

  @NonNull
  public final TextView timeoutAddsSizeHeader;

  @NonNull
  public final Button timeoutbackButton;

  /**
   * Private so instances come only from bind, after every required view has been located.
   */
  private ActivityAdsInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addsLayout,
      @NonNull TextView addsSizeHeader, @NonNull TextView addsSizeInfoText,
      @NonNull LinearLayout adsParentLayout, @NonNull Button backButton,
      @NonNull Button checkAdScreen, @NonNull Button checkTimeoutAdScreen,
      @NonNull LinearLayout layoutForScroll, @NonNull LinearLayout parentLayout,
      @NonNull LinearLayout timeoutAdLayout, @NonNull TextView timeoutAddsInfoText,
      @NonNull TextView timeoutAddsSizeHeader, @NonNull Button timeoutbackButton) {
    this.rootView = rootView;
    this.addsLayout = addsLayout;
    this.addsSizeHeader = addsSizeHeader;
    this.addsSizeInfoText = addsSizeInfoText;
    this.adsParentLayout = adsParentLayout;
    this.backButton = backButton;
    this.checkAdScreen = checkAdScreen;
    this.checkTimeoutAdScreen = checkTimeoutAdScreen;
    this.layoutForScroll = layoutForScroll;
    this.parentLayout = parentLayout;
    this.timeoutAdLayout = timeoutAdLayout;
    this.timeoutAddsInfoText = timeoutAddsInfoText;
    this.timeoutAddsSizeHeader = timeoutAddsSizeHeader;
    this.timeoutbackButton = timeoutbackButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root element are not applied to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent supply layout params while
    // bind still receives the layout root, not the parent; with attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ads_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdsInfoBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.addsLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and the generic
      // return type is cast to the declared type of the variable.
      LinearLayout addsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addsLayout == null) {
        break missingId;
      }

      id = R.id.adds_size_header;
      TextView addsSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (addsSizeHeader == null) {
        break missingId;
      }

      id = R.id.adds_size_info_text;
      TextView addsSizeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (addsSizeInfoText == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root of another type fails with
      // ClassCastException at this step.
      LinearLayout adsParentLayout = (LinearLayout) rootView;

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkAdScreen;
      Button checkAdScreen = ViewBindings.findChildViewById(rootView, id);
      if (checkAdScreen == null) {
        break missingId;
      }

      id = R.id.checkTimeoutAdScreen;
      Button checkTimeoutAdScreen = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeoutAdScreen == null) {
        break missingId;
      }

      id = R.id.layoutForScroll;
      LinearLayout layoutForScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutForScroll == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.timeout_ad_layout;
      LinearLayout timeoutAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeoutAdLayout == null) {
        break missingId;
      }

      id = R.id.timeout_adds_info_text;
      TextView timeoutAddsInfoText = ViewBindings.findChildViewById(rootView, id);
      if (timeoutAddsInfoText == null) {
        break missingId;
      }

      id = R.id.timeout_adds_size_header;
      TextView timeoutAddsSizeHeader = ViewBindings.findChildViewById(rootView, id);
      if (timeoutAddsSizeHeader == null) {
        break missingId;
      }

      id = R.id.timeoutbackButton;
      Button timeoutbackButton = ViewBindings.findChildViewById(rootView, id);
      if (timeoutbackButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast again for the private
      // field.
      return new ActivityAdsInfoBinding((LinearLayout) rootView, addsLayout, addsSizeHeader,
          addsSizeInfoText, adsParentLayout, backButton, checkAdScreen, checkTimeoutAdScreen,
          layoutForScroll, parentLayout, timeoutAdLayout, timeoutAddsInfoText, timeoutAddsSizeHeader,
          timeoutbackButton);
    }
    // Example: if backButton is absent, the block is left right after the three earlier checks
    // with id holding R.id.backButton, and getResourceName turns it into the full
    // package:id/backButton form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
