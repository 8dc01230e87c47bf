/*
 * Stand-in for the ShipBook SDK (io.shipbook:shipbooksdk, not served by any registry), a remote log
 * service: it writes to android.util.Log. Only the members the app calls.
 */
package io.shipbook.shipbooksdk

class Log {
    companion object {
        fun v(tag: String, msg: String) {
            android.util.Log.v(tag, msg)
        }
    }
}
