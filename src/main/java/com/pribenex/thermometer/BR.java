package com.pribenex.thermometer;

/**
 * Ids of the binding variables; the layouts declare none, so there is only _all.
 */
public class BR {
  public static final int _all = 0;
}
