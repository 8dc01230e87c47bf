package com.prinotix.sapaadcds

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.play.core.install.model.ActivityResult
import com.prinotix.sapaadcds.utils.Constants
import com.prinotix.sapaadcds.utils.PreferenceHelper
import com.prinotix.sapaadcds.utils.Util
import com.sun.net.httpserver.HttpServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
class BillingActivityTest : AppProcess() {
    private val sep = "sa--sa"
    private lateinit var server: HttpServer
    private lateinit var billing: BillingActivity

    /** Images the POS's URLs point at, each of its own width, served on this machine. */
    private fun url(width: Int) = "http://127.0.0.1:${server.address.port}/$width.png"

    @Before
    fun serveImagesAndOpenBilling() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val width = exchange.requestURI.path.removePrefix("/").removeSuffix(".png").toInt()
            val png = ByteArrayOutputStream()
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
            exchange.sendResponseHeaders(200, png.size().toLong())
            exchange.responseBody.use { it.write(png.toByteArray()) }
        }
        server.start()
        billing = openBilling()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun shownTexts(view: View = billing.window.decorView): List<String> = when {
        !view.isShown -> listOf()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun imageWidth(view: ImageView) = (view.drawable as? BitmapDrawable)?.bitmap?.width

    private fun config(ads: List<Int>, timeout: String) =
        """config$sep{"id":1,"name":"CDS","time_out_screen":$timeout,"advertisements":[${
            ads.joinToString(",") { """{"image_url":"${url(it)}","uploaded_image_name":"$it.png"}""" }
        }]}${sep}device-7"""

    private val textTimeout = """{"text":"Welcome back","background_color":"#123456","text_color":"#FFEE00"}"""

    private fun modifier(name: String, price: Double, quantity: Int, group: Int, sequence: Int) =
        """{\"name\":\"$name\",\"itemPrice\":$price,\"initialQuantity\":$quantity,\"quantity\":$quantity,\"groupSequence\":$group,\"sequenceNo\":$sequence}"""

    private val cart = """[{"itemName":"Burger","itemPrice":22.0,"itemQuantity":2,"subTotal":53.0,"modifier":"[${
        listOf(modifier("Sauce", 0.5, 2, 2, 1), modifier("Cheese", 3.5, 1, 1, 2), modifier("Bun", 0.0, 1, 1, 1),
            modifier("Pickles", 1.0, 0, 1, 3)).joinToString(",")
    }]"},{"itemName":"Juice","itemPrice":12.75,"itemQuantity":1,"subTotal":11.475,"discountApplied":"{\"discount_type\":\"PERCENTAGE\",\"discount_name\":\"Promo\",\"name\":\"Happy\",\"discount_rate\":10}"},{"itemName":"Tea","itemPrice":3.0,"itemQuantity":1,"subTotal":2.0,"discountApplied":"{\"discount_type\":\"AMOUNT\",\"discount_name\":\"\",\"name\":\"Staff\",\"discount_rate\":1}"},{"itemName":"Salad","itemPrice":15.1,"itemQuantity":1,"subTotal":15.1,"itemNote":"No onion"}]"""

    private fun bill(rows: Int) = (1..rows).joinToString(",", "[", "]") { """{"label":"Row $it","value":"$it.5"}""" }

    @Test
    fun aCartShowsItsRowsModifiersDiscountsNoteBillAndTotal() {
        posSends("$cart$sep${bill(3)}${sep}KWD")
        idle(100)
        val texts = shownTexts()
        val burger = texts.indexOf("Burger")
        assertEquals(listOf("Burger", "2", "22.000", "53.000", "1 x Bun", "1 x Cheese", "+7.000", "2 x Sauce", "+2.000",
            "Juice", "1", "12.750", "11.475", "10% Promo", "Tea", "1", "3.000", "2.000", "1 Staff",
            "Salad", "1", "15.100", "15.100", "No onion"), texts.subList(burger, burger + 24))
        assertTrue(texts.containsAll(listOf("Row 1", "1.5", "Row 2", "2.5")))
        assertFalse(texts.contains("Row 3"))
        assertEquals("KWD 3.5", billing.tvTotal.text)
    }

    @Test
    fun aPricedModifierScrolledIntoARowThatShowedAFreeOneShowsItsPrice() {
        val items = (1..20).map { """{"itemName":"Item $it","itemPrice":1.0,"itemQuantity":1,"subTotal":1.0,"modifier":"[${
            if (it == 20) modifier("Cheese", 3.5, 1, 1, 1) else modifier("Bun", 0.0, 1, 1, 1)}]"}""" }
        posSends("${items.joinToString(",", "[", "]")}$sep${bill(2)}${sep}AED")
        billing.cartItemRecyclerView.scrollToPosition(19)
        idle(100)
        assertTrue(shownTexts().containsAll(listOf("1 x Cheese", "+3.50")))
    }

    @Test
    fun moreThanTenBillRowsGiveTheBillListTheLargerShare() {
        posSends("$cart$sep${bill(11)}${sep}AED")
        assertEquals(3f, (billing.cartlistLayout.layoutParams as LinearLayout.LayoutParams).weight)
        posSends("$cart$sep${bill(12)}${sep}AED")
        assertEquals(2f, (billing.cartlistLayout.layoutParams as LinearLayout.LayoutParams).weight)
        assertEquals(4f, (billing.billlistLayout.layoutParams as LinearLayout.LayoutParams).weight)
    }

    @Test
    fun threeDecimalCurrenciesAreKwdOmrAndBhd() {
        for ((currency, shown) in listOf("KWD" to "2.346", "OMR" to "2.346", "BHD" to "2.346", "AED" to "2.35", "" to "2.35")) {
            GlobalValues.currencyCode = currency
            assertEquals(currency, shown, Util.formateDecimalParts(2.3456))
        }
        // 2.675 is stored slightly below itself and still rounds up as written.
        assertEquals("2.68", Util.formateDecimalParts(2.675))
        assertEquals("5", Util.removeFloatdecimalPartZero(5.0f))
        assertEquals("2.5", Util.removeFloatdecimalPartZero(2.5f))
    }

    @Test
    fun orderPlacedShowsThePaymentWithTheTokenPaddedToFourDigits() {
        posSends("$cart$sep${bill(2)}${sep}AED")
        posSends("orderPlaced${sep}18${sep}63.55${sep}1.5")
        assertTrue(billing.paymentSuccessScreen.isShown)
        assertFalse(billing.parentLayout.isShown)
        assertEquals(listOf("0018", "63.55", "1.50"), listOf(billing.tokenNoTV, billing.paidAmount, billing.changeAmount).map { it.text.toString() })
        assertEquals("AED", billing.paidAmountAED.text)

        posSends("orderPlaced${sep}12345${sep}10${sep}0")
        assertEquals("12345", billing.tokenNoTV.text)
        posSends("orderPlaced$sep ${sep}10${sep}0")
        assertEquals("Payment Success", billing.tokenNoTV.text)
        assertFalse(billing.tokenNOHeader.isShown)
    }

    @Test
    fun orderClosedLogoutAndRefreshClearTheScreen() {
        for (keyword in listOf("orderClosed", "logout", "refresh")) {
            posSends("$cart$sep${bill(2)}${sep}AED")
            posSends("orderPlaced${sep}7${sep}10${sep}0")
            posSends("$keyword${sep}x")
            assertFalse(keyword, billing.paymentSuccessScreen.isShown)
            assertTrue(keyword, billing.parentLayout.isShown)
            assertFalse(keyword, billing.cartItemRecyclerView.isShown)
            assertFalse(keyword, billing.billlistLayout.isShown)
        }
    }

    @Test
    fun timeoutShowsTheConfiguredTextInItsColoursElseTheImage() {
        posSends("timeout")
        assertFalse(billing.timeOutScreen.isShown)

        posSends(config(listOf(), textTimeout))
        posSends("timeout")
        assertTrue(billing.timeOutScreen.isShown)
        assertFalse(billing.parentLayout.isShown)
        assertEquals("Welcome back", billing.timeoutTextView.text)
        assertEquals(Color.parseColor("#FFEE00"), billing.timeoutTextView.currentTextColor)
        assertEquals(Color.parseColor("#123456"), (billing.timeOutScreen.background as ColorDrawable).color)

        posSends(config(listOf(), """{"image":"${url(33)}"}"""))
        posSends("timeout")
        assertFalse(billing.timeoutTextView.isShown)
        waitFor { imageWidth(billing.timeoutImage) == 33 }
        assertEquals(33, imageWidth(billing.timeoutImage))
    }

    @Test
    fun configuredAdsShowInTurnEveryTenSeconds() {
        posSends(config(listOf(41, 42), textTimeout))
        assertEquals("device-7", GlobalValues.deviceId)
        assertTrue(billing.addsImage.isShown)
        assertFalse(billing.addsDefaultImage.isShown)
        waitFor { imageWidth(billing.addsImage) == 41 }
        assertEquals(41, imageWidth(billing.addsImage))
        waitFor { imageWidth(billing.addsImage) == 42 }
        assertEquals(42, imageWidth(billing.addsImage))
    }

    @Test
    fun withoutAdsTheDefaultImageAndInfoShowAndTheInfoExplainsAds() {
        posSends(config(listOf(), textTimeout))
        assertFalse(billing.addsImage.isShown)
        assertTrue(billing.addsDefaultImage.isShown)
        billing.addsInfo.performClick()
        assertEquals(billing.getString(R.string.adds_info), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun theCompanyLogoLoadsIntoTheDefaultImageAnd404ShowsIt() {
        posSends(config(listOf(41), textTimeout))
        posSends("companyLogo$sep${url(24)}")
        assertEquals(url(24), GlobalValues.logoUrl)
        waitFor { imageWidth(billing.addsDefaultImage) == 24 }
        assertEquals(24, imageWidth(billing.addsDefaultImage))

        posSends("404")
        assertFalse(billing.addsImage.isShown)
        assertTrue(billing.addsDefaultImage.isShown)
        assertTrue(billing.addsInfo.isShown)
    }

    @Test
    fun flushCartEmptiesTheCartAndBill() {
        posSends("$cart$sep${bill(2)}${sep}AED")
        posSends("flushCart")
        assertFalse(billing.cartItemRecyclerView.isShown)
        assertFalse(billing.billListRecyclerView.isShown)
        assertFalse(billing.payCard.isShown)
    }

    @Test
    fun disconnectForgetsTheConnectionAndReturnsToTheLauncher() {
        posSends("Disconnect")
        assertFalse(PreferenceHelper.read(Constants.connectionStatus, true))
        assertEquals("", GlobalValues.connectionPin)
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("CDS is not connected.", shadowOf(alert).message)
        idle(3900)
        assertNull(shadowOf(billing).peekNextStartedActivity())
        idle(100)
        assertFalse(alert.isShowing)
        follow(billing, LauncherActivity::class.java)
    }

    @Test
    fun whenThePosDropsTheLinkTheScreenEmptiesAndTheDisplayAdvertisesAgain() {
        posSends(config(listOf(41), textTimeout))
        posSends("$cart$sep${bill(2)}${sep}AED")
        val before = client
        posDropsLink()
        assertFalse(billing.cartItemRecyclerView.isShown)
        assertTrue(GlobalValues.advertisments.isEmpty())
        assertEquals("", GlobalValues.configAfterLogin)
        assertNotSame(before, client)
        assertEquals("1234", client.advertisingServiceId)
    }

    @Test
    fun sendMesageSendsThePayloadToTheConnectedPos() {
        CDSConnections.sendMesage("cds ready")
        assertEquals("cds ready", String(client.sentPayloads[posId]!!.single().asBytes()))
    }

    @Test
    fun theUpdateResultShowsItsToast() {
        for ((result, text) in listOf(Activity.RESULT_OK to R.string.toast_updated,
                Activity.RESULT_CANCELED to R.string.toast_cancelled,
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED to R.string.toast_failed)) {
            shadowOf(billing).callOnActivityResult(100, result, null)
            assertEquals(billing.getString(text), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun timeoutScreenShowsTheConfiguredTextAndATapReturnsToBilling() {
        posSends(config(listOf(), textTimeout))
        billing.navigateToTimeoutScreen()
        val timeout = follow(billing, TimeoutScreen::class.java)
        assertEquals("Welcome back", timeout.timeoutText.text)
        assertEquals(Color.parseColor("#FFEE00"), timeout.timeoutText.currentTextColor)
        assertEquals(Color.parseColor("#123456"), (timeout.timeoutLayout.background as ColorDrawable).color)
        timeout.timeoutLayout.performClick()
        follow(timeout, BillingActivity::class.java)
    }

    @Test
    fun timeoutScreenShowsTheDownloadedTimeoutImage() {
        posSends(config(listOf(), """{"image":"${url(35)}"}"""))
        billing.generateTimeoutImage(url(35))
        waitFor { GlobalValues.timeoutImage != null }
        billing.navigateToTimeoutScreen()
        val timeout = follow(billing, TimeoutScreen::class.java)
        assertFalse(timeout.timeoutText.isShown)
        assertEquals(35, (timeout.timeoutLayout.background as BitmapDrawable).bitmap.width)
    }
}
