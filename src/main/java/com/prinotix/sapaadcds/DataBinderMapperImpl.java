/*
 * Connects two row layouts to their generated binding classes and translates between ids and names
 * for the data binding runtime. A static table turns each public layout id into a private code
 * starting at 1. getDataBinder uses that code to choose the binding, but only after the view's tag
 * equals the expected tag string, and returns null for layouts it does not know. getLayoutId goes
 * from tag back to layout id, convertBrIdToString gives the variable name for a numeric id, and
 * collectDependencies returns one other mapper from the base adapters library.
 */
package com.prinotix.sapaadcds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinotix.sapaadcds.databinding.BillSummaryRowItemBindingImpl;
import com.prinotix.sapaadcds.databinding.CartRowItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BILLSUMMARYROWITEM = 1;

  private static final int LAYOUT_CARTROWITEM = 2;

  /**
   * SparseIntArray.get yields 0 for a missing key, so the private codes begin at 1 and callers
   * treat 0 as not found.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bill_summary_row_item, LAYOUT_BILLSUMMARYROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cart_row_item, LAYOUT_CARTROWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is an error rather than a null result, because the tag
      // comparison below is this method's only check that the view came from that layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BILLSUMMARYROWITEM: {
          if ("layout/bill_summary_row_item_0".equals(tag)) {
            return new BillSummaryRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bill_summary_row_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARTROWITEM: {
          if ("layout/cart_row_item_0".equals(tag)) {
            return new CartRowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_row_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this overload checks the tag and then still returns null, since neither
    // layout here is bound from several roots; a null or empty array returns null before any
    // lookup.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value as not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside the three stored here, such as 3, give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "billItem");
      sKeys.put(2, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/bill_summary_row_item_0", R.layout.bill_summary_row_item);
      sKeys.put("layout/cart_row_item_0", R.layout.cart_row_item);
    }
  }
}
