/*
 * Declares the data-binding surface for a cart row: ten view fields and a bindable CartItem in
 * mItem. The views cover the item name, quantity, price, subtotal, note, discount and a modifier
 * list. All inflate overloads reach ViewDataBinding.inflateInternal with the cart_row_item layout.
 * All bind overloads cast the result of ViewDataBinding.bind for that layout, and the overloads
 * without a component substitute DataBindingUtil.getDefaultComponent(). setItem is abstract, so
 * the subclass decides which fields of the item reach which views.
 */
package com.prinotix.sapaadcds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinotix.sapaadcds.CartItem;
import com.prinotix.sapaadcds.R;

public abstract class CartRowItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountApplied;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNote;

  @NonNull
  public final TextView itemQuatity;

  @NonNull
  public final TextView itemSubtotal;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView selectedModifierList;

  @NonNull
  public final LinearLayout summaryTable;

  /**
   * getItem reads this field without side effects. Only setItem in the subclass marks it dirty and
   * triggers a rebind.
   */
  @Bindable
  protected CartItem mItem;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the subclass
   * passes 0.
   */
  protected CartRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountApplied, LinearLayout discountLayout, TextView itemAmount,
      TextView itemName, TextView itemNote, TextView itemQuatity, TextView itemSubtotal,
      LinearLayout listLayout, RecyclerView selectedModifierList, LinearLayout summaryTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountApplied = discountApplied;
    this.discountLayout = discountLayout;
    this.itemAmount = itemAmount;
    this.itemName = itemName;
    this.itemNote = itemNote;
    this.itemQuatity = itemQuatity;
    this.itemSubtotal = itemSubtotal;
    this.listLayout = listLayout;
    this.selectedModifierList = selectedModifierList;
    this.summaryTable = summaryTable;
  }

  public abstract void setItem(@Nullable CartItem item);

  @Nullable
  public CartItem getItem() {
    return mItem;
  }

  @NonNull
  public static CartRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CartRowItemBinding>inflateInternal(inflater, R.layout.cart_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static CartRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the row stays detached and gets no layout params
    // from a parent, leaving the caller to add it.
    return ViewDataBinding.<CartRowItemBinding>inflateInternal(inflater, R.layout.cart_row_item, null, false, component);
  }

  public static CartRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CartRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CartRowItemBinding)bind(component, view, R.layout.cart_row_item);
  }
}
