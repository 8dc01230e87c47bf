/*
 * Shows each cart line as a RecyclerView row through data binding, adding formatted quantity,
 * price and subtotal text. A line's modifier JSON is parsed, ordered, stripped of zero-quantity
 * entries and shown in a nested list; all nested lists share one view pool. Its discount JSON is
 * turned into a single label. Every optional section has its visibility set in both branches,
 * because recycled rows keep the state of the item bound before.
 */
package com.prinotix.sapaadcds

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prinotix.sapaadcds.databinding.CartRowItemBinding
import com.prinotix.sapaadcds.utils.Util

class CartListAdapter(val cartItems:List<CartItem>?,var context: Context) : RecyclerView.Adapter<CartListAdapter.ViewHolder>(){

    inner class ViewHolder(val binding: CartRowItemBinding):RecyclerView.ViewHolder(binding.root){


        fun bind(item:CartItem?){
            binding.item = item
            // Flushing the binding now means the texts set below are applied after the binding's
            // own updates.
            binding.executePendingBindings()

            binding.itemQuatity.text = Util.removeFloatdecimalPartZero( item!!.itemQuantity!!)
            binding.itemAmount.text  = Util.formateDecimalParts(item.itemPrice)
            binding.itemSubtotal.text  = Util.formateDecimalParts(item.subTotal)

            // An empty string means the line has no modifiers; any other value is parsed as a JSON
            // array of SelectedModifiers.
            if (!item.modifier.equals("")){
                binding.selectedModifierList.visibility = View.VISIBLE

                //selected Modifiers
                val selectedModifiers:List<SelectedModifiers> = Gson().fromJson(item.modifier!!, Array<SelectedModifiers>::class.java).toList()
                val modifierList : MutableList<SelectedModifiers> = selectedModifiers.toMutableList()

                // Order by group sequence, then by sequence number within a group
                if (modifierList.size > 1)
                    modifierList.sortBy { it.sequenceNo }
                // sortBy is stable, so this sort decides the order and the sequenceNo sort above
                // only breaks ties: groups (2,1),(1,5),(1,3) end as (1,3),(1,5),(2,1).
                modifierList.sortBy { it.groupSequence }


                val recyclerViewItemsLayout = LinearLayoutManager(binding.selectedModifierList.context, LinearLayoutManager.VERTICAL, false)

                //Removing zero modifiers
                modifierList.removeIf { it.quantity.equals(0.0f) }

                binding.selectedModifierList.apply {
                    layoutManager = recyclerViewItemsLayout
                    // The parent item's quantity is passed along with the modifiers.
                    adapter = SubRecyclerViewadapter(modifierList as ArrayList<SelectedModifiers>,item!!.itemQuantity!!)
                    setRecycledViewPool(viewPool)
                }

                // End up modifiers
            }else{
                binding.selectedModifierList.visibility = View.GONE
            }

            //item discount shows
            if (item?.discountApplied!!.isNotEmpty()){
                val gson           = Gson()
                binding.discountLayout.visibility = View.VISIBLE
                val selectedItemDiscount: ItemDiscounts =
                    gson.fromJson(item.discountApplied,ItemDiscounts::class.java)
                // For example, a PERCENTAGE discount whose rate prints as 10, named Staff, shows
                // "10% Staff"; any other type shows "10 Staff".
                val discountType = if (selectedItemDiscount.discount_type.equals("PERCENTAGE")) {
                    "% "
                } else {
                    " "
                }
                // Falls back to name when discount_name is null or empty; one of the two must be
                // present.
                val discountName =  if ( !selectedItemDiscount.discount_name.isNullOrEmpty() ){ selectedItemDiscount.discount_name!! }else {selectedItemDiscount.name!! }
                binding.discountApplied.text = "${selectedItemDiscount.discount_rate}$discountType$discountName"
            }else{
                binding.discountLayout.visibility = View.GONE
            }
            if (item.itemNote.isNotEmpty()){
                binding.itemNote.visibility = View.VISIBLE
                binding.itemNote.text = item.itemNote
            }else{
                binding.itemNote.visibility = View.GONE
            }
        }
    }
    /**
     * Shared by every row's modifier list, so the nested lists can reuse each other's views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CartRowItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.cart_row_item,parent,false)))
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cartItems?.get(position))
    }
    /**
     * cartItems must be non-null here.
     */
    override fun getItemCount(): Int = cartItems?.size!!
}
