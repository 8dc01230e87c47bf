/*
 * Plain mutable holder for one cart line: item identity, price, quantity, totals, and the modifier
 * and discount JSON strings that CartListAdapter parses for display.
 */
package com.prinotix.sapaadcds

class CartItem {
    var catId:Int=0
    var itemId:Int=0
    var itemName:String=""
    var itemPrice:Double=0.0
    /**
     * CartListAdapter reads this with !!, so it must be set before the item is shown.
     */
    var itemQuantity:Float?=null
    var modifierTotalPrice:Double=0.0
    var subTotal:Double=0.0
    var showModifiers:Boolean=false
    var itemFinalPrice:Double=0.0
    var discountApplied:String=""
    var itemNote:String=""
    var modifier:String=""
    var taxId:Int=0
    var deleted:Boolean?=false
    var deletedAs:String?=null
    var loyaltyValue:String?=null
    var modificationReason:Int?=null
    var modifiedHistory:String?=null
    var id:Int=0
    var orderItemId:Int?=null
}
