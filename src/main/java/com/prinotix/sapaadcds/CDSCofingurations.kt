/*
 * Gson model for the display configuration received at login or by config payload: a timeout
 * screen definition and a list of advertisement images, mapped from snake_case JSON keys. Gson
 * fills fields reflectively, so a missing key leaves a field null despite its non-null type.
 * BillingActivity null-checks timeoutScreen, its text and addvertisements before use.
 */
package com.prinotix.sapaadcds

import com.google.gson.annotations.SerializedName

data class CDSCofingurations(@SerializedName("id") val id: Int,
                             @SerializedName("name") val name: String,
                             @SerializedName("time_out_screen") val timeoutScreen: TimeoutScreen,
                             @SerializedName("advertisements") val addvertisements: List<Advertisements>
) {
    /**
     * A non-null text wins over image in populateTimeoutScreen, and both colors go to
     * Color.parseColor.
     */
    class TimeoutScreen(@SerializedName("text") val text: String,
                        @SerializedName("background_color") val backgroundColor: String,
                        @SerializedName("text_color") val textColor: String,
                        @SerializedName("image") val timeOutImage: String)
    /**
     * imageUrl is what the ad Timer loads with Picasso, in list order.
     */
    class Advertisements(@SerializedName("image_url") var imageUrl: String,
                         @SerializedName("uploaded_image_name") val uploadedImageName: String
    )
}
