package com.prinotix.sapaadcds

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@Config(qualifiers = "w1280dp-h800dp-land")
class DemoAndAdSizeTest : AppProcess() {

    private fun launcher() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun watchDemo(): BillingActivity {
        val launcher = launcher()
        launcher.cdsDemo.performClick()
        launcher.bttnWatchDemo.performClick()
        return follow(launcher, BillingActivity::class.java)
    }

    /** The tour step on screen: its hint, or null when no step shows. */
    private fun step(billing: BillingActivity) =
        billing.window.decorView.findViewById<TextView>(R.id.hinttext)?.takeIf { it.isShown }

    private fun click(billing: BillingActivity, button: Int) {
        billing.window.decorView.findViewById<View>(button).performClick()
        idle(100)
    }

    @Test
    fun theDemoFillsTheCartShowsTheAdAndTakesTheTourToTheSuccessScreen() {
        val billing = watchDemo()
        idle(1000)
        assertEquals("AED 22.00", billing.tvTotal.text)
        idle(3000)
        assertEquals(3, billing.cartItemRecyclerView.adapter!!.itemCount)
        assertEquals("AED 63.55", billing.tvTotal.text)
        assertFalse(billing.addsImage.isShown)
        idle(1000)
        assertTrue(billing.addsImage.isShown)
        assertTrue(billing.addsImage.background is BitmapDrawable)
        assertFalse(billing.addsDefaultImage.isShown)
        assertNull(step(billing))

        idle(1100)
        val first = step(billing)!!
        val overlay = first.parent.parent as View
        assertEquals(210f, overlay.x)
        assertEquals(180f, overlay.y)
        val dim = (overlay.parent as View).background as ColorDrawable
        assertEquals(billing.getColor(R.color.transparent_black_15), dim.color)
        click(billing, R.id.next)
        val second = step(billing)!!.text
        click(billing, R.id.prev)
        assertEquals(first.text, step(billing)!!.text)
        click(billing, R.id.next)
        click(billing, R.id.next)
        val third = step(billing)!!.text
        assertTrue(setOf(first.text, second, third).size == 3)

        click(billing, R.id.next)
        assertNull(step(billing))
        assertTrue(billing.paymentSuccessScreen.isShown)
        assertEquals(listOf("0018", "63.55", "0.00"), listOf(billing.tokenNoTV, billing.paidAmount, billing.changeAmount).map { it.text.toString() })
        idle(1000)
        assertTrue(billing.window.decorView.findViewById<View>(R.id.done).isShown)
        click(billing, R.id.done)
        assertNull(step(billing))
        follow(billing, LauncherActivity::class.java)
    }

    @Test
    fun closeOnAnyStepEndsTheDemoAtTheLauncher() {
        for (nexts in 0..2) {
            val billing = watchDemo()
            idle(6100)
            repeat(nexts) { click(billing, R.id.next) }
            click(billing, R.id.close)
            assertNull(step(billing))
            follow(billing, LauncherActivity::class.java)
        }
        val billing = watchDemo()
        idle(6100)
        repeat(3) { click(billing, R.id.next) }
        idle(1000)
        click(billing, R.id.close)
        assertNull(step(billing))
        follow(billing, LauncherActivity::class.java)
    }

    @Test
    fun theAdSizeScreenTellsTheBillingAndTimeoutAdSizesInPixels() {
        val launcher = launcher()
        launcher.checkAdSizeButton.performClick()
        val adsInfo = follow(launcher, AdsInfoActivity::class.java)
        idle()
        val billingAds = Robolectric.buildActivity(BillingActivity::class.java).setup().get().addsParentLayout
        idle()
        assertEquals("Ad images should be ${billingAds.width} x ${billingAds.height} pixels",
            adsInfo.binding.addsSizeInfoText.text)
        assertEquals(768, billingAds.width)

        adsInfo.binding.checkTimeoutAdScreen.performClick()
        idle()
        assertFalse(adsInfo.binding.parentLayout.isShown)
        val screen = adsInfo.window.decorView
        assertEquals("Ad images should be ${screen.width} x ${screen.height} pixels",
            adsInfo.binding.timeoutAddsInfoText.text)
        adsInfo.binding.checkAdScreen.performClick()
        assertTrue(adsInfo.binding.addsSizeInfoText.isShown)

        adsInfo.binding.backButton.performClick()
        assertTrue(adsInfo.isFinishing)
        val again = Robolectric.buildActivity(AdsInfoActivity::class.java).setup().get()
        again.binding.checkTimeoutAdScreen.performClick()
        again.binding.timeoutbackButton.performClick()
        assertTrue(again.isFinishing)
    }
}
