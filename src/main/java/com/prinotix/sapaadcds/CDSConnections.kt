/*
 * Keeps one Google Nearby Connections link between this device and a peer that uses the same
 * service id, with all state held in a shared singleton. Set mContext, then call initiateCallbacks
 * to build the client and its three callbacks, then startAdvertising(id), which stores serviceId,
 * and startDiscovery, which reads it. When an endpoint with a matching service id is found, a
 * connection is requested and accepted automatically; on success, discovery and advertising stop,
 * the endpoint id is stored, GlobalValues.connectedToPOS is set and the listener is told. Incoming
 * payloads are decoded as UTF-8 text and posted on the EventBus, and a disconnect clears the state
 * and posts ClearScreen.
 */
package com.prinotix.sapaadcds

import android.content.Context
import android.util.Log
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.connection.AdvertisingOptions
import com.google.android.gms.nearby.connection.ConnectionInfo
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback
import com.google.android.gms.nearby.connection.ConnectionResolution
import com.google.android.gms.nearby.connection.ConnectionsClient
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo
import com.google.android.gms.nearby.connection.DiscoveryOptions
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.nearby.connection.PayloadCallback
import com.google.android.gms.nearby.connection.PayloadTransferUpdate
import com.google.android.gms.nearby.connection.Strategy
import com.prinotix.sapaadcds.utils.Constants
import com.prinotix.sapaadcds.utils.PreferenceHelper
import com.prinotix.sapaadcds.utils.Util
import org.greenrobot.eventbus.EventBus
import java.nio.charset.StandardCharsets

/**
 * A singleton, so every callback and caller reads and writes the same fields, and only one
 * connection is tracked at a time.
 */
object CDSConnections {
    internal val deviceIdentifier = "CDS"
    internal val TAG = "ExamplePOSandCDS"
    internal var connectionsClient: ConnectionsClient? = null
    /**
     * Set only by startAdvertising; startDiscovery and onConnectionResult read it with !!, so
     * startAdvertising must run before either of them.
     */
    internal var serviceId: String? = null
    /**
     * Advertising and discovery both use this strategy, because peers using different strategies
     * do not find each other.
     */
    private val STRATEGY = Strategy.P2P_CLUSTER
    var payloadCallback: PayloadCallback? = null
    var endpointDiscoveryCallback: EndpointDiscoveryCallback? = null
    var connectionLifecycleCallback: ConnectionLifecycleCallback? = null
    /**
     * Holds the text of the last payload; onPayloadReceived writes it and onPayloadTransferUpdate
     * reads it.
     */
    internal var receivedMessage: String? = null
    /**
     * Set only when a connection succeeds; sendMesage needs it to be non-null.
     */
    internal var opponentEndpointId: String? = null
    internal var opponentName: String? = null
    var mContext : Context? = null

    var listener : ConnectionEstablished?=null
    var bus: EventBus = EventBus.getDefault()

    interface ConnectionEstablished{
        fun onendPointDiscoveryFailed(message: String)
        fun onConnectionFailed(message : String)
        fun onConnectionsEstablished(code : String)
        fun onDisconnect()
    }


