/*
 * Stand-in for the ShipBook SDK (io.shipbook:shipbooksdk, not served by any registry), a remote log
 * service: it writes to android.util.Log. Only the members the app calls.
 */
package io.shipbook.shipbooksdk

import android.app.Application

object ShipBook {
    fun start(application: Application, appId: String, appKey: String) {
        android.util.Log.i("ShipBook", "logging for " + application.packageName)
    }
}
