/*
 * Mutable row model for the bill summary, which Gson fills from payload JSON.
 */
package com.prinotix.sapaadcds

class BillItem {
    var value: String = ""
    var label: String = ""
    var isEditable: Boolean = false
    var offerId: Int = -1
    var discountOn: String = ""
}
