/*
 * Holds the three views of one modifier_list_sub row, looked up once per inflated row so that
 * SubRecyclerViewadapter can bind them without searching again.
 */
package com.prinotix.sapaadcds

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ViewHolder(//Defining the views
        view: View
) : RecyclerView.ViewHolder(view) {


    val tvModifierName: TextView
    val tvModifierPrice: TextView
    val modifierItemLayout: LinearLayout

    init {
        tvModifierName = view.findViewById(R.id.tv_modifier_name)
        tvModifierPrice = view.findViewById(R.id.modifier_price)
        modifierItemLayout=view.findViewById(R.id.modifierItemLayout)

    }

}
