package com.prinotix.sapaadcds

import android.graphics.Bitmap

/**
 * State that the screens share for the life of the process, and the guided demo's sample order.
 */
object GlobalValues {
    var modeDark = false
    var connectionStatus = false
    var connectionPin: String? = null
    var cdsDemo = false
    var connectedToPOS = false

    /**
     * The last "config" payload, kept so that BillingActivity can apply it when it opens.
     */
    var configAfterLogin = ""
    var timeoutScreen: CDSCofingurations.TimeoutScreen? = null
    var timeoutImage: Bitmap? = null
    var advertisments: List<CDSCofingurations.Advertisements> = arrayListOf()
    var deviceId = ""
    var currencyCode = ""
    var logoUrl = ""

    /**
     * ShipBook application id and key; empty until the app is given its own.
     */
    var shipbookId = ""
    var shipbookKey = ""

    // Cart items that stay in the demo order from the step that adds them on.
    private const val burgerWithModifiers = """{"itemId":1,"itemName":"Chicken Burger","itemPrice":22.0,"itemQuantity":1,"subTotal":25.5,"modifier":"[{\"name\":\"Extra cheese\",\"itemPrice\":3.5,\"initialQuantity\":1,\"quantity\":1,\"groupSequence\":1,\"sequenceNo\":2},{\"name\":\"Well done\",\"itemPrice\":0.0,\"initialQuantity\":1,\"quantity\":1,\"groupSequence\":1,\"sequenceNo\":1},{\"name\":\"Jalapenos\",\"itemPrice\":1.0,\"initialQuantity\":0,\"quantity\":0,\"groupSequence\":2,\"sequenceNo\":1}]"}"""

    private const val juiceWithDiscount = """{"itemId":2,"itemName":"Fresh Orange Juice","itemPrice":12.75,"itemQuantity":2,"subTotal":22.95,"discountApplied":"{\"discount_type\":\"PERCENTAGE\",\"discount_name\":\"Promo\",\"name\":\"Happy hour\",\"discount_rate\":10}"}"""

    /**
     * The demo order as the POS sends it (cart, bill and currency joined by "sa--sa"), growing
     * from one item to the full order of AED 63.55.
     */
    val demoPayload1 = """[{"itemId":1,"itemName":"Chicken Burger","itemPrice":22.0,"itemQuantity":1,"subTotal":22.0}]sa--sa[{"label":"Subtotal","value":"22.00"},{"label":"VAT 5% (incl.)","value":"1.05"},{"label":"Total","value":"22.00"}]sa--saAED"""

    val demoPayload2 = """[$burgerWithModifiers]sa--sa[{"label":"Subtotal","value":"25.50"},{"label":"VAT 5% (incl.)","value":"1.21"},{"label":"Total","value":"25.50"}]sa--saAED"""

    val demoPayload3 = """[$burgerWithModifiers,$juiceWithDiscount]sa--sa[{"label":"Subtotal","value":"51.00"},{"label":"Discount","value":"-2.55"},{"label":"VAT 5% (incl.)","value":"2.31"},{"label":"Total","value":"48.45"}]sa--saAED"""

    val demoPayload4 = """[$burgerWithModifiers,$juiceWithDiscount,{"itemId":3,"itemName":"Caesar Salad","itemPrice":15.1,"itemQuantity":1,"subTotal":15.1,"itemNote":"Dressing on the side"}]sa--sa[{"label":"Subtotal","value":"66.10"},{"label":"Discount","value":"-2.55"},{"label":"VAT 5% (incl.)","value":"3.03"},{"label":"Total","value":"63.55"}]sa--saAED"""
}
