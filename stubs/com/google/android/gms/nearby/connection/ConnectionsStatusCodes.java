/*
 * Stand-in for Google Nearby Connections (play-services-nearby, not served by any registry): a
 * device service and, behind it, the POS tablet. Only the members the app calls; the POS side is
 * played by whoever calls the callbacks the app hands in.
 */
package com.google.android.gms.nearby.connection;

public final class ConnectionsStatusCodes {
  public static final int STATUS_OK = 0;
  public static final int STATUS_ERROR = 13;
  public static final int STATUS_CONNECTION_REJECTED = 8004;
  public static final int STATUS_ENDPOINT_UNKNOWN = 8011;
  public static final int MISSING_PERMISSION_ACCESS_FINE_LOCATION = 8034;

  private ConnectionsStatusCodes() {}
}
