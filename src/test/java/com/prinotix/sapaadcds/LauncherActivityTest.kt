package com.prinotix.sapaadcds

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.google.android.gms.nearby.connection.ConnectionsStatusCodes
import com.prinotix.sapaadcds.utils.Constants
import com.prinotix.sapaadcds.utils.PreferenceHelper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LauncherActivityTest : AppProcess() {

    private fun launcher() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun typeCode(launcher: LauncherActivity, code: String) {
        listOf(launcher.edOtp1, launcher.edOtp2, launcher.edOtp3, launcher.edOtp4)
            .zip(code.toList()).forEach { (box, digit) -> box.append(digit.toString()) }
    }

    private fun pressDone(launcher: LauncherActivity) {
        launcher.edOtp4.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
    }

    /** Code 1234 typed and Done pressed, with the permissions granted. */
    private fun connecting(): LauncherActivity {
        grantPermissions()
        return launcher().also { typeCode(it, "1234"); pressDone(it) }
    }

    @Test
    fun startsToThePasscodeScreen() {
        val launcher = launcher()
        listOf(R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4).forEach {
            assertTrue(launcher.findViewById<View>(it).isShown)
        }
        assertFalse(launcher.authenticationSuccessScreen.isShown)
    }

    @Test
    fun pairingWithThePosUnderTheTypedCodeOpensBillingLive() {
        grantPermissions()
        val launcher = launcher()
        typeCode(launcher, "1234")
        assertTrue(launcher.edOtp4.isFocused)
        pressDone(launcher)

        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(dialog.isShowing)
        assertEquals("1234", client.advertisingServiceId)
        assertEquals("1234", client.discoveryServiceId)

        posFound("1234")
        connectPos()
        assertTrue(posId in client.acceptedEndpoints)
        assertFalse(dialog.isShowing)
        assertTrue(launcher.authenticationSuccessScreen.isShown)
        assertTrue(PreferenceHelper.read(Constants.connectionStatus, false))
        assertEquals("1234", PreferenceHelper.read(Constants.connectionPin, ""))

        GlobalValues.cdsDemo = true
        idle(1900)
        assertNull(shadowOf(launcher).peekNextStartedActivity())
        idle(100)
        follow(launcher, BillingActivity::class.java)
        assertFalse(GlobalValues.cdsDemo)
    }

    @Test
    fun aConfigSentBeforeBillingOpensIsAppliedWhenItOpens() {
        val launcher = connecting()
        posFound("1234")
        connectPos()
        posSends("configsa--sa{\"id\":1,\"name\":\"CDS\",\"time_out_screen\":{\"text\":\"Hi\"},\"advertisements\":[]}sa--sadevice-9")
        idle(2000)

        val billing = follow(launcher, BillingActivity::class.java)
        assertEquals("CDS", billing.cdsConfigurations!!.name)
        assertEquals("Hi", GlobalValues.timeoutScreen!!.text)
        assertEquals("device-9", GlobalValues.deviceId)
        assertTrue(billing.addsInfo.isShown)
    }

    @Test
    fun aPosUnderAnotherCodeIsIgnoredAndTheCodeShownInvalidAfterTwoMinutes() {
        val launcher = connecting()
        posFound("9999")
        assertTrue(client.requestedEndpoints.isEmpty())

        idle(119000)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(1000)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(launcher.invalidPasscodeTV.isShown)
        assertNull(client.advertisingServiceId)
    }

    @Test
    fun aRejectedConnectionClosesTheDialogWithAToastAndARetryGetsItsOwnTwoMinutes() {
        val launcher = connecting()
        posFound("1234")
        connectPos(status = ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED)

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Connection failed", ShadowToast.getTextOfLatestToast())
        assertFalse(launcher.authenticationSuccessScreen.isShown)
        assertFalse(PreferenceHelper.read(Constants.connectionStatus, false))

        // A retry within the first attempt's two minutes runs its own full two minutes.
        idle(60000)
        pressDone(launcher)
        idle(60000)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(launcher.invalidPasscodeTV.isShown)
        assertEquals("1234", client.advertisingServiceId)
        idle(60000)
        assertTrue(launcher.invalidPasscodeTV.isShown)
    }

    @Test
    fun discoveryWithoutTheLocationPermissionFailsWithAnAlert() {
        val launcher = launcher()
        typeCode(launcher, "1234")
        pressDone(launcher)

        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(alert.isShowing)
        val message = shadowOf(alert).message.toString()
        assertTrue(message, message.contains("MISSING_PERMISSION_ACCESS_FINE_LOCATION"))
        assertNull(client.discoveryServiceId)
    }

    @Test
    fun aSavedConnectionOpensBillingWhichAdvertisesUnderTheSavedPin() {
        grantPermissions()
        PreferenceHelper.write(Constants.connectionStatus, true)
        PreferenceHelper.write(Constants.connectionPin, "1234")
        val launcher = launcher()
        follow(launcher, BillingActivity::class.java)
        assertEquals("1234", GlobalValues.connectionPin)
        assertEquals("1234", client.advertisingServiceId)

        connectPos(client.advertisingCallback!!)
        assertTrue(GlobalValues.connectedToPOS)
        // Back on the launcher left beneath billing leaves it.
        launcher.onBackPressed()
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun missingPermissionsAreAskedForAndAllGrantedRecreates() {
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val launcher = controller.get()
        val request = shadowOf(launcher).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))

        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        denied[0] = PackageManager.PERMISSION_DENIED
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        idle()
        assertSame(launcher, controller.get())

        grantPermissions()
        val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        idle()
        assertNotSame(launcher, controller.get())
    }

    @Test
    fun validateOtpOpensBillingOnlyForTheReceivedCode() {
        grantPermissions()
        val launcher = launcher()
        typeCode(launcher, "1234")
        launcher.validateOTP()
        assertEquals("Entered code is not matching, Please check", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(launcher).nextStartedActivity)

        pressDone(launcher)
        posFound("1234")
        connectPos()
        launcher.validateOTP()
        follow(launcher, BillingActivity::class.java)
    }

    @Test
    fun showLoadingSpinnerShowsTheAuthenticatingDialog() {
        val launcher = launcher()
        launcher.showLoadingSpinner()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Authenticating...", dialog.findViewById<TextView>(R.id.text_authenticating).text)
    }

    @Test
    fun theDemoLayoutShowsAndBackReturnsAndWatchDemoOpensBillingInDemoMode() {
        val launcher = launcher()
        launcher.cdsDemo.performClick()
        assertTrue(launcher.demoLayout.isShown)
        assertFalse(launcher.mainLayout.isShown)
        launcher.onBackPressed()
        assertTrue(launcher.mainLayout.isShown)
        assertFalse(launcher.demoLayout.isShown)

        launcher.cdsDemo.performClick()
        launcher.bttnWatchDemo.performClick()
        assertTrue(GlobalValues.cdsDemo)
        follow(launcher, BillingActivity::class.java)
    }

    @Test
    fun checkAdSizeOpensTheAdSizeScreen() {
        val launcher = launcher()
        launcher.checkAdSizeButton.performClick()
        follow(launcher, AdsInfoActivity::class.java)
    }
}
