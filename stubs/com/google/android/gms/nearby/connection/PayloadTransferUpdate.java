/*
 * Stand-in for Google Nearby Connections (play-services-nearby, not served by any registry): a
 * device service and, behind it, the POS tablet. Only the members the app calls; the POS side is
 * played by whoever calls the callbacks the app hands in.
 */
package com.google.android.gms.nearby.connection;

public final class PayloadTransferUpdate {
  private final int status;

  public PayloadTransferUpdate(int status) {
    this.status = status;
  }

  public int getStatus() {
    return status;
  }

  public interface Status {
    int SUCCESS = 1;
    int FAILURE = 2;
    int IN_PROGRESS = 3;
  }
}
