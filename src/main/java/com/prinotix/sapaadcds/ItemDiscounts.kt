package com.prinotix.sapaadcds

/**
 * A discount applied to one cart item, read with Gson from CartItem.discountApplied. The rate is
 * kept as the POS wrote it, so a rate of 10 shows as "10".
 */
class ItemDiscounts {
    var discount_type: String? = null
    var discount_name: String? = null
    var name: String? = null
    var discount_rate: String? = null
}
