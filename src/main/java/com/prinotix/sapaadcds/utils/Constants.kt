/*
 * Holds two mutable string keys, each set to its own name.
 */
package com.prinotix.sapaadcds.utils

object Constants {
    var connectionStatus = "connectionStatus"

    var connectionPin = "connectionPin"
}
