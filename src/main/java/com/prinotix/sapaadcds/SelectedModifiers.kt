/*
 * Mutable record of one modifier chosen for an order item, read by SubRecyclerViewadapter to build
 * its rows.
 */
package com.prinotix.sapaadcds

class SelectedModifiers {

    var id: Int = 0
    var initialQuantity: Float = 0.0f
    var itemFinalPrice: Double = 0.0
    var itemId: Int = 0
    var itemPrice: Double = 0.0
    var modifierId: String = ""
    var name: String = ""
    var quantity: Float = 0f
    var sequenceNo: Int?=0
    var groupSequence: Int?=0
}
