package com.prinotix.sapaadcds.utils

import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.prinotix.sapaadcds.GlobalValues
import com.prinotix.sapaadcds.R

import io.shipbook.shipbooksdk.Log
import io.shipbook.shipbooksdk.ShipBook

import java.math.BigDecimal
import java.math.RoundingMode

class Util {
    companion object {

        fun removeFloatdecimalPartZero(value: Float): String {
            // For example, 5.0f gives "5" and 5.5f gives "5.5".
            return if ((value - value.toInt()).equals(0.toFloat())) value.toInt().toString() else {
                value.toString()
            }
        }

        fun formateDecimalParts(amount: Double): String {
            // KWD, OMR and BHD show three decimal places; any other, null or empty code shows two.
            val showDecimalsCount =
                if (!GlobalValues.currencyCode.isNullOrEmpty() && (GlobalValues.currencyCode == "KWD" || GlobalValues.currencyCode == "OMR" || GlobalValues.currencyCode == "BHD")) 3 else 2
            // BigDecimal.valueOf rounds the amount as it is written, so 2.675 (stored slightly
            // below) rounds to "2.68".
            return BigDecimal.valueOf(amount).setScale(showDecimalsCount, RoundingMode.HALF_UP)
                .toString()
        }

        /**
         * this method is used to hide keyboard
         * @param view: View of page
         */
        fun hideSoftInputKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * This method is used to show alert dialog
         * @param message, message to display
         * @param title, title of dialog
         */
        fun showAlert(context: Context, message: String, title: String) {
            // The dialog theme follows GlobalValues.modeDark at the moment the dialog is built.
            val builder = AlertDialog.Builder(
                context,
                if (GlobalValues.modeDark) R.style.ProgressDialogTheme else R.style.ProgressDialogThemeLight
            )
            // Not cancelable, so back presses and outside taps are ignored and only OK closes it.
            builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK") { dialog: DialogInterface, id: Int -> dialog.cancel() }
            val alert = builder.create()
            alert.setTitle(title)
            alert.show()
        }

        //log: method to send a verbose log to the shipbook server
        fun sendShipbookLog(tag: String, message: String) {
            Log.v(
                "Connected to  : "
                        + GlobalValues.deviceId + " ver: 10.1.8: Android OS - " + Build.VERSION.RELEASE + "," + " : " + tag,
                message
            )
        }

        fun startShipbook(application: Application) {
            // shipbookId and shipbookKey are read when this is called, so they must be set
            // beforehand.
            ShipBook.start(
                application, GlobalValues.shipbookId,
                GlobalValues.shipbookKey
            )
        }
    }
}
