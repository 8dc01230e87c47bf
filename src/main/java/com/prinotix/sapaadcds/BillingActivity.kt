/*
 * Drives a customer-facing display that mirrors a cart sent from a connected device: a cart list,
 * a bill summary with total, rotating ads, and timeout and payment success screens that replace
 * one another through visibility toggles. Payload strings arrive as EventBus events on the main
 * thread while the activity is started. onPayloadReceivedEvent matches them by keyword or splits
 * them on SEPERATOR, stores cartItems, billItems and currencyCode, and calls populateData.
 * cdsConfigurations, loaded at login or by payload, feeds the ad Timer and the timeout screen.
 * Demo mode replays fixed payloads on delays and then runs a Spotlight tour; each resume also
 * checks for an immediate Play update.
 */
package com.prinotix.sapaadcds

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.prinotix.sapaadcds.utils.Constants
import com.prinotix.sapaadcds.utils.PreferenceHelper
import com.prinotix.sapaadcds.utils.Util
import com.squareup.picasso.Picasso
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle

import java.io.IOException
import java.net.URL
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val REQUEST_UPDATE: Int = 100
private const val APP_UPDATE_TYPE_SUPPORTED = AppUpdateType.IMMEDIATE

/**
 * Implements ConnectionEstablished, so once this activity passes itself to
 * CDSConnections.initiateCallbacks, reconnection outcomes arrive in the four callbacks at the end,
 * which only log.
 */
class BillingActivity : AppCompatActivity(), CDSConnections.ConnectionEstablished {


    var bus: EventBus = EventBus.getDefault()

    lateinit var cartItemRecyclerView: RecyclerView
    lateinit var billListRecyclerView: RecyclerView
    lateinit var tvTotal: TextView
    lateinit var cartlistLayout: LinearLayout
    lateinit var billlistLayout: LinearLayout
    lateinit var timeOutScreen: ConstraintLayout
    lateinit var paymentSuccessScreen: ConstraintLayout
    lateinit var timeoutTextView: TextView
    lateinit var timeoutImage: ImageView
    lateinit var tokenNoTV: TextView
    lateinit var tokenNOHeader: TextView
    /**
     * Replaced wholesale by each cart payload or demo step and read by populateData; an empty list
     * hides the cart list.
     */
    var cartItems: List<CartItem>? = null
    /**
     * populateData casts this to ArrayList and removes its last element in place, so each call
     * needs a freshly assigned list.
     */
    var billItems: List<BillItem>? = null
    /**
     * Currency text from the third part of a cart payload; it prefixes the total and is shown
     * beside the paid and change amounts.
     */
    var currencyCode: String? = null
    lateinit var parentLayout: LinearLayout
    lateinit var addsImage: ImageView
    lateinit var addsDefaultImage: ImageView
    lateinit var addsInfo : TextView
    lateinit var addsParentLayout : LinearLayout

    /**
     * Null until configAfterLogin or a config payload is parsed; while it is null, showAddsFromUrl
     * and populateTimeoutScreen do nothing.
     */
    var cdsConfigurations: CDSCofingurations? = null
    /**
     * Index of the next ad to load; it survives Timer restarts, and a tick loads and advances only
     * while it is below the current ad count.
     */
    var count = 0

    /**
     * Delimiter for every multi-part string here: the login config, the cart, order, logo and
     * config payloads, and the demo payloads.
     */
    var SEPERATOR = "sa--sa"

    var handler: Handler? = null
    var runnable: Runnable? = null

    lateinit var paidAmount: TextView
    lateinit var paidAmountAED: TextView
    lateinit var changeAmount: TextView
    lateinit var changeAmountAED: TextView
    lateinit var payCard: CardView

    /**
     * Ad rotation Timer. generateBitmaps and onClearScreenEvent cancel it before showAddsFromUrl
     * creates a new one, so only the newest Timer keeps ticking.
     */
    var timer: Timer? = null

    /**
     * Set by setUpDemo; true picks fixed pixel geometry for the Spotlight targets, and false reads
     * dimension resources.
     */
    var largeScreen : Boolean = false

    override fun onStart() {
        super.onStart()
        bus.register(this)
    }

    override fun onStop() {
        super.onStop()
        bus.unregister(this)
    }

    public override fun onResume() {
        super.onResume()
        // Lays content under hidden status and navigation bars; IMMERSIVE_STICKY lets a swipe
        // reveal them for a moment.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // The immersive flags are applied again on each visibility change that clears the
        // FULLSCREEN bit, so the display returns to full screen after the bars are revealed.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
        // Runs on every resume, so returning from a cancelled immediate flow checks again and
        // prompts again while the update is still available.
        checkForUpdates()
    }

