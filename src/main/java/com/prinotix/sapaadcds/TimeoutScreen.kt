/*
 * Full-screen activity shown on timeout, styled from GlobalValues.timeoutScreen; any tap on it
 * returns to BillingActivity. If that config has text, it supplies the background colour, the text
 * and the text colour. Otherwise, if it names a non-empty timeOutImage, the text is hidden and the
 * bitmap already held in GlobalValues.timeoutImage becomes the background. With no config, the
 * layout keeps its XML look.
 */
package com.prinotix.sapaadcds

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

class TimeoutScreen : AppCompatActivity() {

    lateinit var  timeoutLayout:ConstraintLayout
    lateinit var timeoutText:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeout_screen)
        timeoutLayout = findViewById(R.id.timeout_layout)
        timeoutText = findViewById(R.id.timeout_text)
        if(GlobalValues.timeoutScreen!=null)
        {
            if(GlobalValues.timeoutScreen!!.text!=null)
            {
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, so backgroundColor and textColor must be valid colour strings whenever
                // text is set.
                timeoutLayout.setBackgroundColor(Color.parseColor(GlobalValues.timeoutScreen!!.backgroundColor))
                timeoutText.visibility=View.VISIBLE
                timeoutText.setText(GlobalValues.timeoutScreen!!.text)
                timeoutText.setTextColor(Color.parseColor(GlobalValues.timeoutScreen!!.textColor))
            }
            else if(!GlobalValues.timeoutScreen!!.timeOutImage.isNullOrEmpty())
            {
                timeoutText.visibility=View.GONE
                // The bitmap comes from GlobalValues.timeoutImage, not from timeOutImage, so it
                // must already be loaded before this screen opens.
                val drawable: Drawable = BitmapDrawable(resources, GlobalValues.timeoutImage)
                timeoutLayout.setBackground(drawable)
            }
        }

        timeoutLayout.setOnClickListener {
            navigateToBillingScreen()
        }
    }

    fun navigateToBillingScreen() {
        val intent = Intent(this, BillingActivity::class.java)
        // With CLEAR_TOP, if BillingActivity is already in the task, the activities above it, this
        // screen included, are closed instead of stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}