    fun initiateCallbacks(mListener : ConnectionEstablished){
        listener = mListener
        // mContext must be assigned before this call, or the !! throws.
        connectionsClient = Nearby.getConnectionsClient(mContext!!)
        payloadCallback = object : PayloadCallback() {

            override fun onPayloadReceived(endpointId: String, payload: Payload) {
                // asBytes is non-null only for BYTES payloads, so a file or stream payload would
                // throw here.
                receivedMessage = String(payload.asBytes()!!, StandardCharsets.UTF_8)
                Log.i(TAG, "payload received: $receivedMessage")

                Util.sendShipbookLog(TAG, "payload received: $receivedMessage")
                // A substring match, so any message containing "config" anywhere, such as
                // {"config":1}, is stored whole.
                if(receivedMessage!!.contains("config")){
                    GlobalValues.configAfterLogin = receivedMessage!!
                }
            }

            override fun onPayloadTransferUpdate(endpointId: String, update: PayloadTransferUpdate) {
                // Each SUCCESS update posts whatever receivedMessage holds at that moment, so
                // subscribers get the text after the transfer is reported complete.
                if (update.status == PayloadTransferUpdate.Status.SUCCESS && receivedMessage != null) {
                    bus.post(PayloadRecieved(receivedMessage!!))
                }
            }
        }
        endpointDiscoveryCallback = object : EndpointDiscoveryCallback() {
            override fun onEndpointFound(endpointId: String, info: DiscoveredEndpointInfo) {
                // Only endpoints that advertise the same serviceId get a connection request; all
                // others are logged and ignored.
                if (serviceId == info.serviceId) {
                    Log.i(TAG, "onEndpointFound: endpoint found, connecting")
                    // Uses the same lifecycle callback that was passed to advertising, so the side
                    // that requests and the side that receives both go through
                    // onConnectionInitiated and onConnectionResult.
                    connectionsClient!!.requestConnection(deviceIdentifier, endpointId, connectionLifecycleCallback!!)
                        .addOnFailureListener { Log.i(TAG, "Request connection failed") }
                        .addOnCanceledListener { Log.i(TAG, "Request connection CANCELED") }
                } else {
                    Log.i(TAG, "onEndpointFound ignoring unknown endpointId=$endpointId serviceId=" + info.serviceId)
                }
            }

            override fun onEndpointLost(endpointId: String) {
                Util.sendShipbookLog(TAG,"onEndpointFound: unable to find endpoint , wrong channel name : $endpointId")
                Log.i(TAG,"onEndpointFound: unable to find endpoint , wrong channel name : $endpointId")
            }
        }
        connectionLifecycleCallback = object : ConnectionLifecycleCallback() {
            override fun onConnectionInitiated(endpointId: String, connectionInfo: ConnectionInfo) {
                Log.i(TAG, "onConnectionInitiated: accepting connection")
                // Every incoming connection is accepted without checking the endpoint or its info;
                // the link is usable only after both sides accept, and the outcome arrives in
                // onConnectionResult.
                connectionsClient!!.acceptConnection(endpointId, payloadCallback!!)
                    .addOnSuccessListener {
                        Log.i(TAG, "onConnectionInitiated: accepting connection success")
                    }
                    .addOnFailureListener {
                        Log.i(TAG, "onConnectionInitiated: accepting connection failed")
                    }
                    .addOnCanceledListener {
                        Log.i(TAG, "onConnectionInitiated: accepting connection cancelled")
                    }
                opponentName = connectionInfo.getEndpointName()
            }

            override fun onConnectionResult(endpointId: String, result: ConnectionResolution) {
                // These branches only log; the isSuccess check below decides what happens next.
                when (result.status.statusCode) {
                    ConnectionsStatusCodes.STATUS_OK -> {
                        Log.i(TAG, "onConnectionResult: connection success")
                        Util.sendShipbookLog(TAG,"onConnectionResult: connection success")
                    }
                    ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED -> {
                        Log.i(TAG, "onConnectionResult: connection rejected")
                        Util.sendShipbookLog(TAG,"onConnectionResult: connection rejected")
                    }
                    ConnectionsStatusCodes.STATUS_ERROR -> {
                        Log.i(TAG, "onConnectionResult: connection broke before it was accept")
                        Util.sendShipbookLog(TAG,"onConnectionResult: connection broke before it was accept")
                    }
                    ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN -> {
                        Log.i(TAG, "onConnectionResult: unknown endpoint")
                        Util.sendShipbookLog(TAG,"onConnectionResult: unknown endpoint")
                    }
                }
                if (result.status.isSuccess) {
                    Log.i(TAG, "onConnectionResult: connection successful")
                    // Stops discovery and advertising once connected, so no further peers are
                    // found or requested while this link is up.
                    connectionsClient!!.stopDiscovery()
                    connectionsClient!!.stopAdvertising()
                    opponentEndpointId = endpointId
                    GlobalValues.connectedToPOS = true
                    // Hands the service id back to the listener as the connection code.
                    listener!!.onConnectionsEstablished(serviceId!!)
                } else {
                    Log.i(TAG, "onConnectionResult: connection failed")
                    Util.sendShipbookLog(TAG,"onConnectionResult: connection failed")
                    listener!!.onConnectionFailed("Connection failed")
                }
            }

            override fun onDisconnected(endpointId: String) {
                Log.i(TAG, "onDisconnected: disconnected from the opponent")
                // Drops every endpoint, not only the one that disconnected, then clears the stored
                // config and the connected flag so the UI can reset through ClearScreen.
                connectionsClient!!.stopAllEndpoints()
                GlobalValues.configAfterLogin = ""
                GlobalValues.connectedToPOS = false
                bus.post(CDSConnections.ClearScreen(true))
            }
        }
    }

