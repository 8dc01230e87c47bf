/*
 * Stand-in for Google Nearby Connections (play-services-nearby, not served by any registry): a
 * device service and, behind it, the POS tablet. Only the members the app calls; the POS side is
 * played by whoever calls the callbacks the app hands in.
 */
package com.google.android.gms.nearby.connection;

public final class DiscoveryOptions {
  public static final class Builder {
    public Builder setStrategy(Strategy strategy) {
      return this;
    }

    public DiscoveryOptions build() {
      return new DiscoveryOptions();
    }
  }
}
