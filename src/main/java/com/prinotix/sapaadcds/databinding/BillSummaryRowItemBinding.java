/*
 * Declares the data-binding surface for a bill summary row: four view fields, a bindable BillItem
 * held in mBillItem, and factory methods. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the bill_summary_row_item layout. Every bind overload casts
 * whatever ViewDataBinding.bind returns for that layout, and the overloads without a component
 * fill in DataBindingUtil.getDefaultComponent(). setBillItem is abstract, so storing the item and
 * scheduling the text updates are left to the concrete subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinotix.sapaadcds.BillItem;
import com.prinotix.sapaadcds.R;

public abstract class BillSummaryRowItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout billingParentLayout;

  @NonNull
  public final CardView cardBillSummary;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * The field is protected so the subclass can store the item. getBillItem only reads it back and
   * triggers no rebind.
   */
  @Bindable
  protected BillItem mBillItem;

  protected BillSummaryRowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout billingParentLayout, CardView cardBillSummary, TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingParentLayout = billingParentLayout;
    this.cardBillSummary = cardBillSummary;
    this.label = label;
    this.value = value;
  }

  public abstract void setBillItem(@Nullable BillItem billItem);

  @Nullable
  public BillItem getBillItem() {
    return mBillItem;
  }

  @NonNull
  public static BillSummaryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component argument lets a caller supply its own binding adapters. The overloads that are
    // not deprecated pass the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillSummaryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BillSummaryRowItemBinding>inflateInternal(inflater, R.layout.bill_summary_row_item, root, attachToRoot, component);
  }

  @NonNull
  public static BillSummaryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillSummaryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BillSummaryRowItemBinding>inflateInternal(inflater, R.layout.bill_summary_row_item, null, false, component);
  }

  public static BillSummaryRowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillSummaryRowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the data-binding mapper builds for the view, and the
    // result is cast to this type.
    return (BillSummaryRowItemBinding)bind(component, view, R.layout.bill_summary_row_item);
  }
}
