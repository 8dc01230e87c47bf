/*
 * Turns a CartItem's name, price, quantity and subtotal into the text of four TextViews. setItem
 * stores the item, sets dirty flag 0x1 and requests a rebind. executeBindings then snapshots and
 * clears the flags under the lock. When the item bit or the invalidate-all bit 0x2 is set, it
 * reads the item once, converts the numbers with String.valueOf and pushes all four strings. The
 * note, the discount views and the modifier list are mapped into fields but never written here.
 */
package com.prinotix.sapaadcds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinotix.sapaadcds.R;

public class CartRowItemBindingImpl extends CartRowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six views are located by id into slots 5 to 10 of the eleven-slot array. Slots 0
        // to 4 hold the root card and the four bound TextViews.
        sViewsWithIds.put(R.id.listLayout, 5);
        sViewsWithIds.put(R.id.summaryTable, 6);
        sViewsWithIds.put(R.id.discountLayout, 7);
        sViewsWithIds.put(R.id.discount_applied, 8);
        sViewsWithIds.put(R.id.selectedModifierList, 9);
        sViewsWithIds.put(R.id.itemNote, 10);
    }
    /**
     * The root CardView is kept only so its tag can be cleared; executeBindings never writes to
     * it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CartRowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CartRowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.itemAmount.setTag(null);
        this.itemName.setTag(null);
        this.itemQuatity.setTag(null);
        this.itemSubtotal.setTag(null);
        // bindings[0] is the root card, which is not one of the superclass fields.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first executeBindings run fills the texts even
        // before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setItem((com.prinotix.sapaadcds.CartItem) variable);
        }
        else {
            variableSet = false;
        }
            // Every id but 2 returns false. 2 is also the id that setItem reports to
            // notifyPropertyChanged.
            return variableSet;
    }

    public void setItem(@Nullable com.prinotix.sapaadcds.CartItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the field count is 0), so there are never field
        // changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared while the lock is held, so a setItem call made after this
            // point sets 0x1 again and is picked up by a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String subTotalString = null;
        java.lang.Float itemItemQuantity = null;
        java.lang.String ItemResourceItemName = null;
        com.prinotix.sapaadcds.CartItem item = mItem;
        java.lang.String itemQuantityString = null;
        java.lang.String itemPriceString = null;
        // These defaults apply when item is null. The numeric locals stay at 0, so price, quantity
        // and subtotal all show "0.0", while the name is null.
        float ItemResourceItemQuantityJavaLangObjectNullItemQuantity = 0f;
        double ItemResourceItemPrice = 0.0;
        double ItemResourceJavaLangObjectNullSubTotal = 0.0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.subTotal
                    ItemResourceJavaLangObjectNullSubTotal = item.getSubTotal();
                    // read item.itemQuantity
                    itemItemQuantity = item.getItemQuantity();
                    // read item.itemPrice
                    ItemResourceItemPrice = item.getItemPrice();
                    // read item.itemName
                    ItemResourceItemName = item.getItemName();
                }


                // read String.valueOf(item.subTotal)
                subTotalString = java.lang.String.valueOf(ItemResourceJavaLangObjectNullSubTotal);


                // read safeUnbox(item.itemQuantity)
                ItemResourceItemQuantityJavaLangObjectNullItemQuantity = androidx.databinding.ViewDataBinding.safeUnbox(itemItemQuantity);
                // read String.valueOf(item.itemPrice)
                itemPriceString = java.lang.String.valueOf(ItemResourceItemPrice);
                // read String.valueOf(safeUnbox(item.itemQuantity))
                itemQuantityString = java.lang.String.valueOf(ItemResourceItemQuantityJavaLangObjectNullItemQuantity);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAmount, itemPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, ItemResourceItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemQuatity, itemQuantityString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSubtotal, subTotalString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
