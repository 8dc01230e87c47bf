package com.prinotix.sapaadcds

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.prinotix.sapaadcds.databinding.ActivityAdsInfoBinding

/**
 * Shows the size, in pixels, that ad images should have on this display: the billing screen's ad
 * area beside the cart, and the full-screen timeout ad.
 */
class AdsInfoActivity : AppCompatActivity() {

    lateinit var binding: ActivityAdsInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Full screen, as BillingActivity is, so the areas have the billing screen's sizes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        showSize(binding.addsLayout, binding.addsSizeInfoText)
        showSize(binding.timeoutAdLayout, binding.timeoutAddsInfoText)

        binding.checkAdScreen.setOnClickListener { showTimeoutAdScreen(false) }
        binding.checkTimeoutAdScreen.setOnClickListener { showTimeoutAdScreen(true) }
        binding.backButton.setOnClickListener { finish() }
        binding.timeoutbackButton.setOnClickListener { finish() }
    }

    private fun showTimeoutAdScreen(timeout: Boolean) {
        binding.parentLayout.visibility = if (timeout) View.GONE else View.VISIBLE
        binding.timeoutAdLayout.visibility = if (timeout) View.VISIBLE else View.GONE
    }

    /**
     * Writes the area's size into its info text whenever the area is laid out at a new size.
     */
    private fun showSize(area: View, info: TextView) {
        area.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                info.text = "Ad images should be ${right - left} x ${bottom - top} pixels"
            }
        }
    }
}
