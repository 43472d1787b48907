/*
 * Declares an empty public class with no fields or methods.
 */
package com.pribenex.thermometer;

public class DataBindingInfo {
}
