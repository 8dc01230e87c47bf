/*
 * Binds a list of SelectedModifiers to rows of the modifier_list_sub layout through ViewHolder.
 * Each row shows "initialQuantity x name". When the modifier's itemPrice is positive, the row also
 * shows a "+" price scaled by the modifier's initialQuantity and by the parent itemQuantity. Rows
 * whose quantity is zero or less are hidden but still counted.
 */
package com.prinotix.sapaadcds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinotix.sapaadcds.utils.Util

import java.util.ArrayList

class SubRecyclerViewadapter(var modifierList: ArrayList<SelectedModifiers>, var itemQuantity: Float)
    : RecyclerView.Adapter<ViewHolder>(){

    //this method preparing rows on start up and also scrolling if not avialble items on current screen
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.modifier_list_sub, parent,
            false
        )
        return ViewHolder(view)
    }

    //this is default method for recycler viiew to set rows in tiles
    override fun getItemCount(): Int {
        //passing item modifiers row/array
        return modifierList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Hidden rows stay in getItemCount, so positions still match list indexes; GONE also
        // collapses that layout so it takes no space.
        if(modifierList[position].quantity>0.0f)
        {
            holder.modifierItemLayout.visibility=View.VISIBLE
        }
        else{
            holder.modifierItemLayout.visibility=View.GONE
        }


        holder?.tvModifierName?.let {
            holder?.tvModifierName?.text=Util.removeFloatdecimalPartZero(modifierList[position].initialQuantity)+" x "+modifierList[position].name}

        holder?.tvModifierPrice?.let {
            // Example: itemPrice 2.5, initialQuantity 2 and itemQuantity 3 give 2.5*2*3 = 15.0
            // before formatting.
            holder?.tvModifierPrice?.text = "+" +Util.formateDecimalParts((modifierList[position].itemPrice*modifierList[position].initialQuantity)*itemQuantity)}

        // Visibility is set in both branches because a recycled holder keeps whatever state the
        // previous row left. A zero or negative price hides the text even though it was filled in
        // above.
        if(!(modifierList[position].itemPrice>0.0))
        {
            holder?.tvModifierPrice?.visibility=View.GONE
        }
        else{
            holder?.tvModifierPrice?.visibility=View.VISIBLE
        }

    }
}
