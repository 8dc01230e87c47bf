/*
 * Feeds a list of BillItem rows to a RecyclerView through data binding, one card per item.
 * onCreateViewHolder inflates and binds the row layout. onBindViewHolder refreshes the holder's
 * listSize and then calls bind, which sets the binding variable and makes the final row bold and
 * every other row normal. The adapter keeps a reference to the caller's list, so removeAt changes
 * that same list and then notifies the removal.
 */
package com.prinotix.sapaadcds

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotix.sapaadcds.databinding.BillSummaryRowItemBinding

class BillSummaryItemListAdapter(val billItems: ArrayList<BillItem>?) : RecyclerView.Adapter<BillSummaryItemListAdapter.ViewHolder>() {

    interface BillSummaryItemListAdapterListener {
        fun onDiscountDeleteAction (billItem: BillItem)
    }

    // Only editable rows (discounts) can be removed
    fun removeAt(position: Int) {
        // billItems!! throws if the list is null, and an out-of-range position throws too; a
        // non-editable row is left in place with no notification.
        if(billItems!![position].isEditable) {
            billItems?.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * listSize is the item count, set again before each bind. Bind compares the row position
     * against it to pick the last row.
     */
    class ViewHolder(val binding: BillSummaryRowItemBinding, var listSize: Int) : RecyclerView.ViewHolder(binding.root) {
        fun bind(billItem: BillItem?) {
            binding.billItem = billItem
            // Applies the new BillItem now instead of on the next frame, so a recycled row does
            // not show the previous item's text.
            binding.executePendingBindings()
            binding.cardBillSummary.setCardBackgroundColor(binding.root.context.resources.getColor(R.color.dark_brown))
            // The last row (total) is shown in bold
            if(position == listSize - 1) {
                binding.value.typeface = Typeface.create("sans-serif", Typeface.BOLD)
                binding.label.typeface = Typeface.create("sans-serif", Typeface.BOLD)
            } else {
                binding.value.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                binding.label.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bill_summary_row_item, parent, false)
        val binding = BillSummaryRowItemBinding.bind(view)
        return ViewHolder(binding, billItems!!.size)
    }

    override fun getItemCount() = billItems?.size!!

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Refreshed on every bind because the size given in onCreateViewHolder goes stale after
        // removeAt; with 5 items, only position 4 turns bold.
        holder.listSize = billItems!!.size
        holder.bind(billItems?.get(position))
    }
}