    /**
     * Requires initiateCallbacks to have run first, because the client and the lifecycle callback
     * are read with !!.
     */
    fun startAdvertising(id : String) {
        serviceId = id
        val task = connectionsClient!!.startAdvertising(
            deviceIdentifier,
            serviceId!!,
            connectionLifecycleCallback!!,
            AdvertisingOptions.Builder().setStrategy(STRATEGY).build()
        )
        task.addOnSuccessListener {
            Log.i(TAG,"onSuccessListener: advertising : serviceId : $serviceId")
            Log.i(TAG, "onSuccessListener: advertising : serviceId : $serviceId")
        }
            .addOnFailureListener {
                Log.i(TAG, "onFailureListener: advertising")
            }
            .addOnCanceledListener {
                Log.i(TAG, "onCancelListener: advertising")
            }
    }

    /**
     * Reuses the serviceId stored by startAdvertising, so this device can only discover peers that
     * advertise under its own id.
     */
    fun startDiscovery() {
        val task = connectionsClient!!.startDiscovery(
            serviceId!!,
            endpointDiscoveryCallback!!,
            DiscoveryOptions.Builder().setStrategy(STRATEGY).build()
        )
        task.addOnSuccessListener {
            Log.i(TAG,"onSuccessListener: discovery")
        }
            .addOnFailureListener {
                val msg = it.message
                Log.i(TAG,"onFailureListener: discovery")
                // Passes the failure text to the listener, or an empty string when the exception
                // has no message.
                listener!!.onendPointDiscoveryFailed(msg.orEmpty())
            }
            .addOnCanceledListener {
                Log.i(TAG, "onCancelListener: discovery")
            }
            .addOnCompleteListener {
                Log.i(TAG,"onCompleteListener: discovery")
            }
    }

    /**
     * Works only after a successful connection has set opponentEndpointId; the text is encoded as
     * UTF-8, to match the decoding in onPayloadReceived.
     */
    fun sendMesage(message: String) {
        connectionsClient!!.sendPayload(
            opponentEndpointId!!,
            Payload.fromBytes(message.toByteArray(StandardCharsets.UTF_8))
        )
    }

    /**
     * The null check lets this run before initiateCallbacks; unlike disconnectConnection, it
     * leaves the stored status, pin and flags unchanged.
     */
    fun refresConnectionClient(){
        if (connectionsClient != null)
            connectionsClient!!.stopAllEndpoints()
    }

    /**
     * Besides dropping the endpoints, it clears the persisted connection status and pin in both
     * preferences and GlobalValues, then notifies the listener.
     */
    fun disconnectConnection(){
        connectionsClient!!.stopAllEndpoints()
        PreferenceHelper.write(Constants.connectionStatus, false)
        PreferenceHelper.write(Constants.connectionPin, "")
        GlobalValues.connectionStatus = false
        GlobalValues.connectionPin = ""
        listener!!.onDisconnect()
    }

    /**
     * Event posted on the EventBus with the received text.
     */
    class PayloadRecieved(payLoad: String) {
        public var payload: String = payLoad
    }
    /**
     * Event posted on the EventBus from onDisconnected, always with true.
     */
    class ClearScreen(flag : Boolean){
        public var clear = flag
    }
}
