/*
 * Integer ids for binding variables, matching the mapper's name lookup.
 */
package com.prinotix.sapaadcds;

public class BR {
  public static final int _all = 0;

  public static final int billItem = 1;

  public static final int item = 2;
}
