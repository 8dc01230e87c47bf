/*
 * Copies a BillItem's label and value into the two TextViews of a bill summary row. setBillItem
 * stores the item, sets dirty flag 0x1 and asks for a rebind. executeBindings later takes and
 * clears the flags under the lock; if either the item bit or the invalidate-all bit 0x2 is set, it
 * pushes both strings to the views. The constructor maps the views, clears their tags and calls
 * invalidateAll, so the first pass always runs.
 */
package com.prinotix.sapaadcds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.sapaadcds.R;

public class BillSummaryRowItemBindingImpl extends BillSummaryRowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // billing_parent_layout is found by its id and placed in slot 3 of the four-slot array
        // that mapBindings builds. The card, the label and the value fill slots 0 to 2.
        sViewsWithIds.put(R.id.billing_parent_layout, 3);
    }

    public BillSummaryRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BillSummaryRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardBillSummary.setTag(null);
        this.label.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the whole mask, including the initial all-ones value, with just
                // 0x2. That is enough because executeBindings tests both bits with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this binding has no such variable.
        if (1 == variableId) {
            setBillItem((com.prinotix.sapaadcds.BillItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBillItem(@Nullable com.prinotix.sapaadcds.BillItem BillItem) {
        this.mBillItem = BillItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a setBillItem call during the rest of this
            // method sets 0x1 again. That call then causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String billItemValue = null;
        java.lang.String billItemLabel = null;
        com.prinotix.sapaadcds.BillItem billItem = mBillItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both strings stay null and both TextViews are given null text.
                if (billItem != null) {
                    // read billItem.value
                    billItemValue = billItem.getValue();
                    // read billItem.label
                    billItemLabel = billItem.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, billItemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, billItemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
