/*
 * Gives typed access to the modifier name and price text views of the modifier_list_sub layout,
 * whose root is a LinearLayout. inflate builds the tree and passes it to bind, which also takes
 * trees inflated elsewhere. bind resolves both text views before it builds the object, so each
 * field is non-null.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinotix.sapaadcds.R;

public final class ModifierListSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modifierItemLayout;

  @NonNull
  public final TextView modifierPrice;

  @NonNull
  public final TextView tvModifierName;

  private ModifierListSubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modifierItemLayout, @NonNull TextView modifierPrice,
      @NonNull TextView tvModifierName) {
    this.rootView = rootView;
    this.modifierItemLayout = modifierItemLayout;
    this.modifierPrice = modifierPrice;
    this.tvModifierName = tvModifierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifierListSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifierListSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater give the root matching layout params, while the add
    // is left to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.modifier_list_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifierListSubBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // modifierItemLayout is the root itself, so it needs no lookup and no id; rootView and
      // modifierItemLayout end up as the same object, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout modifierItemLayout = (LinearLayout) rootView;

      // If the price view is missing, id stays at R.id.modifier_price and tv_modifier_name is
      // never looked up.
      id = R.id.modifier_price;
      TextView modifierPrice = ViewBindings.findChildViewById(rootView, id);
      if (modifierPrice == null) {
        break missingId;
      }

      id = R.id.tv_modifier_name;
      TextView tvModifierName = ViewBindings.findChildViewById(rootView, id);
      if (tvModifierName == null) {
        break missingId;
      }

      return new ModifierListSubBinding((LinearLayout) rootView, modifierItemLayout, modifierPrice,
          tvModifierName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
