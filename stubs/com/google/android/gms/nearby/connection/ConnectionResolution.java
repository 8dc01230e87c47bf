/*
 * Stand-in for Google Nearby Connections (play-services-nearby, not served by any registry): a
 * device service and, behind it, the POS tablet. Only the members the app calls; the POS side is
 * played by whoever calls the callbacks the app hands in.
 */
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Status;

public final class ConnectionResolution {
  private final Status status;

  public ConnectionResolution(Status status) {
    this.status = status;
  }

  public Status getStatus() {
    return status;
  }
}
