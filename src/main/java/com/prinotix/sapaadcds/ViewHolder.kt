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
        // Each id must exist in the inflated row layout with this widget type, or the cast throws
        // when the row is created.
        tvModifierName = view.findViewById<View>(R.id.tv_modifier_name) as TextView
        tvModifierPrice = view.findViewById<View>(R.id.modifier_price) as TextView
        modifierItemLayout=view.findViewById<View>(R.id.modifierItemLayout) as LinearLayout

    }

}