    /**
     * Single routing point; only the immediate path exists.
     */
    private fun handleUpdate(appUpdateManager: AppUpdateManager, appUpdateInfoTask: Task<AppUpdateInfo>) {
        handleImmediateUpdate(appUpdateManager, appUpdateInfoTask)
    }

    /**
     * Reached only from the success listener in checkForUpdates, so appUpdateInfoTask.result is
     * already available. Both branches start the same IMMEDIATE flow with this activity receiving
     * the result, and any other availability does nothing.
     */
    private fun handleImmediateUpdate(appUpdateManager: AppUpdateManager, appUpdateInfoTask: Task<AppUpdateInfo>) {
        // REQUEST_UPDATE is the request code that onActivityResult checks. The
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS branch restarts the immediate flow, so an update
        // already underway is resumed.
        if (appUpdateInfoTask.result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfoTask.result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            Util.sendShipbookLog("HomeActivity", "App update available")
            //request the update.
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfoTask.result,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_UPDATE
            )
        } else if (appUpdateInfoTask.result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            Util.sendShipbookLog("HomeActivity", "App update available and user triggered")
            //request the update.
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfoTask.result,
                    AppUpdateType.IMMEDIATE,
                    this,
                    REQUEST_UPDATE
            )
        }
    }

    /**
     * Logs every result. For REQUEST_UPDATE it then shows a toast for OK, cancel or failure; any
     * other result code under that request shows nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Util.sendShipbookLog("HomeActivity", "Reached : update onActivityResult resultCode: $resultCode ")
        Util.sendShipbookLog("HomeActivity", "Request Code : $requestCode and Result Code : $resultCode")
        if (REQUEST_UPDATE == requestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Util.sendShipbookLog("HomeActivity", "App is updated")
                    Toast.makeText(baseContext, R.string.toast_updated, Toast.LENGTH_SHORT).show()
                }
                Activity.RESULT_CANCELED -> {
                    Util.sendShipbookLog("HomeActivity", "App update is cancelled")
                    Toast.makeText(baseContext, R.string.toast_cancelled, Toast.LENGTH_SHORT).show()
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    Util.sendShipbookLog("HomeActivity", "App update is failed")
                    Toast.makeText(baseContext, R.string.toast_failed, Toast.LENGTH_SHORT).show()
                }
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Creates a new manager on each call and attaches only a success listener, so a failed info
     * query produces no prompt and no log.
     */
    private fun checkForUpdates() {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(baseContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            handleUpdate(appUpdateManager, appUpdateInfoTask)
        }
    }


    /**
     * The night mode is chosen before super.onCreate so AppCompat builds this activity in the
     * matching mode, and GlobalValues.modeDark records the choice. An undefined night mask matches
     * neither branch and changes nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        when (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                GlobalValues.modeDark = false
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                GlobalValues.modeDark = true
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing)
        // Hides the status bar from creation; onResume adds the immersive flags for the navigation
        // bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        cartItemRecyclerView = findViewById(R.id.cart_item_recycler_view)
        billListRecyclerView = findViewById(R.id.cart_calculations_list)
        tvTotal = findViewById(R.id.currency_code)
        cartlistLayout = findViewById(R.id.listLayout)
        billlistLayout = findViewById(R.id.billlistLayout)
        // Stays hidden until populateData shows the bill section.
        billlistLayout.visibility = View.GONE
        timeOutScreen = findViewById(R.id.timeout_layout)
        parentLayout = findViewById(R.id.parentLayout)
        paymentSuccessScreen = findViewById(R.id.payment_success_screen)
        timeoutTextView = findViewById(R.id.timeout_text)
        tokenNoTV = findViewById(R.id.token_number)
        addsImage = findViewById(R.id.adds_image)
        addsDefaultImage = findViewById(R.id.adds_screen_default_image)
        timeoutImage = findViewById(R.id.timeoutImage)
        tokenNOHeader = findViewById(R.id.text_token_number)
        addsInfo = findViewById(R.id.adds_info_text)
        addsParentLayout = findViewById(R.id.addsLayout)
        paidAmount = findViewById(R.id.paidAmount)
        paidAmountAED = findViewById(R.id.paidAmount_AED)
        changeAmount = findViewById(R.id.changeAmount)
        changeAmountAED = findViewById(R.id.change_AED)
        payCard = findViewById(R.id.pay_card)

        addsInfo.setOnClickListener{
            val alert: String = resources.getString(R.string.adds_info)
            Util.showAlert(this, alert, "Northwind")
        }

        // Demo mode runs alongside the connection and config steps below rather than instead of
        // them.
        if(GlobalValues.cdsDemo){
            setUpDemo()
        }

        // Restarts advertising and discovery with the stored pin and makes this activity the
        // context and callback target; connectionPin!! throws if the pin is null.
        if (GlobalValues.connectionStatus) {
            CDSConnections.mContext = this
            CDSConnections.initiateCallbacks(this)
            CDSConnections.startAdvertising(GlobalValues.connectionPin!!)
            CDSConnections.startDiscovery()
        }

        // In configAfterLogin, index 1 holds the config JSON and index 2 the device id, while
        // index 0 is not read; fewer than three parts throws IndexOutOfBoundsException.
        if (!GlobalValues.configAfterLogin.isNullOrEmpty()) {
            val result = GlobalValues.configAfterLogin.split(SEPERATOR)
            val gson = Gson()
            cdsConfigurations = gson.fromJson(result[1], CDSCofingurations::class.java)
            GlobalValues.timeoutScreen = cdsConfigurations!!.timeoutScreen
            GlobalValues.deviceId = result[2]
            // Starts the ad rotation from the parsed config.
            generateBitmaps()
        }
    }

    /**
     * Schedules everything on the main looper from this moment: demo payloads 1 to 4 at 1, 2, 3
     * and 4 seconds, a bundled ad image at 5 seconds and the three-step Spotlight tour at 6
     * seconds, so the tour opens over a filled screen.
     */
    fun setUpDemo(){
        // The small, normal and large size classes set largeScreen true; xlarge or undefined leave
        // it false, so those screens read the dimension resources.
        var screenSize = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        largeScreen = (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL || screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL || screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE)

        val gson = Gson()

        Handler().postDelayed(
            {
                // Each demo payload follows the cart payload layout of cart JSON, bill JSON and
                // currency code. Each step assigns fresh lists, which populateData needs because
                // it trims billItems.
                val payload = GlobalValues.demoPayload1.split(SEPERATOR)
                val cartItemsLocal =  gson.fromJson(payload[0], Array<CartItem>::class.java)
                cartItems =  cartItemsLocal.toList()
                val billItemsLocal =  gson.fromJson(payload[1], Array<BillItem>::class.java)
                billItems =  billItemsLocal.toList()
                currencyCode = payload[2]
                populateData()
            },
            1000
        )

       Handler().postDelayed(
            {
                val payload = GlobalValues.demoPayload2.split(SEPERATOR)
                val cartItemsLocal =  gson.fromJson(payload[0], Array<CartItem>::class.java)
                cartItems =  cartItemsLocal.toList()
                val billItemsLocal =  gson.fromJson(payload[1], Array<BillItem>::class.java)
                billItems =  billItemsLocal.toList()
                currencyCode = payload[2]
               populateData()

            },
            2000
        )

        Handler().postDelayed(
            {
                val payload = GlobalValues.demoPayload3.split(SEPERATOR)
                val cartItemsLocal =  gson.fromJson(payload[0], Array<CartItem>::class.java)
                cartItems =  cartItemsLocal.toList()
                val billItemsLocal =  gson.fromJson(payload[1], Array<BillItem>::class.java)
                billItems =  billItemsLocal.toList()
                currencyCode = payload[2]
                populateData()

            },
            3000
        )

        Handler().postDelayed(
            {
                val payload = GlobalValues.demoPayload4.split(SEPERATOR)
                val cartItemsLocal =  gson.fromJson(payload[0], Array<CartItem>::class.java)
                cartItems =  cartItemsLocal.toList()
                val billItemsLocal =  gson.fromJson(payload[1], Array<BillItem>::class.java)
                billItems =  billItemsLocal.toList()
                currencyCode = payload[2]
                populateData()
            },
            4000
        )

        Handler().postDelayed(
            {
                addsDefaultImage?.visibility=View.GONE
                addsInfo?.visibility=View.GONE
                addsImage?.visibility = View.VISIBLE
                addsImage?.scaleType = ImageView.ScaleType.FIT_CENTER
                // Sets the bundled image as the view background, not as its image drawable, with
                // the default logo and info text hidden.
                addsImage?.background = resources.getDrawable(R.drawable.ads1)

            },
            5000
        )

        // The order of additions is the tour order that next and previous step through.
        var targets :  ArrayList<Target> = ArrayList<Target>()

        var firstTargetFrameLayout: FrameLayout = FrameLayout(this)
        val firstContainer = layoutInflater.inflate(R.layout.demo_target_one, firstTargetFrameLayout)

        // The shared geometry fields are overwritten before each target is built. Each Target
        // keeps the values it was built with, so reusing the fields for the next target does not
        // alter this one.
        if (largeScreen==true) {
            roundRectHeight = 250f
            roundRectWidth = 600F
            spotlightX = 210F
            spotlightY = 180F
        } else {
            roundRectHeight = resources.getDimension(R.dimen.target1_h)
            roundRectWidth = resources.getDimension(R.dimen.target_1020)
            spotlightX = 210F
            spotlightY = 180F
        }
        val firstTarget = Target.Builder()
            .setShape(RoundedRectangle(roundRectHeight,roundRectWidth , 10F))
            .setAnchor(spotlightX, spotlightY)
            .setOverlay(firstContainer)
            .build()
        targets.add(firstTarget)

        var secondTargetFrameLayout: FrameLayout = FrameLayout(this)
        val secondContainer = layoutInflater.inflate(R.layout.demo_target_two, secondTargetFrameLayout)
        // On non-large screens both size and anchor come from resources here, unlike the first
        // target, whose anchor stays at 210, 180 on every screen.
        if (largeScreen==true) {
            roundRectHeight = 200f
            roundRectWidth = 515F
            spotlightX = 250F
            spotlightY = 690F
        } else {
            roundRectHeight = resources.getDimension(R.dimen.target_250)
            roundRectWidth = resources.getDimension(R.dimen.target2_w)
            spotlightX = resources.getDimension(R.dimen.target_250)
            spotlightY = resources.getDimension(R.dimen.target_700)
        }
        val secondTarget = Target.Builder()
            .setShape(RoundedRectangle(roundRectHeight,roundRectWidth , 10F))
            .setAnchor(spotlightX, spotlightY)
            .setOverlay(secondContainer)
            .build()
        targets.add(secondTarget)

        var thirdTargetFrameLayout: FrameLayout = FrameLayout(this)
        val thirdContainer = layoutInflater.inflate(R.layout.demo_target_three, thirdTargetFrameLayout)

        if (largeScreen==true) {
            roundRectHeight = 1210f
            roundRectWidth = 800F
            spotlightX = 915F
            spotlightY = 180F
        } else {
            roundRectHeight = resources.getDimension(R.dimen.target_1300)
            roundRectWidth = resources.getDimension(R.dimen.target_800)
            spotlightX = resources.getDimension(R.dimen.target_915)
            spotlightY = resources.getDimension(R.dimen.target_180)
        }
        val thirdTarget = Target.Builder()
            .setShape(RoundedRectangle(roundRectHeight,roundRectWidth , 10F))
            .setAnchor(spotlightX, spotlightY)
            .setOverlay(thirdContainer)
            .build()
        targets.add(thirdTarget)


        // Built inside the delayed callback, so Spotlight starts once the demo screen is filled;
        // the next, prev and close buttons are looked up inside each inflated overlay.
        Handler().postDelayed(
            {

                var spotlight = Spotlight.Builder(this)
                    .setDuration(1000L)
                    .setAnimation(DecelerateInterpolator(2f))
                    .setBackgroundColor(R.color.transparent_black_15)
                    .setTargets(targets)
                    .build()
                spotlight.start()

                val nextClick = View.OnClickListener {
                    spotlight.next()
                }

                val prevClick = View.OnClickListener {
                    spotlight.previous()
                }

                val dismissClick = View.OnClickListener {
                    spotlight.finish()
                }

                firstContainer.findViewById<View>(R.id.next).setOnClickListener(nextClick)
                secondContainer.findViewById<View>(R.id.next).setOnClickListener(nextClick)

                // Next on the last step ends the tour and fills the success screen with a sample
                // order. Token 18 becomes 0018, and change 0.00 goes through
                // Util.formateDecimalParts. It then starts the one-step success tour.
                thirdContainer.findViewById<View>(R.id.next).setOnClickListener {
                    spotlight.finish()
                    populateOrderSuccessScreen("18","63.55","0.00")
                    orderSuccessScreenSpotlight()
                }

                secondContainer.findViewById<View>(R.id.prev).setOnClickListener(prevClick)
                thirdContainer.findViewById<View>(R.id.prev).setOnClickListener(prevClick)

                // Close on any step ends the tour and returns to LauncherActivity with CLEAR_TOP.
                firstContainer.findViewById<View>(R.id.close).setOnClickListener{
                    spotlight.finish()
                    navigateToLauncherScreen()
                }
                secondContainer.findViewById<View>(R.id.close).setOnClickListener{
                    spotlight.finish()
                    navigateToLauncherScreen()
                }
                thirdContainer.findViewById<View>(R.id.close).setOnClickListener{
                    spotlight.finish()
                    navigateToLauncherScreen()
                }
            },
            6000
        )

    }

    /**
     * Scratch geometry shared by setUpDemo and orderSuccessScreenSpotlight; it is read only while
     * a Target is being built.
     */
    var spotlightX : Float = 0f
    var spotlightY : Float = 0f
    var roundRectHeight : Float = 0f
    var roundRectWidth : Float = 0f


    /**
     * Builds one target over the success screen, which is already showing, and starts it after 1
     * second; done and close both end the tour and go to LauncherActivity.
     */
    fun orderSuccessScreenSpotlight(){

          var targets :  ArrayList<Target> = ArrayList<Target>()

          var firstTargetFrameLayout: FrameLayout = FrameLayout(this)
          val container = layoutInflater.inflate(R.layout.demo_target_four, firstTargetFrameLayout)

          if (largeScreen==true) {
              roundRectHeight = 1200f
              roundRectWidth = 600F
              spotlightX = 650F
              spotlightY = 200F
          } else {
              roundRectHeight = resources.getDimension(R.dimen.target_1200)
              roundRectWidth = resources.getDimension(R.dimen.target_700)
              spotlightX = resources.getDimension(R.dimen.target_650)
              spotlightY = resources.getDimension(R.dimen.target_200)
          }
          val firstTarget = Target.Builder()
                .setShape(RoundedRectangle(roundRectHeight,roundRectWidth , 10F))
                .setAnchor(spotlightX, spotlightY)
                .setOverlay(container)
                .build()
        targets.add(firstTarget)

        Handler().postDelayed(
            {
                val spotlight = Spotlight.Builder(this)
                    .setDuration(1000L)
                    .setAnimation(DecelerateInterpolator(2f))
                    .setBackgroundColor(R.color.black)
                    .setTargets(targets)
                    .build()
                spotlight.start()
                container.findViewById<View>(R.id.done).setOnClickListener{
                    spotlight.finish()
                    navigateToLauncherScreen()
                }
                container.findViewById<View>(R.id.close).setOnClickListener{
                    spotlight.finish()
                    navigateToLauncherScreen()
                }
            },
            1000
        )

    }


    override fun onUserInteraction() {
        super.onUserInteraction()
    }

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Delivered on the main thread, so the handlers update views directly. Keywords are tested
     * with contains on the whole string in this order, and the first hit wins. A cart payload
     * whose text holds a keyword, such as a value containing 404, goes to that branch instead of
     * the cart parser in else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayloadReceivedEvent(event: CDSConnections.PayloadRecieved) {

        if(event.payload.contains("orderClosed")){
            billlistLayout.visibility = View.GONE
            clearScreen()
        }
        else if(event.payload.contains("timeout")){
            populateTimeoutScreen()
        }
        else if(event.payload.contains("orderPlaced")){
            // The orderPlaced parts hold the token, amount paid and change at indexes 1 to 3, and
            // the change must parse as a Double. For example, token 7, paid 20.00 and change 1.50
            // show 0007, 20.00 and the formatted 1.50.
            val result = event.payload.split(SEPERATOR)
            val tokenNo : String = result[1]
            val paidAmount : String = result[2]
            val changeAmount : String = result[3]
            populateOrderSuccessScreen(tokenNo,paidAmount,changeAmount)
        }
        else if(event.payload.contains("logout")){
            clearScreen()
        }
        else if(event.payload.contains("refresh")){
            clearScreen()
        }else if(event.payload.contains("companyLogo")){
            val arrayPayload = event.payload.split(SEPERATOR)
            // Stored globally so showNoAddsUI can load the logo again later.
            GlobalValues.logoUrl = arrayPayload[1]
            generateLogoBitmap(arrayPayload[1])
        }else if(event.payload.contains("Disconnect")){
            // Drops the connection; the dialog then sends the display back to LauncherActivity
            // after 4 seconds.
            CDSConnections.disconnectConnection()
            showDisconnectMessage()
        }
        else if(event.payload.contains("config")){
        // Same layout as configAfterLogin, with config JSON at index 1 and device id at index 2;
        // it replaces cdsConfigurations and restarts the ads.
        val result = event.payload.split(SEPERATOR)
        val json = result[1]
        val gson = Gson()
        cdsConfigurations = gson.fromJson(json, CDSCofingurations::class.java)
        GlobalValues.timeoutScreen = cdsConfigurations!!.timeoutScreen
        GlobalValues.deviceId = result[2]
            generateBitmaps()
        }
        else if(event.payload.contains("404")){
            // Switches to the logo placeholder; the ad Timer is not cancelled here.
            showNoAddsUI()
        }
        else if(event.payload.contains("flushCart")){
            // Empty lists make populateData show the layouts with both lists and the pay card
            // hidden.
            cartItems = listOf<CartItem>()
            billItems = listOf<BillItem>()
            populateData()
        }
        else {
            // The cart payload parts are a cart JSON array, a bill JSON array and a currency code;
            // a payload whose third part is AED, for example, sets currencyCode to AED. Both lists
            // are rebuilt from fresh arrays.
            val result = event.payload.split(SEPERATOR)
            val gson = Gson()
            val cartItemsLocal = gson.fromJson(result[0], Array<CartItem>::class.java)
            cartItems = cartItemsLocal.toList()
            val billItemsLocal = gson.fromJson(result[1], Array<BillItem>::class.java)
            billItems = billItemsLocal.toList()
            currencyCode = result[2]
            GlobalValues.currencyCode = currencyCode!!
            populateData()
        }
    }


    /**
     * Resets to an empty cart and clears GlobalValues.advertisments. It then restarts the ad
     * rotation from cdsConfigurations rather than from that cleared list, and advertises the
     * connection again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearScreenEvent(event: CDSConnections.ClearScreen) {
        cartItems = listOf<CartItem>()
        billItems = listOf<BillItem>()
        populateData()
        GlobalValues.advertisments = arrayListOf()
        try{
            timer?.cancel()
        }catch (e: Exception){}
        showAddsFromUrl()
        resetConnection()
    }

    /**
     * Acts only when the persisted connectionStatus is true, and it uses the persisted pin, not
     * GlobalValues as onCreate does.
     */
    fun resetConnection(){
        if (PreferenceHelper.read(Constants.connectionStatus, false)) {
            val connectionId = PreferenceHelper.read(Constants.connectionPin, "")
            CDSConnections.mContext = this
            CDSConnections.initiateCallbacks(this)
            CDSConnections.startAdvertising(connectionId!!)
            CDSConnections.startDiscovery()
        }
    }

    /**
     * Shows a non-cancelable dialog. If it is still showing after 4 seconds, it is dismissed, the
     * connection globals are cleared and LauncherActivity is started from CDSConnections.mContext.
     * An earlier dismissal removes the pending runnable, so no navigation happens.
     */
    fun showDisconnectMessage(){
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(this)
        builder.setMessage("CDS is not connected.").setCancelable(false)
        val alert: android.app.AlertDialog = builder.create()
        alert.setTitle("")
        alert.show()
        val handler = Handler()
        val runnable = Runnable {
            if (alert.isShowing) {
                alert.dismiss()
                GlobalValues.connectionStatus = false
                GlobalValues.connectionPin = ""
                val intent: Intent = Intent(CDSConnections.mContext, LauncherActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                CDSConnections.mContext!!.startActivity(intent)
            }
        }
        alert.setOnDismissListener { handler.removeCallbacks(runnable) }
        handler.postDelayed(runnable, 4000)

    }

    fun navigateToTimeoutScreen() {
        val intent = Intent(this, TimeoutScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent)

    }

    /**
     * Leaves parentLayout visible with the timeout screen, success screen, cart list and bill
     * section hidden; cartItems and billItems keep their values.
     */
    fun clearScreen() {
            timeOutScreen.visibility = View.GONE
            parentLayout.visibility = View.VISIBLE
            paymentSuccessScreen.visibility = View.GONE
            billlistLayout.visibility = View.GONE
            cartItemRecyclerView.visibility = View.GONE
    }

    fun navigateToLauncherScreen() {
        val intent = Intent(this, LauncherActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }


    /**
     * Swaps to the success screen. A token of a single space hides the token header and shows
     * Payment Success at 70sp. Any other token is padded with leading zeros to four characters, so
     * 18 becomes 0018 and an empty token becomes 0000, while 12345 stays as it is. balance must
     * parse as a Double.
     */
    fun populateOrderSuccessScreen(tokenNo : String, amountPaid : String, balance : String){
        parentLayout.visibility = View.GONE
        timeOutScreen.visibility = View.GONE
        paymentSuccessScreen.visibility = View.VISIBLE
        if(tokenNo != " ") {
            var formatedTokenNo = ""
            if(tokenNo.length < 4){
                formatedTokenNo = tokenNo.padStart(4, '0')
            }else{
                formatedTokenNo = tokenNo
            }
            tokenNoTV.text = "${formatedTokenNo}"
        }
        else {
            tokenNOHeader.visibility = View.GONE
            tokenNoTV.text = "Payment Success"
            tokenNoTV.textSize =70F
        }
        paidAmountAED.text=currencyCode
        paidAmount.text = amountPaid
        changeAmountAED.text = currencyCode
        changeAmount.text = Util.formateDecimalParts(balance.toDouble())
        }



    /**
     * Cancels any running rotation before starting a new one, so repeated config loads do not
     * stack Timers.
     */
    fun generateBitmaps() {
        try{
            timer?.cancel()
        }catch (e: Exception){}
        showAddsFromUrl()
    }

    /**
     * Shows the default image and info text, and loads GlobalValues.logoUrl into the default
     * image.
     */
    fun showNoAddsUI(){
        addsImage?.visibility=View.GONE
        addsDefaultImage?.visibility=View.VISIBLE
        addsInfo?.visibility=View.VISIBLE
        generateLogoBitmap(GlobalValues.logoUrl)
    }
    /**
     * Does nothing until cdsConfigurations is set. A non-empty ad list starts a Timer whose first
     * tick comes after 1 second; an empty or missing list shows the default image and info text
     * and starts no Timer.
     */
    fun showAddsFromUrl() {
        if (cdsConfigurations != null) {
            if (!cdsConfigurations!!.addvertisements.isNullOrEmpty()) {
                addsImage?.visibility = View.VISIBLE
                addsDefaultImage?.visibility=View.GONE
                addsInfo?.visibility=View.GONE
                timer = Timer()
                // rotate through the advertisement images every 10 seconds
                timer!!.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // Timer ticks run on a background thread, and Picasso's into must be
                        // called on the main thread, so each tick hops to the UI thread.
                        runOnUiThread {
                            if (count < cdsConfigurations!!.addvertisements!!.size) {
                                // An exception while building the request is caught and count
                                // still advances, so the rotation moves on; a failed download
                                // shows the default drawable.
                                try {
                                    Picasso.get().load(cdsConfigurations!!.addvertisements!!.get(count).imageUrl)
                                        .error(R.drawable.prinotix_default).into(addsImage)
                                }catch (e: Exception){}
                                // Wraps around using the current list size: with 3 ads, count goes
                                // 0, 1, 2, 0.
                                count = (count + 1) % cdsConfigurations!!.addvertisements!!.size
                            }
                        }
                    }
                }, 1000, 10000)
            } else {
                    addsImage?.visibility=View.GONE
                    addsDefaultImage?.visibility=View.VISIBLE
                    addsInfo?.visibility=View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds both adapters from the current lists on every call, shows the cart section and
     * hides the timeout and success screens.
     */
    fun populateData() {
        parentLayout.visibility = View.VISIBLE
        billlistLayout.visibility = View.VISIBLE
        timeOutScreen.visibility = View.GONE
        paymentSuccessScreen.visibility = View.GONE

        if (!cartItems.isNullOrEmpty()) {
            cartItemRecyclerView.visibility = View.VISIBLE
            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            layoutManager.isAutoMeasureEnabled = false
            val listAdapter = CartListAdapter(cartItems,this)
            cartItemRecyclerView.layoutManager = layoutManager
            cartItemRecyclerView.adapter = listAdapter
            listAdapter.notifyDataSetChanged()
        } else {
            cartItemRecyclerView.visibility = View.GONE
        }

        if (!billItems.isNullOrEmpty()) {
            billListRecyclerView.visibility = View.VISIBLE
            payCard.visibility = View.VISIBLE
            // the last bill item carries the total; it is shown separately and dropped from the list
            tvTotal.text = "$currencyCode ${billItems!![billItems!!.size - 1].value}"
            (billItems!! as ArrayList<BillItem>).removeAt(billItems!!.size-1)
            // billItems now has one fewer row. For example, Subtotal 50, Discount 5 and Total 45
            // show AED 45 as the total and two rows, and the adapter bolds Discount as its last
            // row.
            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            layoutManager.isAutoMeasureEnabled = false
            val billlistAdapter =
                BillSummaryItemListAdapter(billItems as ArrayList<BillItem>)
            billListRecyclerView.layoutManager = layoutManager
            billListRecyclerView.adapter = billlistAdapter
            billlistAdapter.notifyDataSetChanged()

            // Counted after the total was removed. Past 10 rows, the cart and bill sections get
            // weights 2 and 4, and nothing here restores other weights for a shorter bill.
            if(billItems!!.size > 10) {
                responsiveBillItems(2.0F, 4.0F)
            }

            // With bills but no cart, the bill list and pay card are hidden again even though the
            // total text was already set.
            if (cartItems.isNullOrEmpty()) {
                billListRecyclerView.visibility = View.GONE
                payCard.visibility = View.GONE
            }

        }else {
            billListRecyclerView.visibility = View.GONE
            payCard.visibility = View.GONE
        }
    }

    /**
     * Height 0 lets the weights divide the parent's height when the parent is a vertical
     * LinearLayout: 2 and 4 give the cart one third and the bill two thirds.
     */
    fun responsiveBillItems(weightCartList : Float, weightBillList : Float){
        val cartLlparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0, weightCartList)
        cartlistLayout.layoutParams = cartLlparams

        val billLlparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0, weightBillList)
        billlistLayout.layoutParams = billLlparams
    }

    /**
     * Text takes precedence. A non-null text shows colored text on a colored background, read from
     * GlobalValues.timeoutScreen, which is set from the same config. Otherwise a non-empty image
     * URL is loaded into timeoutImage, and with neither, nothing changes. Exceptions, such as
     * Color.parseColor rejecting a color string, are swallowed and can leave the screen half set
     * up.
     */
    fun populateTimeoutScreen() {
        try {
            if (cdsConfigurations != null) {
                if (cdsConfigurations!!.timeoutScreen != null) {
                if(cdsConfigurations!!.timeoutScreen!!.text != null){
                    timeOutScreen.visibility = View.VISIBLE
                    parentLayout.visibility = View.GONE
                    paymentSuccessScreen.visibility = View.GONE
                    timeOutScreen.setBackgroundColor(Color.parseColor(GlobalValues.timeoutScreen!!.backgroundColor))
                    timeoutTextView.visibility = View.VISIBLE
                    timeoutImage.visibility =  View.GONE
                    timeoutTextView.text = GlobalValues.timeoutScreen!!.text
                    timeoutTextView.setTextColor(Color.parseColor(GlobalValues.timeoutScreen!!.textColor))
                }else {
                    val imageUrl = cdsConfigurations!!.timeoutScreen!!.timeOutImage
                    if(!imageUrl.isNullOrEmpty()){
                        timeOutScreen.visibility = View.VISIBLE
                        parentLayout.visibility = View.GONE
                        paymentSuccessScreen.visibility = View.GONE
                        timeoutTextView.visibility = View.GONE
                        timeoutImage.visibility = View.VISIBLE
                        Picasso.get().load(cdsConfigurations!!.timeoutScreen!!.timeOutImage)
                            .error(R.drawable.prinotix_default).into(timeoutImage)
                    }
                }
            }
            }
        }catch (e: Exception){

        }
    }

    /**
     * Downloads on the coroutine default dispatcher and stores the decoded bitmap in
     * GlobalValues.timeoutImage, then shows it as the timeout background on the main thread. On
     * IOException the cart layout is restored, but the main-thread block still runs, so a bitmap
     * stored by an earlier call would still be shown.
     */
    fun generateTimeoutImage(imageUrl: String) {
        GlobalScope.launch {
            try {
                val stream = URL(imageUrl).openConnection().getInputStream()
                val bitmap = BitmapFactory.decodeStream(stream)
                GlobalValues.timeoutImage = bitmap
            } catch (e: IOException) {
                println(e)
                runOnUiThread {
                    timeOutScreen.visibility = View.GONE
                    parentLayout.visibility = View.VISIBLE
                }
            }
            withContext(Dispatchers.Main) {
                if (GlobalValues.timeoutImage != null) {
                    val drawable = BitmapDrawable(this@BillingActivity.resources, GlobalValues.timeoutImage)
                    timeOutScreen.visibility = View.VISIBLE
                    parentLayout.visibility = View.GONE
                    paymentSuccessScreen.visibility = View.GONE
                    timeOutScreen.background = drawable

                }
            }
        }
    }

    /**
     * Picasso rejects an empty path, hence the isNotEmpty check; the default drawable is shown
     * while loading and on failure.
     */
    fun generateLogoBitmap(logoUrl: String) {
        if (logoUrl.isNotEmpty()) {
            try {
                Picasso.get().load(logoUrl)
                    .placeholder(R.drawable.prinotix_default)
                    .error (R.drawable.prinotix_default)
                    .into(addsDefaultImage)
            }catch(e: java.lang.Exception){

            }
        }
    }

    /**
     * Reconnection callbacks from CDSConnections; each only logs.
     */
    override fun onConnectionsEstablished(code: String) {
        Util.sendShipbookLog("BillingActivity", "cds re-connection success")
    }

    override fun onConnectionFailed(message: String) {
        Util.sendShipbookLog("BillingActivity", "cds re-connection : $message")
    }

    override fun onendPointDiscoveryFailed(message: String) {
        Util.sendShipbookLog("BillingActivity", "cds re-connection discovery failed")
    }

    override fun onDisconnect() {
        Util.sendShipbookLog("BillingActivity", "cds re-connection disconnected")
    }

   }
