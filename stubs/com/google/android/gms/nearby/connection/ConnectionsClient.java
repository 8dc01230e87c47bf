/*
 * Stand-in for Google Nearby Connections (play-services-nearby, not served by any registry): a
 * device service and, behind it, the POS tablet. Only the members the app calls; the POS side is
 * played by whoever calls the callbacks the app hands in.
 */
package com.google.android.gms.nearby.connection;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps what the app asked of the service: the service id it advertises and discovers under with
 * their callbacks, the endpoints it asked to connect to and accepted, and the payloads it sent.
 */
public class ConnectionsClient {
  private final Context context;
  public String advertisingServiceId;
  public ConnectionLifecycleCallback advertisingCallback;
  public String discoveryServiceId;
  public EndpointDiscoveryCallback discoveryCallback;
  public final Map<String, ConnectionLifecycleCallback> requestedEndpoints = new HashMap<>();
  public final Map<String, PayloadCallback> acceptedEndpoints = new HashMap<>();
  public final Map<String, List<Payload>> sentPayloads = new HashMap<>();

  public ConnectionsClient(Context context) {
    this.context = context;
  }

  public Task<Void> startAdvertising(String name, String serviceId,
      ConnectionLifecycleCallback callback, AdvertisingOptions options) {
    advertisingServiceId = serviceId;
    advertisingCallback = callback;
    return Tasks.forResult(null);
  }

  /** Fails, as the service does, while the app lacks the location permission. */
  public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback,
      DiscoveryOptions options) {
    if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {
      return Tasks.forException(new ApiException(new Status(
          ConnectionsStatusCodes.MISSING_PERMISSION_ACCESS_FINE_LOCATION,
          "MISSING_PERMISSION_ACCESS_FINE_LOCATION")));
    }
    discoveryServiceId = serviceId;
    discoveryCallback = callback;
    return Tasks.forResult(null);
  }

  public Task<Void> requestConnection(String name, String endpointId,
      ConnectionLifecycleCallback callback) {
    requestedEndpoints.put(endpointId, callback);
    return Tasks.forResult(null);
  }

  public Task<Void> acceptConnection(String endpointId, PayloadCallback callback) {
    acceptedEndpoints.put(endpointId, callback);
    return Tasks.forResult(null);
  }

  public Task<Void> sendPayload(String endpointId, Payload payload) {
    if (!acceptedEndpoints.containsKey(endpointId)) {
      return Tasks.forException(new ApiException(new Status(
          ConnectionsStatusCodes.STATUS_ENDPOINT_UNKNOWN, "STATUS_ENDPOINT_UNKNOWN")));
    }
    sentPayloads.computeIfAbsent(endpointId, id -> new ArrayList<>()).add(payload);
    return Tasks.forResult(null);
  }

  public void stopAdvertising() {
    advertisingServiceId = null;
    advertisingCallback = null;
  }

  public void stopDiscovery() {
    discoveryServiceId = null;
    discoveryCallback = null;
  }

  public void stopAllEndpoints() {
    stopAdvertising();
    stopDiscovery();
    requestedEndpoints.clear();
    acceptedEndpoints.clear();
  }
}
