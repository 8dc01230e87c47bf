/*
 * Runs the passcode entry screen that links this device to a paired endpoint through
 * CDSConnections, or skips straight to BillingActivity when a saved connection flag is found.
 * Entering the code and pressing Done joins the four boxes into one passcode, shows a themed
 * progress dialog, registers this activity for the connection callbacks, then starts advertising
 * with that code and starts discovery. When the connection is established, the status and pin are
 * saved, the success screen is shown, and BillingActivity opens after 2 seconds. A completed-GIF
 * event on the EventBus can also open it. onStart registers the bus and checks permissions, and
 * onStop unregisters and removes the pending navigation.
 */
package com.prinotix.sapaadcds

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.prinotix.sapaadcds.ui.SuccessGifView
import com.prinotix.sapaadcds.utils.Constants
import com.prinotix.sapaadcds.utils.PreferenceHelper
import com.prinotix.sapaadcds.utils.Util

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LauncherActivity : AppCompatActivity(), CDSConnections.ConnectionEstablished {

    /**
     * hasPermissions needs every entry granted, so if even one is missing, onStart asks for the
     * whole array again.
     */
    private val REQUIRED_PERMISSIONS: Array<String> = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.NEARBY_WIFI_DEVICES
    )

    /**
     * onRequestPermissionsResult acts only on this request code and ignores any other.
     */
    private val REQUEST_CODE_REQUIRED_PERMISSIONS = 1

    /**
     * The four passcode boxes; their texts are joined in order, first to fourth, to form the code.
     */
    lateinit var edOtp1: EditText
    lateinit var edOtp2: EditText
    lateinit var edOtp3: EditText
    lateinit var edOtp4: EditText
    lateinit var cdsDemo: Button
    lateinit var spinner: ImageView
    lateinit var mainLayout: LinearLayout
    lateinit var demoLayout: ConstraintLayout
    lateinit var bttnWatchDemo: Button
    lateinit var checkAdSizeButton: Button
    lateinit var authenticationSuccessScreen: ConstraintLayout
    lateinit var invalidPasscodeTV: TextView
    /**
     * The bus is registered in onStart and unregistered in onStop, so onGifDrawCompleted only gets
     * events while the activity is started.
     */
    var bus: EventBus = EventBus.getDefault()
    /**
     * Set only by onConnectionsEstablished, so validateOTP always mismatches while it is still
     * null.
     */
    var recievedCode: String? = null
    /**
     * Holds the passcode of the latest connection attempt; validateOTP builds its own local copy
     * instead of reading this.
     */
    var code: String = ""
    /**
     * Holds the latest attempt's dialog, which onConnectionsEstablished and onConnectionFailed
     * dismiss.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Holds the delayed navigation runnable so that onStop can remove it with removeCallbacks.
     */
    val handler: Handler = Handler()
    var runnable: Runnable? = null

    /**
     * The immersive flags are applied again on every resume, because leaving and returning can
     * restore the system bars.
     */
    override fun onResume() {
        super.onResume()
        window.decorView.apply {
            systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)

            setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                    systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This reads the system night mask before super.onCreate. UI_MODE_NIGHT_UNDEFINED matches
        // neither branch and leaves modeDark and the default mode unchanged. modeDark later picks
        // the progress dialog theme.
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
        // PreferenceHelper must be initialised before the reads here and the writes in
        // onConnectionsEstablished.
        PreferenceHelper.init(this)
        // With a saved connection, no layout is set and the lateinit views stay unassigned, which
        // is why onBackPressed checks mainLayout. The saved pin defaults to an empty string.
        if (PreferenceHelper.read(Constants.connectionStatus, false)) {
            GlobalValues.connectionStatus = true
            GlobalValues.connectionPin = PreferenceHelper.read(Constants.connectionPin, "")!!
            navigateTOBillingScreen()
        } else {
            setContentView(R.layout.activity_main)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            edOtp1 = findViewById(R.id.otp1)
            edOtp2 = findViewById(R.id.otp2)
            edOtp3 = findViewById(R.id.otp3)
            edOtp4 = findViewById(R.id.otp4)
            cdsDemo = findViewById(R.id.cds_demo)
            invalidPasscodeTV = findViewById(R.id.invalidPasscode)
            Util.startShipbook(application)
            mainLayout = findViewById(R.id.mainLayout)
            authenticationSuccessScreen = findViewById(R.id.authentication_success_screen)
            demoLayout = findViewById(R.id.demo_layout)
            bttnWatchDemo = findViewById(R.id.bttn_watch_demo)
            checkAdSizeButton = findViewById(R.id.checkAdSizeButton)


            // count == 1 means one character was just inserted. A paste of two characters (count
            // 2) or a deletion (count 0) leaves focus where it is.
            edOtp1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (count == 1) {
                        edOtp2.requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            edOtp2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (count == 1) {
                        edOtp3.requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            edOtp3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (count == 1) {
                        edOtp4.requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Only the Done action is handled; any other action returns false so the default
            // editor handling still runs.
            edOtp4.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    var handled = false
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY or InputMethodManager.HIDE_NOT_ALWAYS)


                        Util.hideSoftInputKeyboard(applicationContext, edOtp4)
                        initialiseConnection()
                        handled = true
                    }
                    return handled
                }

            })

            // This swaps the passcode layout for the demo layout; onBackPressed swaps them back.
            cdsDemo.setOnClickListener {
                mainLayout.visibility = View.GONE
                demoLayout.visibility = View.VISIBLE
            }

            // cdsDemo is set to true before BillingActivity starts, and the runnable posted in
            // onConnectionsEstablished sets it back to false.
            bttnWatchDemo.setOnClickListener {
                GlobalValues.cdsDemo = true
                var intent = Intent(this, BillingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }

            //CHECK AD SIZE
            checkAdSizeButton.setOnClickListener {
                val intent = Intent(this, AdsInfoActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }
    }

    /**
     * The dialog is not stored in a field, so this class keeps no handle to dismiss it.
     */
    fun showLoadingSpinner() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.authentication_loading_spinner)


        dialog.show()
    }

    /**
     * This hides any earlier invalid-passcode message before starting a new attempt.
     */
    fun initialiseConnection() {
        invalidPasscodeTV.visibility = View.GONE
        // For example, "1", "2", "3", "4" gives "1234". Empty boxes add nothing, so filling only
        // the first two gives "12".
        code = "" + edOtp1.text + edOtp2.text + edOtp3.text + edOtp4.text

        try {
            val mDarkTheme: Int = R.style.ProgressDialogTheme
            val mLightTheme: Int = R.style.ProgressDialogThemeLight
            var appTheme: Int = mLightTheme
            if (GlobalValues.modeDark) {
              appTheme = mDarkTheme
            }
            progressDialog = ProgressDialog(this, appTheme)
            // The timeout lambda captures this local copy, so it checks this attempt's dialog even
            // if a later attempt replaces progressDialog.
            val dialog = progressDialog!!
            progressDialog!!.setMessage("Connecting...")
            progressDialog!!.show()
            // The context and callbacks are set before advertising and discovery start, so any
            // result from either reaches this activity.
            CDSConnections.mContext = this
            CDSConnections.initiateCallbacks(this)
            CDSConnections.startAdvertising(code)
            CDSConnections.startDiscovery()

            // Two-minute timeout (120000 ms). It uses its own Handler, not the field, so onStop
            // never cancels it. If nothing has dismissed this attempt's dialog by then, the passcode
            // is shown as invalid and the client is refreshed.
            Handler().postDelayed({
                if (dialog.isShowing) {
                    dialog.cancel()
                    invalidPasscodeTV.visibility = View.VISIBLE
                    CDSConnections.refresConnectionClient()
                }
            }, 120000)
        } catch (e: Exception) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any denied permission returns with no action. If every permission is granted, or
        // grantResults is empty, the activity is recreated and onCreate runs again.
        if (requestCode == REQUEST_CODE_REQUIRED_PERMISSIONS) {

            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {

                    return
                }
            }
            recreate()
        }
    }

    /**
     * Back goes to super only when no layout was set; otherwise it only shows the passcode screen
     * again.
     */
    override fun onBackPressed() {

        // A saved connection set no layout here, so Back leaves. Otherwise super is never called:
        // Back only swaps from the demo layout back to the passcode screen.
        if (!::mainLayout.isInitialized) return super.onBackPressed()
        mainLayout.visibility = View.VISIBLE
        demoLayout.visibility = View.GONE

    }

    /**
     * The bus is registered on each start and the permissions are checked on each start.
     */
    override fun onStart() {
        super.onStart()
        bus.register(this)


        // validate for the permissions before everything else
        if (!hasPermissions(this, *REQUIRED_PERMISSIONS)) {
            this.requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_REQUIRED_PERMISSIONS)
        }
    }

    /**
     * Removing the runnable stops a stopped activity from opening BillingActivity 2 seconds after
     * connecting. Before any connection, runnable is null and the resulting exception is caught.
     */
    override fun onStop() {
        super.onStop()
        bus.unregister(this)
        try {
            handler.removeCallbacks(runnable!!)
        } catch (e: Exception) {
        }
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * all returns true for an empty permissions array.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * The comparison is case-sensitive because ignoreCase is false, and a null recievedCode counts
     * as a mismatch.
     */
    fun validateOTP() {
        val code = "" + edOtp1.text + edOtp2.text + edOtp3.text + edOtp4.text
        if(recievedCode.equals(code,false)) {
            val intent = Intent(this, BillingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else{
            Toast.makeText(this,"Entered code is not matching, Please check",Toast.LENGTH_LONG).show()
        }
    }



    /**
     * The saved status and pin make the next onCreate skip straight to BillingActivity. The
     * runnable opens BillingActivity after 2000 ms unless onStop removes it first. Both this path
     * and onGifDrawCompleted use FLAG_ACTIVITY_CLEAR_TOP.
     */
    override fun onConnectionsEstablished(code: String) {
        this.progressDialog!!.dismiss()
        mainLayout.visibility = View.GONE
        authenticationSuccessScreen.visibility = View.VISIBLE
        recievedCode = code
        PreferenceHelper.write(Constants.connectionStatus, true)
        PreferenceHelper.write(Constants.connectionPin, code)

        Util.sendShipbookLog("LauncherActivity", "Connection established")

        runnable = Runnable {
            GlobalValues.cdsDemo = false
            var intent = Intent(this, BillingActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        handler.postDelayed(runnable!!, 2000)
    }

    /**
     * The progress dialog stays up here, so the two-minute timeout in initialiseConnection is what
     * cancels it.
     */
    override fun onendPointDiscoveryFailed(message: String) {
        Util.sendShipbookLog("LauncherActivity", "Connection failed")
        Util.showAlert(this, message, "")
    }

    /**
     * After the dismiss, the timeout finds the dialog not showing and leaves the invalid-passcode
     * text hidden.
     */
    override fun onConnectionFailed(message: String) {
        this.progressDialog!!.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Only logs and alerts; no saved preference or view state is changed.
     */
    override fun onDisconnect() {
        Util.sendShipbookLog("LauncherActivity", "Disconnected from other end")
        Util.showAlert(this, "Disconnected from POS ", "Oops")
    }

    /**
     * Used on the saved-connection path. cdsDemo is left as it is.
     */
    fun navigateTOBillingScreen() {
        var intent = Intent(this, BillingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * This runs on the main thread because it starts an activity. It only receives events between
     * onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGifDrawCompleted(event: SuccessGifView.GifDrawCompleted) {

        var intent = Intent(this, BillingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}
